/*
 * One form validation error: the name of the field and the message shown beside it.
 */
package com.calrario.webappcommon.utilities;

public class FormValidatorItem {

    private final String fieldName;
    private String message;

    public FormValidatorItem(String fieldName, String message) {
        this.fieldName = fieldName;
        this.message = message;
    }

    public String getFieldName() {
        return fieldName;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
