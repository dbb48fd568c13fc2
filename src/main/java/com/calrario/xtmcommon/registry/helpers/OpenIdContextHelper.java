/*
 * Reads OpenID settings from the registry context given to the constructor: the authorization,
 * token, userinfo and revocation endpoints, the JWKS URI, and the public and private key paths.
 * Every getter works the same way. It looks up one fixed key, and if the registry raises
 * NotFoundException, it logs the full stack trace at error level and returns null. Callers
 * therefore get null rather than an exception for any missing setting, and must check for it. No
 * state is kept beyond the inherited context, so the getters can be called in any order.
 */
package com.calrario.xtmcommon.registry.helpers;

import com.calrario.common.XTMLogger;
import com.calrario.common.cfg.IRegistryContext;
import com.calrario.common.cfg.NotFoundException;
import com.calrario.common.exception.ExceptionUtil;
import com.calrario.xtmcommon.registry.constants.OpenIdContextConstants;

public class OpenIdContextHelper extends AContextHelper implements OpenIdContextConstants {

    /**
     * Shared by all instances and used only to report missing keys.
     */
    private static final XTMLogger logger = new XTMLogger(OpenIdContextHelper.class);

    private static final long serialVersionUID = 453703311122132011L;

    /**
     * The superclass stores the context, and every getter reads it through the inherited context
     * field.
     */
    public OpenIdContextHelper(IRegistryContext context) {
        super(context);
    }

    /**
     * When authorization_endpoint is absent, the only sign of the failure is the logged stack
     * trace next to the null result.
     */
    public String getAuthorizationEndpoint() {
        String authorizationEndpoint = null;

        try {
            authorizationEndpoint = context.getString("authorization_endpoint");
        } catch (NotFoundException e) {
            logger.error(ExceptionUtil.getStackTrace(e));
        }

        return authorizationEndpoint;
    }

    public String getTokenEndpoint() {
        String tokenEndpoint = null;

        try {
            tokenEndpoint = context.getString("token_endpoint");
        } catch (NotFoundException e) {
            logger.error(ExceptionUtil.getStackTrace(e));
        }

        return tokenEndpoint;
    }

    public String getUserinfoEndpoint() {
        String userinfoEndpoint = null;

        try {
            userinfoEndpoint = context.getString("userinfo_endpoint");
        } catch (NotFoundException e) {
            logger.error(ExceptionUtil.getStackTrace(e));
        }

        return userinfoEndpoint;
    }

    public String getRevocationEndpoint() {
        String revocationEndpoint = null;

        try {
            revocationEndpoint = context.getString("revocation_endpoint");
        } catch (NotFoundException e) {
            logger.error(ExceptionUtil.getStackTrace(e));
        }

        return revocationEndpoint;
    }

    public String getJwksUri() {
        String jwksUri = null;

        try {
            jwksUri = context.getString("jwks_uri");
        } catch (NotFoundException e) {
            logger.error(ExceptionUtil.getStackTrace(e));
        }

        return jwksUri;
    }

    public String getPublicKeyPath() {
        String publicKeyPath = null;

        try {
            // This key is hyphenated, unlike the underscore-style endpoint keys above. Looking up
            // a wrong key also ends as null plus a logged trace.
            publicKeyPath = context.getString("public-key");
        } catch (NotFoundException e) {
            logger.error(ExceptionUtil.getStackTrace(e));
        }

        return publicKeyPath;
    }

    public String getPrivateKeyPath() {
        String privateKeyPath = null;

        try {
            privateKeyPath = context.getString("private-key");
        } catch (NotFoundException e) {
            logger.error(ExceptionUtil.getStackTrace(e));
        }

        return privateKeyPath;
    }
}
