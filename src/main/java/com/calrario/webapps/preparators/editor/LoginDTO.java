/*
 * Login request data that adds company, user name, password and locale code to the user fields of
 * UserLoginDTO, and widens validate to cover them.
 */
package com.calrario.webapps.preparators.editor;

import com.calrario.common.text.TextUtils;

public class LoginDTO extends UserLoginDTO {

	private static final long serialVersionUID = 8621127327089154331L;

	private String authCompany;

	private String authUserName;

	/**
	 * Not printed by toString, which is inherited from UserLoginDTO and lists only that class's
	 * fields.
	 */
	private String authPassword;

	private String localeCode;

	/**
	 * Each check is folded in with &= rather than &&, so every TextUtils.isNull call runs even
	 * after one fails. The result is true only if all three auth fields, the parent's userName and
	 * userId, and localeCode pass.
	 */
	@Override
	public boolean validate() {
		boolean resp = true;
		
		resp &= !TextUtils.isNull(authCompany);
		resp &= !TextUtils.isNull(authUserName);
		resp &= !TextUtils.isNull(authPassword);
		
		resp &= super.validate();
		
		resp &= !TextUtils.isNull(localeCode);
		
		return resp;
	}
	
	/**
	 * @return the authCompany
	 */
	public String getAuthCompany() {
		return authCompany;
	}

	/**
	 * @param authCompany the authCompany to set
	 */
	public void setAuthCompany(String authCompany) {
		this.authCompany = authCompany;
	}

	/**
	 * @return the authUserName
	 */
	public String getAuthUserName() {
		return authUserName;
	}

	/**
	 * @param authUserName the authUserName to set
	 */
	public void setAuthUserName(String authUserName) {
		this.authUserName = authUserName;
	}

	/**
	 * @return the authPassword
	 */
	public String getAuthPassword() {
		return authPassword;
	}

	/**
	 * @param authPassword the authPassword to set
	 */
	public void setAuthPassword(String authPassword) {
		this.authPassword = authPassword;
	}

	/**
	 * @return the localeCode
	 */
	public String getLocaleCode() {
		return localeCode;
	}

	/**
	 * @param localeCode the localeCode to set
	 */
	public void setLocaleCode(String localeCode) {
		this.localeCode = localeCode;
	}

}
