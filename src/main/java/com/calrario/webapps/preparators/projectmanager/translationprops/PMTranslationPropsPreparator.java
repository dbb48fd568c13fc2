/*
 * Sets up a WebappPreparator for the translation-properties page. The constructor passes the
 * application URL, action and PMTranslationPropsTO payload unchanged to the superclass.
 */
package com.calrario.webapps.preparators.projectmanager.translationprops;

import com.calrario.webapps.preparators.WebappPreparator;

public class PMTranslationPropsPreparator extends WebappPreparator {
	public PMTranslationPropsPreparator(String applicationURL, String action, PMTranslationPropsTO objectToStore) {
		super(applicationURL, action, objectToStore);
	}
}
