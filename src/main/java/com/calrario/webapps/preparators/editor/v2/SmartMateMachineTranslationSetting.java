/*
 * The SmartMate machine translation settings of the editor: the API key and the engine to
 * translate with.
 */
package com.calrario.webapps.preparators.editor.v2;

import java.io.Serializable;

public class SmartMateMachineTranslationSetting implements Serializable {

	private static final long serialVersionUID = 1L;

	private String apikey;
	private String engineId;

	public String getApikey() {
		return apikey;
	}

	public void setApikey(String apikey) {
		this.apikey = apikey;
	}

	public String getEngineId() {
		return engineId;
	}

	public void setEngineId(String engineId) {
		this.engineId = engineId;
	}
}
