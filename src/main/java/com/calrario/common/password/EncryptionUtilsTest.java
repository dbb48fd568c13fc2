/*
 * Checks EncryptionUtils on the input XTM against fixed expected strings for SHA-1 and AES, then
 * checks an AES round trip and that input which is not ciphertext passes through.
 */
package com.calrario.common.password;

import org.junit.Assert;
import org.junit.Test;

public class EncryptionUtilsTest {

	private static final String valueToEncrpyt = "XTM";
	private static final String expectedEncrypt = "93A11876815FC63D571723EB939C2ECA0D63BB91";
	/**
	 * This value only matches while getAESKey returns the same key and AES encryption is
	 * deterministic.
	 */
	private static final String expectedAESEncrypt = "CaPeGhauM3LO/oDXy5Fa0Q==";

	@Test
	public void encryptWithSHA1() {
		String encryptedPassword = EncryptionUtils.encryptWithSHA1(valueToEncrpyt);
		Assert.assertEquals(expectedEncrypt, encryptedPassword);
	}

	@Test
	public void encryptAES() {
		String encryptedString = EncryptionUtils.encryptAES(valueToEncrpyt);
		Assert.assertEquals(expectedAESEncrypt, encryptedString);
	}

	@Test
	public void decryptAES() {
		String encryptedString = EncryptionUtils.encryptAES(valueToEncrpyt);
		Assert.assertEquals(expectedAESEncrypt, encryptedString);
		// The round trip must restore XTM, which shows that both methods use one key.
		String decryptedString = EncryptionUtils.decryptAES(encryptedString);
		Assert.assertEquals(valueToEncrpyt, decryptedString);
	}

	@Test
	public void decryptAES_the_same_value() {
		String expectedValue = "TEST";
		String decryptedString = EncryptionUtils.decryptAES("TEST");
		Assert.assertEquals(expectedValue, decryptedString);
	}
	
}
