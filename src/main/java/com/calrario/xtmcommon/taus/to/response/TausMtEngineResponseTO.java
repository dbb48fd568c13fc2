/*
 * A machine translation engine TAUS knows.
 */
package com.calrario.xtmcommon.taus.to.response;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class TausMtEngineResponseTO {

	private Integer id;
}
