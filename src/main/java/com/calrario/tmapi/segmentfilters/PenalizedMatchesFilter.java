/*
 * Segment filter of type PENALIZED_MATCHES_FILTER holding a set of PenalizedMatch kinds, and copy
 * rebuilds the set through the varargs constructor so the copy owns its own HashSet.
 */
package com.calrario.tmapi.segmentfilters;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class PenalizedMatchesFilter extends SimpleSegmentFilter {

	private static final long serialVersionUID = 1L;

	private Set<PenalizedMatch> penalizedMatches = new HashSet<>();

	public PenalizedMatchesFilter() {
		super(SegmentFilterType.PENALIZED_MATCHES_FILTER);
	}

	public PenalizedMatchesFilter(PenalizedMatch... matches) {
		super(SegmentFilterType.PENALIZED_MATCHES_FILTER);
		// A null array leaves the set empty, and repeated values collapse, so passing
		// PENALIZED_EXACT_MATCH twice stores it once.
		if (matches != null) {
			this.penalizedMatches.addAll(Arrays.asList(matches));
		}
	}

	private PenalizedMatchesFilter(PenalizedMatchesFilter other) {
		this(other.getPenalizedMatches().toArray(new PenalizedMatch[0]));
	}

	@Override
	public ISegmentFilter copy() {
		return new PenalizedMatchesFilter(this);
	}

	public enum PenalizedMatch {
		DOWNGRADED_EXACT_MATCH,
		PENALIZED_LEVERAGED_MATCH,
		PENALIZED_EXACT_MATCH,
	    PENALIZED_FUZZY_MATCH,
	}
}
