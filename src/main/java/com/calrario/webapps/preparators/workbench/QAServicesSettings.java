package com.calrario.webapps.preparators.workbench;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import com.calrario.qa.qatest.QATestsSettings;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Value;

import java.io.Serializable;

/**
 * Holds QA Services settings.
 *
 */
@Value
@Builder
@AllArgsConstructor(access = AccessLevel.PRIVATE)
@JsonDeserialize(builder = QAServicesSettings.QAServicesSettingsBuilder.class)
public class QAServicesSettings implements Serializable {

	/** Serial version id. */
	private static final long serialVersionUID = 1L;

	/** Customer code used with the spellchecker. */
	private String spellcheckerCustomer;

	/** User name used with the spellchecker. */
	private String spellcheckerUserName;

	/** QA Tests settings. */
	private QATestsSettings qaTestSettings;

	/**
	 * Builder of QAServicesSettings.
	 */
	@JsonPOJOBuilder(withPrefix="")
	public static final class QAServicesSettingsBuilder {}

}
