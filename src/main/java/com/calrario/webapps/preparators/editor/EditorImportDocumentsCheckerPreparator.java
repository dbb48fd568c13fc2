/*
 * Prepares a call that checks import progress. The editor URL, action name and progress DTO go
 * straight to the WebappPreparator constructor, whose parameter type here limits the DTO to
 * ImportDocumentsProgressDTO.
 */
package com.calrario.webapps.preparators.editor;

import com.calrario.webapps.preparators.WebappPreparator;

/**
 * Preparator for the IMPORT_DOCUMENTS_CHECKER action.
 * 
 *
 */
public class EditorImportDocumentsCheckerPreparator extends WebappPreparator{
	
	/**
	 * Creates new instance of the preparator.
	 * 
	 * @param editorUrl - URL to the Editor WS
	 * @param editorAction - Editor action to call
	 * @param dto - DTO with all necessary information for checking the progress of importing documents
	 */
	public EditorImportDocumentsCheckerPreparator(String editorUrl,String editorAction, ImportDocumentsProgressDTO dto) {
		super(editorUrl, editorAction, dto);
	}
}
