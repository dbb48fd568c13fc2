package com.calrario.common.text.encryption;

import com.calrario.xtmcommon.registry.BaseXTMRegistry;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.Key;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;

import javax.crypto.KeyGenerator;
import javax.crypto.spec.SecretKeySpec;

/**
 * Creates and reads the keys used with {@link EncryptionAlgoritmFactory}.
 */
public class EncryptionHelper {

	/**
	 * Key of the common registry context holding the application's AES key, Base64 encoded.
	 */
	public static final String AES_KEY = "aes-key";

	public static Key generateAESKey() throws NoSuchAlgorithmException {
		KeyGenerator keyGenerator = KeyGenerator.getInstance("AES");
		keyGenerator.init(128);
		return keyGenerator.generateKey();
	}

	/**
	 * The application's AES key, read from the common registry context.
	 */
	public static Key getAESKey() throws EncryptionException {
		try {
			String encodedKey = BaseXTMRegistry.getCommonContext().getString(AES_KEY);
			return new SecretKeySpec(Base64.getDecoder().decode(encodedKey.trim()), "AES");
		} catch (Exception e) {
			throw new EncryptionException("Cannot read the AES key '" + AES_KEY + "' of the common context", e);
		}
	}

	/**
	 * Reads an RSA key from a DER or PEM file: an X.509 public key when keyType is
	 * {@link PublicKey}, else a PKCS#8 private key.
	 */
	public static Key readRSAKeyFromFile(String path, Class<? extends Key> keyType) throws EncryptionException {
		try {
			byte[] bytes = Files.readAllBytes(Paths.get(path));
			String text = new String(bytes, "ISO-8859-1");
			if (text.startsWith("-----BEGIN")) {
				bytes = Base64.getMimeDecoder().decode(text.replaceAll("-----[A-Z ]+-----", ""));
			}
			KeyFactory keyFactory = KeyFactory.getInstance("RSA");
			return PublicKey.class.isAssignableFrom(keyType) ? keyFactory.generatePublic(new X509EncodedKeySpec(bytes))
					: keyFactory.generatePrivate(new PKCS8EncodedKeySpec(bytes));
		} catch (Exception e) {
			throw new EncryptionException("Cannot read RSA key from " + path, e);
		}
	}
}
