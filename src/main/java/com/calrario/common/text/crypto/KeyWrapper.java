/*
 * Holds a key's encoded bytes and offers them raw, as Base64, or as a digest computed by Digester.
 */
package com.calrario.common.text.crypto;

import com.calrario.common.XTMLogger;
import com.calrario.common.exception.ExceptionUtil;
import com.calrario.common.text.digest.Digester;

import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;

public class KeyWrapper {
	private static final XTMLogger logger = new XTMLogger(KeyWrapper.class);

	/**
	 * Captured once from Key.getEncoded when the wrapper is built.
	 */
	private byte[] keyBytes;

	public KeyWrapper(final Key key) {
		keyBytes = key.getEncoded();
	}

	/**
	 * Returns the internal array itself, so a caller's changes alter what the other methods see.
	 */
	public byte[] getRawBytes() {
		return keyBytes;
	}

	public String getBase64String() {
		final String result = Base64.getEncoder().encodeToString(keyBytes);
		return result;
	}

	/**
	 * A NoSuchAlgorithmException is logged and null is returned, so callers must handle a null
	 * digest.
	 */
	public String getKeyDigest(final Digester.DigestTypesEnum digestType) {
		String result = null;
		try {
			result = Digester.getDigest(keyBytes, digestType, false);
		} catch (final NoSuchAlgorithmException e) {
			logger.error(ExceptionUtil.getStackTrace("Wrong type of MD algorithm. Check if DigestTypesEnum has correct values.", e));
		}
		return result;
	}

}
