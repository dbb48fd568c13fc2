/*
 * Identifies one target language of a file of a TAUS project.
 */
package com.calrario.xtmcommon.taus.to.request;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString(callSuper = true)
public class TausFindProjectTargetLanguageRequestTO extends TausFindProjectFileRequestTO {

	private String targetLangCode;
}
