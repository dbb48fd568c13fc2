/*
 * Checks that isAllLanguages accepts the spec from prepareAllLanguagesCombinationSpec and rejects
 * a freshly built, empty LanguageCombinationSpec.
 */
package com.calrario.xtmcommon.tmapi;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class LanguageCombinationSpecUtilsTest {

	@Test
	public void theAllLanguagesSpecCoversAllLanguagesAndAnEmptySpecDoesNot() {
		assertTrue(LanguageCombinationSpecUtils.isAllLanguages(LanguageCombinationSpecUtils.prepareAllLanguagesCombinationSpec()));
		assertFalse(LanguageCombinationSpecUtils.isAllLanguages(new LanguageCombinationSpec()));
	}
}
