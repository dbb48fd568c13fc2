/*
 * Encrypts the credentials sent to the TAUS service at login.
 */
package com.calrario.xtmcommon.taus;

public interface ITausEncryption {

	String encrypt(String value) throws TausException;
}
