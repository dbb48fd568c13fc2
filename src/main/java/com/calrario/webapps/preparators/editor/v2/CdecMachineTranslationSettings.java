/*
 * Holds the machine translation settings the editor needs for the cdec engine: API URL, engine
 * choice, language pair, customer and client, and whether the engine may be changed. It is a plain
 * mutable bean with no validation, so every field stays null until its setter is called. Its
 * toString is meant for logging and prints the engine list through a private helper.
 */
package com.calrario.webapps.preparators.editor.v2;

import com.calrario.webappcommon.machinetranslation.to.CdecEngineTO;

import java.util.List;

public class CdecMachineTranslationSettings {

	private String apiUrl;
	private Boolean allowUpdateMTEngine;
	/**
	 * The list is stored and returned as the same reference, so changes made by callers to it show
	 * up here.
	 */
	private List<CdecEngineTO> engines;
	private Long customerId;
	private String targetLang;
	private String sourceLang;
	private String engineID;
	private String client;


	public String getApiUrl() {
		return apiUrl;
	}

	public void setApiUrl(String apiUrl) {
		this.apiUrl = apiUrl;
	}

	public Boolean getAllowUpdateMTEngine() {
		return allowUpdateMTEngine;
	}

	public void setAllowUpdateMTEngine(Boolean allowUpdateMTEngine) {
		this.allowUpdateMTEngine = allowUpdateMTEngine;
	}

	public List<CdecEngineTO> getEngines() {
		return engines;
	}

	public void setEngines(List<CdecEngineTO> engines) {
		this.engines = engines;
	}
	
	public Long getCustomerId() {
		return customerId;
	}

	public void setCustomerId(Long customerId) {
		this.customerId = customerId;
	}
	
	public String getTargetLang() {
		return targetLang;
	}

	public void setTargetLang(String targetLang) {
		this.targetLang = targetLang;
	}

	public String getSourceLang() {
		return sourceLang;
	}

	public void setSourceLang(String sourceLang) {
		this.sourceLang = sourceLang;
	}

	public String getEngineID() {
		return engineID;
	}

	public void setEngineID(String engineID) {
		this.engineID = engineID;
	}

	public String getClient() {
		return client;
	}

	public void setClient(String client) {
		this.client = client;
	}

	@Override
	public String toString() {
		// Engines are printed through getLogEngines, so a null list logs as an empty value rather
		// than the word null.
		return "CdecMachineTranslationSettings [apiUrl=" + apiUrl + ", allowUpdateMTEngine=" + allowUpdateMTEngine
				+ ", engines=" + getLogEngines() + ", customerId=" + customerId + ", targetLang=" + targetLang
				+ ", sourceLang=" + sourceLang + ", engineID=" + engineID + ", client=" + client + "]";
	}

	/**
	 * Joins each engine's own toString with no separator; a null or empty list gives an empty
	 * string.
	 */
	private String getLogEngines() {
		StringBuilder sb = new StringBuilder();
		
		if (engines != null) {
			for (CdecEngineTO engine : engines) {
				sb.append(engine.toString());
			}
		}
		
		return sb.toString();
	}

}
