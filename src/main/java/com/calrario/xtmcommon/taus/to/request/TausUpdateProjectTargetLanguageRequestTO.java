/*
 * Replaces a target language of a file of a TAUS project; targetLanguage is the language being replaced.
 */
package com.calrario.xtmcommon.taus.to.request;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString(callSuper = true)
public class TausUpdateProjectTargetLanguageRequestTO extends TausAddTargetLanguagesToProjectRequestTO {

	private String targetLanguage;
}
