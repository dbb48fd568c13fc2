/*
 * JUnit tests that fix the checker's rules. A pair is accepted only with English on one side and a
 * listed language on the other. The string representation keeps a dashed code only when that exact
 * code is listed, and otherwise reduces it to the base language.
 */
package com.calrario.webappcommon.machinetranslation.amazon;

import static com.calrario.common.locale.LocaleIANACodes.LANGUAGE_CODE.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class AmazonLanguageCodeCheckerTest {

    @Test
    public void isLanguagePairSupported_EnglishAsSource_supportedTarget() {
        assertTrue(AmazonLanguageCodeChecker.isLanguagePairSupported(en_GB, ar_SA));
    }

    @Test
    public void isLanguagePairSupported_notEnglishSource_supportedTarget() {
        // Both Italian and Arabic are listed, but neither side is English, so the pair is
        // rejected.
        assertFalse(AmazonLanguageCodeChecker.isLanguagePairSupported(it_IT, ar_BH));
    }

    @Test
    public void isLanguagePairSupported_EnglishAsSource_unsupportedTarget() {
        // Polish is not in the set under either its full or its base code.
        assertFalse(AmazonLanguageCodeChecker.isLanguagePairSupported(en_US, pl_PL));
    }

    @Test
    public void isLanguagePairSupported_supportedSource_EnglishAsTarget() {
        // The target is accepted as English purely from the "en-" prefix, whatever the region.
        assertTrue(AmazonLanguageCodeChecker.isLanguagePairSupported(ja_JP, en_DE));
    }

    @Test
    public void isLanguagePairSupported_supportedSource_notEnglishTarget() {
        // Two supported languages are still refused when neither of them is English.
        assertFalse(AmazonLanguageCodeChecker.isLanguagePairSupported(de_DE, es_ES));
    }

    @Test
    public void isLanguagePairSupported_unsupportedSource_EnglishAsTarget() {
        // Swedish is unlisted, so the English target alone does not make the pair pass.
        assertFalse(AmazonLanguageCodeChecker.isLanguagePairSupported(sv_SE, en_AU));
    }

    @Test
    public void getLanguageStringRepresentation_English() {
        // English is never listed, so every regional variant falls back to the base code "en".
        assertEquals("en", AmazonLanguageCodeChecker.getLanguageStringRepresentation(en_GB));
        assertEquals("en", AmazonLanguageCodeChecker.getLanguageStringRepresentation(en_US));
        assertEquals("en", AmazonLanguageCodeChecker.getLanguageStringRepresentation(en_AU));
    }

    @Test
    public void getLanguageStringRepresentation_ChineseLongName() {
        // This code is listed whole and is returned unchanged.
        assertEquals("zh-TW", AmazonLanguageCodeChecker.getLanguageStringRepresentation(zh_TW));
    }

    @Test
    public void getLanguageStringRepresentation_ChineseShortName() {
        // These dashed codes are not listed, so each is reduced to its base code "zh".
        assertEquals("zh", AmazonLanguageCodeChecker.getLanguageStringRepresentation(zh_CN));
        assertEquals("zh", AmazonLanguageCodeChecker.getLanguageStringRepresentation(zh_HK));
    }

    @Test
    public void getLanguageStringRepresentation_Italian() {
        assertEquals("it", AmazonLanguageCodeChecker.getLanguageStringRepresentation(it_IT));
        assertEquals("it", AmazonLanguageCodeChecker.getLanguageStringRepresentation(it_CH));
    }
}
