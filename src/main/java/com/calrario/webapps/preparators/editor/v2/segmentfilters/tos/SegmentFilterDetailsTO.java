/*
 * Holds a list of filter items and the logical operator that joins them. Two factories cover
 * common shapes: a one-item list with no joiner, and a list joined by AND. Otherwise the fields
 * are set directly through the constructor or setters.
 */
package com.calrario.webapps.preparators.editor.v2.segmentfilters.tos;

import com.calrario.common.enums.LogicalOperatorEnum;

import java.util.ArrayList;
import java.util.List;

/**
 * (Part of) the payload of a segment filter profile
 */
public class SegmentFilterDetailsTO {
	
	private List<SegmentFilterValuesTO> filterItems;
	
	// Note: DO NOT make strict Non-NULL checks - this data holder must support EMPTY joiner values - as they are defined to act in the same way as NULL 
	private LogicalOperatorEnum joiner;
	
	public SegmentFilterDetailsTO() {}
	
	public SegmentFilterDetailsTO(List<SegmentFilterValuesTO> filterItems, LogicalOperatorEnum joiner) {
		super();
		this.filterItems = filterItems;
		this.joiner = joiner;
	}

	/**
	 * The single item gets the given id and null values, and the joiner is left unset as null.
	 */
	public static SegmentFilterDetailsTO createForSingleFilter(final String filterId) {
		SegmentFilterDetailsTO instance = new SegmentFilterDetailsTO();
		instance.filterItems = new ArrayList<SegmentFilterValuesTO>();
		instance.filterItems.add(new SegmentFilterValuesTO(filterId, null));
		return instance;
	}
	
	/**
	 * The list is stored by reference, not copied, so later changes by the caller show through
	 * getFilterItems.
	 */
	public static SegmentFilterDetailsTO createForConjunction(final List<SegmentFilterValuesTO> filterItems) {
		return new SegmentFilterDetailsTO(filterItems, LogicalOperatorEnum.AND);
	}

	public List<SegmentFilterValuesTO> getFilterItems() {
		return filterItems;
	}

	public void setFilterItems(List<SegmentFilterValuesTO> filterItems) {
		this.filterItems = filterItems;
	}

	public LogicalOperatorEnum getJoiner() {
		return joiner;
	}

	public void setJoiner(LogicalOperatorEnum joiner) {
		this.joiner = joiner;
	}
}
