/*
 * The type of a project's source file, handed to the editor. No code of this tree names a type
 * yet, so it declares none.
 */
package com.calrario.tmapi;

public enum SourceFileTypeEnum {
}
