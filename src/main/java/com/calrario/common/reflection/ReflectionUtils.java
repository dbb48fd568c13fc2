/*
 * Reflection helpers that find fields, getters, methods and constructors across a class and its
 * superclasses and use them in three ways. Writes string values into fields by name: updateObject
 * and updateObjectProperty locate the field with findDeclaredField, and manageFieldUpdate converts
 * the text to the field's type, recording failures in an error map. Turns objects into text or
 * maps: serialize recurses through serializeComplexObject, serializeArray and serializeObject,
 * with GETTERS_FILTER and getPropertyName deciding which getters become properties. Also reads one
 * no-argument method's value from each element of a collection and picks constructors by parameter
 * count.
 */
package com.calrario.common.reflection;

import com.google.common.base.Function;
import com.google.common.base.Predicate;
import com.google.common.collect.Collections2;
import com.google.common.collect.Iterators;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.calrario.common.XTMLogger;
import com.calrario.common.collections.FunctionalUtil;
import com.calrario.common.collections.Tuple;
import com.calrario.common.enums.EnumUtilities;
import com.calrario.common.exception.ExceptionUtil;
import com.calrario.common.text.ArrayUtils;
import com.calrario.common.text.ComparatorUtils;
import com.calrario.common.text.TextUtils;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Parameter;
import java.math.BigDecimal;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.persistence.Transient;

import org.apache.commons.collections4.IteratorUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;

public class ReflectionUtils {

	/**
	 * Maps each of the eight primitive classes to its wrapper, for getNotPrimitiveType; void has
	 * no entry, so it is returned unchanged.
	 */
	private static Map<Class<?>, Class<?>> primitiveTypes = Maps.newHashMap();
	static {
		primitiveTypes.put(byte.class, Byte.class);
		primitiveTypes.put(short.class, Short.class);
		primitiveTypes.put(int.class, Integer.class);
		primitiveTypes.put(long.class, Long.class);
		primitiveTypes.put(float.class, Float.class);
		primitiveTypes.put(double.class, Double.class);
		primitiveTypes.put(char.class, Character.class);
		primitiveTypes.put(boolean.class, Boolean.class);
	}

	private static XTMLogger logger = new XTMLogger(ReflectionUtils.class);
	/**
	 * Accepts non-static, parameterless, non-Transient methods named get… or is… with at least one
	 * character after the prefix; getClass is excluded. For example getName (offset 3, length 7)
	 * passes, while a method named just get fails the length check.
	 */
	private static final Predicate<Method> GETTERS_FILTER = new Predicate<Method>() {
		
		public boolean apply(Method method) {
			String methodName = method.getName();
			int propertyOffest = methodName
					.startsWith("get") && !methodName.equals("getClass") ? 3 : methodName
					.startsWith("is") ? 2 : 0;
			boolean isGetter = propertyOffest > 0
					&& methodName.length() > propertyOffest
					&& method.getParameterTypes().length == 0
					&& !method.isAnnotationPresent(Transient.class)
					&& !Modifier.isStatic(method.getModifiers());
			return isGetter;			
		}
	};

	/**
	 * Orders methods by name through ComparatorUtils, with null methods sorted after non-null
	 * ones, so serialized properties come out in a stable name order.
	 */
	public static final Comparator<Method> COMPARE_BY_METHOD_NAME = new Comparator<Method>() {

		public int compare(Method o1, Method o2) {
			return o1 == null ? o2 == null ? 0 : 1 : o2 == null ? -1
					: ComparatorUtils.compare(o1.getName(),
							o2.getName(), true);
		}
	};

	/**
	 * Busca un campo en un conjunto de clases maestras, pero devuelve solo el primero
	 * @param fieldName
	 * @param classes
	 * @return
	 */
	public static Field findDeclaredField(String fieldName, Class... classes) {
		// Returns the field from the first listed class that declares it. A null array yields
		// null, and a lookup that throws, including on a null entry, simply moves on to the next
		// class.
		Field field = null;
		if (classes != null) {
			for (Class clazz : classes) {
				try {
					field = clazz.getDeclaredField(fieldName);
					break;
				} catch (Exception e) {
					field = null;
				}
			}
		}
		return field;
	}

	/**
	 * With a single Class argument, Java picks this overload over the varargs one, so the search
	 * walks the whole hierarchy from the given class upward and stops before Object.
	 */
	public static Field findDeclaredField(String fieldName, Class clazz) {
		Field field = null;
		List<Class> classes = findSuperclasses(clazz);
		for (Class clas: classes) {
			try {
				field = clas.getDeclaredField(fieldName);
				break;
			} catch (Exception e) {
				field = null;
			}
		}
		return field;
	}

	/**
	 * Collects declared fields of any visibility; with superclass true, the subclass fields come
	 * first, followed by each ancestor's, Object excluded.
	 */
	public static List<Field> findDeclaredFields(Class clazz,
			boolean superclass) {
		List<Field> fields = new ArrayList<Field>();
		List<Class> classes = new ArrayList<Class>();
		if (superclass) {
			classes = findSuperclasses(clazz);
		} else {
			classes.add(clazz);
		}
		for (Class clas : classes) {
			try {
				fields.addAll(Arrays.asList(clas.getDeclaredFields()));
			} catch (Exception e) {
				fields.addAll(new ArrayList<Field>());
			}
		}
		return fields;
	}

	/**
	 * Devuelve un listado de las clases maestras asociadas a una clase concreta,
	 * desde la clase mas especifica hasta la mas general
	 * @param clazz, clase concreta de la que partir
	 * @return clases maestras
	 */
	private static List<Class> findSuperclasses(Class clazz) {
		// The starting class is always included first. The loop stops when getSuperclass returns
		// null, which happens for interfaces and primitives, or when it reaches Object, which is
		// never added.
		List<Class> classes = new ArrayList<Class>();
		classes.add(clazz);
		Class superclass = clazz;
		while ((superclass = superclass.getSuperclass())!= null && !superclass.getName().equals(Object.class.getName())) {
			classes.add(superclass);
		}
		return classes;		
	}

	/**
	 * Busca un campo en una clase, o en sus clases maestras. Si lo encuentra, devuelve la clase donde se ha localizado
	 * La busqueda es jerarquica, y se devolvera la clase mas especifica
	 * @param fieldName
	 * @param clazz
	 * @return
	 */
	public static Class findClassWithField(String fieldName, Class clazz) {
		// Returns the most specific class in the chain that declares the field, or null when no
		// class up to but excluding Object declares it.
		Class properClass = null;
		List<Class> classes = findSuperclasses(clazz);
		for (Class clas: classes) {
			try {
				clas.getDeclaredField(fieldName);
				properClass = clas;
				break;
			} catch (Exception e) {
				properClass = null;
			}
		}
		return properClass;		
	}


	/**
	 * Applies each entry as a string value, in the map's key iteration order. The returned map
	 * holds the name and raw value of every property that could not be set; any error other than a
	 * number-format one aborts the loop with an exception.
	 */
	public static Map<String, String> updateObject(Object object,
			Map<String, String> changesMap) throws ObjectUpdateException {
		Map<String, String> errorFields = new HashMap<String, String>();
		for (String paramName : changesMap.keySet()) {
			String valueStr = changesMap.get(paramName);
			updateObjectProperty(object, errorFields, paramName, valueStr);
		}
		return errorFields;
	}

	public static void updateObjectProperty(Object object,
			Map<String, String> errorFields, String paramName, Object valueObj) throws ObjectUpdateException {
		// The value's toString becomes the text stored in the error map if this property fails; a
		// null value stores null.
		String valueToString = valueObj==null? null:valueObj.toString();
		updateObjectProperty(object, errorFields, paramName, valueToString, valueObj);
	}

	public static void updateObjectProperty(Object object,
			Map<String, String> errorFields, String paramName,
			String fallbackErrorValue, Object valueObj) throws ObjectUpdateException {
		// The field may be declared anywhere in the object's class chain; setAccessible lets
		// private fields be written.
		Field field = findDeclaredField(paramName, object.getClass());
		if (field != null) {

			field.setAccessible(true);
			try {
				// Only String values go through type conversion; any other object is assigned as
				// is, so its type must already fit the field.
				if (valueObj instanceof String ) {
					String valueStr = (String) valueObj;
					manageFieldUpdate(object, errorFields, paramName, valueStr,
							field);
				} else {
					field.set(object, valueObj);
				}
			} catch (NumberFormatException e) {
					// Unparseable numbers are only recorded, so the caller can keep updating the
					// other properties.
					errorFields.put(paramName, fallbackErrorValue);
			} catch (Exception e) {
				// Every other failure is recorded and then rethrown wrapped, which also rewraps
				// the ObjectUpdateException thrown below for unsupported types.
				errorFields.put(paramName, fallbackErrorValue);
				throw new ObjectUpdateException(e.getMessage(), e);
			}
		} else {
			// An unknown property name is recorded as an error but raises no exception.
			errorFields.put(paramName, fallbackErrorValue);
		}
	}

	private static void manageFieldUpdate(Object object,
			Map<String, String> errorFields, String paramName,
			String valueStr, Field field) throws IllegalAccessException,
			ObjectUpdateException {
		// Chooses the conversion by exact field type. Primitive targets parse the text directly,
		// so an empty string raises NumberFormatException. For example an int field given "42"
		// receives 42, while an Integer, Long or BigDecimal field given "" is set to null.
		if (field.getType().equals(String.class)) {
			field.set(object, valueStr);
		} else if (field.getType().equals(boolean.class)) {
			boolean newValueBoolean = Boolean.valueOf(valueStr);
			field.setBoolean(object, newValueBoolean);
		} else if (field.getType().equals(Boolean.class)) {
			// A null string gives false here, and Boolean.valueOf also turns any text other than a
			// case-insensitive true into false.
			Boolean newValueBoolean = valueStr==null? new Boolean(false) :Boolean.valueOf(valueStr);
			field.set(object, newValueBoolean);
		} else if (field.getType().equals(int.class)) {
			int newValueBoolean = Integer.valueOf(valueStr);
			field.setInt(object, newValueBoolean);
		} else if (field.getType().equals(Integer.class)) {
			Integer newValueInteger = TextUtils.isEmpty(valueStr)?null:Integer.parseInt(valueStr);
			field.set(object, newValueInteger);
		} else if (field.getType().equals(BigDecimal.class)) {
			BigDecimal newValueBigDecimal = TextUtils.isEmpty(valueStr)?null:new BigDecimal(valueStr);
			field.set(object, newValueBigDecimal);
		} else if (field.getType().equals(long.class)) {
			Long newValueBoolean = Long.valueOf(valueStr);
			field.setLong(object, newValueBoolean);
		} else if (field.getType().equals(Long.class)) {
			Long newValueLong = TextUtils.isEmpty(valueStr)?null:Long.parseLong(valueStr);
			field.set(object, newValueLong);
		} else if (field.getType().equals(float.class)) {
			float newValueFloat = Float.valueOf(valueStr);
			field.setFloat(object, newValueFloat);
		} else if (field.getType().equals(Float.class)) {
			Float newValueFloat = Float.valueOf(valueStr);
			field.set(object, newValueFloat);
		} else if (field.getType().equals(double.class)) {
			double newValueDouble = Double.valueOf(valueStr);
			field.setDouble(object, newValueDouble);
		} else if (field.getType().equals(Double.class)) {
			Double newValueDouble = Double.valueOf(valueStr);
			field.set(object, newValueDouble);
		} else if (field.getType().isEnum()) {
			// An empty string for an enum field is recorded as an error without an exception, and
			// the field keeps its value.
			if (!"".equals(valueStr)) {
				Object enummy = getEnumObjectValue(field, valueStr);
				field.set(object, enummy);
			} else {
				errorFields.put(paramName, valueStr);
			}
		} else {
			// Types outside the list above are recorded and then rejected with an exception.
			errorFields.put(paramName, valueStr);
			throw new ObjectUpdateException(
					"This type is not implemented yet: " + paramName);
		}
	}

	private static Object getEnumObjectValue(Field field, String valueStr)
			throws NumberFormatException {
		Object enummy;
		// Numeric text such as "3" is looked up through EnumUtilities.getEnum with the parsed int.
		// Text like "1.5" passes isNumber but fails Integer.valueOf, which the caller records as a
		// number error. Other text must exactly match a constant name.
		if (NumberUtils.isNumber(valueStr)) {
			int newValueInt = Integer.valueOf(valueStr);
			enummy = EnumUtilities.getEnum(field.getType(), newValueInt);
		} else {
			enummy = Enum.valueOf((Class) field.getType(), valueStr);
		}
		return enummy;
	}

	public static boolean isFloat(Field field) {
		// Matches the primitive type or its wrapper, the wrapper being compared by class name.
		boolean isFloat = field.getType().equals(float.class)
				|| field.getType().getName().equals("java.lang.Float");
		return isFloat;
	}

	public static boolean isInteger(Field field) {
		boolean isFloat = field.getType().equals(int.class)
				|| field.getType().getName().equals("java.lang.Integer");
		return isFloat;
	}

	public static boolean isBigDecimal(Field field) {
		boolean isFloat = field.getType().getName()
				.equals("java.math.BigDecimal");
		return isFloat;
	}

	/**
	 * Uses a newline between properties and array elements.
	 */
	public static String serialize(Object object) {
		return serialize(object, "\n");
	}

	public static String serialize(Object object, String separator) {
		String result;
		// Strings and the wrappers listed in isPrimitiveTypeWrapper print with toString. Other
		// values, BigDecimal included, take the structural path.
		if (object == null) {
			result = "null";
		} else if (object instanceof String || object.getClass().isPrimitive()
				|| isPrimitiveTypeWrapper(object.getClass())) {
			result = object.toString();
		} else {
			result = serializeComplexObject(object, separator);
		}
		return result;
	}

	/**
	 * The structured values that this thread is serializing at the moment, by identity, so that a
	 * back-reference to one of them is not followed again.
	 */
	private static final ThreadLocal<Set<Object>> SERIALIZING = ThreadLocal.withInitial(() -> Collections.newSetFromMap(new IdentityHashMap<Object, Boolean>()));

	private static String serializeComplexObject(Object object, String separator) {
		Class<?> clazz = object.getClass();
		// Every structured value is prefixed with its simple class name. For example an int array
		// {1, 2} gives "int[][1, 2]", and an ArrayList of "a" and "b" with separator ", " gives
		// "ArrayList[a, b]".
		StringBuilder serialized = new StringBuilder(clazz.getSimpleName());
		// A value met again inside itself is written as its class name and "..." alone.
		if (!SERIALIZING.get().add(object)) {
			return serialized.append("...").toString();
		}
		if (clazz.isArray()) {
			serialized.append(serializeArray(object, separator));
		} else if (object instanceof Iterable<?>) {
			serialized.append(serializeArray(
					IteratorUtils.toArray(((Iterable<?>) object).iterator()),
					separator));
		} else if (object instanceof Map<?, ?> || object instanceof Class
				|| object instanceof Enum) {
			serialized.append(object.toString());
		} else {
			// Plain objects become "Name {" followed by their getter properties, then the
			// separator and a closing brace.
			serialized.append(" {").append(
					serializeObject(object, separator)).append(separator)
					.append("}");
		}
		SERIALIZING.get().remove(object);
		return serialized.toString();
	}

	private static Collection<Method> getGetters(Class<? extends Object> clazz) {
		// getMethods returns public methods only, inherited ones included; Collections2.filter
		// yields a filtered view over the copied list.
		Collection<Method> getters = Collections2.filter(Lists.newArrayList(clazz.getMethods()), GETTERS_FILTER);
		return getters;
	}

	private static String getPropertyName(Method method) {
		String methodName = method.getName();
		// Drops the get or is prefix and lowercases the first letter, so getFirstName gives
		// firstName and isActive gives active.
		int propertyOffest = methodName.startsWith("get") ? 3 : methodName
				.startsWith("is") ? 2 : 0;
		String property = StringUtils.uncapitalize(methodName
				.substring(propertyOffest));
		return property;
	}

	public static Class<?> getNotPrimitiveType(Class<?> type) {
		Class<?> finalType = type;
		// For example int.class gives Integer.class; wrappers and reference types come back
		// unchanged.
		if (primitiveTypes.containsKey(type)) {
			finalType = primitiveTypes.get(type);
		}
		return finalType;
	}
	public static Map<String, Object> getObjectAsMap(final Object object) {
		// Builds one name-to-value tuple per getter. The transform is lazy, so getters run as
		// mapFromTuples consumes the iterator, and a getter that fails maps its property to null.
		Map<String, Object> map = FunctionalUtil.mapFromTuples(
			    Iterators.transform(getGetters(object.getClass()).iterator(), new Function<Method, Tuple<String, Object>>() {
		    		@Override
					public Tuple<String, Object> apply(Method method) {
			    		String key = getPropertyName(method);
			    		Object getValue;
			    		try {
			    			getValue = method.invoke(object);
			    		} catch (IllegalArgumentException e) {
			    			getValue = null;
			    		} catch (IllegalAccessException e) {
			    			getValue = null;
			    		} catch (InvocationTargetException e) {
			    			getValue = null;
			    		}
			    		Tuple<String, Object> entry = new Tuple<String, Object>(key, getValue);
			    		return entry;
			    	}
			}));
		return map;
	}

	private static String serializeObject(Object object, String separator) {
		StringBuilder serialized = new StringBuilder();
		// Properties are sorted by getter name. Each one is written as the separator, the name, ":
		// " and the recursively serialized value. For example getAge returning 5 and getName
		// returning "x" with "\n" give "age: 5\nname: x" once the leading separator is cut.
		List<Method> methods = Lists.newArrayList(getGetters(object.getClass()));
		Collections.sort(methods, COMPARE_BY_METHOD_NAME);
		for (Method method : methods) {
			String keyValue;
			try {
				Object getValue = method.invoke(object);
				String value = serialize(getValue, separator);
				keyValue = separator + getPropertyName(method)
						+ ": " + value;
			} catch (IllegalArgumentException e) {
				// A getter that cannot be invoked is omitted entirely rather than shown with an
				// empty value.
				keyValue = "";
			} catch (IllegalAccessException e) {
				keyValue = "";
			} catch (InvocationTargetException e) {
				keyValue = "";
			}
			serialized.append(keyValue);
		}
		// Removes the separator in front of the first property. With no properties the builder is
		// empty and the delete leaves it empty.
		serialized.delete(0, separator.length());
		return serialized.toString();
	}

	private static String serializeArray(Object object, String separator) {
		StringBuilder serialized = new StringBuilder();
		Class<?> clazz = object.getClass();
		Class<?> componentType = clazz.getComponentType();
		// Primitive arrays cannot be cast to Object[], so the matching Arrays.toString overload is
		// found reflectively using the array class of the component type, for example int[] for
		// int. Any failure prints nothing.
		if (componentType.isPrimitive()) {
			Object arrayToString;
			try {
				arrayToString = Arrays.class.getMethod("toString",
						Array.newInstance(componentType, 0).getClass()).invoke(
						null, object);
			} catch (IllegalArgumentException e) {
				arrayToString = "";
			} catch (SecurityException e) {
				arrayToString = "";
			} catch (IllegalAccessException e) {
				arrayToString = "";
			} catch (InvocationTargetException e) {
				arrayToString = "";
			} catch (NoSuchMethodException e) {
				arrayToString = "";
			}
			serialized.append(arrayToString);
		} else {
			serialized.append('[');
			// Each element is serialized recursively, so nested arrays and objects are expanded
			// too. For example {"a", null} with ", " gives "[a, null]".
			for (Object element : (Object[]) object) {
				serialized.append(serialize(element, separator)).append(
						separator);
			}
			// quita el separador final solo si se ha escrito algun elemento
			if (((Object[]) object).length > 0) {
				serialized.delete(serialized.length() - separator.length(),
						serialized.length());
			}
			serialized.append(']');
		}
		return serialized.toString();
	}

	public static boolean isPrimitiveTypeWrapper(Class<?> clazz) {
		// Covers the eight primitive wrappers; Void and the other Number subclasses such as
		// BigDecimal are not included.
		boolean result = clazz.equals(Boolean.class)
				|| clazz.equals(Integer.class)
				|| clazz.equals(Character.class) || clazz.equals(Byte.class)
				|| clazz.equals(Short.class) || clazz.equals(Double.class)
				|| clazz.equals(Long.class) || clazz.equals(Float.class);
		return result;
	}

	/**
	 * Busca un objeto con un determinado valor (el que indica el usuario) en una propiedad concreta,
	 * que la obtiene a traves de su metodo get. El metodo get se busca tanto en la clase concreta
	 * como en la superior como "metodo declarado"
	 * @param <T>
	 * @param objects
	 * @param methodName
	 * @param searchValue
	 * @return
	 */
	public static <T> T getObjectByMethodValue(Collection<T> objects,
			String methodName, Object searchValue) {
		T result = null;
		// Empty input, as judged by ArrayUtils.isEmpty, returns null without reflection.
		if (!ArrayUtils.isEmpty(objects)) {
			try {
				Method method = null;
				for (T tObject : objects) {
					if (tObject != null) {
						// The method is resolved once from the first non-null element and reused
						// for all the others, so every element must have a type that accepts it.
						// The lookup tries the element's own class, then only its direct
						// superclass.
						if (method == null) {
							try {
								method = tObject.getClass().getDeclaredMethod(methodName);
							} catch (NoSuchMethodException e) {
								method  = tObject.getClass().getSuperclass().getDeclaredMethod(methodName);
							}
						}
						Object tObjectValue = method.invoke(tObject);
						// Returns the first element whose value ComparatorUtils.equals considers
						// equal to searchValue; null elements are skipped.
						if (ComparatorUtils.equals(tObjectValue, searchValue)) {
							result = tObject;
							break;
						}
					}
				}
			} catch (SecurityException e) {
				// Every reflection failure is logged, ends the search and leaves the result null.
				logger.error(ExceptionUtil.getStackTrace(e));
			} catch (NoSuchMethodException e) {
				logger.error(ExceptionUtil.getStackTrace(e));
			} catch (IllegalArgumentException e) {
				logger.error(ExceptionUtil.getStackTrace(e));
			} catch (IllegalAccessException e) {
				logger.error(ExceptionUtil.getStackTrace(e));
			} catch (InvocationTargetException e) {
				logger.error(ExceptionUtil.getStackTrace(e));
			}
		}
		return result;
	}

	public static <T> List<T> getMethodValues(Collection<? extends Object> objects, String methodName) {
		// For empty input this is the immutable shared empty list; otherwise a new mutable list is
		// filled.
		List<T> result = Collections.emptyList();
		if (!ArrayUtils.isEmpty(objects)) {
			result = new ArrayList<T>();
			try {
				Method method = null;
				for (Object tObject : objects) {
					if (tObject != null) {
						// Uses the same one-time lookup as getObjectByMethodValue: the first
						// non-null element's class, then its direct superclass.
						if (method == null) {
							try {
								method = tObject.getClass().getDeclaredMethod(methodName);
							} catch (NoSuchMethodException e) {
								method  = tObject.getClass().getSuperclass().getDeclaredMethod(methodName);
							}
						}
						// The cast is unchecked, so a wrong T only fails when the caller reads an
						// element. Null return values are kept, while null elements are skipped.
						@SuppressWarnings("unchecked")
						T tObjectValue = (T) method.invoke(tObject);
						result.add(tObjectValue);
					}
				}
			} catch (SecurityException e) {
				logger.error(ExceptionUtil.getStackTrace(e));
			} catch (NoSuchMethodException e) {
				logger.error(ExceptionUtil.getStackTrace(e));
			} catch (IllegalArgumentException e) {
				logger.error(ExceptionUtil.getStackTrace(e));
			} catch (IllegalAccessException e) {
				logger.error(ExceptionUtil.getStackTrace(e));
			} catch (InvocationTargetException e) {
				// After a failure the values gathered so far are still returned, with no marker of
				// the failure.
				logger.error(ExceptionUtil.getStackTrace(e));
			}
		}
		return result;
	}


	/**
	 * Lee una coleccion de elementos, obteniendo por reflexion el valor del metodo
	 * indicado en cada uno y uniendo los valores no nulos con el separador
	 * @param collection
	 * @param separator
	 * @return
	 */
	public static <T> String fieldToString(Collection<T> collection, Class<T> collectionClass,
			String methodName, String separator) {
		StringBuilder builder = new StringBuilder();
		Method method = null;
		// recorre la coleccion
		try {
			// getDeclaredMethod finds only methods declared directly in collectionClass, not
			// inherited ones.
			method = collectionClass.getDeclaredMethod(methodName);
			Object obj;
			if (collection != null) {
				for (T t : collection) {
					obj = method.invoke(t);
					if (obj != null) {
						// The separator goes in only once the builder already has text. For
						// example values "a", null and "b" with "," give "a,b".
						builder.append(builder.length() == 0 ? "" : separator)
								.append(obj.toString());
					}
				}
			}
		} catch (Exception e) {
			// Any failure, including a null element, is logged, and the text built so far is
			// returned.
			logger.error(ExceptionUtil.getStackTrace("Cannot read value from this collection "
					+ collection, e));
		}
		return builder.toString();
	}



	public static Constructor<? > findOneConstructor(Class<? > aClass){
		Constructor<?> constructor = null;
		if (aClass != null ){
			// Takes the first public constructor, and getConstructors returns them in no
			// particular order.
			constructor = aClass.getConstructors()[0];
		}
		return constructor;
	}

	/**
	 * Returns the first public constructor with exactly the given number of parameters, or null
	 * when none matches or the class is null.
	 */
	public static Constructor<? > findConstructor(Class<? > aClass, int expectedNumberOfParameters){
		Constructor<?> constructor = null;
		if (aClass != null ){
			Constructor<?>[] constructors = aClass.getConstructors();
			for (Constructor<?> candidateConstructor: constructors ){
				Class<?>[]  parameterTypes = candidateConstructor.getParameterTypes();
				boolean isMatchingConstructor = expectedNumberOfParameters == parameterTypes.length;
				if (isMatchingConstructor){
					constructor = candidateConstructor;
					break;
				}			
			}
		}
		return constructor;
	}

	/**
	 * Returns the public no-argument constructor, or null when there is none.
	 */
	public static Constructor<? > findEmptyConstructor(Class<? > aClass){
		Constructor<?> constructor = null;
		Constructor<?>[] constructors = null;
		if (aClass != null ){
			constructors = aClass.getConstructors();
			for (Constructor<?> c : constructors){
				Class<?>[]  parameterTypes = c.getParameterTypes();
				if (parameterTypes.length==0){
					constructor = c;
					break;
				}
			}
		}
		return constructor;
	}

	/**
	 * Returns the first public constructor that takes any parameters, in getConstructors order, or
	 * null when there is none.
	 */
	public static Constructor<? > findNonEmptyConstructor(Class<? > aClass){
		Constructor<?> finalConstructor = null;
		Constructor<?>[] constructors = null;
		if (aClass != null ){
			constructors = aClass.getConstructors();
			for (Constructor<?> constructor : constructors){
				Parameter[] parameters = constructor.getParameters();
				if (parameters.length>0){
					finalConstructor = constructor;
					break;
				}
			}
		}
		return finalConstructor;
	}

	public static Method findMethodSilently(Class<?> objectClass, String methodName ){
		Method method = null;
		try {
			// getMethod finds only public no-argument methods, inherited ones included; any
			// failure yields null instead of an exception.
			method = objectClass.getMethod(methodName);
		} catch (Exception e) {
			method = null;
		}
		return method;
	}

	public static synchronized String getTheCurrentMethodName() {
	    StackTraceElement[] ste = Thread.currentThread().getStackTrace();
	    // Reads the frame one above the bottom of the current thread's stack, not the immediate
	    // caller. A stack shorter than two frames, or a result of run, gets a label with a random
	    // non-negative suffix instead.
	    String result = ste.length >= 2 ? ste[ste.length - 2].getMethodName():"unclasified:" + Math.abs(new SecureRandom().nextInt()) ;
	    if (result == null || result.equals("run") ){
	    	 result = "run_R:" + Math.abs(new SecureRandom().nextInt()) ;
	    }
	    return result;
	}
	public static List<Field> findNullFields(Object obj){
		List<Field> nullFields = Lists.newArrayList();
		Class<? extends Object> classs = obj.getClass();
		// Checks only the fields declared by the object's own class, statics included, not
		// inherited ones.
		Field[] declaredFields = classs.getDeclaredFields();
		for (Field field: declaredFields ){
			try {
				field.setAccessible(true);
				Object fieldValue = field.get(obj);
				if (fieldValue == null) {
					nullFields.add(field);
				}
			} catch (Exception e) {
				logger.error("Cannot check field value",e);
				// A field whose value cannot be read is logged and counted as null.
				nullFields.add(field);
			}
		}
		return nullFields;
	}
	public static List<Parameter> filterParameters(Parameter[] parameters, List<Class<?>> excludedParameterTypes) {
		List<Parameter> finalParameters = Lists.newArrayList( );
		for (Parameter parameter : parameters ){
			// Exclusion needs an exact Class match through List.contains, so subtypes of an
			// excluded type are kept. Parameter order is preserved.
			if (!excludedParameterTypes.contains(parameter.getType())){
				finalParameters.add(parameter);
			}
		}
		return finalParameters;
	}

}
