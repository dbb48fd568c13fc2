/*
 * Converts between lists and a single text column in which items sit between commas, such as
 * ",A,B,". The toStringFormat and addAtStart methods write that form. fromStringFormat reads it by
 * splitting and dropping empty pieces, and the array, Long-list and Long-set readers build on
 * fromStringFormat. Null values are not stored: the joiner skips them, and the writers return null
 * for null or empty input.
 */
package com.calrario.common.db;

import com.google.common.base.Joiner;
import com.google.common.base.Splitter;
import com.google.common.collect.Lists;
import com.calrario.common.text.ArrayUtils;
import com.calrario.common.text.TextUtils;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Converts the lists to a string put in text column and vice versa.
 * <p/>
 * Text column that stores list information should have following format:
 * <p/>
 * <code>
 *  ,ITEM1,ITEM2,ITEM3,
 * </code>
 * <p/>
 * Important format info is: string starts with list delimiter,
 * each item of the list is separated by list delimiter and string ends with list delimiter.
 *
 */
public class DBTextColumnConverter {

  /**
   * List separator in database.
   */
  public static final String LIST_SEPARATOR = ",";

  /**
   * Joins the elements of a list with a {@link #LIST_SEPARATOR}.
   */
  private static final Joiner LIST_JOINER = Joiner.on(LIST_SEPARATOR).skipNulls();

  /**
   * Splits a string into elements based on the {@link #LIST_SEPARATOR}.
   */
  private static Splitter listSplitter = null;

  /**
   * Private constructor.
   */
  private DBTextColumnConverter() {
    // empty
  }

  /**
   *
   * Converts from database StringDb format to list representation.
   * That means string split by {@link #LIST_SEPARATOR} and empty values are ignored (omitted).
   *
   * @param textColumn
   *        {@link #LIST_SEPARATOR} delimited string
   * @return list
   */
  public static List<String> fromStringFormat(String textColumn) {
    // Returned as a new mutable list even for null input, so callers never get null.
    List<String> result = Lists.newArrayList();

    if (textColumn != null) {

      if (listSplitter == null) {
        // Omitting empty strings drops the leading and trailing commas and any ",," gaps: ",A,,B,"
        // gives [A, B].
        listSplitter = Splitter.on(LIST_SEPARATOR).omitEmptyStrings();
      }

      Iterable<String> parts = listSplitter.split(textColumn);

      result = Lists.newArrayList(parts);

    }

    return result;
  }

  /**
   *
   * Converts from database StringDb format to array representation.
   * That means string split by {@link #LIST_SEPARATOR} and empty values are ignored (omitted).
   *
   * @param textColumn
   *        {@link #LIST_SEPARATOR} delimited string
   * @return array
   */
  public static String[] fromStringFormatToArray(String textColumn) {
    String[] resultArray = null;

    List<String> resultList = fromStringFormat(textColumn);
    // Never null: null or empty input gives a zero-length array.
    resultArray = resultList.toArray(new String[resultList.size()]);

    return resultArray;
  }

  /**
   *
   * Specified element converted to a string that conforms to database StringDb format.
   * That means Obj.toString() surrounded with {@link #LIST_SEPARATOR}.
   *
   * @param element
   * @return String {@link #LIST_SEPARATOR} delimited string
   */
  public static String toStringFormat(Object element) {
    String textColumn = null;

    if (element != null) {
      // A single value 42 becomes ",42,"; a null element gives null, not ",,".
      textColumn = LIST_SEPARATOR + element.toString() + LIST_SEPARATOR;
    }

    return textColumn;
  }

  /**
   * Elements in the specified list converted to a string that conforms to database StringDb format.
   * That means Obj.toString() surrounded with {@link #LIST_SEPARATOR}.
   *
   * @param elements
   *        elements in list separated by {@link #LIST_SEPARATOR}
   * @return String {@link #LIST_SEPARATOR} delimited string
   */
  public static String toStringFormat(List<?> elements) {
    // Always adds the outer separators, so [A, B] gives ",A,B,".
    String textColumn = toStringFormat(elements, true);
    return textColumn;
  }

  /**
   * Elements in the specified list converted to a string that conforms to database StringDb format.
   * That means Obj.toString() surrounded with {@link #LIST_SEPARATOR}.
   *
   * @param elements
   *        elements in list separated by {@link #LIST_SEPARATOR}
   * @param addListSeparator
   *        flag that indicates if list separator should be added at the beginning and at the end of the resulting
   *        string
   * @return String {@link #LIST_SEPARATOR} delimited string
   */
  public static String toStringFormat(List<?> elements, boolean addListSeparator) {
    String textColumn = null;

    // An empty list gives null, not "," or ",,", so an empty list is stored as null.
    if (!ArrayUtils.isEmpty(elements)) {
      textColumn = LIST_JOINER.join(elements);
      if (addListSeparator) {
        // With the flag false, [A, B] gives "A,B"; null elements were already skipped by the
        // joiner.
        textColumn = LIST_SEPARATOR + textColumn + LIST_SEPARATOR;
      }
    }

    return textColumn;
  }

  /**
   *
   * Converts string from database StringDb format to list representation.
   * That means string split by {@link #LIST_SEPARATOR}, empty values are ignored (omitted) and values parsed to {@link Long} object.
   *
   * @param textColumn
   *        {@link #LIST_SEPARATOR} delimited string
   * @return list
   */
  public static List<Long> fromStringFormatToLongList(String textColumn) {

    // The empty result is immutable, unlike the mutable list fromStringFormat returns.
    List<Long> result = Collections.emptyList();

    List<String> listOfStrings = fromStringFormat(textColumn);
    if (!ArrayUtils.isEmpty(listOfStrings)) {
      // Each item is trimmed before parsing, so ",12, 7," gives [12, 7]; any non-numeric item
      // throws NumberFormatException.
      result = listOfStrings.stream().map(s -> Long.valueOf(s.trim())).collect(Collectors.toList());
    }

    return result;
  }

  /**
   *
   * Converts string from database StringDb format to set representation.
   * That means string split by {@link #LIST_SEPARATOR}, empty values are ignored (omitted) and values parsed to {@link Long} object.
   *
   * @param textColumn
   *        {@link #LIST_SEPARATOR} delimited string
   * @return set
   */
  public static Set<Long> fromStringFormatToLongSet(String textColumn) {

    Set<Long> result = Collections.emptySet();

    List<String> listOfStrings = fromStringFormat(textColumn);
    if (!ArrayUtils.isEmpty(listOfStrings)) {
      // Duplicates collapse, so ",3,3,5," gives {3, 5}; the empty result is immutable.
      result = listOfStrings.stream().map(s -> Long.valueOf(s.trim())).collect(Collectors.toSet());
    }

    return result;
  }

  /**
   * Elements in the specified list are converted to a string that conforms to database StringDb format.
   * That means Obj.toString() surrounded with {@link #LIST_SEPARATOR}.
   * This method adds list separator at the beginning of the elements that should be added.
   *
   * @param elements
   *        elements that should be added at the beginning
   * @param soFarString
   *        current state of the string elements
   * @return converted string
   */
  public static String addAtStart(List<?> elements, String soFarString) {
    String textColumn = null;

    // Nothing to add returns the current value unchanged, including null.
    if (ArrayUtils.isEmpty(elements)) {
      textColumn = soFarString;
    }
    else if (TextUtils.isEmpty(soFarString)) {
      // An empty or null current value gets a fully delimited string, e.g. [A] gives ",A,".
      textColumn = toStringFormat(elements);
    }
    else {
      // The joined part gets only a leading comma because soFarString is expected to begin with
      // one; e.g. [A] and ",B," give ",A,B,".
      textColumn = LIST_SEPARATOR + LIST_JOINER.join(elements) + soFarString;
    }

    return textColumn;
  }

}
