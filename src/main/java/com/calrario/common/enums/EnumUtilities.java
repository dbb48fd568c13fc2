/*
 * Helpers that look up enum constants by ordinal or by name, parse a separated string into an
 * EnumSet, and build an EnumMap with one supplied value per constant. The name lookups match
 * name() ignoring case, except the default-value overload, which uses Enum.valueOf and so is
 * case-sensitive. Both contains and getEnumSetFromString build on the case-insensitive lookup.
 */
package com.calrario.common.enums;

import com.google.common.collect.Maps;
import com.calrario.common.XTMLogger;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;
import java.util.function.Supplier;

public class EnumUtilities {
	public static <X> X getEnum(final Class<X> clazz, final int oridinal) {
		X enumValue = null;

		final X[] enumValues = clazz.getEnumConstants();
		// Only an ordinal past the last index gives null; e.g. with three constants, 2 returns the
		// third and 10 returns null.
		if ((enumValues.length-1) >= oridinal) {
			enumValue = enumValues[oridinal];
		}

		return enumValue;
	}
	
	/**
	 * Returns true if enumClass contains Enum with name matching requestedEnumName ignoring character case
	 * @param <X>
	 * @param enumClass
	 * @param requestedEnumName
	 * @return
	 */
	public static <X extends Enum<X>> boolean contains(final Class<X> enumClass, final String requestedEnumName) {
		boolean result = (getEnum(enumClass, requestedEnumName) != null);
		
		return result;
	}

	/**
	 * Gets enum item having as a name requestedEnumName ignoring character case
	 *
	 * @param enumClass
	 * @param requestedEnumName name of enum in requested character case
	 * @return Enum item or null when not found
	 */
	
	public static <X extends Enum<X>> X getEnum(Class<X> enumClass, final String requestedEnumName) {
		X result = null;

		X[] enumValues = enumClass.getEnumConstants();

		for (X enumValue: enumValues) {
			// Compares name(), not toString. A null name never matches, so the result is null, and
			// the first case-insensitive match wins.
			if (enumValue.name().equalsIgnoreCase(requestedEnumName)) {
				result = enumValue;
				break;
			}
		}

		return result;
	}


	/**
	 * Tries to get enum by string name.
	 * If enum of string name cannot be find the defaultValue is returned. 
	 *
	 */
	public static <X extends Enum<X>> X getEnum(Class<X> enumClass, X defaultValue, String requestedEnumName) {
		X value = null;

		try {
			// Enum.valueOf needs the exact name, so tmp1 falls back to defaultValue where the
			// case-insensitive getEnum would find TMP1. A null name throws NullPointerException,
			// which is not caught here.
			value = Enum.valueOf(enumClass, requestedEnumName);
		} catch (IllegalArgumentException e) {
			value = defaultValue;
		}

		return value;
	}
 
	/**
	 * Gets set of enums from string separated by separator
	 * Case of values is ignored
	 * @param enumClass
	 * @param enumValuesStr
	 * @param separator
	 * @param logger
	 * @return set of enums or empty set if enumString is null
	 */
	public static <X extends Enum<X>> EnumSet<X> getEnumSetFromString(Class<X> enumClass, String enumValuesStr, String separator, XTMLogger logger) {
		EnumSet<X> enumSet = EnumSet.noneOf(enumClass); 
		
		if (enumValuesStr != null) {
			// Split treats separator as a regular expression, and tokens are not trimmed. E.g. "a,
			// b" split on "," leaves " b", which matches no name and is logged. Unmatched tokens
			// are skipped, and duplicates collapse in the set.
			String[] enumValuesTable = enumValuesStr.split(separator);
			for (String enumValueStr : enumValuesTable) {
				X enumValue = getEnum(enumClass, enumValueStr);
				if (enumValue != null) {
					enumSet.add(enumValue);
				} else if (logger != null) {
					logger.errorFull("Cannot find enum value for specified string value: " + enumValueStr + " in " + enumValuesStr);
				}
			}
		}
		return enumSet;
	}



	/**
	 * Puts Object instance (from objectSupplier) to each enum value.
	 * The result is a map (enum) of Object instances (values)
	 * <p>
	 * It is possible to return a map of objects that are the same for each enum entry. In order to do that use:
	 * <p>
	 * <code>
	 * 	Map&lt;SomeEnum,MyObject&gt; result = setObjectForEveryEnum(SomeEnum.class, () -&gt; myObjectInstance);
	 * </code>
	 * 
	 * @param enumType - Type of enum
	 * @param objectSupplier - tragets object supplier (Supplier of type)
	 * @param <X> enum type
	 * @param <Y> map values type
	 * 
	 * @return result map of enum entries pointing to constructed object associated with enum item
	 */
	public static <X extends Enum<X>, Y> Map<X, Y> setObjectForEveryEnum(Class<X> enumType, Supplier<Y> objectSupplier) {
		EnumMap<X, Y> map = Maps.newEnumMap(enumType);

		X[] enumConstants = enumType.getEnumConstants();
		// The supplier runs once per constant in ordinal order, so a supplier that creates new
		// objects gives every key its own instance.
		for ( X enumConstant : enumConstants ) {
			map.put(enumConstant, objectSupplier.get());
		}

		return map;
	}
}
