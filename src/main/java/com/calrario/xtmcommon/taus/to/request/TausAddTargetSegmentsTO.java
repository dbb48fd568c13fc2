/*
 * Adds a batch of target segments in a target language of a TAUS project file.
 */
package com.calrario.xtmcommon.taus.to.request;

import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class TausAddTargetSegmentsTO implements HasProjectId, HasProjectKey {

	private Integer projectId;

	private String projectKey;

	private Integer fileId;

	private String targetLangCode;

	private List<TausTargetSegmentTO> targetSegments;
}
