/*
 * Builds the small XML envelopes that servlets send to the client by plain string concatenation.
 * Each envelope is a response root that holds a result of success, error or session-expired, an
 * optional msg element, and optional extra XML or a form-error list. Overloads that take a
 * StringBuilder or StringBuffer convert it to a String and delegate to the String builders; the
 * StringBuffer variants copy the result into a new StringBuffer. The class also streams a file, or
 * a directory as a zip, as a download with Content-Disposition headers chosen by browser. It also
 * tells whether a JSON response signals an expired session, by its session-expired flag or by its
 * servletStatus field.
 */
package com.calrario.webappcommon.utilities.response;

import com.calrario.common.XTMLogger;
import com.calrario.common.enums.EnumUtilities;
import com.calrario.common.exception.ExceptionUtil;
import com.calrario.common.file.XTMFileInputStream;
import com.calrario.common.stream.StreamUtils;
import com.calrario.common.text.JsonUtils;
import com.calrario.common.zip.ZipUtils;
import com.calrario.webappcommon.utilities.FormValidatorItem;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.Map;
import java.util.regex.Pattern;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.http.util.TextUtils;

/**
 * This class provides helper methods to prepare server response.
 *
 */
public class ServletResponseUtils {

    /**
     * Used only by getJSONMap, to record JSON that cannot be parsed.
     */
    private static XTMLogger logger = new XTMLogger(ServletResponseUtils.class);

    public static final String RESPONSE_CLOSE_TAG = "</response>";
    public static final String MSG_CLOSE_TAG = "</msg>";
    public static final String MSG_OPEN_TAG = "<msg>";
    public static final String RESULT_ERROR_TAG = "<result>error</result>";
    /**
     * Built from the enum, so the result text is the same string that isSessionExpired looks up as
     * a JSON key.
     */
    public static final String RESULT_SESSION_EXPIRED_TAG = "<result>" + ResponseErrorType.SESSION_EXPIRED.getStringValue() + "</result>";
    public static final String RESULT_SUCCESS_TAG = "<result>success</result>";
    public static final String RESPONSE_OPEN_TAG = "<response>";
    public static final String FORM_ERRORS_OPEN_TAG = "<form-errors>";
    public static final String FORM_ERRORS_CLOSE_TAG = "</form-errors>";
    public static final String FORM_ERROR_OPEN_TAG = "<form-error>";
    public static final String FORM_ERROR_CLOSE_TAG = "</form-error>";
    public static final String FORM_ERROR_NAME_OPEN_TAG = "<name>";
    public static final String FORM_ERROR_NAME_CLOSE_TAG = "</name>";
    public static final String FORM_ERROR_MESSAGE_OPEN_TAG = "<message>";
    public static final String FORM_ERROR_MESSAGE_CLOSE_TAG = "</message>";

    /**
     * JSON key that isSessionExpired checks when the session-expired key does not already give
     * true.
     */
    public static final String SERVLET_STATUS_FIELD             = "servletStatus";

    /**
     * Create a short message to send back to the javascript client in the event of an error.
     *
     * @param errorMsg an error message to be returned to the client @return StringBuilder containing the errorMsg
     *                 returned to the client
     */
    public static StringBuilder prepareErrorResponse( final StringBuilder errorMsg ) {
        return prepareErrorResponse(errorMsg.toString());
    }

    @Deprecated
    public static StringBuffer prepareErrorResponse( final StringBuffer errorMsg ) {
        StringBuilder stringBuilder = prepareErrorResponse(errorMsg.toString());
        StringBuffer stringBuffer = new StringBuffer(stringBuilder.toString());
        return stringBuffer;
    }

    /**
     * Example: ("Bad", "<id>1</id>") gives
     * <response><result>error</result><msg>Bad</msg><id>1</id></response>. Both arguments are
     * appended verbatim. A null errorMsg throws at length(), and a null additionalXml is appended
     * as the text null.
     */
    public static StringBuilder prepareErrorResponse(final String errorMsg, final String additionalXml) {
        StringBuilder response = new StringBuilder();
        response.append( RESPONSE_OPEN_TAG ).append( RESULT_ERROR_TAG );
        // An empty message leaves out the msg element entirely rather than writing an empty one.
        if( errorMsg.length() > 0 ) {
            response.append( MSG_OPEN_TAG ).append( errorMsg ).append( MSG_CLOSE_TAG );
        }
        response.append(additionalXml);
        response.append( RESPONSE_CLOSE_TAG );
        return response;
    }

    /**
     * Create a short message to send back to the javascript client in the event of an error.
     *
     * @param errorMsg an error message to be returned to the client @return StringBuilder containing the errorMsg
     *                 returned to the client
     */
    public static StringBuilder prepareErrorResponse( final StringBuilder errorMsg, final StringBuilder additionalXml ) {
        return prepareErrorResponse(errorMsg.toString(), additionalXml.toString());
    }

    @Deprecated
    public static StringBuffer prepareErrorResponse( final StringBuffer errorMsg, final StringBuffer additionalXml ) {
        StringBuilder stringBuilder = prepareErrorResponse(errorMsg.toString(), additionalXml.toString());
        StringBuffer stringBuffer = new StringBuffer(stringBuilder.toString());
        return stringBuffer;
    }

    /**
     * Create a short message to send back to the javascript client in the event of a success.
     *
     * @param successMsg a success message to be returned to the client @return StringBuffer containing the successMsg
     *                   returned to the client
     * @deprecated
     */
    @Deprecated
    public static StringBuffer prepareSuccessResponse( final StringBuffer successMsg ) {
        StringBuilder stringBuilder = prepareSuccessResponse(successMsg.toString());
        StringBuffer stringBuffer = new StringBuffer(stringBuilder.toString());
        return stringBuffer;
    }

    public static StringBuilder prepareSuccessResponse(final StringBuilder successMsg) {
        return prepareSuccessResponse(successMsg.toString());
    }

    /**
     * Base error builder that the single-message overloads delegate to. Example: "" gives
     * <response><result>error</result></response>.
     */
    public static StringBuilder prepareErrorResponse(final String errorMsg) {
        StringBuilder response = new StringBuilder();
        response.append(RESPONSE_OPEN_TAG).append(RESULT_ERROR_TAG);
        if (errorMsg.length() > 0) {
            response.append(MSG_OPEN_TAG).append(errorMsg).append(MSG_CLOSE_TAG);
        }
        response.append(RESPONSE_CLOSE_TAG);
        return response;
    }

    /**
     * Create a short message to send back to the javascript client in the event of an error.
     *
     * @param errorMsg an error message to be returned to the client @return StringBuffer containing the errorMsg
     * returned to the client
     */
    @Deprecated
    public static StringBuffer prepareErrorResponseStringBuffer(final String errorMsg) {
        StringBuilder response = prepareErrorResponse(errorMsg);
        StringBuffer stringBuffer = new StringBuffer(response.toString());
        return stringBuffer;
    }

    /**
     * Unlike the other builders, this one assembles a StringBuffer directly. The form-errors block
     * is written only for a non-null, non-empty map, with one form-error holding name and message
     * for each value, in the map's iteration order. Example: one item with field email and message
     * Required adds
     * <form-errors><form-error><name>email</name><message>Required</message></form-error></form-errors>
     * before the closing tag.
     */
    public static StringBuffer prepareErrorResponse(final String errorMsg, final Map<String, FormValidatorItem> validatorItems) {
        StringBuffer response = new StringBuffer();
        response.append( RESPONSE_OPEN_TAG ).append( RESULT_ERROR_TAG );
        if( errorMsg.length() > 0 ) {
            response.append( MSG_OPEN_TAG ).append( errorMsg ).append( MSG_CLOSE_TAG );
        }
        if (validatorItems != null && !validatorItems.isEmpty()) {
            response.append(FORM_ERRORS_OPEN_TAG);
            for (FormValidatorItem formValidatorItem : validatorItems.values()) {
                response.append(FORM_ERROR_OPEN_TAG);
                response.append(FORM_ERROR_NAME_OPEN_TAG).append(formValidatorItem.getFieldName()).append(FORM_ERROR_NAME_CLOSE_TAG);
                response.append(FORM_ERROR_MESSAGE_OPEN_TAG).append(formValidatorItem.getMessage()).append(FORM_ERROR_MESSAGE_CLOSE_TAG);
                response.append(FORM_ERROR_CLOSE_TAG);
            }
            response.append(FORM_ERRORS_CLOSE_TAG);
        }
        response.append( RESPONSE_CLOSE_TAG );
        return response;
    }

    /**
     * Create a short message to send back to the javascript client in the event of a success.
     *
     * @param successMsg a success message to be returned to the client @return StringBuilder containing the successMsg
     * returned to the client
     */
    public static StringBuilder prepareSuccessResponse(final String successMsg) {
        // Base success builder that the single-message overloads delegate to. The message is
        // appended verbatim, and an empty one leaves out msg.
        StringBuilder response = new StringBuilder();
        response.append(RESPONSE_OPEN_TAG).append(RESULT_SUCCESS_TAG);
        if (successMsg.length() > 0) {
            response.append(MSG_OPEN_TAG).append(successMsg).append(MSG_CLOSE_TAG);
        }
        response.append(RESPONSE_CLOSE_TAG);
        return response;
    }

    /**
     * Create a short message to send back to the javascript client in the event of a success.
     *
     * @param successMsg a success message to be returned to the client @return StringBuffer containing the successMsg
     * returned to the client
     */
    @Deprecated
    public static StringBuffer prepareSuccessResponseStringBuffer(final String successMsg) {
        StringBuilder response = prepareSuccessResponse(successMsg);
        StringBuffer bufferResponse = new StringBuffer(response.toString());
        return bufferResponse;
    }

    /**
     * Create a short message to send back to the javascript client in the event of a success.
     *
     * @param successMsg a success message to be returned to the client @return StringBuffer containing the successMsg
     * returned to the client
     * @deprecated
     */
    @Deprecated
    public static StringBuffer prepareSuccessResponse( final StringBuffer successMsg, final StringBuffer additionalXml ) {
        StringBuilder stringBuilder = prepareSuccessResponse(successMsg.toString(), additionalXml.toString());
        StringBuffer stringBuffer = new StringBuffer(stringBuilder.toString());
        return stringBuffer;
    }

    public static StringBuilder prepareSuccessResponse(final StringBuilder successMsg, final StringBuilder additionalXml) {
        return prepareSuccessResponse(successMsg.toString(), additionalXml.toString());
    }

    /**
     * Same layout as the success envelope, with additionalXml inserted after the optional msg and
     * before the closing tag.
     */
    public static StringBuilder prepareSuccessResponse(final String successMsg, final String additionalXml) {
        StringBuilder response = new StringBuilder();
        response.append( RESPONSE_OPEN_TAG ).append( RESULT_SUCCESS_TAG );
        if( successMsg.length() > 0 ) {
            response.append( MSG_OPEN_TAG ).append( successMsg ).append( MSG_CLOSE_TAG );
        }
        response.append(additionalXml);
        response.append( RESPONSE_CLOSE_TAG );
        return response;
    }

    /**
     * Create a short message to send back to the javascript client in the event of a success.
     *
     * @param successMsg a success message to be returned to the client @return StringBuffer containing the successMsg
     * returned to the client
     */
    @Deprecated
    public static StringBuffer prepareSuccessResponseStringBuffer( final String successMsg, final String additionalXml ) {
        StringBuilder response = prepareSuccessResponse(successMsg, additionalXml);
        StringBuffer bufferResponse = new StringBuffer(response.toString());
        return bufferResponse;
    }

    /**
     * Returns an error response if the session has expired.
     * @return StringBuffer containing the error msg
     */
    public static StringBuffer prepareSessionExpiredResponse() {
        // Always gives <response><result>session-expired</result></response>, with no message.
        StringBuffer response = new StringBuffer();
        response.append( RESPONSE_OPEN_TAG ).append( RESULT_SESSION_EXPIRED_TAG );
        response.append( RESPONSE_CLOSE_TAG );
        return response;
    }

    /**
     * Splits on single spaces so that each space can become %20, because URLEncoder would turn
     * spaces into +.
     */
    private static final Pattern SPACE_PATTERN = Pattern.compile(" ");
    /**
     * Writes a file stream to the browser.
     * @param filename File name
     * @param file File object with the content
     * @param request Servlet request
     * @param response Servletresponse
     * @throws IOException Exception
     */
    public static void writeFileStream(final String filename,
                                       final File file,
                                       final HttpServletRequest request,
                                       final HttpServletResponse response)
            throws IOException {

        // Encodes each space-separated piece and joins the pieces with %20. Example: "my file.txt"
        // becomes my%20file.txt, and a leading or doubled space gives an empty piece that encodes
        // to nothing, so " a" becomes %20a.
        StringBuilder encodedFileName = new StringBuilder();
        String[] texts = SPACE_PATTERN.split(filename);
        encodedFileName.append(URLEncoder.encode(texts[0], "UTF8"));
        for (int i = 1; i < texts.length; i++) {
            encodedFileName.append("%20");
            encodedFileName.append(URLEncoder.encode(texts[i], "UTF8"));
        }

        // Set HTTP headers
        String agent = request.getHeader("USER-AGENT");
        // MSIE is tested before Mozilla because Internet Explorer agent strings also contain
        // Mozilla. Reversing the order would send IE the filename* form. A missing agent header
        // falls through to the last branch.
        if ((null != agent) && (-1 != agent.indexOf("MSIE"))) {
            // IE
            response.setHeader("Content-Disposition",
                    "attachment;filename="
                            + encodedFileName);
            response.setHeader("Pragma", "public");
            response.setHeader("Cache-Control", "max-age=0");
        } else if ((null != agent) && (-1 != agent.indexOf("Mozilla"))) {
            // Firefox
            response.setHeader("Content-Disposition",
                    "attachment; filename*=UTF-8''" + encodedFileName + ";");
        } else {
            // Others
            response.setHeader("Content-Disposition", "attachment;filename="
                    + filename);
        }

        // The same type is set whether a single file or a zipped directory is sent.
        response.setContentType("application/octet-stream; charset=UTF-8");

        // The else branch tests isDirectory again, so anything that is neither a regular file nor
        // a directory is never reached there, and the body is empty.
        if (!file.isDirectory()) {
            XTMFileInputStream fis = null;
            ServletOutputStream out = null;
            try {
                fis = new XTMFileInputStream(file);
                int length = 0;
                // The length comes from available() before any read, and it is set before the
                // output stream is obtained.
                response.setContentLength(fis.available());
                out = response.getOutputStream();
                byte[] buffer = new byte[1024];
                // Copies in chunks of up to 1024 bytes until read returns no more data.
                while ((length = fis.read(buffer)) > 0) {
                    out.write(buffer, 0, length);
                }
            } finally {
                // Runs even if a read or write fails. The output is flushed before it is closed,
                // and the input is closed last.
                StreamUtils.flush(out);
                StreamUtils.closeCloseable(out);
                StreamUtils.closeCloseable(fis);
            }

        } else if (file.isDirectory()) {
            // The zip is written straight to the response stream. No Content-Length is set for
            // directories.
            ZipUtils.zipAllFilesInDirectoryNoIndex(file, response.getOutputStream(), null);
        }
    }

    /**
     * Checks if the response is preformed due to session expired
     *  
     * @param responseStr response string
     * @return true if the response is a session expired response
     */
    public static boolean isSessionExpired(String responseStr) {
        // Stays false for null or empty input, for JSON that cannot be parsed, and when neither
        // key signals expiry.
        boolean sessionExpired = false;
        if (!TextUtils.isEmpty(responseStr)) {
            Map<String, Object> jsonMap = getJSONMap(responseStr);
            if (jsonMap != null) {
                // The session-expired key is checked first. A Boolean value is used as is, and any
                // other value goes through Boolean.valueOf on its text, so only text equal to
                // true, ignoring case, counts.
                Object sessionExpiredValueAsObject = jsonMap.get(ResponseErrorType.SESSION_EXPIRED.getStringValue());
                if (sessionExpiredValueAsObject != null) {
                    if (sessionExpiredValueAsObject instanceof Boolean) {
                        sessionExpired = (Boolean) sessionExpiredValueAsObject;
                    } else {
                        sessionExpired = Boolean.valueOf(sessionExpiredValueAsObject.toString());
                    }
                }

                // servletStatus is consulted only when the first check did not already give true.
                // Its text is looked up as a ServletStatus name, and only SESSION_EXPIRED counts;
                // the tests show that a partial name such as SESSION gives false.
                if (!sessionExpired) {
                    sessionExpiredValueAsObject = jsonMap.get(SERVLET_STATUS_FIELD);
                    if (sessionExpiredValueAsObject != null) {
                        final ServletBaseResponse.ServletStatus servletStatus = EnumUtilities.getEnum(ServletBaseResponse.ServletStatus.class,
                                sessionExpiredValueAsObject.toString());
                        sessionExpired = (ServletBaseResponse.ServletStatus.SESSION_EXPIRED == servletStatus);
                    }
                }
            }
        }
        return sessionExpired;
    }

    /**
     * Returns null instead of throwing when parsing fails, after logging the input with the stack
     * trace. isSessionExpired treats null as not expired.
     */
    private static Map<String, Object> getJSONMap(String responseStr) {
        Map<String, Object> jsonMap = null;
        try {
            jsonMap = JsonUtils.mapFromJson(responseStr);
        } catch (Exception e) {
            logger.error(ExceptionUtil.getStackTrace("Cannot parse JSON string: " + responseStr, e));
        }
        return jsonMap;
    }
}
