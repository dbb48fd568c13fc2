/*
 * Binds the cipher base class to AES, so instances and generated key files both use the name
 * "AES", while the caller picks the key source.
 */
package com.calrario.common.text.crypto;

import com.calrario.common.XTMLogger;
import com.calrario.common.text.TextUtilsException;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;

public class CryptoAES extends Crypto {

	private static final XTMLogger logger = new XTMLogger(CryptoAES.class);
	private static final String ALGORITHM_NAME = "AES";

	/**
	 * An unknown-algorithm error is logged, not thrown, so the caller gets a normal return with no
	 * file written; I/O errors still propagate.
	 */
	public static void generateKey(final String fileName) throws IOException {
		try {
			Crypto.generateKey(ALGORITHM_NAME, fileName);

		} catch (final NoSuchAlgorithmException e) {
			logger.error("Could not generate AES key. Wrong algorithm name: " + ALGORITHM_NAME);
		}

	}

	public CryptoAES(final String keyPath, final KeySourceEnum keySource) throws TextUtilsException {
		super(keyPath, ALGORITHM_NAME, keySource);
	}

}
