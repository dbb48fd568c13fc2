package com.calrario.common.text.crypto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CryptoTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * A key generated to disk encrypts, and the same key read from disk or from its Base64 text
	 * decrypts, for whole blocks and for a partial last block.
	 */
	@Test
	public void aesRoundTripWithAKeyFromDiskAndFromString() throws Exception {
		File keyFile = new File(folder.getRoot(), "aes.key");
		CryptoAES.generateKey(keyFile.getPath());
		Crypto fromDisk = new CryptoAES(keyFile.getPath(), KeySourceEnum.DISK);
		Crypto fromString = new CryptoAES(fromDisk.getKey().getBase64String(), KeySourceEnum.STRING);

		for (String text : new String[] {"0123456789abcdef0123456789abcdef", "project archive password: Zażółć 37b"}) {
			byte[] plain = text.getBytes(StandardCharsets.UTF_8);
			byte[] encrypted = fromDisk.encrypt(plain);
			assertFalse(Arrays.equals(plain, Arrays.copyOf(encrypted, plain.length)));
			assertArrayEquals(plain, fromDisk.decrypt(encrypted));
			assertArrayEquals(plain, fromString.decrypt(encrypted));
		}
	}
}
