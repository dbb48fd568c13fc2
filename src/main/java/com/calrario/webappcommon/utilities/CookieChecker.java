package com.calrario.webappcommon.utilities;

import com.calrario.common.text.TextUtilsException;
import com.calrario.common.text.crypto.Crypto;
import com.calrario.common.text.crypto.CryptoDES;

import org.apache.commons.codec.binary.Base64;

/**
 * Class for checking and modifying cookies.
 */
public class CookieChecker {

    /**
     * Field token.
     */
    private String token;
    /**
     * Field client.
     */
    private String client;

    /**
     * Constructor for CookieChecker.
     *
     * @param token a {@link java.lang.String} object.
     * @param client a {@link java.lang.String} object.
     */
    public CookieChecker(String token, String client) {
        this.token = token;
        this.client = client;
    }

    /**
     * <p>Constructor for CookieChecker.</p>
     *
     * @param client a {@link java.lang.String} object.
     */
    public CookieChecker(String client) {
        this.client = client;
    }
    
    /**
     * <p>check.</p>
     *
     * @return a boolean.
     * @throws com.calrario.common.text.TextUtilsException if any.
     */
    public boolean check() throws TextUtilsException {
        String ret = generateToken();
        return ret.equals(token);
    }
    
    /**
     * <p>generateToken.</p>
     *
     * @return a {@link java.lang.String} object.
     * @throws com.calrario.common.text.TextUtilsException if any.
     */
    public String generateToken() throws TextUtilsException {
        byte[] clientBytes = client.getBytes();
        Crypto crypto = new CryptoDES();
        byte[] encrypted = crypto.encrypt(clientBytes);
        byte[] base64encoded = Base64.encodeBase64(encrypted);
         
        String ret = new String(base64encoded);
        ret = ret.replaceAll("=", "");   //strip Base64 padding
        return ret;
    }

}
