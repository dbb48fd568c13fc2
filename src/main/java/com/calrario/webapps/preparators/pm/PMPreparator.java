/*
 * Passes a base URL, action name and PMLoginTO unchanged to WebappPreparator.
 */
package com.calrario.webapps.preparators.pm;

import com.calrario.webapps.preparators.WebappPreparator;

public class PMPreparator extends WebappPreparator {

	public PMPreparator(String pmUrl, String pmAction, PMLoginTO dto) {
		super(pmUrl, pmAction, dto);
	}

}
