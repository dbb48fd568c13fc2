/*
 * Hands the URL, action and a PMTemplateEditorTO unchanged to the WebappPreparator constructor;
 * this constructor accepts no other object type.
 */
package com.calrario.webapps.preparators.projectmanager.templateeditor;

import com.calrario.webapps.preparators.WebappPreparator;

public class PMTemplateEditorPreparator extends WebappPreparator{
	
	public PMTemplateEditorPreparator(String applicationURL, String action, PMTemplateEditorTO objectToStore){
		super(applicationURL, action, objectToStore);
	}
}
