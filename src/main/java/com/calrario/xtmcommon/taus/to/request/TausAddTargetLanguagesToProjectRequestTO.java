/*
 * Adds a target language to a file of a TAUS project.
 */
package com.calrario.xtmcommon.taus.to.request;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class TausAddTargetLanguagesToProjectRequestTO implements HasProjectId, HasProjectKey {

	private Integer projectId;

	private String projectKey;

	private Integer fileId;

	private String targetLanguageCode;
}
