/*
 * Three-valued state held in CustomFieldTO.fieldActivity.
 */
package com.calrario.xtmcommon.customfields;

public enum  CustomFieldActivity {
    ACTIVE, DELETED, INACTIVE;

}
