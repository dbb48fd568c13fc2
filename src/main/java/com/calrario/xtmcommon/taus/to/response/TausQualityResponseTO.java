/*
 * A quality level TAUS offers: its id and name.
 */
package com.calrario.xtmcommon.taus.to.response;

import lombok.Data;

@Data
public class TausQualityResponseTO {

	private Integer id;

	private String name;
}
