/*
 * Holds the list of CrossLangMTDomain entries. The list stays null until setEngines is called, and
 * toString prints the list's own text.
 */
package com.calrario.webappcommon.machinetranslation.to;

import java.util.List;

public class CrossLangMTEnginesResponse {

    private List<CrossLangMTDomain> engines;
	
	public List<CrossLangMTDomain> getEngines() {
		return engines;
	}

	public void setEngines(List<CrossLangMTDomain> engines) {
		this.engines = engines;
	}

	@Override
	public String toString() {
		return "CrossLangMTEnginesResponse [engines=" + engines + "]";
	}

}
