/*
 * Serializable description of one engine: its id, owning client, customer id and language pair.
 * The selectors filter these records and return the engineId of the first that matches.
 */
package com.calrario.webappcommon.machinetranslation.to;

import java.io.Serializable;

public class CdecEngineTO implements Serializable {

	/**
	 * A fixed serialVersionUID keeps the serialized form readable across builds while the fields
	 * stay compatible.
	 */
	private static final long serialVersionUID = 4827246839552522516L;
	
	private String engineId;
	/**
	 * The value "generic" marks an engine that the generic selectors accept for any customer.
	 */
	private String client;
	/**
	 * Kept as text and compared as text with the settings customer id.
	 */
	private String customerId;
	/**
	 * A 2- or 3-character code is matched against the language part of the requested code, and
	 * other codes are normalized first.
	 */
	private String srcLangCode;
	private String tgtLangCode;
	
	
	public String getEngineId() {
		return engineId;
	}
	public void setEngineId(String engineId) {
		this.engineId = engineId;
	}
	public String getClient() {
		return client;
	}
	public void setClient(String client) {
		this.client = client;
	}
	public String getCustomerId() {
		return customerId;
	}
	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}
	public String getSrcLangCode() {
		return srcLangCode;
	}
	public void setSrcLangCode(String srcLangCode) {
		this.srcLangCode = srcLangCode;
	}
	public String getTgtLangCode() {
		return tgtLangCode;
	}
	public void setTgtLangCode(String tgtLangCode) {
		this.tgtLangCode = tgtLangCode;
	}
	
	@Override
	public String toString() {
		return "CdecEngineTO [engineId=" + engineId + ", client=" + client + ", customerId=" + customerId + ", srcLangCode="
				+ srcLangCode + ", tgtLangCode=" + tgtLangCode + "]";
	}
}
