/*
 * Hands the URL, action and any Object straight to WebappPreparator; the sibling preparators
 * accept only their own TO type.
 */
package com.calrario.webapps.preparators.projectmanager.concordance;

import com.calrario.webapps.preparators.WebappPreparator;

public class PMConcordancePropsPreparator extends WebappPreparator{
	
	public PMConcordancePropsPreparator(String applicationURL, String action, Object objectToStore){
		super(applicationURL, action, objectToStore);
	}	
}
