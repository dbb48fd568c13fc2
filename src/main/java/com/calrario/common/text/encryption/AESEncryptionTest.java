/*
 * Round-trip tests for EncryptionAlgoritmFactory.AES, using one AES key that both tests share.
 */
package com.calrario.common.text.encryption;

import com.calrario.common.exception.ExceptionUtil;

import java.security.Key;
import java.security.NoSuchAlgorithmException;

import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

public class AESEncryptionTest {

	private static Key aesKey;
	private String textToEncrypt = "ThisIsSecretText";

	@BeforeClass
	public static void setUpBefore() throws NoSuchAlgorithmException {
		// Generated once, before either test runs.
		aesKey = EncryptionHelper.generateAESKey();
	}
	
	@Test
	public void aesEncryptDecryptTest() {
		try {
			String encrypt = EncryptionAlgoritmFactory.AES.encrypt(textToEncrypt, aesKey);
			String decrypt = EncryptionAlgoritmFactory.AES.decrypt(encrypt, aesKey);
			
			Assert.assertEquals(textToEncrypt, decrypt);
		} catch (EncryptionException e) {
			Assert.fail("Encryption faild: "+ExceptionUtil.getShortStackTrace(e));
		}
	}
	
	/**
	 * Passes only if decrypting with a fresh, different key throws EncryptionException. If
	 * decryption returned text instead, the assertion below would run and the test would fail for
	 * lack of the expected exception.
	 */
	@Test(expected=EncryptionException.class)
	public void aesEncryptDecryptNegativeTest() throws EncryptionException {
		try {
			String encrypt = EncryptionAlgoritmFactory.AES.encrypt(textToEncrypt, aesKey);
			Key newAesKey = EncryptionHelper.generateAESKey();
			String decrypt = EncryptionAlgoritmFactory.AES.decrypt(encrypt, newAesKey);
			
			
			Assert.assertNotEquals(textToEncrypt, decrypt);

		} catch (NoSuchAlgorithmException e) {
			Assert.fail("Not found AES algoritm");
		}
	}

}
