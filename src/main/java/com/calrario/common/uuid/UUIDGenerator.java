/*
 * Builds identifier strings: a dash-free random UUID, a fixed-length cut of one, or a caller
 * prefix plus a timestamp padded by PasswordGenerator. When the check is on and TextUtils.isJUnit
 * is true, the UUID form becomes the constant "127".
 */
package com.calrario.common.uuid;

import com.calrario.common.datetime.DateTimeUtils;
import com.calrario.common.text.PasswordGenerator;
import com.calrario.common.text.TextUtils;

import java.util.Date;
import java.util.UUID;

public class UUIDGenerator {
	public static String generate() {
		return generate(true);
	}

	public static String generate(boolean checkJunit) {
		UUID uuid = UUID.randomUUID();
		String uuidString = null;
		if (checkJunit && TextUtils.isJUnit()) {
			uuidString = "127";
		} else {
			uuidString = uuid.toString().replaceAll("-", "");
		}
		return uuidString;
	}

	public static String generate(int length) {
		String uuidString = generate();
		int uuidLength = uuidString.length();
		if (length > uuidLength) {
			// Each pass appends the original characters once more, so length 100 from 32 characters
			// runs 100/32 = 3 passes up to 128 before the cut, and the result repeats its characters.
			for (int i = 0; i < length / uuidLength; i++) {
				uuidString += uuidString.substring(0, uuidLength);
			}
		}
		// A negative length makes substring throw.
		uuidString = uuidString.substring(0, length);
		return uuidString;
	}

	public static String generate(String id, int length) {
		// The timestamp follows id, and an overlong result is cut from the end, so a long id can
		// leave no time digits at all.
		String uuid = id + DateTimeUtils.formatDate(new Date(), "ssmmkkddMMyyyy");
		if (uuid.length() > length) {
			uuid = uuid.substring(0, length);
		} else {
			uuid += PasswordGenerator.getPassword(length - uuid.length());
		}
		return uuid;
	}

	public static void main(String[] args) {
		System.out.println(generate());
	}
}
