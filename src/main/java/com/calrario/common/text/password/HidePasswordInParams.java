/*
 * Masks password values inside parameter strings such as "user=x,password=y". For any entry whose
 * text contains "password", only the part before '=' or ':' is kept. hide splits each argument on
 * commas, or on semicolons when splitting on commas gives a single part. It rewrites each
 * non-empty part with hideValueOfPasswordIfExistInParam and joins the results in a StringJoiner.
 * Each hide call builds its result in its own local joiner.
 */
package com.calrario.common.text.password;

import com.calrario.common.collections.Tuple;
import com.calrario.common.text.ArrayUtils;
import com.calrario.common.text.TextUtils;

import java.util.Arrays;
import java.util.List;
import java.util.StringJoiner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HidePasswordInParams {
    public static final String PASSWORD = "password";
    public static final String PASS = "pass";

    public final static Pattern PATTERN_PASSWORD =  Pattern.compile(Pattern.quote(PASSWORD));
    public final static Pattern PATTERN_SEPARATE_CHARS =  Pattern.compile("[=:]");
    public final static Pattern PATTERN_SEPARATE_CHARS_PARAMS =  Pattern.compile("[;,]");

    private static  StringJoiner joiner = new StringJoiner(",");

    public static boolean hasPasswordInParam(String param) {
        // The lowercased text is searched, so the match ignores case, as in "Password" or
        // "PASSWORD". A null param throws NullPointerException.
        boolean hasPassword = PATTERN_PASSWORD.matcher(param.toLowerCase()).find();
        return hasPassword;
    }

    private static String hideValueOfPasswordIfExistInParam(String param) {
        String result = null;

        if(PATTERN_PASSWORD.matcher(param.toLowerCase()).find()) {
            // The tuple's left side is the separator that was actually used. Each kept piece is
            // prefixed with it, and the first one is stripped off afterwards.
            Tuple<String, List<String>> tuple  = splitParamToList(param);
            List<String> splitParamToList = tuple.getRight();

            StringBuilder sb = new StringBuilder();

            splitParamToList.forEach(splitedParam -> {
                Matcher matcher2 = PATTERN_SEPARATE_CHARS.matcher(splitedParam);
                // A piece with no '=' or ':' appends nothing, so it drops out of the result.
                if(matcher2.find())  {
                        sb.append(tuple.getLeft());
                        String group = matcher2.group();
                        String [] split = splitedParam.split(group);
                        // Pieces without a value, or pieces that name a password, keep only the
                        // key. For example, "password=y" becomes "password" and "password=" also
                        // becomes "password", while "user=x" stays whole.
                        sb.append(split.length == 1 ? split[0] :
                                PATTERN_PASSWORD.matcher(splitedParam.toLowerCase()).find() ?
                                    split[0] : splitedParam);
                }
            });

            String fromBuilder  = sb.toString();
            result = fromBuilder.replaceFirst(tuple.getLeft(),"");
        }

        // When nothing is built, for example when no piece has a separator, the original param is
        // returned unchanged.
        return TextUtils.isNotEmpty(result)? result : param;
    }

    public static String hide(String ... params){
        StringJoiner joiner = new StringJoiner(",");

        for(String param :  params){
            // String.valueOf turns a null argument into the text "null" rather than failing.
            param = String.valueOf(param).trim();

            List<String> paramAsList = splitParamToList(param).getRight();

            paramAsList.stream().filter(paramFromList ->  TextUtils.isNotEmpty(paramFromList)).
                    forEach(paramFromList -> joiner.add(hideValueOfPasswordIfExistInParam(paramFromList)));
        }

        String result = joiner.toString();

        return result;
    }

    private static Tuple<String,List<String>> splitParamToList(String param) {
        String separateChar =",";
        Tuple<String, List<String>> separateCharAndParams = null;
        List<String> paramAsList = Arrays.asList(param.split(separateChar));
        // When the comma split yields one part, semicolons are tried instead. For example, "a;b"
        // becomes ["a","b"] with ";" recorded as the separator.
        if(paramAsList != null && paramAsList.size() == 1 ){
            separateChar = ";";
            paramAsList = Arrays.asList(param.split(separateChar));
        }

        separateCharAndParams = new Tuple<>(separateChar, ArrayUtils.emptyIfNull(paramAsList));

        return separateCharAndParams;
    }
}
