/*
 * Selectors return an engine id, or an empty string when nothing matches.
 */
package com.calrario.webappcommon.machinetranslation.selectors;

import com.calrario.webapps.preparators.editor.v2.CdecMachineTranslationSettings;

public interface ICdecEngineSelector {
	String selectCdecEngine(CdecMachineTranslationSettings settings);
}
