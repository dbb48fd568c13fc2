/*
 * Changes the translation with the given id.
 */
package com.calrario.xtmcommon.taus.to.request;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString(callSuper = true)
public class TausUpdateTranslationRequestTO extends TausAddTranslationRequestTO {

	private Integer translationId;
}
