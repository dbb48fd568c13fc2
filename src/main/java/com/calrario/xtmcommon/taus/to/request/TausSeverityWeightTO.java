/*
 * Weight given to one error severity in review settings.
 */
package com.calrario.xtmcommon.taus.to.request;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class TausSeverityWeightTO {

	private Integer severityId;

	private Integer weight;
}
