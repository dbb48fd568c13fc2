/*
 * Checked exception that carries a list of InvalidObject entries along with the usual message and
 * cause, so a caller can report each failed field.
 */
package com.calrario.common.validator.exceptions;

import com.calrario.common.validator.InvalidObject;

import java.util.List;

public class InvalidDataException extends Exception{

	private static final long serialVersionUID = 884678535014561424L;

	private List<InvalidObject> invalidObjects;

	public InvalidDataException(String msg, List<InvalidObject> invalidObjects) {
		super(msg);
		// The list is stored by reference, so later changes to it show through getInvalidObjects.
		this.invalidObjects = invalidObjects;
	}

	public InvalidDataException(String msg, Throwable cause, List<InvalidObject> invalidObjects) {
		super(msg, cause);
		this.invalidObjects = invalidObjects;
	}

	public InvalidDataException(Throwable cause, List<InvalidObject> invalidObjects) {
		super(cause);
		this.invalidObjects = invalidObjects;
	}

	public List<InvalidObject> getInvalidObjects() {
		return invalidObjects;
	}

	public void setInvalidObjects(List<InvalidObject> invalidObjects) {
		this.invalidObjects = invalidObjects;
	}
}
