/*
 * Holds the reply to a SmartMate engine listing: a success flag, the engine list, and an error
 * message and code. Setters store what they are given with no checks, and toString prints all four
 * fields for logging.
 */
package com.calrario.webappcommon.machinetranslation.to;

import java.util.List;

public class SmartMateEnginesResponse {

	/**
	 * A primitive, so it reads false until set, unlike the boxed flags of the XTM responses, which
	 * read null.
	 */
	private boolean success;
	private List<SmartMateEngine> objects;
	private String errormessage;
	private String errorcode;

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}


    public List<SmartMateEngine> getObjects() {
		return objects;
	}


	public void setObjects(List<SmartMateEngine> objects) {
		this.objects = objects;
	}


	public String getErrormessage() {
		return errormessage;
	}


	public void setErrormessage(String error) {
		this.errormessage = error;
	}



	@Override
	public String toString() {
		final StringBuilder builder = new StringBuilder();
		builder.append("SmartMateEnginesResponse [success=");
		builder.append(success);
		builder.append(", objects=");
		builder.append(objects);
		builder.append(", errormessage=");
		builder.append(errormessage);
		builder.append(", errorcode=");
		builder.append(errorcode);
		builder.append("]");
		return builder.toString();
	}


	public String getErrorcode() {
		return errorcode;
	}


	public void setErrorcode(String errorcode) {
		this.errorcode = errorcode;
	}






}
