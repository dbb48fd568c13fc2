/*
 * One source segment and its index in the file.
 */
package com.calrario.xtmcommon.taus.to.request;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class TausSourceSegmentTO {

	private Integer index;

	private String sourceSegment;
}
