/*
 * Kinds of file structure node, written by name under key "t".
 */
package com.calrario.common.dtos.project.files;

public enum FileStructureEntryType {

	DIRECTORY,

	SIMPLE_FILE,

	MERGED_FILE,

	DITA_ROOT_UNAVAILABLE,

	DITA_ROOT,

	DITA_ROOT_TRANSLATABLE,
}
