/*
 * Binds the cipher base class to DES, and the no-argument constructor loads its key from the
 * classpath resource crypto/des.key.
 */
package com.calrario.common.text.crypto;

import com.calrario.common.XTMLogger;
import com.calrario.common.text.TextUtilsException;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;

public class CryptoDES extends Crypto {

	private static final XTMLogger logger = new XTMLogger(CryptoDES.class);

	/**
	 * As with the AES variant, an unknown algorithm is only logged and no file is written.
	 */
	public static void generateKey(final String fileName) throws IOException {
		try {
			Crypto.generateKey("DES", fileName);

		} catch (final NoSuchAlgorithmException e) {
			logger.error("Could not generate DES key. Wrong algorithm name: DES");
		}
	}

	public CryptoDES() throws TextUtilsException {

		super("crypto/des.key", "DES", KeySourceEnum.CLASSPATH);
	}

}
