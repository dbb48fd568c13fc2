/*
 * Marks the occurrences of a searched phrase in the text of a segment for find and replace. The
 * tags of the segment are hidden first, so the phrase is found across them but never inside one;
 * each occurrence is then wrapped in a span of class FOUND_CLASS and the tags are put back, with
 * the text escaped as it was.
 */
package com.calrario.tm2.internal.document.processing.hunters;

import com.calrario.common.ranges.impl.IntegerRange;
import com.calrario.common.text.phrasesearch.PhraseSearcher;
import com.calrario.common.text.phrasesearch.PhraseSearcherDescriptor;
import com.calrario.webappcommon.utilities.dto.BasicFindAndReplaceExTO;

import java.util.Iterator;
import java.util.List;

public class FindTextDecorator {

  private static final String FOUND_CLASS = "findAndReplace";
  private static final String FOUND_START = "<span class=\"" + FOUND_CLASS + "\">";
  private static final String FOUND_END = "</span>";

  private final PhraseSearcher searcher;

  /**
   * Hidden tags may stand between the characters of the phrase, so "ab" is found in "a{1}b".
   */
  public FindTextDecorator(BasicFindAndReplaceExTO findAndReplaceTO) {
    this.searcher = new PhraseSearcher(findAndReplaceTO.getFindText(), findAndReplaceTO.isCaseSensitive(),
        findAndReplaceTO.isMatchWholeWords(), findAndReplaceTO.isMatchWholeSegments(), false,
        "(" + FindAndReplaceTagHider.TAG_MARKER + ")*", findAndReplaceTO.isUseRegex());
  }

  /**
   * With the phrase "b", "a&lt;b{1}" becomes "a&lt;<span class="findAndReplace">b</span>{1}".
   */
  public String decorate(String text) {
    FindAndReplaceTagHider hider = new FindAndReplaceTagHider();
    hider.process(text);
    String hidden = hider.getTextWithHiddenTags();
    List<PhraseSearcherDescriptor> found = searcher.findPhraseInText(hidden, hider.getReplacedTagsIndexes());

    StringBuilder result = new StringBuilder(text.length() + found.size() * (FOUND_START.length() + FOUND_END.length()));
    Iterator<PhraseSearcherDescriptor> occurrences = found.iterator();
    PhraseSearcherDescriptor occurrence = occurrences.hasNext() ? occurrences.next() : null;
    Iterator<String> tags = hider.getTags().iterator();
    Iterator<IntegerRange> tagRanges = hider.getReplacedTagsIndexes().iterator();
    IntegerRange tagRange = tagRanges.hasNext() ? tagRanges.next() : null;
    boolean open = false;
    int i = 0;
    while (i <= hidden.length()) {
      // An occurrence that ends or starts inside a tag ends after it or is skipped.
      if (open && occurrence.getEndIndex() <= i) {
        result.append(FOUND_END);
        open = false;
        occurrence = occurrences.hasNext() ? occurrences.next() : null;
      }
      while (!open && occurrence != null && (occurrence.getStartIndex() < i || occurrence.getEndIndex() <= i)) {
        occurrence = occurrences.hasNext() ? occurrences.next() : null;
      }
      if (!open && occurrence != null && occurrence.getStartIndex() == i) {
        result.append(FOUND_START);
        open = true;
      }
      if (i == hidden.length()) {
        break;
      }
      if (tagRange != null && tagRange.getStart() == i) {
        result.append(tags.next());
        i = tagRange.getEnd();
        tagRange = tagRanges.hasNext() ? tagRanges.next() : null;
      } else {
        appendEscaped(result, hidden.charAt(i));
        i++;
      }
    }
    return result.toString();
  }

  private static void appendEscaped(StringBuilder result, char c) {
    if (c == '&') {
      result.append("&amp;");
    } else if (c == '<') {
      result.append("&lt;");
    } else if (c == '>') {
      result.append("&gt;");
    } else {
      result.append(c);
    }
  }
}
