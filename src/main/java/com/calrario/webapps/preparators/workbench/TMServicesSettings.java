package com.calrario.webapps.preparators.workbench;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import com.calrario.common.db.DBConnectionProps;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Value;

import java.io.Serializable;

/**
 * TM Services settings.
 *
 **/
@Value
@Builder
@AllArgsConstructor(access = AccessLevel.PRIVATE)
@JsonDeserialize(builder = TMServicesSettings.TMServicesSettingsBuilder.class)
public class TMServicesSettings implements Serializable {

	/** Serial version id. */
	private static final long serialVersionUID = 1L;

	/** TM database connection properties. */
	private DBConnectionProps tmConnectionProps;

	/**
	 * TMServicesSettings builder.
	 */
	@JsonPOJOBuilder(withPrefix="")
	public static final class TMServicesSettingsBuilder {}

}
