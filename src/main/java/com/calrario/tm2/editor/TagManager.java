/*
 * Inline markup of the segments handled by the editor.
 */
package com.calrario.tm2.editor;

import java.util.regex.Pattern;

public class TagManager {

  /**
   * One XML tag of a segment: an opening, closing or empty element tag such as {@code <g id="1">},
   * {@code </g>} or {@code <x id="2"/>}. Escaped text such as {@code &lt;b&gt;} is no markup.
   */
  public static final Pattern REGEX_SINGLE_MARKUP = Pattern.compile("<[^<>]+>");
}
