/*
 * Pins the behaviour of incrementAllIntegerNumbersInsideStringByOffset on a bare number, dotted
 * numbers, results that turn negative, and numbers embedded in words. Also checks both
 * booleanToInt cases.
 */
package com.calrario.common.text.utils;

import org.junit.Assert;
import org.junit.Test;

public class ConvertUtilsTest {


  @Test
  public void incrementOneNumber() {
    // given
    String number = ConvertUtils.incrementAllIntegerNumbersInsideStringByOffset("18", 123);
    // then
    Assert.assertEquals("141", number);
  }

  @Test
  public void incrementNumbersWithDots() {
    // given
    String number = ConvertUtils.incrementAllIntegerNumbersInsideStringByOffset("1231.12.6", 27);
    // then
    Assert.assertEquals("1258.39.33", number);
  }

  @Test
  public void incrementNegative() {
    // given
    String number = ConvertUtils.incrementAllIntegerNumbersInsideStringByOffset("1231.17.6", -17);
    // then
    Assert.assertEquals("1214.0.-11", number);
  }

  @Test
  public void incrementNumbersWithText() {
    // given
    String number = ConvertUtils.incrementAllIntegerNumbersInsideStringByOffset("brown300fox15jumped77over", 27);
    // then
    Assert.assertEquals("brown327fox42jumped104over", number);
  }

  @Test
  public void falseToZero() {
    //given
    int result = ConvertUtils.booleanToInt(false);
    //then
    Assert.assertEquals(0, result);
  }

  @Test
  public void trueToOne() throws Exception {
    //given
    int result = ConvertUtils.booleanToInt(true);
    //then
    Assert.assertEquals(1, result);
  }

}
