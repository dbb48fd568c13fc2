/*
 * Gives the document update DTO a distinct type for initialization; it adds no fields.
 */
package com.calrario.webapps.preparators.editor;

/**
 * The DTO for initialization of a document.
 * 
 *
 */
public class EditorInitializeDocumentDTO extends EditorUpdateDocumentDTO{

	private static final long serialVersionUID = -1738935896016526332L;

}
