/*
 * Bundles the translation-properties display flags with a configuration level and a customer id
 * and name, forming the payload that PMTranslationPropsTO carries. The flags object is created on
 * first read, so callers can set flags through getTranslationPropsOptions() without building it
 * first.
 */
package com.calrario.webapps.preparators.projectmanager.translationprops;

import com.calrario.xtmcommon.pmapi.ConfigurationLevel;

import java.io.Serializable;

public class PMTranslationPropsExtendedOptions implements Serializable{
	private PMTranslationPropsOptions translationPropsOptions;
	private ConfigurationLevel configurationLevel;
	private Long customerId;
	private String customerName;
	
	/**
	 * Never returns null. When the field is unset or was set to null, a fresh options object with
	 * every flag unset is stored and returned, so later calls return that same instance.
	 */
	public PMTranslationPropsOptions getTranslationPropsOptions() {
		if(translationPropsOptions == null){
			translationPropsOptions = new PMTranslationPropsOptions();
		}
		return translationPropsOptions;
	}
	
	public void setTranslationPropsOptions(PMTranslationPropsOptions translationPropsOptions) {
		this.translationPropsOptions = translationPropsOptions;
	}
	
	public ConfigurationLevel getConfigurationLevel() {
		return configurationLevel;
	}
	
	public void setConfigurationLevel(ConfigurationLevel configurationLevel) {
		this.configurationLevel = configurationLevel;
	}
	
	public Long getCustomerId() {
		return customerId;
	}

	public void setCustomerId(Long customerId) {
		this.customerId = customerId;
	}

	public String getCustomerName() {
		return customerName;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	@Override
	public String toString() {
		// Prints the field directly, so the options show as null until the getter or setter has
		// filled them.
		return "PMTranslationPropsExtendedOptions [translationPropsOptions=" + translationPropsOptions
				+ ", configurationLevel=" + configurationLevel + ", customerId=" + customerId + ", customerName="
				+ customerName + "]";
	}
	
	
}
