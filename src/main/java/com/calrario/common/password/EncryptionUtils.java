/*
 * Static helpers that hash strings with a chosen digest type, hash them with a prepended salt, and
 * encrypt or decrypt with AES using the key from EncryptionHelper. Hashing returns null for null
 * input and returns the input itself if the digest algorithm is unavailable. AES encryption errors
 * are rethrown, while decryption errors return the input unchanged.
 */
package com.calrario.common.password;

import com.calrario.common.XTMLogger;
import com.calrario.common.exception.ExceptionUtil;
import com.calrario.common.text.digest.Digester;
import com.calrario.common.text.encryption.EncryptionAlgoritmFactory;
import com.calrario.common.text.encryption.EncryptionException;
import com.calrario.common.text.encryption.EncryptionHelper;

import java.security.NoSuchAlgorithmException;
import java.util.Optional;

public class EncryptionUtils {
	
	private static XTMLogger logger = new XTMLogger(EncryptionUtils.class);
	
	public static String encryptWithSHA1(final String plain){
		String encrypted = null;
		try {
			if (plain != null){
				encrypted = Digester.getDigest(plain, Digester.DigestTypesEnum.SHA1, false);
			}
		} catch (NoSuchAlgorithmException e) {
			// this should never happen 
			logger.fatal(ExceptionUtil.getStackTrace(e.getMessage(), e));
			// If the algorithm is unavailable, the input is returned unhashed after a fatal log
			// entry.
			encrypted = plain;
		}
		return encrypted;
	}
	
	/**
	 * Encrypts password using given {@link PasswordEncryptionMethod passwordEncryptionMethod} 
	 * @param plainPassword 
	 * 					plain password which will be encrypted
	 * @param passwordEncryptionMethod 
	 * 					encryption method which will be used for encryption
	 * @return the encrypted password
	 */
	public static String encryptPassword(final String plainPassword, final PasswordEncryptionMethod passwordEncryptionMethod){
		String encrypted = null;
		try {
			if (plainPassword != null){
				// A non-null password needs a non-null method, because its digest type is read
				// here; for example, METHOD_2 gives SHA256.
				encrypted = Digester.getDigest(plainPassword, passwordEncryptionMethod.getDigestType(), false);
			}
		} catch (NoSuchAlgorithmException e) {
			// this should never happen 
			logger.fatal(e.getMessage(), e);
			encrypted = plainPassword;
		}
		return encrypted;
	}
	
	public static String encryptAES(final String plain){
		String encrypted = plain;
		try {
			encrypted = EncryptionAlgoritmFactory.AES.encrypt(plain, EncryptionHelper.getAESKey());
		} catch (EncryptionException e) {
			logger.errorFull(e);
			// Errors are logged and rethrown unchecked, so a failure never hands the plain text
			// back as if it were ciphertext.
			throw new IllegalStateException(e);
		}
		return encrypted;
	}
	
	public static String decryptAES(final String encrypted){
		String decrypted = encrypted;
		try {
			decrypted = EncryptionAlgoritmFactory.AES.decrypt(encrypted, EncryptionHelper.getAESKey());
		} catch (EncryptionException e) {
			// Input that cannot be decrypted comes back unchanged; decryptAES_the_same_value
			// expects this for TEST.
			decrypted = encrypted;
		}
		return decrypted;
	}
	
	public static String encryptWithSalt(final String plain, final String salt, final PasswordEncryptionMethod passwordEncryptionMethod){
		// A null salt counts as empty, and the salt goes before the plain text: salt ab with plain
		// pw hashes abpw.
		String passwordForEncryption = Optional.ofNullable(salt).orElse("") + plain;
		String encrypted = encryptPassword(passwordForEncryption, passwordEncryptionMethod);
		return encrypted;
	}
	
}
