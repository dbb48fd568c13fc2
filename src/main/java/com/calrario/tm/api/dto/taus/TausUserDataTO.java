/*
 * Holds a user's email, password and project manager email for transfer. toString routes through
 * toCustomString, so printed output never carries more than the password's first character.
 */
package com.calrario.tm.api.dto.taus;

import java.io.Serializable;

 public class TausUserDataTO implements Serializable {

	/** @see Serializable */
	private static final long serialVersionUID = 1L;

	/** user email */
	private String email;
	/** user password */
	private String password;
	/** user project manager email */
	private String pmUserEmail;

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getPmUserEmail() {
		return pmUserEmail;
	}

	public void setPmUserEmail(String pmUserEmail) {
		this.pmUserEmail = pmUserEmail;
	}

	public String toCustomString() {
		StringBuilder builder = new StringBuilder();
		builder.append("TausUserDataTO [email=");
		builder.append(email);
		builder.append(", password=");
		// Prints only the first character: null stays null, an empty password prints nothing, and
		// for example a password "abc1" prints as "a".
		builder.append(password == null ? null :
				password.length() > 0 ? password.substring(0, 1) : "");
		builder.append(", pmUserEmail=");
		builder.append(pmUserEmail);
		builder.append("]");
		return builder.toString();
	}

	@Override
	public String toString() {
		return toCustomString();
	}
}
