package com.calrario.webapps.preparators.workbench;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import com.calrario.tmapi.segmentfilters.SegmentFilterProfileTO;
import com.calrario.tmapi.segmentfilters.SegmentFilterTO;
import com.calrario.xtmcommon.editorapi.HideRepetitionsThresholdEnum;

import lombok.Builder;
import lombok.Value;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * Segment filters and profiles objects data.
 *
 *
 */
@Value
@Builder
@JsonDeserialize(builder = SegmentFiltersData.SegmentFiltersDataBuilder.class)
public class SegmentFiltersData implements Serializable {

	/** Serial identifier. */
	private static final long serialVersionUID = 1L;

	/** Segment filters. */
	private List<SegmentFilterTO> segmentFilters;

	/** Segment filters profiles. */
	private List<SegmentFilterProfileTO> filterProfiles;

	/**
	 * Hide repetitions threshold decision.
	 */
	private HideRepetitionsThresholdEnum hideRepetitionsThresholdDecision;

	/**
	 * Hide repetitions threshold value.
	 */
	private BigDecimal hideRepetitionsThreshold;

	/**
	 * Builder for SegmentFiltersData.
	 */
	@JsonPOJOBuilder(withPrefix = "")
	public static final class SegmentFiltersDataBuilder {
	}

}
