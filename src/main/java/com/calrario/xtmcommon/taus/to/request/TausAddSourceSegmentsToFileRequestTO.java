/*
 * Adds a batch of source segments to a file of a TAUS project.
 */
package com.calrario.xtmcommon.taus.to.request;

import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class TausAddSourceSegmentsToFileRequestTO implements HasProjectId, HasProjectKey {

	private Integer projectId;

	private String projectKey;

	private Integer fileId;

	private List<TausSourceSegmentTO> sourceSegments;
}
