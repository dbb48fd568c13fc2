/*
 * Changes the complete translation of the source segment with the given id.
 */
package com.calrario.xtmcommon.taus.to.request;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString(callSuper = true)
public class TausUpdateSegmentCompleteTranslationRequestTO extends TausAddSegmentCompleteTranslationRequestTO {

	private Integer segmentId;
}
