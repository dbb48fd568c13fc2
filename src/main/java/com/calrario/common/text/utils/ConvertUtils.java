/*
 * Lenient parsers that return a fallback instead of throwing on null or malformed input. Also
 * provides a helper that shifts every digit run inside a string by an offset, and a boolean-to-int
 * conversion.
 */
package com.calrario.common.text.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Class with Convenience methods for basic conversion of data from one type
 * to another (i.e. String to Integer)
 */
public class ConvertUtils {
  /**
   * parseToIntValue
   *
   * @param String value
   * @return int
   */
  public static int parseToIntValue(String value) {
    // With a default of 0, the inputs "abc", null and "" all give 0, which is indistinguishable
    // from a parsed "0".
    return parseToIntValue(value, 0);
  }

  /**
   * parseToIntValue
   *
   * @param  String value
   * @param  int ifNull
   * @return int
   */
  public static int parseToIntValue(String value, int ifNull) {
    int newValue = ifNull;

    try {
      // Integer.parseInt throws for null and for out-of-range text such as "2147483648"; both
      // cases return ifNull.
      newValue = Integer.parseInt(value);
    } catch (Exception e) {
      newValue = ifNull;
    }

    return newValue;
  }

  /**
   * parseToDoubleValue
   *
   * @param  String value
   * @param  double ifNull
   * @return double
   */
  public static double parseToDoubleValue(String value, double ifNull) {
    double newValue = ifNull;

    try {
      // Double.parseDouble throws NullPointerException on null, which the general catch also turns
      // into ifNull.
      newValue = Double.parseDouble(value);
    } catch (Exception e) {
      newValue = ifNull;
    }

    return newValue;
  }

  /**
   * parseToLongValue
   *
   * @param  String value
   * @return long
   */
  public static long parseToLongValue(String value) {
    long newValue = 0l;

    try {
      newValue = Long.parseLong(value);
    } catch (NumberFormatException e) {
      newValue = 0l;
    } catch (NullPointerException e) {
      newValue = 0l;
    }

    return newValue;
  }

  /**
   * parseToLongValue
   *
   * @param  String value
   * @param  Long ifNull
   * @return Long
   */
  public static Long parseToLongValue(String value, Long ifNull) {
    Long newValue = ifNull;

    // A null value skips parsing entirely; the result is null when ifNull is null.
    if (value != null) {
      try {
        newValue = Long.parseLong(value);
      } catch (Exception e) {
        newValue = ifNull;
      }
    }

    return newValue;
  }

  /**
   * parseToFloatValue
   *
   * @param  String value
   * @return float
   */
  public static float parseToFloatValue(String value) {
    // The fallback -1 means a successfully parsed "-1" looks the same as a failure.
    float newValue = -1;

    try {
      newValue = Float.parseFloat(value);
    } catch (NumberFormatException e) {
      newValue = -1;
    } catch (NullPointerException e) {
      newValue = -1;
    }

    return newValue;
  }

  /**
   * Example:
   * Input:  1231.17.6, offset is -17
   * Output: 1214.0.-11
   * 
   * @param string
   * @param offset 
   * @return String with numbers incremented by offset
   */
  public static String incrementAllIntegerNumbersInsideStringByOffset(String string, int offset){
    // Only unsigned digit runs match; a preceding '-' stays as literal text. For example, "-5"
    // with offset 2 gives "-7" (5+2=7 after the kept '-').
    Pattern numberPattern = Pattern.compile("[0-9]+");
    Matcher matcher = numberPattern.matcher(string);
    StringBuffer bufferWithIncrementedNumbers = new StringBuffer();
    while (matcher.find()) {
      String number = matcher.group();
      // A digit run above Integer.MAX_VALUE makes Integer.valueOf throw NumberFormatException, and
      // the addition can overflow without error.
      Integer incrementedNumber = Integer.valueOf(number) + offset;
      // The replacement contains only digits and '-', so appendReplacement needs no escaping of
      // '$' or '\'.
      matcher.appendReplacement(bufferWithIncrementedNumbers, String.valueOf(incrementedNumber));
    }
    // Copies the text after the last match; a string with no digits comes back unchanged.
    matcher.appendTail(bufferWithIncrementedNumbers);
    return bufferWithIncrementedNumbers.toString();
  }
  
  public static int booleanToInt(boolean value) {
    int valueInt;
    valueInt = (value ? 1 : 0);
    return valueInt;
  }
}
