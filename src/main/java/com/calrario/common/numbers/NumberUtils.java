/*
 * Null and zero checks that work on any Number subtype, a type-sensitive equality check, and a
 * test for whether a numeric string is short and simple. isNull is the base check. isZero,
 * isNullOrZero and isEquals call it before touching the value, so none of them dereference null.
 * isVerySimpleNumber is separate: it strips one leading minus sign and every dot, then requires
 * digits only and a length below the limit.
 */
package com.calrario.common.numbers;

import com.calrario.common.text.TextUtils;

/**
 * @Description 数字类型工具类<br>
 *
 */
public class NumberUtils {

	/**
	 * 0
	 */
	private static final double ZERO = 0.0d;

	/**
	 * 判断给定的数字类型是否为空 类型可以为: Double,Integer,Long,Short,Byte,Float
	 * 
	 * @param number
	 * 
	 * @return
	 */
	public static boolean isNull(final Number number) {
		final boolean isNull = number == null;

		return isNull;
	}

	/**
	 * 判断给定的数字类型不为空 类型可以为: Double,Integer,Long,Short,Byte,Float
	 * 
	 * @param number
	 * 
	 * @return
	 */
	public static boolean isNotNull(final Number number) {
		final boolean isNull = number != null;

		return isNull;
	}

	/**
	 * 判断给定的数字类型是否为0 类型可以为: Double,Integer,Long,Short,Byte,Float
	 * 
	 * @param number
	 * 
	 * @return
	 */
	public static boolean isZero(final Number number) {
		boolean isZero = false;

		if (!NumberUtils.isNull(number)) {

			// doubleValue lets one comparison cover Integer, Long, BigDecimal, AtomicLong and so
			// on; since -0.0 == 0.0 in Java, negative zero also counts as zero.
			final double numberValue = number.doubleValue();
			// 判断是否为0
			isZero = numberValue == NumberUtils.ZERO;
		}

		return isZero;
	}

	/**
	 * 判断给定的数字类型是空或者为0 类型可以为: Double,Integer,Long,Short,Byte,Float
	 * 
	 * @param number
	 * 
	 * @return
	 */
	public static boolean isNullOrZero(final Number number) {
		final boolean isNullOrZero = NumberUtils.isNull(number)
				|| NumberUtils.isZero(number);

		return isNullOrZero;
	}

	/**
	 * 判断数值是否相同 类型可以为: Double,Integer,Long,Short,Byte,Float
	 * 
	 * @param nunber1
	 * @param number2
	 * 
	 * @return
	 */
	public static boolean isEquals(final Number nunber1, final Number number2) {
		boolean equals = false;

		if (NumberUtils.isNull(nunber1) && NumberUtils.isNull(number2)) {
			equals = true;
		} else if (NumberUtils.isNotNull(nunber1)) {
			// Number.equals is type-sensitive, so Integer 1 against Long 1 is false; a null
			// number2 gives false, and a null nunber1 with a non-null number2 keeps the default
			// false.
			equals = nunber1.equals(number2);
		}

		return equals;
	}

	/**
	 * 判断一个字符串数字是否较简单的数字 <br/>
	 * 比如1234, 比如250, 比如-3456<br/>
	 * 如果数字本身太大, 比如转换成integer类型后容易导致溢出, 则我们就应该认为它不是一个Simple Number
	 * ,应该按照String类型进行处理<br/>
	 * 
	 * @param number
	 * @param allowedLength
	 * @return
	 */
	public static boolean isVerySimpleNumber(String number, final int allowedLength) {
		boolean simpleNumber = false;
		if (TextUtils.isNotEmpty(number)) {
			// 是否负数
			if (number.startsWith("-")) {
				// Only one leading minus is removed, so "--5" leaves "-5", which then fails the
				// digit check.
				number = number.substring(1);
			}
			// 是否含有小数点浮点数
			number = number.replace(".", "");

			// isDigits is false on an empty string, so inputs such as "-" or "." end up false.
			simpleNumber = org.apache.commons.lang3.math.NumberUtils.isDigits(number);
			// 长度须小于allowedLength
			simpleNumber = simpleNumber & number.length() < allowedLength;
		}
		return simpleNumber;
	}

}
