/*
 * Enum whose constants each hold one shared encryptor and forward every IEncrpytion call to it.
 * Callers pick an algorithm by constant, for example EncryptionAlgoritmFactory.AES.encrypt(text,
 * key).
 */
package com.calrario.common.text.encryption;

import java.security.Key;

public enum EncryptionAlgoritmFactory implements IEncrpytion {
	/**
	 * Created once when the enum initializes. The wrapped classes build a new Cipher per call, so
	 * sharing them shares no cipher state.
	 */
	AES(new AESEncryption()),
	RSA(new RSAEncryption());
	
	private IEncrpytion encryptor;

	private EncryptionAlgoritmFactory(IEncrpytion encryptor) {
		this.encryptor = encryptor;
	}

	@Override
	public String encrypt(String toEncrypt, Key key) throws EncryptionException {
		return encryptor.encrypt(toEncrypt, key);
	}

	@Override
	public String encrypt(byte[] toEncrypt, Key key) throws EncryptionException {
		return encryptor.encrypt(toEncrypt, key);
	}

	@Override
	public String decrypt(String encrypted, Key key) throws EncryptionException {
		return encryptor.decrypt(encrypted, key);
	}

	@Override
	public byte[] decryptToBytes(String encrypted, Key key) throws EncryptionException {
		return encryptor.decryptToBytes(encrypted, key);
	}

}
