/*
 * Identifies one translation of a source segment in a target language of a TAUS project file.
 */
package com.calrario.xtmcommon.taus.to.request;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString(callSuper = true)
public class TausFindTranslationRequestTO extends TausFindProjectTargetLanguageRequestTO {

	private Integer sourceSegmentId;

	private Integer translationId;
}
