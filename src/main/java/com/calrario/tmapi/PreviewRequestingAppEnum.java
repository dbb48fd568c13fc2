/*
 * Holds one constant, EDITOR, with no data or behaviour.
 */
package com.calrario.tmapi;

/**
 * Entity which uses preview.
 */
public enum PreviewRequestingAppEnum {

	EDITOR

}
