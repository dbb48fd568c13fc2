/*
 * Describes one failed check: the field name and failure type, optionally the offending value, a
 * position index and a message. Equality and hashing use only name, type and index, so value and
 * message never tell two entries apart.
 */
package com.calrario.common.validator;

public class InvalidObject {

	private String fieldName;
	private InvalidObjectType type;
	private String fieldValue;
	private Integer fieldIndex;
	private String message;

	public InvalidObject(String fieldName, InvalidObjectType type) {
		this.fieldName = fieldName;
		this.type = type;
	}

	public InvalidObject(String fieldName, InvalidObjectType type, String fieldValue) {
		this(fieldName, type);
		this.fieldValue = fieldValue;
	}

	/**
	 * The int is boxed here; constructors without an index leave fieldIndex null, which equals
	 * only another null index.
	 */
	public InvalidObject(String fieldName, InvalidObjectType type, int fieldIndex) {
		this(fieldName, type);
		this.fieldIndex = fieldIndex;
	}

	public InvalidObject(String fieldName, InvalidObjectType type, String fieldValue, int fieldIndex) {
		this(fieldName, type, fieldValue);
		this.fieldIndex = fieldIndex;
	}

	public String getFieldName() {
		return fieldName;
	}

	public void setFieldName(String fieldName) {
		this.fieldName = fieldName;
	}

	public InvalidObjectType getType() {
		return type;
	}

	public void setType(InvalidObjectType type) {
		this.type = type;
	}

	public String getFieldValue() {
		return fieldValue;
	}

	public void setFieldValue(String fieldValue) {
		this.fieldValue = fieldValue;
	}

	public Integer getFieldIndex() {
		return fieldIndex;
	}

	public void setFieldIndex(Integer fieldIndex) {
		this.fieldIndex = fieldIndex;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj != null && obj instanceof InvalidObject) {
			InvalidObject invalidObject = (InvalidObject) obj;
			// fieldName and type must be non-null, here and in hashCode, or these calls throw.
			boolean result = fieldName.equals(invalidObject.getFieldName()) && this.type == invalidObject.type;
			// check fieldIndex.
			boolean sameIndex = ((fieldIndex == null && invalidObject.getFieldIndex() == null) || (fieldIndex != null && fieldIndex.equals(invalidObject.getFieldIndex())));
			result &= sameIndex;
			return result;
		}
		return false;

	}

	@Override
	public int hashCode() {
		// As an example, an index of 2 adds 6 and a null index adds 0, in step with equals
		// treating two null indexes as equal.
		return fieldName.hashCode() + type.hashCode() * 17 + (fieldIndex != null ? fieldIndex * 3 : 0);

	}

	@Override
	public String toString() {
		// An absent value or index prints as "null", giving for example "email - null - null -
		// EMPTY".
		return fieldName + " - " + fieldValue + " - " + fieldIndex + " - " + type;

	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
