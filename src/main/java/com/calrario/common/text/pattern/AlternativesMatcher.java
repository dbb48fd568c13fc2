/*
 * Wraps a java.util.regex.Matcher built from an AlternativesPattern and reports which named
 * alternative produced the current match. Position and text queries pass straight through to the
 * wrapped matcher.
 */
package com.calrario.common.text.pattern;

import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AlternativesMatcher {
  private final Matcher matcher;
  /**
   * Not final, because usePattern replaces it together with the pattern. Its iteration order
   * decides which name is checked first.
   */
  private Set<String> groupNames;

  public AlternativesMatcher(Matcher matcher, Set<String> groupNames) {
    this.matcher = matcher;
    this.groupNames = groupNames;
  }

  /**
   * Returns the name of the matched alternative if present for this match or null
   */
  public String getMatchedGroupName() {
    String matchedGroupName = null;
    for (String groupName : groupNames) {
      // start(name) is -1 for a named group that took no part in the match. Because the
      // alternatives are joined with |, only one top-level group takes part. Calling this before a
      // successful find throws IllegalStateException.
      if (matcher.start(groupName) != -1) {
        matchedGroupName = groupName;
        break;
      }
    }

    return matchedGroupName;
  }

  public void usePattern(AlternativesPattern newAlternativesPattern) {
    Pattern newPattern = newAlternativesPattern.getPattern();
    // Matcher.usePattern keeps the search position but drops group data, so the names are swapped
    // at the same time to match the new pattern.
    matcher.usePattern(newPattern);
    groupNames = newAlternativesPattern.getGroupNamesToRegexParts().keySet();
  }

  public int start() {
    int startIndex = matcher.start();
    return startIndex;
  }

  public int end() {
    int endIndex = matcher.end();
    return endIndex;
  }

  public String group() {
    String group = matcher.group();
    return group;
  }

  public boolean find() {
    boolean found = matcher.find();
    return found;
  }

  public boolean find(int start) {
    boolean found = matcher.find(start);
    return found;
  }
}
