/*
 * Holds the fixed TAUS connection settings: API key, AES key, init vector, base path and a UTF-8
 * charset. It also keeps the session id and PM user email, which can be changed after
 * construction. Each getSecurityData call copies the current values into a new TausSecurityData,
 * so setSessionId and setPmUserEmail must be called first for the copy to carry them. encrypt uses
 * the stored key and init vector to return Base64 text.
 */
package com.calrario.xtmcommon.taus.to;

import com.calrario.xtmcommon.taus.ITausEncryption;
import com.calrario.xtmcommon.taus.TausException;
import com.calrario.xtmcommon.taus.to.request.HasProjectKey;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * This is configuration for TAUS connector and also it
 * provides storage for sessionId for future usages.
 *
 */
public class TausConnectorConfiguration implements ITausEncryption {

	private final String apiKey;
	private final String encryptionKey;
	private final String initVector;
	private final Charset charset;
	private final String basePath;

	/**
	 * Null until setSessionId is called; security data built before then carries a null session
	 * id.
	 */
	private String sessionId;
	private String pmUserEmail;

	public TausConnectorConfiguration(final String apiKey, final String encryptionKey, final String initVector, String basePath) {
		this.apiKey = apiKey;
		this.encryptionKey = encryptionKey;
		this.initVector = initVector;
		this.basePath = basePath;
		// Always UTF-8, whatever the constructor receives.
		charset = StandardCharsets.UTF_8;
	}

	/**
	 * Dereferences requestTO, so a null argument throws; the returned object is new on each call
	 * and does not follow later setter calls.
	 */
	public TausSecurityData getSecurityData(final HasProjectKey requestTO) {
		final TausSecurityData securityData = new TausSecurityData();
		securityData.setApiKey(apiKey);
		securityData.setSessionId(sessionId);
		securityData.setProjectKey(requestTO.getProjectKey());
		securityData.setPmUserEmail(pmUserEmail);
		return securityData;
	}

	/**
	 * Same copy without a project key, which stays null in the result.
	 */
	public TausSecurityData getSecurityData() {
		final TausSecurityData securityData = new TausSecurityData();
		securityData.setApiKey(apiKey);
		securityData.setSessionId(sessionId);
		securityData.setPmUserEmail(pmUserEmail);
		return securityData;
	}

	@Override
	public String encrypt(String value) throws TausException {
		try {
			final var encoding = "UTF8";
			final var iv = new IvParameterSpec(initVector.getBytes(encoding));
			final var skeySpec = new SecretKeySpec(encryptionKey.getBytes(encoding), "AES");
			final var cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
			cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv);
			final var encrypted = cipher.doFinal(value.getBytes(encoding));
			return Base64.getEncoder().encodeToString(encrypted);
		} catch (Exception e) {
			throw new TausException("Encrypt data", e);
		}
	}

	public Charset getCharset() {
		return charset;
	}

	public String getBasePath() {
		return basePath;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	public void setPmUserEmail(String pmUserEmail) {
		this.pmUserEmail = pmUserEmail;
	}

}
