/*
 * Wraps the engine list of an XTM MT engines reply; the list stays null until set.
 */
package com.calrario.webappcommon.machinetranslation.to;

import java.util.List;

public class XtmMTEnginesResponse {

	private List<XtmMTEngine> engines;

	public List<XtmMTEngine> getEngines() {
		return engines;
	}

	public void setEngines(List<XtmMTEngine> engines) {
		this.engines = engines;
	}

}
