package com.calrario.xtmcommon.registry.constants;

/**
 * OpenId context constants
 * 
 */
public interface OpenIdContextConstants {
	
	/**
	 * OpenId provider authorization endpoint.
	 */
	String AUTHORIZATION_ENDPOINT = "authorization_endpoint";
	
	/**
	 * OpenId provider token endpoint.
	 */
	String TOKEN_ENDPOINT = "token_endpoint";
	
	/**
	 * OpenId provider user info endpoint.
	 */
	String USERINFO_ENDPOINT = "userinfo_endpoint";
	
	/**
	 * OpenId provider revoke endpoint.
	 */
	String REVOCATION_ENDPOINT = "revocation_endpoint";
	
	/**
	 * OpenId provider jwks uri.
	 */
	String JWKS_URI = "jwks_uri";
	
	/** Public Key for JWT.
	 */
	String PUBLIC_KEY = "public-key";
	
	/**
	 * Private Key for JWT
	 */
	String PRIVATE_KEY = "private-key";
}
