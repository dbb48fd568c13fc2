/*
 * Builds one semicolon-separated history row by filling the #KEY# placeholders of a fixed template
 * from a map keyed by HistoryConstKeys; text fields such as user, LSP, file and project names are
 * wrapped in double quotes.
 */
package com.calrario.common.log4j.history;

import java.util.Map;
import java.util.regex.Matcher;

/**
 * Generates string row using history format.
 */
public class HistoryStringBuilder {
  /**
   * Column order of every row is fixed by this template.
   */
  private final String rowFormat = "#" + HistoryConstKeys.USER_ID + "#;\"#" + HistoryConstKeys.USERNAME + "#\";#" + HistoryConstKeys.LSPID
      + "#;\"#" + HistoryConstKeys.LSPNAME + "#\";#" + HistoryConstKeys.JOBID + "#;#" + HistoryConstKeys.PROJECT_ID + "#;#" + HistoryConstKeys.TARGET_LANGUAGE
      + "#;\"#" + HistoryConstKeys.FILE_NAME + "#\";#" + HistoryConstKeys.ACTION_NAME + "#;#" + HistoryConstKeys.ACTION_PARAMETERS + "#;\"#" + HistoryConstKeys.PROJECT_NAME
      + "#\";#" + HistoryConstKeys.TYPE_USER + "#";

  public String obtainHistoryRow(Map<HistoryConstKeys, Object> rowAttributes) {
    String row = rowFormat;
    HistoryConstKeys[] keys = HistoryConstKeys.values();

    for (HistoryConstKeys key : keys) {
      if (rowAttributes.containsKey(key) && rowAttributes.get(key) != null) {
        // Every enum constant is visited, so a key missing from the map or mapped to null leaves
        // an empty field between its separators. quoteReplacement keeps $ and \ in values literal;
        // without it replaceAll would read them as group references or escapes.
        row = row.replaceAll("#" + key.name() + "#", Matcher.quoteReplacement(rowAttributes.get(key).toString()));
      } else {
        row = row.replaceAll("#" + key.name() + "#", "");
      }
    }

    return row;
  }

}
