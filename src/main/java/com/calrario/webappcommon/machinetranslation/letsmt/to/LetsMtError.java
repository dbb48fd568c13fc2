/*
 * Error object that the LetsMT service answers instead of translations, read from JSON: the error
 * code (21 while the system is starting) and message. A null code reads as 0.
 */
package com.calrario.webappcommon.machinetranslation.letsmt.to;

public class LetsMtError {

	public long ErrorCode;
	public String ErrorMessage;

	@Override
	public String toString() {
		return "LetsMtError [ErrorCode=" + ErrorCode + ", ErrorMessage=" + ErrorMessage + "]";
	}
}
