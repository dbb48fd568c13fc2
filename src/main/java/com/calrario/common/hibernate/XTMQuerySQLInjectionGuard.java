/*
 * Flags SQL text that contains literal values instead of bound parameters, logs a warning with the
 * query and the current thread's stack, and returns whether any literal was found.
 */
package com.calrario.common.hibernate;

import com.calrario.common.XTMLogger;
import com.calrario.common.exception.ExceptionUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class XTMQuerySQLInjectionGuard {


    private static XTMLogger logger = new XTMLogger(XTMQuerySQLInjectionGuard.class);

    /**
     * Matches a single-quoted run, or digits preceded by a non-word character other than '?': "id = 5"
     * matches at " 5", while "table1", ":id" and "?1" do not match.
     */
    private static final Pattern SQL_INJECTION_PATTERN_V2 = Pattern.compile("('.+')|([^\\w?][0-9]+)");

    /**
     * Returns true if the query contains quoted or numeric literals, and logs a warning in that case.
     * @param sql
     */
    public boolean checkSQLInjectionWarinig(final String sql){
        final Matcher matcher = SQL_INJECTION_PATTERN_V2.matcher(sql);
        boolean possibleSQLInjectFound = matcher.find();
        if(possibleSQLInjectFound){
            final String currentThreadStack = ExceptionUtil.getCurrentThreadStack();
            logger.warn("SQL INJECTION IN QUERY: " + sql + " "+currentThreadStack);
        }
        return possibleSQLInjectFound;
    }
}
