/*
 * Encryptor contract: encrypt yields the ciphertext as text, decrypt and decryptToBytes reverse
 * it, and failures surface as EncryptionException.
 */
package com.calrario.common.text.encryption;

import java.security.Key;

public interface IEncrpytion {
	
	public String encrypt(String toEncrypt, Key key) throws EncryptionException;
	public String encrypt(byte[] toEncrypt, Key key) throws EncryptionException;
	public String decrypt(String encrypted, Key key) throws EncryptionException;
	public byte[] decryptToBytes(String encrypted, Key key) throws EncryptionException;
	
}
