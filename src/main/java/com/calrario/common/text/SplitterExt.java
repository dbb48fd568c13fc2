/*
 * Wraps a Guava Splitter and copies its results into a new ArrayList, giving callers a list they
 * may change.
 */
package com.calrario.common.text;

import com.google.common.base.Splitter;
import com.google.common.collect.Lists;

import java.util.List;

/**
 * Special splitter wrapper providing possibility to create modifiable list containing splitted content.
 *
 *
 */
public class SplitterExt
{
  /**
   * Guava splitter wrapped.
   */
  private final Splitter splitter;

  public SplitterExt(Splitter splitter)
  {
    this.splitter = splitter;
  }

  /**
   * Static constructor creating splitter divided by given separator.
   *
   * @param separator
   *          separator used to split content
   * @return splitter wrapped.
   */
  public static SplitterExt on(final String separator)
  {
    // Splitter.on keeps empty strings, so on(",") applied to "a,,b" yields ["a", "", "b"].
    final Splitter splitter = Splitter.on( separator );
    final SplitterExt splitterExt = new SplitterExt( splitter );
    return splitterExt;
  }

  /**
   * Method providing possibility to create modifiable list.
   *
   * @param sequence
   *          content to split.
   * @return modifiable list
   */
  public List<String> splitToModifiableList(CharSequence sequence)
  {
    final List<String> modifiableList = Lists.newArrayList();

    final Iterable<String> splitIterable = splitter.split( sequence );
    // Guava's split result is a lazy Iterable; copying it here does the splitting now and detaches
    // the list from the splitter.
    splitIterable.forEach( sequencePart -> modifiableList.add( sequencePart ) );

    return modifiableList;
  }
}
