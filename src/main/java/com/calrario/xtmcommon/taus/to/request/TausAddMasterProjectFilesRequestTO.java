/*
 * Adds a file, with its name, segment count and client id, to a TAUS master project.
 */
package com.calrario.xtmcommon.taus.to.request;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class TausAddMasterProjectFilesRequestTO implements HasProjectId, HasProjectKey {

	private Integer projectId;

	private String projectKey;

	private String name;

	private Integer numberOfSegments;

	private String clientId;
}
