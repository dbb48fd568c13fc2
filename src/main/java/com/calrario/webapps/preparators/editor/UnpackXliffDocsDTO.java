/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.calrario.webapps.preparators.editor;

public class UnpackXliffDocsDTO {
}
