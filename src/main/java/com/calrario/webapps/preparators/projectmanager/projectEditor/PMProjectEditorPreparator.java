/*
 * Hands the URL, action and a PMProjectEditorTO unchanged to the WebappPreparator constructor; the
 * typed parameter admits no other object.
 */
package com.calrario.webapps.preparators.projectmanager.projectEditor;

import com.calrario.webapps.preparators.WebappPreparator;

public class PMProjectEditorPreparator extends WebappPreparator{
	
	public PMProjectEditorPreparator(String applicationURL, String action, PMProjectEditorTO objectToStore){
		super(applicationURL, action, objectToStore);
	}
}
