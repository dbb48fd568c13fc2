/*
 * AES implementation of IEncrpytion. Encryption turns bytes into Base64 ciphertext, and decryption
 * Base64-decodes the text before deciphering it. The String variants wrap the byte methods with
 * UTF-8 conversion. Each call builds its own Cipher, so an instance keeps no state, and every
 * failure is thrown as an EncryptionException.
 */
package com.calrario.common.text.encryption;

import java.security.Key;

import javax.crypto.Cipher;

import org.apache.xerces.impl.dv.util.Base64;

public class AESEncryption implements IEncrpytion {

	/**
	 * Protected, so code outside this package and its subclasses reaches the instance through
	 * EncryptionAlgoritmFactory.AES.
	 */
	protected AESEncryption() {
		super();
	}

	@Override
	public String encrypt(String toEncrypt, Key key) throws EncryptionException {
		String encryptedText = null;
		try {
			encryptedText = encrypt(toEncrypt.getBytes("UTF-8"), key);
		} catch(EncryptionException e) {
			// Rethrown unchanged, so an EncryptionException from the byte overload is not wrapped
			// a second time by the catch below.
			throw e;
		}
		catch (Exception e) {
			throw new EncryptionException(e.getMessage(), e);
		} 
		return encryptedText;
	}

	@Override
	public String encrypt(byte[] toEncrypt, Key key) throws EncryptionException {
		String encryptedText = null;
		try {
			// The bare name "AES" leaves mode and padding to the provider default. decryptToBytes
			// uses the same name so that it reverses this step.
			Cipher aesCipher = Cipher.getInstance("AES");
			aesCipher.init(Cipher.ENCRYPT_MODE, key);

	        // Encrypt the cleartext
	        byte[] cipherData = aesCipher.doFinal(toEncrypt);
	        encryptedText = Base64.encode(cipherData);
		} catch (Exception e) {
			throw new EncryptionException(e.getMessage(), e);
		} 
		return encryptedText;
	}

	@Override
	public String decrypt(String encrypted, Key key) throws EncryptionException {
		String decryptedText = null;
		try {
			byte[] cipherData = decryptToBytes(encrypted, key);
			decryptedText = new String(cipherData, "UTF-8");
		} catch(EncryptionException e) {
			throw e;
		}
		catch (Exception e) {
			throw new EncryptionException(e.getMessage(), e);
		} 
		return decryptedText;
	}

	@Override
	public byte[] decryptToBytes(String encrypted, Key key) throws EncryptionException {
		byte[] cipherData = null;
		try {
			Cipher rsaCipher = Cipher.getInstance("AES");
			rsaCipher.init(Cipher.DECRYPT_MODE, key);
	
	        byte[] encryptedBytes = Base64.decode(encrypted);
	
	        cipherData = rsaCipher.doFinal(encryptedBytes);
		} catch (Exception e) {
			throw new EncryptionException(e.getMessage(), e);
		} 
		return cipherData;
	}
}
