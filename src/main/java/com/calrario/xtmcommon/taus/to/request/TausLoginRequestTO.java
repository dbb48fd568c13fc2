/*
 * Login request with an email, a password and a PM user email.
 */
package com.calrario.xtmcommon.taus.to.request;

public class TausLoginRequestTO {

	private String email;
	private String password;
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

	/**
	 * The password is never printed. The email is always printed, even when null, and pmUserEmail
	 * only when set, so an unset one leaves "email=X, ]".
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("TausLoginRequestTO [");
		builder.append("email=");
		builder.append(email);
		builder.append(", ");
		if (pmUserEmail != null) {
			builder.append("pmUserEmail=");
			builder.append(pmUserEmail);
		}
		builder.append("]");
		return builder.toString();
	}

}
