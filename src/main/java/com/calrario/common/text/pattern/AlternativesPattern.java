/*
 * Compiles an ordered set of named regex alternatives into one Pattern, wrapping each as a named
 * group and joining them with |. matcher hands out AlternativesMatcher objects that carry the
 * group names. Instances are created only through Builder.
 */
package com.calrario.common.text.pattern;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public class AlternativesPattern {
  private final Pattern pattern;

  /**
   * Maps each group name to its regex part, in insertion order, which is also the order of the
   * alternatives in the regex.
   */
  private final Map<String, String> groupNamesToRegexParts;
  private final int flags;

  public String pattern() {
    String regex = pattern.pattern();
    return regex;
  }

  public AlternativesMatcher matcher(CharSequence input) {
    Matcher matcher = pattern.matcher(input);
    AlternativesMatcher alternativesMatcher = new AlternativesMatcher(matcher, groupNamesToRegexParts.keySet());
    return alternativesMatcher;
  }

  public Pattern getPattern() {
    return pattern;
  }

  public Map<String, String> getGroupNamesToRegexParts() {
    return groupNamesToRegexParts;
  }

  public int getFlags() {
    return flags;
  }

  private AlternativesPattern(Pattern pattern, Map<String, String> groupNamesToRegexParts, int flags) {
    this.pattern = pattern;
    this.groupNamesToRegexParts = groupNamesToRegexParts;
    this.flags = flags;
  }

  public static class Builder {
    private final LinkedHashMap<String, String> groupNamesToRegexParts;
    private int flags;
    public Builder() {

      groupNamesToRegexParts = new LinkedHashMap<>();
    }

    /**
     * Copies the alternatives but not the flags, which start again at 0.
     */
    public Builder(AlternativesPattern alternativesPattern) {
      groupNamesToRegexParts = new LinkedHashMap<>(alternativesPattern.groupNamesToRegexParts);
    }

    public Builder addPattern(String groupName, String regex) {
      // Reusing a name replaces its regex but keeps its original place in the order.
      groupNamesToRegexParts.put(groupName, regex);
      return this;
    }

    public Builder addFlag(int flag){
      // Flags are Pattern constants such as Pattern.CASE_INSENSITIVE, combined with bitwise OR.
      flags |= flag;
      return this;
    }

    public AlternativesPattern build() {
      // For aGroup "a+" and bGroup "b+" this gives (?<aGroup>a+)|(?<bGroup>b+). Names must be
      // valid Java group names, or compile throws PatternSyntaxException.
      String regex = groupNamesToRegexParts.entrySet().stream().map(entry -> "(?<" + entry.getKey() + ">" + entry.getValue() + ")").collect(Collectors.joining("|"));
      Pattern pattern = Pattern.compile(regex, flags);

      AlternativesPattern alternativesPattern = new AlternativesPattern(pattern, Collections.unmodifiableMap(new LinkedHashMap<>(groupNamesToRegexParts)), flags);
      return alternativesPattern;
    }
  }
}
