/*
 * Checks user-entered phone strings by length only.
 */
package com.calrario.common.patterns;

/**
 * Validates the data passed by users
 */
public class Validator {

	/** This method checks whether phone parameter is valid. Phone is considered to be valid if:<br/>
		<li> it is good (not null and contains more than 4 characters) or
		<li> it is not required */
	public static boolean isPhoneValid(String phone, boolean obligatory) {

		boolean valid = false;

		// Both branches trim, so "  12  " fails whether the phone is required or optional,
		// even though its raw length is 6.
		if (obligatory) {
			// phone is obligatory - it has to be good
			valid = phone != null && phone.trim().length() > 4;
		} else {
			// phone needn't be entered
			valid = phone == null || phone.length() == 0 || phone.trim().length() > 4;
		}
		return valid;
	}
}
