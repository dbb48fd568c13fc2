/*
 * Shared string constants for media types and header names, used when building requests and when
 * mapping file extensions to MIME types.
 */
package com.calrario.common.http;

public class HttpConstants {
    //MEDIA TYPE CONSTANTS
    public static final String MEDIA_TYPE_IMAGE_PNG = "image/png";
    public static final String MEDIA_TYPE_IMAGE_JPG = "image/jpeg";
    public static final String MEDIA_TYPE_IMAGE_GIF = "image/gif";
    public static final String MEDIA_TYPE_APPLICATION_JAVA_SCRIPT = "application/javascript";
    public static final String MEDIA_TYPE_APPLICATION_JSON = "application/json";
    public static final String MEDIA_TYPE_TEXT_CSS = "text/css";
    public static final String MEDIA_TYPE_TEXT_HTML = "text/html";

    // GENERAL
    public static final String CONTENT_TYPE = "Content-Type";
    public static final String ACCEPT = "Accept";
    /**
     * A parameter fragment, not a whole header value. Callers append it after a media type and ";
     * ", as in "text/plain; charset=UTF-8".
     */
    public static final String CHARSET = "charset=UTF-8";
    public static final String AUTHORIZATION = "Authorization";
}
