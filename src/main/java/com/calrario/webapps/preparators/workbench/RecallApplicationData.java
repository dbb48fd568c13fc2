package com.calrario.webapps.preparators.workbench;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import com.calrario.webapps.preparators.editor.GeneralRecallApplicationDTO;
import com.calrario.webapps.preparators.editor.LicenseRecallApplicationDTO;
import com.calrario.webapps.preparators.editor.RecallApplicationDTO;

import lombok.Builder;
import lombok.Value;

import java.io.Serializable;

/**
 * Recall application data as seen from the Workbench page.
 *
 */
@Value
@Builder
@JsonDeserialize(builder = RecallApplicationData.RecallApplicationDataBuilder.class)
public class RecallApplicationData implements Serializable {

	/** Serial version id. */
	private static final long serialVersionUID = 1L;

	/** Recall application data. */
	private RecallApplicationDTO recallApplication;

	/** License for recall application. */
	private LicenseRecallApplicationDTO licenseRecallApplication;

	/**
	 * General recall application.
	 */
	private GeneralRecallApplicationDTO generalRecallApplication;

	/**
	 * Builder of RecallApplicationData.
	 *
	 */
	@JsonPOJOBuilder(withPrefix="")
	public static final class RecallApplicationDataBuilder {}

}
