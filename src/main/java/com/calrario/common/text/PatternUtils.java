/*
 * Rewrites a string by walking regex matches from left to right and building the result in a
 * StringBuilder. It copies or converts both the text between matches and the matches themselves.
 * The public String overload appends its replacement verbatim. The two Function-based entry points
 * delegate to one private worker that takes a converter for matches and one for gaps, and either
 * may be null to copy that text unchanged. A shared helper cuts each segment with substring and
 * applies its converter, so the worker emits every part of the input once and in order.
 */
package com.calrario.common.text;

import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PatternUtils
{
  /**
   * Replaces all matched text with given String
   * 
   * @param pattern
   *          pattern to match text
   * @param text
   *          text to be processed
   * @param replacement
   *          replacement for each matched text
   * @return text after replacement. If no match this is a copy of text after replacement
   */
  public static String replace(Pattern pattern, String text, String replacement)
  {
    StringBuilder stringBuilder = new StringBuilder();
    Matcher matcher = pattern.matcher( text );
    // Start of the gap not yet copied; after each match it moves to matcher.end(). For "bcabc"
    // with pattern "a" and replacement "XXX", the gaps are [0,2) and [3,5), giving "bcXXXbc".
    int lastMatchEndIndex = 0;
    while ( matcher.find() )
    {
      int matchStartIndex = matcher.start();
      // appending text from last matched end position to current match start
      if ( matchStartIndex != lastMatchEndIndex )
        StringBuilderUtils.appendSubstring( stringBuilder, text, lastMatchEndIndex, matchStartIndex );
      // The replacement is appended as is, so unlike Matcher.replaceAll a "$1" or a backslash in
      // it is not treated as a group reference or escape.
      stringBuilder.append( replacement );
      lastMatchEndIndex = matcher.end();
    }

    // append remaining part of text.
    int textLength = text.length();
    // The copy is skipped when the last match ended exactly at the text end; with no match at all
    // the whole text is copied.
    if ( lastMatchEndIndex != textLength )
      StringBuilderUtils.appendSubstring( stringBuilder, text, lastMatchEndIndex, textLength );

    return stringBuilder.toString();
  }

  /**
   * Replaces matched and not matched text with text returned by the given functions.
   * 
   * @param pattern
   *          pattern to match text
   * @param text
   *          text to be processed
   * @param matchedTextToReplacementConverter
   *          converter from matched text to its converted form(replacement), or <code>null</code> to keep it.
   * @param notMatchedTextToReplacementConverter
   *          converter from NOT matched text to its converted form(replacement), or <code>null</code> to keep it.
   * @return text after replacement. If no match this is a copy of text after replacement
   */

  private static String replace(Pattern pattern, String text,
      Function<String, String> matchedTextToReplacementConverter,
      Function<String, String> notMatchedTextToReplacementConverter)
  {
    StringBuilder stringBuilder = new StringBuilder();
    Matcher matcher = pattern.matcher( text );
    int lastMatchEndIndex = 0;
    while ( matcher.find() )
    {
      int matchStartIndex = matcher.start();
      int matchEndIndex = matcher.end();

      // The gap before each match goes through the not-matched converter even when it is empty;
      // for text "abc" and pattern "a", the gap [0,0) is passed as "".
      appendWithReplacement( text, lastMatchEndIndex, matchStartIndex, stringBuilder,
            notMatchedTextToReplacementConverter );

      appendWithReplacement( text, matchStartIndex, matchEndIndex, stringBuilder,
            matchedTextToReplacementConverter );

      lastMatchEndIndex = matchEndIndex;
    }

    int textLength = text.length();

    // The tail is always converted, so with no match the not-matched converter sees the whole text
    // once. A match at the very end still yields a call with an empty string.
    appendWithReplacement( text, lastMatchEndIndex, textLength, stringBuilder,
          notMatchedTextToReplacementConverter );

    return stringBuilder.toString();
  }

  /**
   * Replaces all matched text with text returned by given function.
   * 
   * @param pattern
   *          pattern to match text
   * @param text
   *          text to be processed
   * @param matchedTextToReplacementConverter
   *          converter from matched text to its converted form(replacement).
   * @return text after replacement. If no match this is a copy of text after replacement
   */

  public static String replace(Pattern pattern, String text,
        Function<String, String> matchedTextToReplacementConverter)
  {
    return replace( pattern, text, matchedTextToReplacementConverter, null );
  }

  /**
   * Replaces NOT matched text with text returned by given function.
   * 
   * @param pattern
   *          pattern to match text
   * @param text
   *          text to be processed
   * @param notMatchedTextToReplacementConverter
   *          converter from NOT matched text to its converted form(replacement).
   * @return text after replacement. If no match this call is similar to replace all matched text
   */

  public static String replaceNotMatching(Pattern pattern, String text,
        Function<String, String> notMatchedTextToReplacementConverter)
  {
    return replace( pattern, text, null, notMatchedTextToReplacementConverter );
  }

  private static void appendWithReplacement(String text, int startIndex, int endIndex, StringBuilder stringBuilder,
        Function<String, String> textToReplacementConverter)
  {
    // A null converter copies the segment unchanged; a converter that returns null makes
    // StringBuilder append the text null.
    String substring = text.substring( startIndex, endIndex );
    if ( textToReplacementConverter != null )
    {
      String replacement = textToReplacementConverter.apply( substring );
      stringBuilder.append( replacement );
    }
    else
    {
      stringBuilder.append( substring );
    }
  }

}
