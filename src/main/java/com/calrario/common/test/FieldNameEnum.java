/*
 * Maps the field-name strings "none", "formElements" and "multiValues" to constants; any unknown
 * name resolves to STANDARD.
 */
package com.calrario.common.test;

public enum FieldNameEnum {
	
	STANDARD("none"),
	FORMELEMENTS("formElements"),
	MULTIVALUES("multiValues");
	
	private String fieldName;
	
	FieldNameEnum(String fieldName) {
		setFieldName(fieldName);
	}

	/**
	 * A null or unmatched name falls through the loop and returns STANDARD, because
	 * fieldName.equals(null) is false.
	 */
	public static FieldNameEnum getEnumByName(String name) {
		for (FieldNameEnum currentEnum : values()) {
			if (currentEnum.getFieldName().equals(name)) {
				return currentEnum;
			}
		}
		return FieldNameEnum.STANDARD;
	}

	public String getFieldName() {
		return fieldName;
	}

	/**
	 * Enum constants are shared, so changing a field name here changes what getEnumByName matches
	 * everywhere.
	 */
	public void setFieldName(String fieldName) {
		this.fieldName = fieldName;
	}

	
	
	
}
