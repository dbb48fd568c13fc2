/*
 * Unit tests that pin down how DefinableTargetLanguageExtension finds the separator in a file name
 * and swaps or appends a language code. Each test passes a file name and the pl_PL and de_CH
 * codes, then compares the returned string with a literal expectation. JUnit creates a fresh
 * instance for each test method, so a test that reassigns sourceFileName does not affect the
 * others. Tests that leave it alone use its initial value.
 */
package com.calrario.common.locale;

import com.calrario.common.FileExtensionsUtils;

import org.junit.Assert;
import org.junit.Test;

public class DefinableTargetLanguageExtensionTest {

    /**
     * Tests that do not reassign this rely on its initial value, which has the source code pl_PL
     * right before the extension.
     */
    private String sourceFileName = "fileName_pl_PL.txt";
    private String targetFileName = "fileName_de_CH.txt";

    private final String sourceLangCode = "pl_PL";
    private final String targetLangCode = "de_CH";

    private static final String UNDERSCORE = "_";
    private static final String DASH = "-";


    /**
     * Once removeOneExtension strips .txt, the name ends in the underscore-joined pl_PL, so the
     * underscore is expected as the separator.
     */
    @Test
    public void prepareTargetLanguageCodeToFileNameTest_WithUnderScore() {
        sourceFileName = "fileName_pl_PL.txt";
        String targetFileNameWithoutExtension = FileExtensionsUtils.removeOneExtension(sourceFileName);

        String separateCharInFileName = DefinableTargetLanguageExtension.prepareTaretLanguageCodeToFileName(
                targetFileNameWithoutExtension, sourceLangCode);

        Assert.assertEquals(UNDERSCORE, separateCharInFileName);
    }


    @Test
    public void prepareTargetLanguageCodeToFileNameTest_WithDash() {
        // The same name written with dashes is expected to give the dash as separator, even though
        // the language code passed in still uses an underscore.
        sourceFileName = "fileName-pl-PL.txt";
        String targetFileNameWithoutExtension = FileExtensionsUtils.removeOneExtension(sourceFileName);

        String separateCharInFileName = DefinableTargetLanguageExtension.prepareTaretLanguageCodeToFileName(
                targetFileNameWithoutExtension, sourceLangCode);

        Assert.assertEquals(DASH, separateCharInFileName);
    }


    @Test
    public void addOrUpdateLanguageCodeToFileNameTest() {
        String expectedFileName = "fileName_de_CH.txt";
        String actualFileName = DefinableTargetLanguageExtension.addOrUpdateLanguageCodeToFileName(false, sourceFileName, sourceLangCode,
                targetLangCode);
        Assert.assertEquals(expectedFileName, actualFileName);
    }


    @Test
    public void addOrUpdateLanguageCodeToFileName_WithoutCorrectLanguage() {
        // The name already carries the target code instead of the source code, and the expected
        // result is that name unchanged.
        sourceFileName = "fileName_de_CH.txt";
        String actualFilename = DefinableTargetLanguageExtension.addOrUpdateLanguageCodeToFileName(false, sourceFileName, sourceLangCode,
                targetLangCode);

        Assert.assertEquals(targetFileName, actualFilename);
    }

    @Test
    public void addOrUpdateLanguageCodeToFileName_LastCharInSeparateCharEmpty() {
        // The space before the extension is expected to be dropped, so the result matches the one
        // for a name without the space.
        sourceFileName = "fileName_pl_PL .txt";
        String actualFilename = DefinableTargetLanguageExtension.addOrUpdateLanguageCodeToFileName(false, sourceFileName, sourceLangCode,
                targetLangCode);

        Assert.assertEquals(targetFileName, actualFilename);
    }


    @Test
    public void addOrUpdateLanguageCodeToFileName_EmptySeparateChar() {
        sourceFileName = "pl_PL.txt";
        String actualFileName = DefinableTargetLanguageExtension.addOrUpdateLanguageCodeToFileName(false, sourceFileName, sourceLangCode,
                targetLangCode);

        Assert.assertEquals("de_CH.txt", actualFileName);
    }


    @Test
    public void addOrUpdateLanguageCodeToFileName_EmptySeparateChar2() {
        // pl on its own does not match the full source code pl_PL, so the target code is expected
        // to be appended with an underscore, giving pl_de_CH.txt.
        sourceFileName = "pl.txt";
        String actualFileName = DefinableTargetLanguageExtension.addOrUpdateLanguageCodeToFileName(false, sourceFileName, sourceLangCode,
                targetLangCode);

        Assert.assertEquals("pl_de_CH.txt", actualFileName);
    }


    @Test
    public void addOrUpdateLanguageCodeToFileName_ShortLanguageCode() {
        // With the first argument true, only the two-letter language parts are swapped, so
        // fileName_pl becomes fileName_de.
        sourceFileName = "fileName_pl.txt";
        String actualFileName = DefinableTargetLanguageExtension.addOrUpdateLanguageCodeToFileName(true, sourceFileName, sourceLangCode,
                targetLangCode);
        Assert.assertEquals("fileName_de.txt", actualFileName);
    }


    @Test
    public void addOrUpdateLanguageCodeToFileName_ShortLanguageCodeLettersInName() {
        // Code ends in the letters de but carries no language code, so _de is expected to be
        // appended instead of the name being taken as already German.
        String actualFileName = DefinableTargetLanguageExtension.addOrUpdateLanguageCodeToFileName(true, "Code.txt", sourceLangCode,
                targetLangCode);
        Assert.assertEquals("Code_de.txt", actualFileName);
    }


    @Test
    public void isShortLanguageCode() {
        // The initial name fileName_pl_PL.txt holds the full code, so the short-code check is
        // expected to return false.
        boolean isShortLanguageCode = DefinableTargetLanguageExtension.isShortLanguageCode(sourceFileName, sourceLangCode, targetLangCode);
        Assert.assertFalse(isShortLanguageCode);
    }
}
