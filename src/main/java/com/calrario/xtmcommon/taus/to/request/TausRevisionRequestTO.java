/*
 * One revision of a reviewed segment: the errors found in it.
 */
package com.calrario.xtmcommon.taus.to.request;

import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class TausRevisionRequestTO {

	private List<TausErrorRequestTO> errors;
}
