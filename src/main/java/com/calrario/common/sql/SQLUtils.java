/*
 * Reads a SQL file line by line and splits it into statements for execution. A statement ends when
 * the collected text ends with ";" and no "--function" block is open. Optional key/value
 * replacements are then applied, and for Oracle the semicolons are stripped. The overload without
 * replacements delegates with null.
 */
package com.calrario.common.sql;

import com.google.common.collect.Lists;
import com.calrario.common.db.DBType;
import com.calrario.common.stream.StreamUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.List;
import java.util.Map;

/**
 * Support utils class.
 * 
 */
public class SQLUtils {

    /**
     * Split the file into SQL scripts. The scripts are ended by character ";"
     * at the end of a line. In Oracle mode the ";" are removed from the
     * scripts, unless a trigger was found or a "--donotreplace" marker was
     * read.
     * 
     * @param tableFile
     *            file containing SQL commands
     * @param replacements
     *            if the value is not null then the replacements of the keys
     *            with values will be done
     * @param dbType
     * @return array of SQL scripts, never null
     * @throws IOException
     */
    public static String[] prepareSQLScripts(final File tableFile,
            final Map<String, String> replacements, final DBType dbType)
            throws IOException {
        final boolean oracleMode = DBType.ORACLE.equals(dbType);
        // functionMode flips on each "--function" marker line. oracleTriggerMode and donotreplace
        // stay set for the rest of the file once set, so they keep semicolons in all later Oracle
        // scripts.
        boolean functionMode = false;
        boolean oracleTriggerMode = false;
        boolean donotreplace = false;
        // FileReader decodes with the platform default charset.
        final Reader reader = new FileReader(tableFile);
        final BufferedReader bufferedReader = new BufferedReader(reader);
        final List<String> scripts = Lists.newArrayList();
        try {
            final StringBuilder stringBuilder = new StringBuilder();
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                // Empty lines are skipped entirely. A line whose first character is "-" is a
                // comment unless it is a marker, and an indented "--" line is not treated as a
                // comment.
                if (0 < line.length()) {
                    // comment lines are skipped, except the markers
                    if ('-' == line.charAt(0)) {
                        if (line.startsWith("--function")) {
                            // Paired markers wrap bodies such as procedures, so their inner
                            // ";"-terminated lines do not end the statement. The closing marker
                            // line itself falls through to the end check below.
                            functionMode = !functionMode;
                        } else {
                            if (!line.startsWith("--donotreplace")) {
                                continue;
                            }
                            donotreplace = true;
                        }
                    } else {
                        // Lines are joined with the system line separator, e.g. "create table a ("
                        // and "id int);" become one script over two lines.
                        if (0 < stringBuilder.length()) {
                            stringBuilder.append(System.getProperty("line.separator"));
                        }
                        stringBuilder.append(line);
                        if (oracleMode) {
                            // This is a case-sensitive substring match anywhere in the line.
                            if (line.contains("trigger")) {
                                oracleTriggerMode = true;
                            }
                        }
                    }
                    // Only a ";" as the very last character counts, so "x; -- note" does not end a
                    // script. Text still lacking a final ";" at end of file is never returned.
                    if (!functionMode
                            && 0 < stringBuilder.length()
                            && ';' == stringBuilder.charAt(stringBuilder
                                    .length() - 1)) {
                        String script = stringBuilder.toString();
                        if (null != replacements) {
                            for (final Map.Entry<String, String> replacement : replacements
                                    .entrySet()) {
                                // replaceAll treats each key as a regular expression and each
                                // value as a replacement string in which "$" and "\" are special.
                                // Entries apply in the map's iteration order.
                                script = script.replaceAll(
                                        replacement.getKey(),
                                        replacement.getValue());
                            }
                        }
                        if (oracleMode && !oracleTriggerMode && !donotreplace) {
                            // Removes every ";" in the script, including ones inside string
                            // literals. The example above becomes the same two lines without the
                            // final semicolon.
                            script = script.replaceAll(";", ""); //$NON-NLS-1$
                        }
                        scripts.add(script);
                        stringBuilder.setLength(0);
                    }
                }
            }
        } finally {
            StreamUtils.closeCloseable(bufferedReader);
        }
        return scripts.toArray(new String[scripts.size()]);
    }

    /**
     * Split the file into SQL scripts. The scripts are ended by character ";".
     * 
     * @param sqlFile
     *            file containing SQL commands
     * @return array of SQL scripts, never null
     * @throws IOException
     */
    public static String[] prepareSQLScripts(final File sqlFile,
            final DBType dbType) throws IOException {
        return prepareSQLScripts(sqlFile, null, dbType);
    }

}
