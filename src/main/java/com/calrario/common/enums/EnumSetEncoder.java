/*
 * Packs an EnumSet into an int with bit n set for the constant of ordinal n, and unpacks such an
 * int back into a set using the enum class's constants in ordinal order.
 */
package com.calrario.common.enums;

import java.util.EnumSet;

/**
 * Provides encoder and decoder for EnumSet objects
 * Encoded EnumSet is an int which gives bit mask
 * in which bits set from right to left starting with 2^0 bit
 * signify following occurance of enum item of the EnumSet
 * 
 */
public class EnumSetEncoder {
	/**
	 * Encodes EnumSet to int bit mask
	 * 
	 * @param set
	 * @return int bit mask of encoded EnumSet 
	 */
	public static <E extends Enum<E>> int encode(EnumSet<E> set) {
		int result = 0;

		for (E val: set) {
			// E.g. a set holding ordinals 0 and 3 gives 1 | 8 = 9. Java masks an int shift count
			// to five bits, so only ordinals 0 to 31 get distinct bits.
			result |= 1 << val.ordinal();
		}

		return result;
	}

	/**
	 * Restores EnumSet with item taken from Enum class
	 * 
	 * @param encoded int bit mask of encoded EnumSet
	 * @param enumClazz Enum class on which basis decoded EnumSet is created
	 * @return EnumSet of Enum class specified as a parameter
	 */
	public static <E extends Enum<E>> EnumSet<E> decode(int encoded, Class<E> enumClazz) {
		// Indexing by array position works because allOf iterates in ordinal order.
		Object[] enumArray = EnumSet.allOf(enumClazz).toArray();
		EnumSet<E> result = EnumSet.noneOf(enumClazz);
		int i = 1;
		int ordinal = 0;

		// The probe bit walks all 32 positions until the shift pushes it out and it becomes 0.
		// Encoded must set no bit at or above the constant count; e.g. 9 decodes to ordinals 0 and
		// 3.
		while (i != 0) {
			if ((i & encoded) != 0) {
				@SuppressWarnings("unchecked")
				E value = (E) enumArray[ordinal];
				result.add(value);
			}

			i <<= 1;
			ordinal++;
		}

		return result;
	}
}
