/*
 * Holds only constants; the code that uses them decides what each operation does.
 */
package com.calrario.tmapi.files;

/**
 * Represents an operation type on a file in a project.
 *
 */
public enum ProjectFileOperationEnum {
	GENERATE,
	DOWNLOAD,
	UPLOAD
}
