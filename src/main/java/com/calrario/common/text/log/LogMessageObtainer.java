/*
 * Builds text for log messages. Stack traces and parameter strings go through
 * HidePasswordInParams, so password values are cut out before the text is returned.
 * forDecorateSegment summarises a segment lookup and shortens long segment text.
 */
package com.calrario.common.text.log;

import com.calrario.common.exception.ExceptionUtil;
import com.calrario.common.text.TextUtils;
import com.calrario.common.text.password.HidePasswordInParams;

public class LogMessageObtainer {
    /**
     * Limit passed to TextUtils.substr, together with a "..." marker, when the segment text is
     * placed in the decorate-segment message.
     */
    private final static int MAX_LENGTH_FOR_SEGMENT = 300;

    public static String withStackTrace(Throwable t) {
        String stackTrace = ExceptionUtil.getStackTrace(t);
        String withoutPasswordValue = withoutPasswordValue(stackTrace);
        return withoutPasswordValue;
    }

    public static String withoutPasswordValue(String param) {
        // Text that does not contain "password" in any letter case is returned as is. Only other
        // text is rewritten by hide.
        boolean hasPassword = HidePasswordInParams.hasPasswordInParam(param);
        String hide =  hasPassword ?  HidePasswordInParams.hide(param) : param;
        return hide;
    }

    public static String withStackTrace(String param) {
        // Same path as the Throwable overload, but it starts from a string, and both end in
        // withoutPasswordValue.
        String stackTrace = ExceptionUtil.getStackTrace(param);
        String withoutPasswordValue = withoutPasswordValue(stackTrace);
        return withoutPasswordValue;
    }

    public static String forDecorateSegment(int size, String segment, String customer, String sourceLanguage, String targetLanguage) {
        String subSegment = TextUtils.substr(segment, MAX_LENGTH_FOR_SEGMENT, "...");
        StringBuilder messagBuilder = new StringBuilder();
        // With size 3 the message begins "3 candidates for segment: ", followed by the shortened
        // segment, the customer and both language values.
        messagBuilder.append(size).append(" candidates").
                append(" for segment: ").append(subSegment).
                append(", Customer: ").append(customer).
                append(", sourceLanguage: ").append(sourceLanguage).
                append(", targetLanguage: ").append(targetLanguage);

        String message = messagBuilder.toString();
        return message;
    }
}
