/*
 * Editor-specific WebappPreparator that passes the editor URL, action and login data unchanged to
 * its superclass.
 */
package com.calrario.webapps.preparators.editor;

import com.calrario.webapps.preparators.WebappPreparator;

/**
 * Preparator implementation for the editor.
 */
public class EditorPreparator extends WebappPreparator {

	public static final String SERVLET_URL = "releaseDocumentManager";

	public EditorPreparator(String editorUrl, String editorAction, EditorLoginDTO loginDTO) {
		super(editorUrl, editorAction, loginDTO);
	}

	/**
	 * Accepts the v2 EditorLoginDTO as well; both constructors behave the same.
	 */
	public EditorPreparator(String editorUrl, String editorAction, com.calrario.webapps.preparators.editor.v2.EditorLoginDTO loginDTO) {
		super(editorUrl, editorAction, loginDTO);
	}

}
