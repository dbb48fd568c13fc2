/*
 * Holds the reCAPTCHA form field names and key constants shared by request handling.
 */
package com.calrario.webappcommon.utilities;

public class ReCaptchaProperties {
    
    public static final String RECAPTCHA_RESPONSE_FIELD = "recaptcha_response_field";
    public static final String RECAPTCHA_CHALLENGE_FIELD = "recaptcha_challenge_field";
    public static final String RECAPTCHA_PUBLIC_KEY = "RECAPTCHA_PUBLIC_KEY_PLACEHOLDER";
    public static final String RECAPTCHA_PRIVATE_KEY = "RECAPTCHA_PRIVATE_KEY_PLACEHOLDER";
    
    /**
     * The field the newer widget posts, alongside the older challenge and response fields above.
     */
    public static final String G_RECAPTCHA_RESPONSE = "g-recaptcha-response";

}
