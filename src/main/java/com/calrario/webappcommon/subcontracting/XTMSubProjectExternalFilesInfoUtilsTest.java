/*
 * Exercises hasProjectHistoryIdInExternalAdditionalInfo over chains of zero to three objects.
 * Tests 1 to 4 expect false: null input, a single empty object, and chains of two and three
 * objects with no id. Tests 5 to 7 put an id at the first, second and third level and expect true.
 * Together they show the search reaches any depth of nesting, not only the top object.
 */
package com.calrario.webappcommon.subcontracting;

import org.junit.Assert;
import org.junit.Test;

public class XTMSubProjectExternalFilesInfoUtilsTest {

  @Test
  public void test1() {
    // Null input must return false rather than throw.
    boolean result = XTMSubProjectExternalFilesInfoUtils.hasProjectHistoryIdInExternalAdditionalInfo(null);
    Assert.assertFalse(result);
  }

  @Test
  public void test2() {
    XTMSubProjectExternalFilesInfo externalAdditionalInfo = new XTMSubProjectExternalFilesInfo();
    boolean result = XTMSubProjectExternalFilesInfoUtils.hasProjectHistoryIdInExternalAdditionalInfo(externalAdditionalInfo);
    // A new object has every field null, so there is no id to find.
    Assert.assertFalse(result);
  }

  @Test
  public void test3() {
    XTMSubProjectExternalFilesInfo externalAdditionalInfo = new XTMSubProjectExternalFilesInfo();
    XTMSubProjectExternalFilesInfo externalAdditionalInfoInternal = new XTMSubProjectExternalFilesInfo();
    // The recursion reaches the inner object, whose null nested info ends the search with false.
    externalAdditionalInfo.setExternalAdditionalInfo(externalAdditionalInfoInternal);
    boolean result = XTMSubProjectExternalFilesInfoUtils.hasProjectHistoryIdInExternalAdditionalInfo(externalAdditionalInfo);
    Assert.assertFalse(result);
  }

  @Test
  public void test4() {
    XTMSubProjectExternalFilesInfo externalAdditionalInfo = new XTMSubProjectExternalFilesInfo();
    XTMSubProjectExternalFilesInfo externalAdditionalInfoInternal = new XTMSubProjectExternalFilesInfo();
    XTMSubProjectExternalFilesInfo externalAdditionalInfoInternal2 = new XTMSubProjectExternalFilesInfo();
    // The chain is built bottom-up: the innermost link is set before the outer one.
    externalAdditionalInfoInternal.setExternalAdditionalInfo(externalAdditionalInfoInternal2);
    externalAdditionalInfo.setExternalAdditionalInfo(externalAdditionalInfoInternal);
    boolean result = XTMSubProjectExternalFilesInfoUtils.hasProjectHistoryIdInExternalAdditionalInfo(externalAdditionalInfo);
    Assert.assertFalse(result);
  }

  @Test
  public void test5() {
    XTMSubProjectExternalFilesInfo externalAdditionalInfo = new XTMSubProjectExternalFilesInfo();
    // Only non-nullness is checked, so any id value makes the result true.
    externalAdditionalInfo.setProjectHistoryId(5l);
    boolean result = XTMSubProjectExternalFilesInfoUtils.hasProjectHistoryIdInExternalAdditionalInfo(externalAdditionalInfo);
    Assert.assertTrue(result);
  }

  @Test
  public void test6() {
    XTMSubProjectExternalFilesInfo externalAdditionalInfo = new XTMSubProjectExternalFilesInfo();
    XTMSubProjectExternalFilesInfo externalAdditionalInfoInternal = new XTMSubProjectExternalFilesInfo();
    // The outer object has no id, so a true result proves the search descended one level.
    externalAdditionalInfoInternal.setProjectHistoryId(5l);
    externalAdditionalInfo.setExternalAdditionalInfo(externalAdditionalInfoInternal);
    boolean result = XTMSubProjectExternalFilesInfoUtils.hasProjectHistoryIdInExternalAdditionalInfo(externalAdditionalInfo);
    Assert.assertTrue(result);
  }

  @Test
  public void test7() {
    XTMSubProjectExternalFilesInfo externalAdditionalInfo = new XTMSubProjectExternalFilesInfo();
    XTMSubProjectExternalFilesInfo externalAdditionalInfoInternal = new XTMSubProjectExternalFilesInfo();
    XTMSubProjectExternalFilesInfo externalAdditionalInfoInternal2 = new XTMSubProjectExternalFilesInfo();
    // The id sits two levels down, so the recursion must pass through the empty middle object.
    externalAdditionalInfoInternal2.setProjectHistoryId(5l);
    externalAdditionalInfoInternal.setExternalAdditionalInfo(externalAdditionalInfoInternal2);
    externalAdditionalInfo.setExternalAdditionalInfo(externalAdditionalInfoInternal);
    boolean result = XTMSubProjectExternalFilesInfoUtils.hasProjectHistoryIdInExternalAdditionalInfo(externalAdditionalInfo);
    Assert.assertTrue(result);
  }

}
