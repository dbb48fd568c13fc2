/*
 * Id that TAUS gives an object it created or found.
 */
package com.calrario.xtmcommon.taus.to.response;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class TausGeneralCreateResponseTO {

	private Integer dqfId;
}
