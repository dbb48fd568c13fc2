/*
 * Binds the approve segments DTO to an editor URL and action by handing all three to the
 * WebappPreparator constructor. It adds no behaviour of its own.
 */
package com.calrario.webapps.preparators.editor;

import com.calrario.webapps.preparators.WebappPreparator;

/**
 * 
 * Preparator for the APPROVE_SEGMENTS action.
 * 
 *
 */
public class EditorApproveSegmentsPreparator extends WebappPreparator{

	/**
	 * Creates new instance of the preparator.
	 * 
	 * @param editorUrl - URL to the Editor WS
	 * @param editorAction - Editor action to call
	 * @param dto - DTO with all necessary information for approving segments
	 */
	public EditorApproveSegmentsPreparator(String editorUrl, String editorAction, EditorApproveSegmentsDTO dto) {
		super(editorUrl, editorAction, dto);
	}

}
