/*
 * Enumerates the kinds of control a form element can be, from text and password inputs to selects,
 * checkbox and radio variants, dates, buttons and custom fields.
 */
package com.calrario.xtmcommon.configuration.hibernate.entities;

/**
 * Declaration order fixes each constant's ordinal(), so reordering or inserting constants changes
 * ordinal() and compareTo results.
 */
public enum FormElementType {
    TEXT,
    PASSWORD,
    TEXTAREA,
    DATE,
    DATE_TIME,
    SELECT,
    DOUBLE_SELECT,
    FILE,
    CHECKBOX,
    RADIOBUTTON_SET,
    COST,
    LABEL,
    EMPTY,
    CHECKBOX_WITH_RADIOS,
    CONTENT_EDITABLE,
    LINK,
    MAIL,
    LIST,
    BUTTON,
    PLACEHOLDER,
    DATE_PERIOD,
    RADIOBUTTON_TEXT,
    CHECKBOX_SET,
    CHECKBOX_WITH_TEXT,
    CHECKBOX_WITH_SELECT,
    CUSTOM_FIELD,
    MULTICHECKBOX,
    MULTI_SELECT,
    CUSTOM,
    SELECT_WITH_DESCRIPTION,
    STATUS_TOGGLE,
    INPUT_WITH_CHECKBOX_TOGGLE, 
    MULTI_SELECT_LANGUAGE,
    CHECKBOX_WITH_BUTTON,
    NUMBER
}
