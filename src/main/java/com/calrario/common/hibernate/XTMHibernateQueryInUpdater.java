/*
 * Rewrites IN clauses whose list parameter exceeds a size limit into a parenthesised OR of smaller
 * IN lists, with the values written in as literals, and logs a shortened copy. updateQuery finds
 * the column before IN (:name) with a regex and splits the values with ArrayUtils.groupCollection.
 * InCreator then renders each chunk twice: in full for the query, and cut to three values for the
 * log. escapeQuotes doubles single quotes, and XTMHibernateQuery also uses it for its single-IN
 * inlining.
 */
package com.calrario.common.hibernate;

import com.google.common.base.Joiner;
import com.calrario.common.XTMLogger;
import com.calrario.common.text.ArrayUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class XTMHibernateQueryInUpdater {

    /**
     * This method updates all the {@code IN(:paramName)} clauses in {@code query} where the number
     * of {@code paramName} parameters is bigger than the max size specified by {@code maxSizeList}
     * with {@code paramName IN (..) OR paramName IN (..) OR ... } clauses in order to overcome the
     * limitation for max number of elements in one IN clause.
     * @param logger
     * @param maxSizeList
     * @param query
     * @param namedParameterLists
     * @return updated
     */
    public static String updateQuery(XTMLogger logger, int maxSizeList, String query, Map<String, Collection<Object>> namedParameterLists) {
        for (Iterator<Map.Entry<String, Collection<Object>>> it = namedParameterLists.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, Collection<Object>> entry = it.next();
            String key = entry.getKey();
            Collection<Object> values = entry.getValue();
            // Lists at or below the limit are skipped and left for normal binding.
            if (values.size() > maxSizeList) {
                boolean thisIsStringElement = ArrayUtils.isStringOrCharacterElement(values);
                String paramName = null;
                // Matches optional leading spaces, then a name of letters, dots and underscores
                // without digits, then IN and (:key) with at most one space inside each
                // parenthesis. The key is placed into the regex as it is. Example: ' instance.id
                // IN (:ids)' gives 'instance.id' as group 1.
                String patternStr = "[ ]*([a-zA-Z_._]+) [iI][nN][ ]{0,1}\\([ ]{0,1}:"+key+"[ ]{0,1}\\)";
                Pattern pattern = Pattern.compile(patternStr);
                Matcher matcher = pattern.matcher(query);
                // Only the first match supplies the column name, but replaceAll below rewrites
                // every match with the same text. With no match, paramName stays null and
                // replaceAll changes nothing.
                if (matcher.find()){
                    paramName = matcher.group(1);
                }
                // Both builders start with ' (', length 2, so the leading-space match is replaced
                // by one grouped expression. The length check below adds OR before every chunk
                // after the first.
                StringBuilder paramValues = new StringBuilder(" (");
                StringBuilder shorterValues = new StringBuilder(" (");
                List<List<Object>> groupCollection = ArrayUtils.groupCollection(values, maxSizeList);
                for (List<Object> list : groupCollection) {
                    final String operatorAndParamName =  (paramValues.length() > 2 ? " OR " : "") + paramName;
                    paramValues.append(operatorAndParamName);
                    shorterValues.append(operatorAndParamName);
                    // The limit of 3 affects only the logged copy; chunk 1..5 renders as ' IN
                    // (1,2,3,4,5)' for the query and as ' IN (1,2,3, ... size=5)' for the log.
                    InCreator inCreator = new InCreator(thisIsStringElement, 3);
                    paramValues.append(inCreator.create(list));
                    shorterValues.append(inCreator.createLimited(list));
                }
                paramValues.append(")");
                shorterValues.append(")");

                // quoteReplacement keeps backslashes and dollar signs in the values literal in
                // both replacements.
                String queryToLog = query.replaceAll(patternStr, Matcher.quoteReplacement(shorterValues.toString()));
                query = query.replaceAll(patternStr, Matcher.quoteReplacement(paramValues.toString()));

                logger.info("Splitted query with many ins: " + queryToLog);
            }
        }
        return query;
    }

    /**
     * Doubles the single quotes in the string forms of the values, so they can be written into SQL string literals.
     */
    static List<Object> escapeQuotes(Collection<?> values) {
        List<Object> escaped = new ArrayList<>();
        for (Object value : values) {
            // A null value stays null and is not quoted, and Guava's Joiner throws on null
            // elements when the list is joined.
            escaped.add(value == null ? null : value.toString().replace("'", "''"));
        }
        return escaped;
    }

    private final static class InCreator {
        private final boolean withStringElements;
        private final int limit;

        InCreator(boolean withStringElements, int limit) {
            this.withStringElements = withStringElements;
            this.limit = limit;
        }

        String create(List<Object> list) {
            return withStringElements ? createInWithStrings(list) : createIn(list);
        }

        String createLimited(List<Object> list) {
            return withStringElements ? createLimitedInWithStrings(list, limit) : createLimitedIn(list, limit);
        }

        private static String createIn(List<Object> list) {
            return " IN (" + Joiner.on(",").join(list) + ")";
        }

        private static String createIn(List<Object> list, String afterJoining) {
            return " IN (" + Joiner.on(",").join(list) + afterJoining + ")";
        }

        private static String createLimitedIn(List<Object> list, int limit) {
            String afterJoining = "";
            int listSize = list.size();
            if (listSize > limit) {
                list = list.subList(0, limit);
                afterJoining = ", ... size=" + listSize;
            }
            return createIn(list, afterJoining);
        }

        private static String createInWithStrings(List<Object> list) {
            return createInWithStrings(list, "");
        }

        private static String createInWithStrings(List<Object> list, String afterJoining) {
            // A shortened list's afterJoining text already closes the last quote, so the closing
            // quote is added only when afterJoining is empty. For example, a,b,c,d with limit 3
            // gives ' IN ('a','b','c', ... size=4)'.
            return " IN ('" + Joiner.on("','").join(escapeQuotes(list)) + afterJoining + (afterJoining.length() == 0 ? "'" : "") + ")";
        }

        private static String createLimitedInWithStrings(List<Object> list, int limit) {
            String afterJoining = "";
            int listSize = list.size();
            if (listSize > limit) {
                list = list.subList(0, limit);
                afterJoining = "', ... size=" + listSize;
            }
            return createInWithStrings(list, afterJoining);
        }
    }
}
