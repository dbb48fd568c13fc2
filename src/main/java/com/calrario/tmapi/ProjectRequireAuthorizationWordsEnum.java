/*
 * Two options: no requirement, or requiring an authorization words limit.
 */
package com.calrario.tmapi;

public enum ProjectRequireAuthorizationWordsEnum {

	NOTHING,
	REQUIRE_AUTHORIZATION_WORDS_LIMIT
	
}
