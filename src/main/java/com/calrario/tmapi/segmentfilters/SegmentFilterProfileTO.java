/*
 * Serializable transfer object for a segment filter profile, with its id, name, ownership flag,
 * filters as a map of maps, the joining logical operator and an availability flag.
 */
package com.calrario.tmapi.segmentfilters;

import com.calrario.common.enums.LogicalOperatorEnum;

import java.io.Serializable;
import java.util.Map;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class SegmentFilterProfileTO implements ISegmentFilterGroupItem, Serializable {

	private static final long serialVersionUID = 1L;

	private Long id;

	private String name;

	private boolean userOwned;

	private Map<String, Map<String, String>> filters;

	private LogicalOperatorEnum joiner;

	private boolean hasNotAvailableFilters;
}
