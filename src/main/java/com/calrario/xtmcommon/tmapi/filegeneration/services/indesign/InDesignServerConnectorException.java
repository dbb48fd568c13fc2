/*
 * Checked exception for InDesign conversion failures that can carry a category and a numeric code
 * as well as the message. The two message-only constructors leave errorNumber at 0 and errorType
 * null, so code that reads those values must handle the unset case.
 */
package com.calrario.xtmcommon.tmapi.filegeneration.services.indesign;

public class InDesignServerConnectorException extends Exception {

	private static final long serialVersionUID = -9181000099509284962L;

	private int errorNumber;
	private String errorDescription;

	/**
	 * Null unless the three-argument constructor or setErrorType assigns it.
	 */
	private InDesignServerErrorTypeEnum errorType;

	public enum InDesignServerErrorTypeEnum {
		FILE_ERROR,
		NO_CONNECTION,
		CONFIGURATION_ERROR
	}

	public InDesignServerConnectorException(String message) {
		super(message);
		errorDescription = message;
	}

	public InDesignServerConnectorException(String message, Throwable cause) {
		super(message, cause);
		errorDescription = message;
	}

	public InDesignServerConnectorException(InDesignServerErrorTypeEnum errorType, int errorNumber, String errorDescription) {
		// The description is also used as the exception message.
		super(errorDescription);
		this.errorNumber = errorNumber;
		this.errorDescription = errorDescription;
		this.errorType = errorType;
	}

	/**
	 * @return the errorDescription
	 */
	public String getErrorDescription() {
		return errorDescription;
	}

	/**
	 * @param errorDescription the errorDescription to set
	 */
	public void setErrorDescription(String errorDescription) {
		// Changes only this field; getMessage still returns the text given to the constructor.
		this.errorDescription = errorDescription;
	}

	/**
	 * @return the errorNumber
	 */
	public int getErrorNumber() {
		return errorNumber;
	}

	/**
	 * @param errorNumber the errorNumber to set
	 */
	public void setErrorNumber(int errorNumber) {
		this.errorNumber = errorNumber;
	}

	/**
	 * @return the errorType
	 */
	public InDesignServerErrorTypeEnum getErrorType() {
		return errorType;
	}

	/**
	 * @param errorType the errorType to set
	 */
	public void setErrorType(InDesignServerErrorTypeEnum errorType) {
		this.errorType = errorType;
	}

}
