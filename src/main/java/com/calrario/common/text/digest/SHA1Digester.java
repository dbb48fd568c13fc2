package com.calrario.common.text.digest;

import com.calrario.common.text.digest.Digester.DigestTypesEnum;

import java.security.NoSuchAlgorithmException;

/**
 * Instance wrappers around Digester fixed to SHA-1 with the uppercased flag false. Each returns a
 * 40-character hex string for either text or bytes.
 */
public class SHA1Digester {
	
	public String getDigest(String text) throws NoSuchAlgorithmException {
		String digest = Digester.getDigest(text, DigestTypesEnum.SHA1, false);
		return digest;
	}

	public String getDigest(byte[] bytes) throws NoSuchAlgorithmException {
		String digest = Digester.getDigest(bytes, DigestTypesEnum.SHA1, false);
		return digest;
	}
	
}
