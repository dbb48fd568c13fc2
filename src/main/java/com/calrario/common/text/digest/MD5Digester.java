/*
 * Static shortcuts to Digester with the algorithm fixed to MD5. Each returns the 16-byte MD5
 * digest as a 32-character hex string, for either a string or a byte array.
 */
package com.calrario.common.text.digest;

import com.calrario.common.text.digest.Digester.DigestTypesEnum;

import java.security.NoSuchAlgorithmException;

public class MD5Digester {
	
	public static String getDigest(String text, boolean uppercased) throws NoSuchAlgorithmException {
		String digest = Digester.getDigest(text, DigestTypesEnum.MD5, uppercased);
		return digest;
	}

	public static String getDigest(byte[] bytes, boolean uppercased) throws NoSuchAlgorithmException {
		String digest = Digester.getDigest(bytes, DigestTypesEnum.MD5, uppercased);
		return digest;
	}
	
}
