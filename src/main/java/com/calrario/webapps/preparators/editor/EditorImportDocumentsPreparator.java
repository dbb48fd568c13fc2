/*
 * Prepares the document import call by passing the editor URL, action name and import DTO
 * unchanged to WebappPreparator. The typed constructor parameter is its only addition.
 */
package com.calrario.webapps.preparators.editor;

import com.calrario.webapps.preparators.WebappPreparator;

/**
 * 
 * Preparator for the IMPORT_DOCUMENTS action.
 * 
 *
 */
public class EditorImportDocumentsPreparator extends WebappPreparator{
	
	
	/**
	 * Creates new instance of the preparator.
	 * 
	 * @param editorUrl - URL to the Editor WS
	 * @param editorAction - Editor action to call
	 * @param dto - DTO with all necessary information for importing documents
	 */
	public EditorImportDocumentsPreparator(String editorUrl, String editorAction, ImportDocumentsDTO dto) {
		super(editorUrl, editorAction, dto);
	}
}
