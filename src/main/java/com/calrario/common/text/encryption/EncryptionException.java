package com.calrario.common.text.encryption;

/**
 * Failure of an encryption, a decryption or of reading a key.
 */
public class EncryptionException extends Exception {

	private static final long serialVersionUID = 1L;

	public EncryptionException(String message, Throwable cause) {
		super(message, cause);
	}
}
