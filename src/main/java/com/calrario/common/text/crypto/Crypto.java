/*
 * Base class for symmetric encryption: a subclass fixes the algorithm name, and the constructor
 * loads the key from the classpath, a file, or a Base64 string. encrypt and decrypt each create a
 * fresh Cipher from the algorithm name and stored key. They pass the input through doCrypto, which
 * feeds whole blocks to update and finishes with doFinal. The static generator writes a random key
 * as a serialized Java object, the form the disk loader reads back. getKey exposes the loaded key
 * only through a KeyWrapper.
 */
package com.calrario.common.text.crypto;

import com.calrario.common.XTMLogger;
import com.calrario.common.file.XTMFileInputStream;
import com.calrario.common.stream.StreamUtils;
import com.calrario.common.text.TextUtils;
import com.calrario.common.text.TextUtilsException;
import com.calrario.common.text.digest.Digester;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

@SuppressWarnings("PMD.AvoidThrowingRawExceptionTypes")
public abstract class Crypto {
	

	private static XTMLogger logger = new XTMLogger(Crypto.class);

	/**
	 * Used both as the Cipher transformation and as the SecretKeySpec algorithm for STRING keys.
	 */
	private final String algorithm;
	private Key key;

	/**
	 * Uses the generator's default key size for the algorithm, seeded from a new SecureRandom. It
	 * serializes the SecretKey object to fileName, overwriting any existing file.
	 */
	public static void generateKey(final String algorithm, final String fileName) throws NoSuchAlgorithmException, IOException {
		final KeyGenerator keyGen = KeyGenerator.getInstance(algorithm);

		keyGen.init(new SecureRandom());

		final SecretKey genKey = keyGen.generateKey();

		try (final FileOutputStream fileOutputStream = new FileOutputStream(fileName);) {
			try (final ObjectOutputStream out = new ObjectOutputStream(fileOutputStream)) {
				out.writeObject(genKey);
			}
		}
	}

	public Crypto(final String keyPath, final String algorithm, final KeySourceEnum keySource) throws TextUtilsException {
		// Assigned before the switch because readKeyFromString needs the algorithm name to build
		// the key spec.
		this.algorithm = algorithm;
		switch (keySource) {
		case CLASSPATH:
			readKeyFromClasspath(keyPath);
			break;
		case DISK:
			readKeyFromDisk(keyPath);
			break;
		case STRING:
			readKeyFromString(keyPath);
			break;
		default:
			break;
		}
	}

	public KeyWrapper getKey() {
		final KeyWrapper wrapper = new KeyWrapper(key);
		return wrapper;
	}

	/**
	 * Any failure, such as a bad key, an unknown algorithm or a padding error, is rethrown wrapped
	 * in TextUtilsException.
	 */
	public byte[] encrypt(final byte[] in) throws TextUtilsException {
		byte[] byteArray = null;
		final int mode = Cipher.ENCRYPT_MODE;

		try {
			final Cipher cipher = Cipher.getInstance(algorithm);
			cipher.init(mode, key);
			byteArray = doCrypto(cipher, in);
		} catch (final InvalidKeyException err) {
			throw new TextUtilsException(err);
		} catch (final Exception err) {
			throw new TextUtilsException(err);
		}

		return byteArray;
	}

	/**
	 * Same flow as encrypt, differing only in the cipher mode.
	 */
	public byte[] decrypt(final byte[] in) throws TextUtilsException {
		final int mode = Cipher.DECRYPT_MODE;
		byte[] decrArray = null;

		try {
			final Cipher cipher = Cipher.getInstance(algorithm);
			cipher.init(mode, key);
			decrArray = doCrypto(cipher, in);
		} catch (final InvalidKeyException err) {
			throw new TextUtilsException(err);
		} catch (final Exception err) {
			throw new TextUtilsException(err);
		}

		return decrArray;
	}

	/**
	 * Whole blocks go through update, and the shorter tail goes to doFinal, which adds or strips
	 * padding. With a 16-byte block and 40 bytes, updates cover bytes 0-31 and doFinal gets the
	 * last 8. With 32 bytes the loop ends at i == 32, so doFinal runs with no input.
	 */
	private byte[] doCrypto(final Cipher cipher, final byte[] in) throws IOException, GeneralSecurityException {
		final int blockSize = cipher.getBlockSize();
		final int outputSize = cipher.getOutputSize(blockSize); // handle getOutputSize with a buffer bigger enough
		int length;
		int i = 0;

		byte[] inBytes = new byte[blockSize];
		byte[] outBytes = new byte[outputSize];

		final ByteArrayOutputStream out = new ByteArrayOutputStream();

		// encrypt or decrypt as much as is possible without padding
		for (i = 0; i < in.length; i += blockSize) {
			// don't process a full block if there aren't blockSize bites left
			if (in.length - i < blockSize) {
				break;
			}

			for (int j = 0; j < blockSize; j++) {
				inBytes[j] = in[i + j];
			}
			// encrypt or decrypt the block
			length = cipher.update(inBytes, 0, blockSize, outBytes);
			// update may emit fewer bytes than outBytes holds, so only the returned length is
			// copied.
			out.write(outBytes, 0, length);
		}

		// now process the remaining bites, if any
		// if loop ended before length was reached, use doFinal
		if (i == in.length) {
			outBytes = cipher.doFinal();
		} else {
			length = 0;
			for (int k = i; k < in.length; k++) {
				inBytes[length] = in[k];
				length++;
			}
			outBytes = cipher.doFinal(inBytes, 0, length);
		}

		// Appends whatever doFinal returned, possibly nothing, after the block output.
		out.write(outBytes);

		return out.toByteArray();
	}

	private void readKeyFromClasspath(final String keyPath) throws TextUtilsException {
		try {
			final Object obj = TextUtils.readObjectFromClassPath(keyPath);
			key = (Key) obj;
		} catch (final TextUtilsException err) {
			throw new TextUtilsException(err);
		}
	}

	/**
	 * Any failure, including a missing file or an object that is not a Key, becomes
	 * TextUtilsException. The finally block closes the stream on success and on failure.
	 */
	private void readKeyFromDisk(final String keyPath) throws TextUtilsException {
		ObjectInputStream ois = null;
		try {
			ois = new ObjectInputStream(new XTMFileInputStream(keyPath));
			final Object obj = ois.readObject();
			key = (Key) obj;
		} catch (final Exception err) {
			throw new TextUtilsException(err);
		} finally {
			StreamUtils.closeCloseable(ois);
		}
	}

	/**
	 * Decodes standard Base64 into raw key bytes and pairs them with the algorithm name. Invalid
	 * Base64 throws IllegalArgumentException, which this method does not wrap.
	 */
	private void readKeyFromString(final String base64String) {

		final byte[] keyBytes = Base64.getDecoder().decode(base64String);
		key = new SecretKeySpec(keyBytes, algorithm);

	}
	
	/**
	 * Builds an AES instance from a Base64 key string and prints the MD5 digest of its key bytes.
	 */
	public static void main(final String[] args) {
		
	
		try {
		final Crypto crypto = new CryptoAES("PvM9HoGufObKGQzqtGJdIg==", KeySourceEnum.STRING);
		System.out.println(crypto.getKey().getKeyDigest(Digester.DigestTypesEnum.MD5));
		} catch (Exception e) {
			logger.errorFull(e);
		}
		}

}
