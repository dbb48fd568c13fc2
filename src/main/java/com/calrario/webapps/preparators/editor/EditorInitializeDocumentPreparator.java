/*
 * Prepares the initialize document call by forwarding the editor URL, action and DTO unchanged to
 * WebappPreparator.
 */
package com.calrario.webapps.preparators.editor;

import com.calrario.webapps.preparators.WebappPreparator;

/**
 * Preparator for the INITIALIZE_DOCUMENT action.
 * 
 *
 */
public class EditorInitializeDocumentPreparator extends WebappPreparator{

	/**
	 * Action name exposed for callers; the constructor still receives the action as its own
	 * argument.
	 */
	public static final String ACTION_NAME = "initializeDocument";
	
	/**
	 * Creates new instance of the preparator.
	 * 
	 * @param editorUrl - URL to the Editor WS
	 * @param editorAction - Editor action to call
	 * @param dto - DTO with all necessary information for initialization of the document.
	 */
	public EditorInitializeDocumentPreparator(String editorUrl,String editorAction, EditorInitializeDocumentDTO dto) {
		super(editorUrl, editorAction, dto);
	}
}
