/*
 * A matches-type segment filter holding a list of match items and an auto-applicable mode, with
 * Lombok accessors. Instances come from the no-argument constructor, which fixes the filter type,
 * or from create; copy builds a separate instance through the private copying constructor.
 */
package com.calrario.tmapi.segmentfilters;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class MatchesSegmentFilter extends SimpleSegmentFilter {

	private static final long serialVersionUID = 1L;

	private List<MatchSegmentFilterTO> segmentFilterTO;

	private SegmentFilterAutoApplicableTypeEnum autoApplicableType;

	/**
	 * Stores the given list reference as is, so later changes the caller makes to that list show
	 * through this filter.
	 */
	public static MatchesSegmentFilter create(List<MatchSegmentFilterTO> segmentFilterTO,
			SegmentFilterAutoApplicableTypeEnum autoApplicableType) {
		MatchesSegmentFilter instance = new MatchesSegmentFilter();
		instance.segmentFilterTO = segmentFilterTO;
		instance.autoApplicableType = autoApplicableType;
		return instance;
	}

	public MatchesSegmentFilter() {
		super(SegmentFilterType.MATCHES_SEGMENT_FILTER);
	}

	private MatchesSegmentFilter(MatchesSegmentFilter other) {
		this();

		// Copy each match item so the copy does not share them with the original
		if (other.segmentFilterTO != null) {
			// A null list stays null in the copy, while an empty one becomes a new empty list.
			this.segmentFilterTO = new ArrayList<>();
			
			for (MatchSegmentFilterTO item : other.segmentFilterTO) {
				MatchSegmentFilterTO itemCopy = new MatchSegmentFilterTO();
				
				itemCopy.setMatchType(item.getMatchType());
				itemCopy.setRange(item.getRange());
								
				this.segmentFilterTO.add(itemCopy);
			}
		}

		this.autoApplicableType = other.autoApplicableType;
	}

	@Override
	public ISegmentFilter copy() {
		return new MatchesSegmentFilter(this);
	}
}
