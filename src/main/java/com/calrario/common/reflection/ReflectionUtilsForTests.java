/*
 * Builds test objects whose fields hold known sentinel values, and checks objects afterwards for
 * unset fields or for non-serializable parts. insertDataIntoFields first builds the instance
 * through createObjectFromType, then fills each non-static field, dispatching on its type to
 * fillPrimitive, fillEnum, handleInterfaces or a recursive createObjectFromType.
 * checkIfFieldsSetSimple and findNotSetFields read the fields back, comparing some types against
 * the same sentinel constants. assertClassImplementsSerializable walks a class's field types,
 * generic type arguments and superclasses with JUnit assertions, and shares one visited set across
 * the whole walk.
 */
package com.calrario.common.reflection;

import com.google.common.base.Defaults;
import com.google.common.collect.Lists;
import com.google.common.collect.Sets;
import com.calrario.common.validator.exceptions.InvalidDataException;

import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Assert;

public class ReflectionUtilsForTests {
	/**
	 * Sentinel values written by the fill methods and compared by checkIfFieldsSetSimple; the
	 * numeric ones are the character codes of single letters, so a filled field can be told apart
	 * from a zero default.
	 */
	public static final boolean BOOL = true;
	public static final byte BYTE = 'b';
	public static final short SHORT = 's';
	public static final int INT = 'i';
	public static final long LONG = 'l';
	public static final char CHAR = 'c';
	public static final float FLOAT = 'f';
	public static final double DOUBLE = 'd';
	public static final String STRING = "test_string";

	/**
	 * Inserts data in all fields in the fields array, except static fields.
	 * If a field name is mapped in changesMap, the mapped value is set into
	 * that field.
	 * 
	 * Creates the object from its class type, using an empty constructor if
	 * there is one, otherwise a constructor whose arguments are created
	 * from their types.
	 * 
	 * @param fields
	 *            The fields to fill.
	 * @param clazz
	 *            The class to create object from.
	 * @param changesMap
	 *            A map of changes. use the field name as key and the new
	 *            value as value. The value is set into the field as is.
	 * @param instancesToSet
	 *            instances to use for fields and constructor parameters of
	 *            the mapped types.
	 * @return an object with data in fields.
	 */
	public static Object insertDataIntoFields(
			Field[] fields, 
			Class<?> clazz,
			Map<String, Object> changesMap, 
			Map<Class<?>, Object> instancesToSet)
			throws IllegalArgumentException, InstantiationException, IllegalAccessException, InvocationTargetException {
		// The list keeps the array's order, so fields are filled in the same order as the overload
		// below.
		final List<Field> fieldsList = Lists.newArrayList(fields);

		return insertDataIntoFields(fieldsList, clazz, changesMap, instancesToSet);
	}
	
	/**
	 * Inserts data in all fields in the fields list, except static fields.
	 * If a field name is mapped in changesMap, the mapped value is set into
	 * that field.
	 * 
	 * Creates the object from its class type, using an empty constructor if
	 * there is one, otherwise a constructor whose arguments are created
	 * from their types.
	 * 
	 * @param fields
	 *            The fields to fill.
	 * @param clazz
	 *            The class to create object from.
	 * @param changesMap
	 *            A map of changes. use the field name as key and the new
	 *            value as value. The value is set into the field as is.
	 * @param instancesToSet
	 *            instances to use for fields and constructor parameters of
	 *            the mapped types.
	 * @return an object with data in fields.
	 */
	public static Object insertDataIntoFields(
			List<Field> fields,
			Class<?> clazz, 
			Map<String, Object> changesMap, 
			Map<Class<?>, Object> instancesToSet)
			throws IllegalArgumentException, InstantiationException, IllegalAccessException, InvocationTargetException {
		// The instance is built before any field is touched, so values set by its constructor are
		// overwritten by the loop below.
		final Object createdObj = createObjectFromType(clazz, instancesToSet);

		for (final Field field : fields) {
			// Static fields are shared by every instance, so they are left untouched.
			if (Modifier.isStatic(field.getModifiers()))
				continue;
			
			// Needed so that private fields can be read and written.
			field.setAccessible(true);

			final Class<?> typeOfField = field.getType();
			// A mapped change wins over every type rule, even when the mapped value is null; a
			// value of the wrong type makes Field.set throw IllegalArgumentException.
			if (changesMap != null && changesMap.containsKey(field.getName())) {
				field.set(createdObj, changesMap.get(field.getName()));
			} else {
				if (typeOfField.isPrimitive()) {
					fillPrimitive(field, createdObj);
				} else if (typeOfField.isEnum()) {
					fillEnum(field, createdObj);
				} else if (typeOfField.isInterface()) {
					handleInterfaces(field, createdObj, instancesToSet);
				} else {
					// The nested object is only constructed, not filled; for example, a String
					// field gets STRING and an Integer field gets the boxed INT value.
					final Object newInstance = createObjectFromType(typeOfField, instancesToSet);
					field.set(createdObj, newInstance);
				}
			}
		}

		return createdObj;
	}


	/**
	 * Checks if the object {@code obj} set all of its non-static elements,
	 * except elements in fieldsToSkip.
	 *
	 * @param obj
	 *            The object to check.
	 * @param fieldsToSkip
	 *            Names of fields to skip check on.
	 * @throws InvalidDataException
	 *             if a field is not set.
	 */
	public static void checkIfFieldsSetSimple(Object obj, Set<String> fieldsToSkip)
			throws IllegalArgumentException, IllegalAccessException, InvalidDataException {
		// Only fields declared on the runtime class itself are checked, not inherited ones.
		final Field[] fields = obj.getClass().getDeclaredFields();
		
		// A null skip set is treated as empty, so every non-static field is checked.
		if (fieldsToSkip == null)
			fieldsToSkip = Sets.newHashSet();

		for (final Field field : fields) {
			if (Modifier.isStatic(field.getModifiers())) {
				continue;
			}

			if (fieldsToSkip.contains(field.getName())) {
				continue;
			}

			final Class<?> type = field.getType();
			field.setAccessible(true);

			boolean fieldSet = false;
			final Object fieldValue = field.get(obj);

			// Only String, Long, Integer and Boolean are compared with the sentinels; for example,
			// a long field holding 108L passes and one holding 0 fails. Every other type,
			// including primitives such as byte, passes as soon as its boxed value is non-null.
			if (type.equals(String.class)) {
				fieldSet = STRING.equals(fieldValue);
			} else if (type.equals(Long.class) || type.equals(long.class)) {
				fieldSet = fieldValue != null && (Long) fieldValue == LONG;
			} else if (type.equals(Integer.class) || type.equals(int.class)) {
				fieldSet = fieldValue != null && (Integer) fieldValue == INT;
			} else if (type.equals(Boolean.class) || type.equals(boolean.class)) {
				fieldSet = fieldValue != null && (Boolean) fieldValue;
			} else {
				fieldSet = fieldValue != null;
			}
			// The first unset field throws, so fields after it are not reported.
			if (fieldSet == false) {
				throw new InvalidDataException("Field not set: " + field.getName(), null);
			}
		}
	}
	
	/**
	 * Returns the names of declared fields that are null, zero, '\0' or false.
	 */
	public static Set<String> findNotSetFields(Object obj) throws IllegalAccessException {
		// Insertion order keeps the reported names in the order the fields were returned.
		Set<String> notSetFields = new LinkedHashSet<>();
		// Unlike the other methods, static fields are not skipped here.
		for (Field field : obj.getClass().getDeclaredFields()) {
			field.setAccessible(true);
			final Object fieldValue = field.get(obj);
			boolean initialized;
			if (byte.class == field.getType() || Byte.class == field.getType()) {
				initialized = fieldValue != null && (Byte) fieldValue != 0;
			} else if (int.class == field.getType() || Integer.class == field.getType()) {
				initialized = fieldValue != null && (Integer) fieldValue != 0;
			} else if (long.class == field.getType() || Long.class == field.getType()) {
				initialized = fieldValue != null && (Long) fieldValue != 0;
			} else if (short.class == field.getType() || Short.class == field.getType()) {
				initialized = fieldValue != null && (Short) fieldValue != 0;
			} else if (double.class == field.getType() || Double.class == field.getType()) {
				// Because -0.0 == 0.0, a negative zero also counts as unset, while NaN counts as
				// set.
				initialized = fieldValue != null && (Double) fieldValue != 0.0;
			} else if (float.class == field.getType() || Float.class == field.getType()) {
				initialized = fieldValue != null && (Float) fieldValue != 0;
			} else if (char.class == field.getType() || Character.class == field.getType()) {
				initialized = fieldValue != null && (Character) fieldValue != '\0';
			} else if (boolean.class == field.getType() || Boolean.class == field.getType()) {
				initialized = fieldValue != null && (Boolean) fieldValue;
			} else {
				// Objects, enums and arrays count as set whenever they are non-null, whatever
				// their contents.
				initialized = fieldValue != null;
			}

			if (!initialized) {
				notSetFields.add(field.getName());
			}
		}
		return notSetFields;
	}

	/**
	 * Returns a mapped instance, a sentinel for String, Long, Integer and Boolean, or a newly
	 * constructed object, recursing for constructor arguments.
	 */
	private static Object createObjectFromType(Class<?> type, Map<Class<?>, Object> instancesToSet)
			throws IllegalArgumentException, InstantiationException, IllegalAccessException, InvocationTargetException {
		Object obj = null;

		// The lookup uses the exact class as key, so a mapping for a supertype is not used for a
		// subtype.
		if (instancesToSet != null && instancesToSet.containsKey(type)) {
			obj = instancesToSet.get(type);
		} else {
			if (type.equals(String.class)) {
				obj = STRING;
			} else if (type.equals(Long.class) || type.equals(long.class)) {
				obj = LONG;
			} else if (type.equals(Integer.class) || type.equals(int.class)) {
				obj = INT;
			} else if (type.equals(Boolean.class) || type.equals(boolean.class)) {
				obj = BOOL;
			} else if (type.isPrimitive()) {
				obj = Defaults.defaultValue(type);
			} else {
				Constructor<?> constructor = ReflectionUtils.findEmptyConstructor(type);
				// An empty constructor, when one is found, is preferred.
				if (constructor != null) {
					obj = constructor.newInstance();
				} else {
					// Each parameter is built by this same method; for example, a constructor
					// taking (String, Integer) receives (STRING, INT).
					constructor = ReflectionUtils.findOneConstructor(type);
					final Class<?>[] parameterTypes = constructor.getParameterTypes();
					final List<Object> params = Lists.newArrayList();
					for (int i = 0; i < parameterTypes.length; i++) {
						final Object object = createObjectFromType(parameterTypes[i], instancesToSet);
						params.add(object);
					}
					obj = constructor.newInstance(params.toArray());
				}
			}
		}
		return obj;
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	private static void fillEnum(Field field, Object obj) throws IllegalArgumentException, IllegalAccessException {
		// The first declared constant is set into the field.
		final Class<Enum> type = (Class<Enum>) field.getType();
		final Enum[] enums = type.getEnumConstants();
		// An enum with no constants leaves the field at its current value.
		if (enums.length > 0) {
			field.set(obj, Enum.valueOf(type, enums[0].name()));
		}
	}

	private static void fillPrimitive(Field field, Object obj) throws IllegalArgumentException, IllegalAccessException {
		// Final primitive fields are skipped and keep the value they already have.
		if (!Modifier.isFinal(field.getModifiers())) {
			final Class<?> type = field.getType();
			if (type.equals(byte.class)) {
				field.setByte(obj, BYTE);
			} else if (type.equals(boolean.class)) {
				field.setBoolean(obj, BOOL);
			} else if (type.equals(short.class)) {
				field.setShort(obj, SHORT);
			} else if (type.equals(int.class)) {
				field.setInt(obj, INT);
			} else if (type.equals(long.class)) {
				field.setLong(obj, LONG);
			} else if (type.equals(char.class)) {
				field.setChar(obj, CHAR);
			} else if (type.equals(float.class)) {
				field.setFloat(obj, FLOAT);
			} else if (type.equals(double.class)) {
				field.setDouble(obj, DOUBLE);
			}
		}
	}

	private static void handleInterfaces(Field field, Object object, Map<Class<?>, Object> instancesToSet) throws IllegalArgumentException, IllegalAccessException {
		final Class<?> type = field.getType();
		// Interfaces cannot be constructed, so the field can only be filled from instancesToSet; a
		// missing key or a null value both throw.
		final Object obj = (instancesToSet == null ? null : instancesToSet.get(type));
		if (obj != null) {
			field.set(object, obj);
		} else {
			throw new IllegalArgumentException("unsupported interface: " + type);
		}
	}
	
	
	/**
	 * Fails the current test on the first class reachable from clazz that is not Serializable or
	 * has no serialVersionUID field.
	 */
	public static void assertClassImplementsSerializable(Class<?> clazz) {
		Set<Class<?>> checkedClasses = new HashSet<>();
		assertClassImplementsSerializable(clazz, checkedClasses, null);
	}

	private static void assertClassImplementsSerializable(Class<?> clazz, Set<Class<?>> checkedClasses, Class<?> ownerClass) {
		// The visited set is shared across the whole walk, which stops repeats and cycles, such as
		// a class holding a field of its own type.
		if (!checkedClasses.add(clazz))
			// Class was already checked
			return ;
		// Types that mustBeChecked rejects are neither asserted nor descended into.
		if (mustBeChecked(clazz))
		{
			boolean isSerializable = isSerializable(clazz);
			// For example, a Serializable class A with a field of a non-serializable class B fails
			// with "Class: B in A must implement Serializable".
			Assert.assertTrue("Class: " + clazz.getName() + (ownerClass != null ? " in " + ownerClass.getName() : "") + " must implement Serializable", isSerializable);
			
			boolean hasSerialVersionUidField = clazz.isInterface();
			Field[] fields = clazz.getDeclaredFields();
			for (Field field : fields) {
				int fieldModifiers = field.getModifiers();
				// Static and transient fields are not serialized, so they are not walked;
				// serialVersionUID is only found among them.
				if (Modifier.isStatic(fieldModifiers) || Modifier.isTransient(fieldModifiers)) {
					if (field.getName().equals("serialVersionUID"))
						hasSerialVersionUidField = true; 
					continue ;
				}
				
				Class<?> field_class = field.getType();
				assertClassImplementsSerializable(field_class, checkedClasses, clazz);
				
				Type genericType = field.getGenericType();
				// Type arguments that are plain classes are checked too, so a field of type
				// List<Foo> checks Foo even though List itself is skipped as an interface.
				if (genericType instanceof ParameterizedType)
				{
					ParameterizedType pt = (ParameterizedType) genericType;
					for (Type type : pt.getActualTypeArguments())
					{
						if (type instanceof Class)
						{
							assertClassImplementsSerializable((Class)type, checkedClasses, clazz);
						}
					}
				}
			}
			// Asserted only after every field has been walked, so a missing serialVersionUID is
			// reported after any failure in the field types.
			Assert.assertTrue("Class " + clazz + (ownerClass != null ? " in " + ownerClass.getName() : "") + " must have serialVersionUID field", hasSerialVersionUidField);
					
			Class<?> superclass = clazz.getSuperclass();
			// The superclass is walked with clazz named as owner in failure messages, and an
			// abstract superclass is then skipped by mustBeChecked.
			if (superclass != null && !Object.class.equals(superclass))
			{
				assertClassImplementsSerializable(superclass, checkedClasses, clazz);
			}
		}		
	}
	
	/**
	 * Excludes primitives, wrappers, arrays, Object, String, enums, interfaces and abstract
	 * classes.
	 */
	private static boolean mustBeChecked(Class<?> clazz) {
		boolean mustBeChecked = ((
				!org.apache.commons.lang3.ClassUtils.isPrimitiveOrWrapper(clazz) &&
				!clazz.isArray()) && 
				!Object.class.equals(clazz) &&
				!String.class.equals(clazz) &&
				!clazz.isEnum() &&
				!clazz.isInterface() &&
				!Modifier.isAbstract(clazz.getModifiers()));
		return mustBeChecked;
	}

	/**
	 * Looks for Serializable only among the interfaces that each class in the superclass chain
	 * lists directly, and returns false once the chain ends.
	 */
	private static boolean isSerializable(Class<?> field_class) {
		boolean isSerializable = false;
		Class<?>[] interfaces = field_class.getInterfaces();
		for (Class<?> i : interfaces) {
			if (Serializable.class.equals(i))
				isSerializable = true;
		}
		if (!isSerializable) {
			Class<?> superclass = field_class.getSuperclass();
			isSerializable = (superclass != null && isSerializable(superclass));
		}
		return isSerializable;
	}
}
