/*
 * Adds the review of a translation in a target language of a TAUS project file; the body is sent as JSON.
 */
package com.calrario.xtmcommon.taus.to.request;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class TausAddSegmentReviewRequestTO implements HasProjectId, HasProjectKey {

	private Integer projectId;

	private String projectKey;

	private Integer fileId;

	private String targetLangCode;

	private Integer translationId;

	private TausErrorReviewBodyRequestTO body;
}
