/*
 * Moves the inline tags of a text out of the way of a machine translation engine and back into the
 * translation. init takes the tags out, keeping each tag and its offset in the clear text; the
 * engine gets the clear text and the offsets, and answers with the offset of each tag (by number) in
 * its translation, where insertTags puts the tags back.
 */
package com.calrario.tm2.editor;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;

import org.apache.commons.lang3.tuple.Pair;

public class TagMover {

  private final String clearText;
  private final List<String> tags;
  private final List<Integer> tagsPositions;

  private TagMover(String clearText, List<String> tags, List<Integer> tagsPositions) {
    this.clearText = clearText;
    this.tags = tags;
    this.tagsPositions = tagsPositions;
  }

  /**
   * For "a <g>b</g>" the clear text is "a b", the tags are "<g>" and "</g>" at offsets 2 and 3.
   */
  public static TagMover init(String text) {
    List<String> tags = new ArrayList<>();
    List<Integer> positions = new ArrayList<>();
    StringBuilder clear = new StringBuilder(text.length());
    Matcher matcher = TagManager.REGEX_SINGLE_MARKUP.matcher(text);
    int last = 0;
    while (matcher.find()) {
      clear.append(text, last, matcher.start());
      tags.add(matcher.group());
      positions.add(clear.length());
      last = matcher.end();
    }
    clear.append(text, last, text.length());
    return new TagMover(clear.toString(), tags, positions);
  }

  public String clearText() {
    return clearText;
  }

  /**
   * The offset of each tag in the clear text, in the order of the tags.
   */
  public List<Integer> getTagsPositions() {
    return tagsPositions;
  }

  /**
   * Puts the tags into the translation: each pair holds the number of a tag and its offset in the
   * translation. Tags at one offset keep their own order; an offset past the end puts the tag at
   * the end, and a tag the engine did not place is appended, so no tag is lost.
   */
  public String insertTags(String translation, List<Pair<Integer, Integer>> tagIndexes) {
    List<Pair<Integer, Integer>> sorted = new ArrayList<>(tagIndexes);
    sorted.sort(Comparator.comparing((Pair<Integer, Integer> p) -> p.getRight()).thenComparing(Pair::getLeft));
    StringBuilder result = new StringBuilder(translation.length());
    BitSet placed = new BitSet(tags.size());
    int last = 0;
    for (Pair<Integer, Integer> tagIndex : sorted) {
      int tagNumber = tagIndex.getLeft();
      if (tagNumber < 0 || tagNumber >= tags.size() || placed.get(tagNumber)) {
        continue;
      }
      int position = Math.min(Math.max(tagIndex.getRight(), last), translation.length());
      result.append(translation, last, position).append(tags.get(tagNumber));
      placed.set(tagNumber);
      last = position;
    }
    result.append(translation, last, translation.length());
    for (int i = placed.nextClearBit(0); i < tags.size(); i = placed.nextClearBit(i + 1)) {
      result.append(tags.get(i));
    }
    return result.toString();
  }
}
