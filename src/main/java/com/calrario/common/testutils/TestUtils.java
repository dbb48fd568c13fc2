/*
 * Reflection helpers for tests: they list an object's instance fields across its class hierarchy,
 * read their values by name, and fill an object's fields with generated values. getFields feeds
 * both getFieldNames and insertDataIntoFields; getFieldNamesWithValues combines the name list with
 * getValueFromField; insertDataIntoFields builds concrete field values through
 * createObjectFromType, which recurses into constructor parameters.
 */
package com.calrario.common.testutils;

import com.google.common.base.Defaults;
import com.google.common.collect.Lists;
import com.calrario.common.XTMLogger;
import com.calrario.common.exception.ExceptionUtil;
import com.calrario.common.reflection.ReflectionUtils;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.jmock.Mockery;

public class TestUtils {
	private static XTMLogger logger = new XTMLogger(TestUtils.class);

	/**
	 * Returns array of fields from given object with respect of inheritance
	 * 
	 * @param object
	 * @param includePrivateFields
	 * @return
	 */
	public static Field[] getFields(Object object, boolean includePrivateFields) {
		List<Field> fields = new ArrayList<Field>();
		Class<?> currentClass = object.getClass();
		// Stops before Object, whose superclass is null, so Object's own members are never
		// collected.
		while (currentClass.getSuperclass() != null) {
			if (includePrivateFields) {
				Collections.addAll(fields, currentClass.getDeclaredFields());
			} else {
				// getFields returns public fields including inherited ones, so walking up the
				// hierarchy collects the same field once per level; getFieldNames removes those
				// repeats by name.
				Collections.addAll(fields, currentClass.getFields());
			}
			currentClass = currentClass.getSuperclass();
		}
		Iterator<Field> fieldIterator = fields.iterator();
		while (fieldIterator.hasNext()) {
			Field field = fieldIterator.next();
			// remove outer instance reference, static and transient fields
			if (field.getName().equals("this$0")
					|| Modifier.isStatic(field.getModifiers())
					|| Modifier.isTransient(field.getModifiers())) {
				fieldIterator.remove();
			}
		}
		// Subclass fields precede superclass fields in the returned array.
		return fields.toArray(new Field[0]);
	}

	/**
	 * Returns array of field names from given object with respect of
	 * inheritance
	 * 
	 * @param object
	 * @param includePrivateFields
	 * @return
	 */
	public static String[] getFieldNames(Object object, boolean includePrivateFields) {
		Field[] fields = getFields(object, includePrivateFields);
		List<String> result = new ArrayList<String>();
		for (Field field : fields) {
			String name = field.getName();
			// Dedup by name also merges a subclass field that hides a superclass field of the same
			// name.
			if (!result.contains(name)) {
				result.add(field.getName());
			}
		}
		return result.toArray(new String[0]);
	}

	/**
	 * Returns array of field names from given object with respect of inheritance
	 * @param object
	 * @return
	 */
	public static String[] getFieldNames(Object object) {
		return getFieldNames(object, true);
	}

	/**
	 * Get value from field in object
	 * 
	 * @param object
	 * @param fieldName
	 * @return
	 */
	public static Object getValueFromField(Object object, String fieldName) {
		Object result = null;
		Class<?> currentClass = object.getClass();
		// Searches from the runtime class upward; the first declaring class wins, so a hiding
		// subclass field is read, not the superclass one. Each level that lacks the field logs a
		// NoSuchFieldException before moving on.
		while (currentClass.getSuperclass() != null) {
			try {
				Field field = currentClass.getDeclaredField(fieldName);
				field.setAccessible(true);
				result = field.get(object);
				break;
			} catch (SecurityException e) {
				logger.error(ExceptionUtil.getStackTrace(e));
			} catch (NoSuchFieldException e) {
				logger.error(ExceptionUtil.getStackTrace(e));
			} catch (IllegalArgumentException e) {
				logger.error(ExceptionUtil.getStackTrace(e));
			} catch (IllegalAccessException e) {
				logger.error(ExceptionUtil.getStackTrace(e));
			}
			finally {
				currentClass = currentClass.getSuperclass();
			}
		}
		// Null is returned both for a field holding null and for a name found nowhere.
		return result;
	}

	/**
	 * Get map field name->value in object
	 * 
	 * @param object
	 * @param includePrivateField
	 * @return
	 */
	public static Map<String, Object> getFieldNamesWithValues(Object object,boolean includePrivateField) {
		// A HashMap, so the result carries no field order.
		Map<String, Object> result = new HashMap<String, Object>();
		String[] fieldNames = getFieldNames(object,includePrivateField);
		for (String name : fieldNames) {
			Object value = getValueFromField(object, name);
			result.put(name, value);
		}
		return result;
	}

	/**
	 * Get map field name->value in object. Invoces getFieldNamesWithValues(object, true).
	 * 
	 * @param object
	 * @return
	 */
	public static Map<String, Object> getFieldNamesWithValues(Object object) {
		return getFieldNamesWithValues(object, true);
	}

	/**
	 * Fills given object with values by implemented rules
	 * 
	 * @param object
	 * @param changesMap
	 * @throws IllegalAccessException
	 * @throws IllegalArgumentException
	 */
	public static void insertDataIntoFields(Object object,Map<String, Object> changesMap) throws IllegalArgumentException,IllegalAccessException, InstantiationException,InvocationTargetException {
		Field[] fields = TestUtils.getFields(object,true); //it also rejects static and transients and this
		// because of different access levels to fields
		for (Field field : fields) {
			Class<?> type = field.getType();
			field.setAccessible(true);

			// A key in changesMap wins over every rule below, primitives and arrays included; the
			// map may be null.
			if (changesMap != null && changesMap.containsKey(field.getName())) {
				Object toSet = changesMap.get(field.getName());
				field.set(object, toSet);
			}
			// INTERFACES
			else if (type.isInterface()) {
				// Each interface field gets a fresh jMock mock from its own Mockery.
				field.set(object, new Mockery().mock(field.getType()));
			}
			// ENUMS
			else if (type.isEnum()) {
				fillEnum(field, object);
			}
			// PRIMITIVES - it will be set with default value
			else if (type.isPrimitive()) {
			}
			// ALL ARRAYS
			else if (type.isArray()) {
			}
			// CONCRETE CLASSES
			else {
				// Primitive and array fields are skipped above and keep their current values;
				// concrete types are built by createObjectFromType without filling the new
				// object's own fields.
				Object newInstance = createObjectFromType(type);
				field.set(object, newInstance);
			}
		}
	}

	/**
	 * Creates object of given type. It does not fill inner fields.
	 * 
	 * @param type
	 * @return
	 * @throws InvocationTargetException
	 * @throws IllegalAccessException
	 * @throws InstantiationException
	 * @throws IllegalArgumentException
	 */
	public static Object createObjectFromType(Class<?> type)
			throws IllegalArgumentException, InstantiationException,IllegalAccessException, InvocationTargetException {
		Object obj = null;
		// Selection order: the default value for a primitive, a no-argument constructor, then
		// fixed values for Boolean (false), Long (1) and other Number types (zero of that type),
		// then any constructor with recursively built arguments.
		Constructor<?> constructor = ReflectionUtils.findEmptyConstructor(type);
		if (type.isPrimitive()) {
			obj = Defaults.defaultValue(type);
		} else if (constructor != null) {
			obj = constructor.newInstance();
			if (obj.getClass().equals(String.class)) {
				obj = new String();
			}
		} else if (type.equals(Boolean.class)) {
			obj = new Boolean(false);
		} else if (type.equals(Long.class)) {
			obj = new Long(1);
		} else if (Number.class.isAssignableFrom(type)) {
			// all extensions of number (Short,Integer...)
			obj = 0;
			if (type.equals(Short.class)) {
				obj = (short) 0;
			} else if (type.equals(Byte.class)) {
				obj = (byte) 0;
			} else if (type.equals(Double.class)) {
				obj = 0d;
			} else if (type.equals(Float.class)) {
				obj = 0f;
			} else if (type.equals(BigDecimal.class)) {
				obj = BigDecimal.ZERO;
			} else if (type.equals(BigInteger.class)) {
				obj = BigInteger.ZERO;
			}
		} else {
			// Example: a constructor taking (Boolean, Long) gets false and 1L, since neither
			// wrapper has a no-argument constructor.
			constructor = ReflectionUtils.findOneConstructor(type);
			Class<?>[] parameterTypes = constructor.getParameterTypes();
			List<Object> list = Lists.newArrayList();
			for (int i = 0; i < parameterTypes.length; i++) {
				Object object = createObjectFromType(parameterTypes[i]);
				list.add(object);
			}
			obj = constructor.newInstance(list.toArray());
		}
		return obj;
	}

	/**
	 * Set first enum value for given field to given object.
	 * 
	 * @param field
	 * @param object
	 * @throws IllegalAccessException
	 * @throws IllegalArgumentException
	 */
	public static void fillEnum(Field field, Object object)
			throws IllegalArgumentException, IllegalAccessException {
		@SuppressWarnings("unchecked")
		Class<Enum> type = (Class<Enum>) field.getType();
		// An enum with no constants leaves the field unchanged; otherwise the first declared
		// constant is set.
		Enum[] enums = type.getEnumConstants();
		if (enums.length > 0) {
			field.set(object, enums[0]);
		}

	}

}
