/*
 * Identifies a TAUS project by its id and key.
 */
package com.calrario.xtmcommon.taus.to.request;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class TausFindProjectRequestTO implements HasProjectId, HasProjectKey {

	private Integer projectId;

	private String projectKey;
}
