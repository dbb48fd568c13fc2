/*
 * Prepares the text of a segment for find and replace: every tag (a {N} placeholder or an XML
 * tag) is swapped for the same marker, so a search cannot match inside a tag, and escaped entities
 * become the characters they stand for, so a search matches what the user sees. Each tag and the
 * range of its marker in the resulting text are kept, in their order in the segment.
 */
package com.calrario.tm2.internal.document.processing.hunters;

import com.calrario.common.ranges.impl.IntegerRange;
import com.calrario.common.text.phrasesearch.PhraseSearcher;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringEscapeUtils;

public class FindAndReplaceTagHider {

  /**
   * The marker that PhraseSearcher knows as a hidden tag.
   */
  public static final String TAG_MARKER = PhraseSearcher.XTM_TAG_REPLACEMENT;
  private static final Pattern TAG_PATTERN = Pattern.compile("\\{\\d+\\}|<[^<>]+>");

  private String textWithHiddenTags;
  private List<String> tags;
  private List<IntegerRange> replacedTagsIndexes;

  /**
   * For "a&lt;{1}" the text becomes "a<<XTMTAG>", the tags ["{1}"] and the ranges [2-10].
   */
  public void process(String text) {
    StringBuilder hidden = new StringBuilder(text.length());
    tags = new ArrayList<>();
    replacedTagsIndexes = new ArrayList<>();
    Matcher matcher = TAG_PATTERN.matcher(text);
    int last = 0;
    while (matcher.find()) {
      hidden.append(StringEscapeUtils.unescapeXml(text.substring(last, matcher.start())));
      tags.add(matcher.group());
      replacedTagsIndexes.add(new IntegerRange(hidden.length(), hidden.length() + TAG_MARKER.length()));
      hidden.append(TAG_MARKER);
      last = matcher.end();
    }
    hidden.append(StringEscapeUtils.unescapeXml(text.substring(last)));
    textWithHiddenTags = hidden.toString();
  }

  public String getTextWithHiddenTags() {
    return textWithHiddenTags;
  }

  public List<String> getTags() {
    return tags;
  }

  public List<IntegerRange> getReplacedTagsIndexes() {
    return replacedTagsIndexes;
  }
}
