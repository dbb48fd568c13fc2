/*
 * Checks the three public PatternUtils entry points on "bcabcabcabc" with pattern "a", which gives
 * three matches and four non-empty gaps.
 */
package com.calrario.common.text;

import java.util.regex.Pattern;

import org.junit.Assert;
import org.junit.Test;

public class PatternUtilsTest
{

  @Test
  public void testReplace()
  {
    String text = "bcabcabcabc";

    Pattern pattern = Pattern.compile( "a" );

    String actual = PatternUtils.replace( pattern, text, "XXX" );
    Assert.assertEquals( "bcXXXbcXXXbcXXXbc", actual );
  }

  @Test
  public void testReplaceUsingFunction()
  {
    String text = "bcabcabcabc";

    Pattern pattern = Pattern.compile( "a" );

    String actual = PatternUtils.replace( pattern, text, matchedText -> "X" + matchedText + "X" );
    Assert.assertEquals( "bcXaXbcXaXbcXaXbc", actual );
  }

  @Test
  public void testReplaceNotMatching()
  {
    String text = "bcabcabcabc";

    Pattern pattern = Pattern.compile( "a" );

    // Each of the four gaps, including the trailing "bc", gets an X appended, while the matched a
    // characters stay.
    String actual = PatternUtils.replaceNotMatching( pattern, text, notMatchedText -> notMatchedText + "X" );
    Assert.assertEquals( "bcXabcXabcXabcX", actual );
  }

}
