/*
 * Hashes text or bytes with a JDK MessageDigest algorithm chosen through DigestTypesEnum, and
 * returns the digest as a hexadecimal string with two characters per byte.
 */
package com.calrario.common.text.digest;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Digester {

	public enum DigestTypesEnum {
		/**
		 * Each constant carries the exact name passed to MessageDigest.getInstance.
		 */
		SHA1("SHA1"),
		SHA256("SHA-256"),
		MD5("MD5");
		
		private String algorithmName;

		private DigestTypesEnum(String algorithmName) {
			this.algorithmName = algorithmName;
		}

		public String getAlgorithmName() {
			return algorithmName;
		}
	}
	
	public static String getDigest(String text, DigestTypesEnum digestType, boolean uppercased) throws NoSuchAlgorithmException {
		// String.getBytes() encodes with the JVM default charset, so the bytes that get hashed
		// depend on that setting.
		byte[] bytes = text.getBytes();
		return getDigest(bytes, digestType, uppercased);
	}

	public static String getDigest(byte[] bytes, DigestTypesEnum digestType, boolean uppercased) throws NoSuchAlgorithmException {
		String hash = null;
		// An algorithm name the JVM does not provide makes this throw NoSuchAlgorithmException to
		// the caller.
		MessageDigest md = MessageDigest.getInstance(digestType.getAlgorithmName());
		md.reset();
		md.update(bytes);
		byte[] digest = md.digest();
		hash = getHexString(digest);
		hash = hash.toUpperCase();
		if(uppercased) {
			hash = hash.toUpperCase();
		}
		return hash;
	}

	private static String getHexString(byte[] bytes) {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < bytes.length; i++) {
			// Masking turns the signed byte into 0 to 255, so byte -1 gives "ff". Values below 16
			// give one digit, for example 10 gives "a", which is padded to "0a".
			String hex = Integer.toHexString(0xFF & bytes[i]);
			if (hex.length() == 1) {
				sb.append('0'); 
			}
			sb.append(hex);
		}
		return sb.toString();
	}
	
}
