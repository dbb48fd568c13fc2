/*
 * Wraps a list of CdecEngineTO records as an engines response.
 */
package com.calrario.webappcommon.machinetranslation.to;

import java.util.List;

public class CdecMTEnginesResponse {
	
	private List<CdecEngineTO> engines;
	
	public CdecMTEnginesResponse(List<CdecEngineTO> engines) {
		super();
		// The list is kept as passed in, without copying.
		this.engines = engines;
	}
	
	public List<CdecEngineTO> getEngines() {
		return engines;
	}
	
	public void setEngines(List<CdecEngineTO> engines) {
		this.engines = engines;
	}
}
