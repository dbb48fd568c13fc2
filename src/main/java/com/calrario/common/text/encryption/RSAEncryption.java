/*
 * RSA implementation of IEncrpytion with the same shape as the AES one. Byte encryption returns
 * Base64 ciphertext, and decryption Base64-decodes before deciphering. The String variants wrap
 * the byte methods with UTF-8 conversion, and every failure is thrown as an EncryptionException.
 */
package com.calrario.common.text.encryption;

import java.security.Key;

import javax.crypto.Cipher;

import org.apache.xerces.impl.dv.util.Base64;

public class RSAEncryption implements IEncrpytion {

	protected RSAEncryption() {
		super();
	}

	@Override
	public String encrypt(String toEncrypt, Key privKey) throws EncryptionException {
		String encryptedText = null;
		try {
			encryptedText = encrypt(toEncrypt.getBytes("UTF-8"), privKey);
		} catch(EncryptionException e) {
			// Rethrown as is. Only other exceptions, such as one from getBytes, are wrapped.
			throw e;
		}
		catch (Exception e) {
			throw new EncryptionException(e.getMessage(), e);
		} 
		return encryptedText;
	}

	@Override
	public String encrypt(byte[] toEncrypt, Key privKey) throws EncryptionException {
		String encryptedText = null;
		try {
			// A single doFinal covers the whole input, so the plaintext must fit in one RSA block
			// for the key size. Longer input fails and is reported as an EncryptionException.
			Cipher rsaCipher = Cipher.getInstance("RSA");
			rsaCipher.init(Cipher.ENCRYPT_MODE, privKey);

	        // Encrypt the cleartext
	        byte[] cipherData = rsaCipher.doFinal(toEncrypt);
	        encryptedText = Base64.encode(cipherData);
		} catch (Exception e) {
			throw new EncryptionException(e.getMessage(), e);
		} 
		return encryptedText;
	}

	@Override
	public String decrypt(String encrypted, Key pubKey) throws EncryptionException {
		String decryptedText = null;
		try {
			byte[] cipherData = decryptToBytes(encrypted, pubKey);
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
	public byte[] decryptToBytes(String encrypted, Key pubKey) throws EncryptionException {
		byte[] cipherData = null;
		try {
			Cipher rsaCipher = Cipher.getInstance("RSA");
			// The key must belong to the same RSA key pair as the key used to encrypt. A key the
			// Cipher rejects makes init throw, and that is wrapped below.
			rsaCipher.init(Cipher.DECRYPT_MODE, pubKey);
	
	        byte[] encryptedBytes = Base64.decode(encrypted);
	
	        cipherData = rsaCipher.doFinal(encryptedBytes);
		} catch (Exception e) {
			throw new EncryptionException(e.getMessage(), e);
		} 
		return cipherData;
	}

}
