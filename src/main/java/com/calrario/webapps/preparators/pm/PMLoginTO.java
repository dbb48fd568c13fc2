/*
 * Holds one user's login details (username, client, company login, password, token, locale, recall
 * application, extra data, user ids, a two-factor code and two flags) as a mutable bean. It is
 * passed to PMPreparator's constructor, which hands it on to WebappPreparator. Every field starts
 * null except the two boolean flags. Callers fill it through setters before building the
 * preparator, as PMPreparatorExample does. toString prints most fields on one line.
 */
package com.calrario.webapps.preparators.pm;

import com.calrario.webapps.preparators.editor.RecallApplicationDTO;

public class PMLoginTO {

	private String username;
	
	private String client;
	
	private String companyLogin;
	
	private String password;
	
	private String token;
	
	private String currentLocaleCode;
	
	private RecallApplicationDTO recallApplication;
	
	private String additionalData;
	
	private Long authUserId;
	
	private String externalUserId;
	
	/**
	 * Starts true and stays true unless setRequireEncryptPassword(false) is called.
	 */
	private boolean requireEncryptPassword = true;
	
	/**
	 * Starts false, so API login is off until setLoginThroughAPI(true) is called.
	 */
	private boolean loginThroughAPI = false;
	
	/**
	 * Kept beside the password and, like it, never written by toCustomString.
	 */
	private String twoFaCode;

	public String getTwoFaCode() {
		return twoFaCode;
	}

	public void setTwoFaCode(String twoFaCode) {
		this.twoFaCode = twoFaCode;
	}
	
	/**
	 * @return the username
	 */
	public String getUsername() {
		return username;
	}

	/**
	 * @return the client
	 */
	public String getClient() {
		return client;
	}

	/**
	 * @param client the client to set
	 */
	public void setClient(String client) {
		this.client = client;
	}

	/**
	 * @return the companyLogin
	 */
	public String getCompanyLogin() {
		return companyLogin;
	}

	/**
	 * @param companyLogin the companyLogin to set
	 */
	public void setCompanyLogin(String companyLogin) {
		this.companyLogin = companyLogin;
	}

	/**
	 * @param username the username to set
	 */
	public void setUsername(String username) {
		this.username = username;
	}

	/**
	 * @return the password
	 */
	public String getPassword() {
		return password;
	}

	/**
	 * @param password the password to set
	 */
	public void setPassword(String password) {
		this.password = password;
	}

	/**
	 * @return the token
	 */
	public String getToken() {
		return token;
	}

	/**
	 * @param token the token to set
	 */
	public void setToken(String token) {
		this.token = token;
	}
	
	/**
	 * @param currentLocaleCode locale that user have selected when login
	 */
	public void setCurrentLocaleCode(String currentLocaleCode) {
		this.currentLocaleCode = currentLocaleCode;
	}

	/**
	 * @return locale that user have selected when login
	 */
	public String getCurrentLocaleCode() {
		return currentLocaleCode;
	}
	
	public RecallApplicationDTO getRecallApplication() {
		return recallApplication;
	}

	public void setRecallApplication(RecallApplicationDTO recallApplication) {
		this.recallApplication = recallApplication;
	}
	
	public String getAdditionalData() {
		return additionalData;
	}

	public void setAdditionalData(String additionalData) {
		this.additionalData = additionalData;
	}

	public Long getAuthUserId() {
		return authUserId;
	}

	public void setAuthUserId(Long authUserId) {
		this.authUserId = authUserId;
	}

	public String getExternalUserId() {
		return externalUserId;
	}

	public void setExternalUserId(String externalUserId) {
		this.externalUserId = externalUserId;
	}

	public boolean isRequireEncryptPassword() {
		return requireEncryptPassword;
	}

	public void setRequireEncryptPassword(boolean requireEncryptPassword) {
		this.requireEncryptPassword = requireEncryptPassword;
	}

	public boolean isLoginThroughAPI() {
		return loginThroughAPI;
	}

	public void setLoginThroughAPI(boolean loginThroughAPI) {
		this.loginThroughAPI = loginThroughAPI;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// Delegates to toCustomString, so both return identical text.
		return toCustomString();
	}

	/**
	 * Appends the fields in a fixed order inside "PMLoginTO [...]". Null fields print as the word
	 * null, and recallApplication prints through its own toString. The password and twoFaCode
	 * fields are never appended. The object built in PMPreparatorExample therefore prints
	 * username=user, client=sample-company, companyLogin=null, token=null,
	 * currentLocaleCode=en_GB, and then the remaining fields with their defaults.
	 */
	public String toCustomString() {
		StringBuilder builder = new StringBuilder();
		builder.append("PMLoginTO [username=");
		builder.append(username);
		builder.append(", client=");
		builder.append(client);
		builder.append(", companyLogin=");
		builder.append(companyLogin);
		builder.append(", token=");
		builder.append(token);
		builder.append(", currentLocaleCode=");
		builder.append(currentLocaleCode);
		builder.append(", recallApplication=");
		builder.append(recallApplication);
		builder.append(", additionalData=");
		builder.append(additionalData);
		builder.append(", authUserId=");
		builder.append(authUserId);
		builder.append(", externalUserId=");
		builder.append(externalUserId);
		builder.append(", requireEncryptPassword=");
		builder.append(requireEncryptPassword);
		builder.append(", loginThroughAPI=");
		builder.append(loginThroughAPI);
		builder.append("]");
		return builder.toString();
	}

}
