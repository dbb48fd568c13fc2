/*
 * Three account kinds: FREELANCE, SMALL_GROUP and LSP; the trailing comma is legal.
 */
package com.calrario.xtmcommon.saasapi;

public enum AccountTypeEnum {

	FREELANCE,
	SMALL_GROUP,
	LSP,

}
