/*
 * Unit tests for LocaleUtils, the helper that parses, converts and classifies language codes held
 * in the LocaleIANACodes tables and the LANGUAGE_CODE enum. Each test calls one LocaleUtils method
 * with typical, empty, null or malformed input and checks the result, either through
 * TestUtility.fail or JUnit assertions. Several tests walk every LANGUAGE_CODE value or every
 * LANGCODES row, so adding an enum constant or table row can make them fail. The only shared state
 * is the static logger, which setup builds once before any test, since many tests log before they
 * run their checks.
 */
package com.calrario.common.locale;

import com.google.common.collect.Lists;
import com.google.common.collect.Sets;
import com.calrario.common.XTMLogger;
import com.calrario.common.test.TestUtility;
import com.calrario.common.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * LocaleUtils Tester.
 */
public class LocaleUtilsTest {
    private static XTMLogger logger;

    /**
     * Runs once for the class, before any test method, which is the order the logger field needs.
     */
    @BeforeClass
    public static void setup() {
        logger = new XTMLogger(LocaleUtilsTest.class);
    }

    /**
     * Checks that getLangDesc builds an English name from a dashed code, adding the region or
     * script in parentheses.
     */
    @Test
    public void testGetLangDesc() {
        logger.info("testGetLangDesc for rw-RW, la, uz-UZ-Cyrl, tet-ID, es-419 ");
        String langDesc = LocaleUtils.getLangDesc("rw-RW");
        if (!langDesc.equals("Kinyarwanda (Rwanda)")) {
            TestUtility.fail("failed code rw-RW");
        }
        langDesc = LocaleUtils.getLangDesc("la");
        if (!langDesc.equals("Latin")) {
            TestUtility.fail("failed code la");
        }
        langDesc = LocaleUtils.getLangDesc("tet-ID");
        if (!langDesc.equals("Tetum (Indonesia)")) {
            TestUtility.fail("failed code tet-ID");
        }
        langDesc = LocaleUtils.getLangDesc("uz-UZ-Cyrl");
        // Only the script appears in the parentheses here, not the region, so the expected text is
        // "Uzbek (Cyrillic)" rather than one naming the country.
        if (!langDesc.equals("Uzbek (Cyrillic)")) {
            TestUtility.fail("failed code uz-UZ-Cyrl");
        }
        // An unknown code is expected to give an empty string rather than null; a null result
        // would end the test with a NullPointerException at equals instead of a failure message.
        langDesc = LocaleUtils.getLangDesc("XXXXXX");
        if (!langDesc.equals("")) {
            TestUtility.fail("failed wrong code");
        }
    }

    @Test
    public void testGetCountryCode() {
        logger.info("testGetCountryCode for rw-RW, la, uz-UZ-Cyrl, tet-ID, es-419 ");
        // getCountryCode returns whatever follows the language subtag, so a script suffix stays
        // part of the result, as the uz cases below show.
        String countryCode = LocaleUtils.getCountryCode("rw-RW");
        if (!countryCode.equals("RW")) {
            TestUtility.fail("failed code rw-RW");
        }
        countryCode = LocaleUtils.getCountryCode("la");
        // A code with no region, such as "la", is expected to give null, not an empty string, so
        // this is the one check here that compares by reference.
        if (countryCode != null) {
            TestUtility.fail("failed code la");
        }
        countryCode = LocaleUtils.getCountryCode("tet-ID");
        if (!countryCode.equals("ID")) {
            TestUtility.fail("failed code tet-ID");
        }
        countryCode = LocaleUtils.getCountryCode("uz-UZ-Cyrl");
        // The region and script together, "UZ-Cyrl", are expected as the country code, still
        // joined by a dash.
        if (!countryCode.equals("UZ-Cyrl")) {
            TestUtility.fail("failed code uz-UZ-Cyrl");
        }
        countryCode = LocaleUtils.getCountryCode("uz-UZ-Latn");
        if (!countryCode.equals("UZ-Latn")) {
            TestUtility.fail("failed code uz-UZ-Latn");
        }
        countryCode = LocaleUtils.getCountryCode("es-419");
        // Numeric region subtags such as 419 come back unchanged, so the method must not assume a
        // region is two letters.
        if (!countryCode.equals("419")) {
            TestUtility.fail("failed code es-419");
        }
    }

    @Test
    public void testGetLanguageCode() {
        logger.info("testGetLanguageCode for rw-RW, la, uz-UZ-Cyrl, tet-ID, es-419 ");
        // getLanguageCode keeps only the leading language subtag, whether it has two letters
        // ("rw") or three ("tet"), and whatever follows it.
        String countryCode = LocaleUtils.getLanguageCode("rw-RW");
        if (!countryCode.equals("rw")) {
            TestUtility.fail("failed code rw-RW");
        }
        countryCode = LocaleUtils.getLanguageCode("la");
        if (!countryCode.equals("la")) {
            TestUtility.fail("failed code la");
        }
        countryCode = LocaleUtils.getLanguageCode("tet-ID");
        if (!countryCode.equals("tet")) {
            TestUtility.fail("failed code tet-ID");
        }
        countryCode = LocaleUtils.getLanguageCode("uz-UZ-Cyrl");
        if (!countryCode.equals("uz")) {
            TestUtility.fail("failed code uz-UZ-Cyrl");
        }
        countryCode = LocaleUtils.getLanguageCode("es-419");
        if (!countryCode.equals("es")) {
            TestUtility.fail("failed code es-419");
        }
    }

    @Test
    public void testNormalizedLangCode() {
        logger.info("NormalizedLangCode for rw-RW, la, uz-UZ-Cyrl, tet-ID, es-419 ");
        // getNormalizedLangCode swaps every dash for an underscore and keeps case, so "uz-UZ-Cyrl"
        // becomes "uz_UZ_Cyrl".
        String countryCode = LocaleUtils.getNormalizedLangCode("rw-RW");
        if (!countryCode.equals("rw_RW")) {
            TestUtility.fail("failed code rw-RW");
        }
        countryCode = LocaleUtils.getNormalizedLangCode("la");
        if (!countryCode.equals("la")) {
            TestUtility.fail("failed code la");
        }
        countryCode = LocaleUtils.getNormalizedLangCode("tet-ID");
        if (!countryCode.equals("tet_ID")) {
            TestUtility.fail("failed code tet-ID");
        }
        countryCode = LocaleUtils.getNormalizedLangCode("uz-UZ-Cyrl");
        if (!countryCode.equals("uz_UZ_Cyrl")) {
            TestUtility.fail("failed code uz-UZ-Cyrl");
        }
        countryCode = LocaleUtils.getNormalizedLangCode("es-419");
        if (!countryCode.equals("es_419")) {
            TestUtility.fail("failed code es-419");
        }
    }

    @Test
    public void testIsValidIANACode() {
        // Takes the first column of the sixth LANGCODES row; the second check below only works if
        // that entry contains a dash, because otherwise replace leaves it unchanged and it stays
        // valid.
        String testLangCode = LocaleIANACodes.LANGCODES[5][0];
        logger.info("Checks lang codes: " + testLangCode + ", " + testLangCode.replace('-', '_') + ", " + "qwe");
        if (!LocaleUtils.isValidIANACode(testLangCode)) {
            TestUtility.fail(testLangCode + " is valid IANA code!");
        }
        testLangCode = testLangCode.replace('-', '_');
        // The underscored form of a valid code must be rejected, so isValidIANACode compares the
        // dashed spelling exactly.
        if (LocaleUtils.isValidIANACode(testLangCode)) {
            TestUtility.fail(testLangCode + " isn't valid IANA code!");
        }
        // "qwe" is expected to be rejected as a code that is not in the table.
        testLangCode = "qwe";
        if (LocaleUtils.isValidIANACode(testLangCode)) {
            TestUtility.fail(testLangCode + " isn't valid IANA code!");
        }
    }

    @Test
    public void testGettingLanguageEnum() {
        logger.info("testGettingLanguageEnum");
        // Every first-column code in LANGCODES must map to a LANGUAGE_CODE constant, so the table
        // and the enum must be kept in step.
        for (String[] language : LocaleIANACodes.LANGCODES) {
            LocaleIANACodes.LANGUAGE_CODE code = LocaleUtils.getLanguageEnum(language[0]);
            Assert.assertNotNull(code);
        }
    }

    @Test
    public void testGetLocale() {
        // Uses the enum overload of getJavaLocale; the resulting Locale must carry the lowercase
        // language and uppercase country separately.
        Locale locale = LocaleUtils.getJavaLocale(LocaleIANACodes.LANGUAGE_CODE.tr_TR);
        Assert.assertEquals("TR", locale.getCountry());
        Assert.assertEquals("tr", locale.getLanguage());
    }

    @Test
    public void testisRTL() {
        boolean rtl;
        // Right-to-left detection works from the language subtag: bare "ar" and "ps" qualify, and
        // so do codes with a region such as prs_AF and ku_TR.
        rtl = LocaleUtils.isRTL("ar");
        Assert.assertEquals(true, rtl);
        rtl = LocaleUtils.isRTL(LocaleIANACodes.LANGUAGE_CODE.tr_TR.toString());
        Assert.assertEquals(false, rtl);
        rtl = LocaleUtils.isRTL(LocaleIANACodes.LANGUAGE_CODE.ps.toString());
        Assert.assertEquals(true, rtl);
        // null, an empty string and a malformed string must all return false rather than throw.
        rtl = LocaleUtils.isRTL(null);
        Assert.assertEquals(false, rtl);
        rtl = LocaleUtils.isRTL("");
        Assert.assertEquals(false, rtl);
        rtl = LocaleUtils.isRTL("xx---//\\--//\\23322ĘĄBC");
        Assert.assertEquals(false, rtl);
        rtl = LocaleUtils.isRTL(LocaleIANACodes.LANGUAGE_CODE.ckb.toString());
        Assert.assertEquals(true, rtl);
        rtl = LocaleUtils.isRTL(LocaleIANACodes.LANGUAGE_CODE.prs_AF.toString());
        Assert.assertEquals(true, rtl);
        rtl = LocaleUtils.isRTL(LocaleIANACodes.LANGUAGE_CODE.ku_TR.toString());
        Assert.assertEquals(true, rtl);
    }

    @Test
    public void testObtainLanguageCodesList() {
        // Only checks that the list exists and is not empty; its contents and order are not
        // asserted.
        List<String> languageCodesList = LocaleUtils.obtainLanguageCodesList();
        Assert.assertTrue(languageCodesList != null);
        Assert.assertTrue(languageCodesList.size() > 0);
    }

    @Test
    public void testConvertToDash() {
        // Every underscore is replaced, including leading and trailing ones, so "_co_de_" gives
        // "-co-de-".
        String toDash = LocaleUtils.convertToDash("_co_de_");
        Assert.assertEquals("-co-de-", toDash);
        toDash = LocaleUtils.convertToDash("");
        Assert.assertEquals("", toDash);
        // null is expected to pass straight through as null, and the empty string as the empty
        // string.
        toDash = LocaleUtils.convertToDash(null);
        Assert.assertEquals(null, toDash);
    }

    @Test
    public void testConvertFromDash() {
        // convertFromDash is the reverse of convertToDash and keeps the same empty and null
        // behaviour, tested separately below.
        String fromDash = LocaleUtils.convertFromDash("-co-de-");
        Assert.assertEquals("_co_de_", fromDash);
    }

    @Test
    public void testConvertFromDashEmpty() {
        String fromDash = LocaleUtils.convertFromDash("");
        Assert.assertEquals("", fromDash);
    }

    @Test
    public void testConvertFromDashNull() {
        String fromDash = LocaleUtils.convertFromDash(null);
        Assert.assertEquals(null, fromDash);
    }

    @Test
    public void testGet2LetterCountryCode() {
        String countryCode;
        // An empty or null input gives null here, while getLangDesc gives an empty string for
        // unknown input.
        countryCode = LocaleUtils.get2LetterCountryCode("rw-RW");
        Assert.assertEquals("RW", countryCode);
        countryCode = LocaleUtils.get2LetterCountryCode("");
        Assert.assertEquals(null, countryCode);
        countryCode = LocaleUtils.get2LetterCountryCode(null);
        Assert.assertEquals(null, countryCode);
    }

    @Test
    public void testGetIANAFor2LettersLangCode() {
        String langCode;
        // A bare two-letter language is expanded to a full table code; for "ar" the expected
        // result is "ar-AA".
        langCode = LocaleUtils.getIANAFor2LettersLangCode("ar");
        Assert.assertEquals("ar-AA", langCode);
        langCode = LocaleUtils.getIANAFor2LettersLangCode("");
        Assert.assertEquals(null, langCode);
        langCode = LocaleUtils.getIANAFor2LettersLangCode(null);
        Assert.assertEquals(null, langCode);
    }

    @Test
    public void testIsEaLang() {
        boolean eaLang;
        // Accepts the underscored spelling "zh_TW"; an empty string is expected to give false.
        eaLang = LocaleUtils.isEaLang("zh_TW");
        Assert.assertEquals(true, eaLang);
        eaLang = LocaleUtils.isEaLang("");
        Assert.assertEquals(false, eaLang);
    }

    @Test
    public void testIsEnLang() {
        boolean enLang;
        // "En" counts as English, so the check does not require lowercase; "An", empty and null
        // all give false.
        enLang = LocaleUtils.isEnLang("En");
        Assert.assertEquals(true, enLang);
        enLang = LocaleUtils.isEnLang("An");
        Assert.assertEquals(false, enLang);
        enLang = LocaleUtils.isEnLang("");
        Assert.assertEquals(false, enLang);
        enLang = LocaleUtils.isEnLang(null);
        Assert.assertEquals(false, enLang);
    }

    @Test
    public void testGetMTFLangCode() {
        String mtfLangCode;
        // The underscore becomes a dash and the whole code is uppercased, so "en_CH" gives
        // "EN-CH".
        mtfLangCode = LocaleUtils.getMTFLangCode("en_CH");
        Assert.assertEquals("EN-CH", mtfLangCode);
        // A bare multi-dialect code has no region to append.
        Assert.assertEquals("EN", LocaleUtils.getMTFLangCode("en"));
        // These calls discard their results, so they only check that a short, empty or null code
        // does not throw.
        mtfLangCode = LocaleUtils.getMTFLangCode("X");
        mtfLangCode = LocaleUtils.getMTFLangCode("");
        mtfLangCode = LocaleUtils.getMTFLangCode(null);
    }

    @Test
    public void testPrepareSelectedLanguagesMap() {
        // The map's values are not used in the assertions; only the keys named in the selection
        // string decide the result.
        Map<String, String> fullLanguagesMap = new HashMap<>();
        fullLanguagesMap.put("en", "ENG");
        fullLanguagesMap.put("an", "XXG");
        fullLanguagesMap.put("gn", "AZG");
        String selectedLanguages = "en/gn";
        String separator = "/";
        // The selection "en/gn" is split on the given separator, and each part that is a key in
        // the map becomes a LanguageCode.
        List<LanguageCode> selectedLanguagesList = LocaleUtils.prepareSelectedLanguagesList(fullLanguagesMap, selectedLanguages, separator);
        Assert.assertTrue(null != selectedLanguagesList);
        Assert.assertTrue(selectedLanguagesList.size() == 2);
        // The expected order follows the selection string, not the HashMap, and "an" is left out
        // because it was not selected.
        Assert.assertEquals("[LCode=en]", selectedLanguagesList.get(0).toString());
        Assert.assertEquals("[LCode=gn]", selectedLanguagesList.get(1).toString());
    }

    @Test
    public void testSortLanguagesByDescription() {
        // Codes and descriptions are deliberately out of step, so the result shows that sorting
        // uses the description alone.
        List<LanguageCode> languages = new ArrayList<LanguageCode>();
        LanguageCode code1 = new LanguageCode("a", "z");
        LanguageCode code2 = new LanguageCode("b", "aa2");
        LanguageCode code3 = new LanguageCode("c", "c");
        LanguageCode code4 = new LanguageCode("d", "b");
        languages.add(code1);
        languages.add(code2);
        languages.add(code3);
        languages.add(code4);
        // Sorts in place; the expected order "aa2", "b", "c", "z" is plain string order, so code
        // "a" with description "z" ends up last.
        LocaleUtils.sortLanguagesByDescription(languages);
        Assert.assertEquals("aa2", languages.get(0).getLanguageDescription());
        Assert.assertEquals("b", languages.get(1).getLanguageDescription());
        Assert.assertEquals("c", languages.get(2).getLanguageDescription());
        Assert.assertEquals("z", languages.get(3).getLanguageDescription());
    }

    @Test
    public void testGetJavaLocaleWithDefaultFallback() {
        // Assemble
        Locale javaLocale;
        // Act
        javaLocale = LocaleUtils.getJavaLocaleWithDefaultFallback("");
        // Assert
        Assert.assertEquals(Locale.UK, javaLocale);
        // Assemble
        String str = null;
        // Act
        javaLocale = LocaleUtils.getJavaLocaleWithDefaultFallback(str);
        // Assert
        Assert.assertEquals(Locale.UK, javaLocale);
    }

    /**
     * Walks every enum constant and passes its underscored spelling to the String overload of
     * getJavaLocale.
     */
    @Test
    public void testGetJavaLocale() {
        // Act, Assert
        for (final LocaleIANACodes.LANGUAGE_CODE languageCode : LocaleIANACodes.LANGUAGE_CODE.values()) {
            String underscoredCode = languageCode.getUnderscoredCode();
            Locale locale;
            try {
                // Any exception becomes an explicit failure naming the problem, instead of an
                // error from the test runner.
                locale = LocaleUtils.getJavaLocale(underscoredCode);
                // Assert
                org.junit.Assert.assertNotNull(locale);
            } catch (Exception e) {
                org.junit.Assert.fail("Exception was thrown when obtaining Locale");
            }
        }
    }

    @Test
    public void testObtainPossibleLanguages() {
        // Assemble
        ArrayList<String> languageCodePrefixes = new ArrayList<String>();
        // The list mixes known codes with unknown ones ("xxx", "noFound").
        languageCodePrefixes.add("ar_DZ");
        languageCodePrefixes.add("xxx");
        languageCodePrefixes.add("as_IN");
        languageCodePrefixes.add("is_IS");
        languageCodePrefixes.add("noFound");
        // Act
        List<String> obtainPossibleLanguages = LocaleUtils.obtainPossibleLanguages(languageCodePrefixes);
        // Assert
        ArrayList<String> check = new ArrayList<String>();
        // Only the known codes are expected back, in their input order.
        check.add("ar_DZ");
        check.add("as_IN");
        check.add("is_IS");
        Assert.assertEquals(check, obtainPossibleLanguages);
        // Assemble + Act
        obtainPossibleLanguages = LocaleUtils.obtainPossibleLanguages(null);
        // Assert
        check.clear();
        Assert.assertEquals(check, obtainPossibleLanguages);
        // Assemble
        languageCodePrefixes.clear();
        // Act
        obtainPossibleLanguages = LocaleUtils.obtainPossibleLanguages(languageCodePrefixes);
        // Assert
        check.clear();
        Assert.assertEquals(check, obtainPossibleLanguages);
    }

    // null value
    @Test
    public void testGetLanguageEnumList1() {
        // Arrange
        String languagesStr = null;
        // With a null input string, the result is expected to be null even though the separator is
        // valid.
        String separator = ",";
        // Act
        List<LocaleIANACodes.LANGUAGE_CODE> result = LocaleUtils.getLanguageEnumList(languagesStr, separator);

        // Assert
        Assert.assertNull(result);
    }

    // correct value
    @Test
    public void testGetLanguageEnumList2() {
        // Arrange
        String languagesStr = "pl_PL,hy_AM_arevela,ast_ES,ab";
        // The four codes cover a region code, a variant code, a three-letter language and a bare
        // language, and all must resolve to their enum constants in input order.
        String separator = ",";
        List<LocaleIANACodes.LANGUAGE_CODE> result = LocaleUtils.getLanguageEnumList(languagesStr, separator);
        List<LocaleIANACodes.LANGUAGE_CODE> expectedListOfLanguageCodes = Lists.newArrayList();
        expectedListOfLanguageCodes.add(LocaleIANACodes.LANGUAGE_CODE.pl_PL);
        expectedListOfLanguageCodes.add(LocaleIANACodes.LANGUAGE_CODE.hy_AM_arevela);
        expectedListOfLanguageCodes.add(LocaleIANACodes.LANGUAGE_CODE.ast_ES);
        expectedListOfLanguageCodes.add(LocaleIANACodes.LANGUAGE_CODE.ab);
        // Assert
        Assert.assertEquals(result, expectedListOfLanguageCodes);
    }

    // separator equals null
    @Test
    public void testGetLanguageEnumList3() {
        // Arrange
        String languagesStr = "pl_PL,hy_AM_arevela,ast_ES,ab";
        // A null separator is expected to split the same way as "," does.
        String separator = null;
        List<LocaleIANACodes.LANGUAGE_CODE> result = LocaleUtils.getLanguageEnumList(languagesStr, separator);
        List<LocaleIANACodes.LANGUAGE_CODE> expectedListOfLanguageCodes = Lists.newArrayList();
        expectedListOfLanguageCodes.add(LocaleIANACodes.LANGUAGE_CODE.pl_PL);
        expectedListOfLanguageCodes.add(LocaleIANACodes.LANGUAGE_CODE.hy_AM_arevela);
        expectedListOfLanguageCodes.add(LocaleIANACodes.LANGUAGE_CODE.ast_ES);
        expectedListOfLanguageCodes.add(LocaleIANACodes.LANGUAGE_CODE.ab);
        // Assert
        Assert.assertEquals(result, expectedListOfLanguageCodes);
    }

    @Test
    public void testGetLanguageEnumList4() {
        // The List overload follows the String overload: null input gives null.
        List<String> languages = null;
        List<LocaleIANACodes.LANGUAGE_CODE> result = LocaleUtils.getLanguageEnumList(languages);
        Assert.assertNull(result);
    }

    @Test
    public void testGetLanguageEnumList5() {
        // Same codes as the string tests, passed as a fixed-size list, so the List overload must
        // not try to modify its input.
        String[] languagesArray = new String[]{"pl_PL", "hy_AM_arevela", "ast_ES", "ab"};
        List<String> languages = Arrays.asList(languagesArray);
        List<LocaleIANACodes.LANGUAGE_CODE> result = LocaleUtils.getLanguageEnumList(languages);
        List<LocaleIANACodes.LANGUAGE_CODE> expectedListOfLanguageCodes = Lists.newArrayList();
        expectedListOfLanguageCodes.add(LocaleIANACodes.LANGUAGE_CODE.pl_PL);
        expectedListOfLanguageCodes.add(LocaleIANACodes.LANGUAGE_CODE.hy_AM_arevela);
        expectedListOfLanguageCodes.add(LocaleIANACodes.LANGUAGE_CODE.ast_ES);
        expectedListOfLanguageCodes.add(LocaleIANACodes.LANGUAGE_CODE.ab);
        Assert.assertEquals(result, expectedListOfLanguageCodes);
    }

    // all enum values
    @Test
    public void testLanguageCodePattern() {
        // Every enum constant's dashed form must pass isXTMLanguageCode, so a new constant whose
        // code breaks the pattern fails here.
        for (LocaleIANACodes.LANGUAGE_CODE code : LocaleIANACodes.LANGUAGE_CODE.values()) {
            Assert.assertTrue("Language code: " + code.name() + " must match language code pattern", LocaleUtils.isXTMLanguageCode(code.getDashedCode()));
        }
    }

    @Test
    public void convertXTMToBCP47LanguageCodeTest() {
        // Both dashed and underscored spellings of every constant must convert to a non-empty
        // result.
        for (LocaleIANACodes.LANGUAGE_CODE code : LocaleIANACodes.LANGUAGE_CODE.values()) {
            String dashed = LocaleUtils.convertXTMToBCP47LanguageCode(code.getDashedCode());
            Assert.assertTrue(TextUtils.isNotEmpty(dashed));
            String underscored = LocaleUtils.convertXTMToBCP47LanguageCode(code.getUnderscoredCode());
            Assert.assertTrue(TextUtils.isNotEmpty(underscored));
        }
        // Assemble
        String enGB = LocaleIANACodes.LANGUAGE_CODE.en_GB.getDashedCode();
        // Assert
        Assert.assertEquals("Codes without script can not be changed", enGB, LocaleUtils.convertXTMToBCP47LanguageCode(enGB));
        // Variant subtags such as arevela and arevmda follow the region and must stay where they
        // are, so they are not handled like scripts.
        String hyAMarevela = LocaleIANACodes.LANGUAGE_CODE.hy_AM_arevela.getDashedCode();
        Assert.assertEquals("Codes without script can not be changed", hyAMarevela, LocaleUtils.convertXTMToBCP47LanguageCode(hyAMarevela));
        String hyAMarevmda = LocaleIANACodes.LANGUAGE_CODE.hy_AM_arevmda.getDashedCode();
        Assert.assertEquals("Codes without script can not be changed", hyAMarevmda, LocaleUtils.convertXTMToBCP47LanguageCode(hyAMarevmda));

        // Assemble
        String bsBACyrl = LocaleIANACodes.LANGUAGE_CODE.bs_BA_Cyrl.name();
        String bsCyrlBA = "bs-Cyrl-BA";
        // Assert
        Assert.assertEquals("Script should be placed before region", bsCyrlBA, LocaleUtils.convertXTMToBCP47LanguageCode(bsBACyrl));

        // Assemble
        String bsBALatn = LocaleIANACodes.LANGUAGE_CODE.bs_BA_Latn.name();
        String bsLatnBA = "bs-Latn-BA";
        // Assert
        Assert.assertEquals("Script should be placed before region", bsLatnBA, LocaleUtils.convertXTMToBCP47LanguageCode(bsBALatn));
    }

    @Test
    public void convertBCP47ToXTMLanguageCodeTest() {
        // Assemble
        String bsCyrlBA = "bs-Cyrl-BA";
        // The reverse conversion moves the script back after the region and is expected to return
        // the underscored enum name, not a dashed code.
        String bsBACyrl = LocaleIANACodes.LANGUAGE_CODE.bs_BA_Cyrl.name();
        // Assert
        Assert.assertEquals("Script should be placed after region", bsBACyrl, LocaleUtils.convertBCP47ToXTMLanguageCode(bsCyrlBA));

        // Assemble
        String bsLatnBA = "bs-Latn-BA";
        String bsBALatn = LocaleIANACodes.LANGUAGE_CODE.bs_BA_Latn.name();
        // Assert
        Assert.assertEquals("Script should be placed after region", bsBALatn, LocaleUtils.convertBCP47ToXTMLanguageCode(bsLatnBA));
    }

    @Test
    public void filterLanguageCode() {
        // Polish appears once, while en and de each appear with two regions.
        List<String> langs = Lists.newArrayList("pl_PL", "en_GB", "en_US", "de_DE", "de_AT");
        // The expected set keeps "pl_PL" whole but reduces en and de to bare language codes.
        Set<String> expected = Sets.newHashSet("pl_PL", "en", "de");

        Set<String> result = LocaleUtils.filterLanguageCode(langs);
        // containsAll means extra entries in the result do not fail the test, so only the presence
        // of these three is checked.
        Assert.assertTrue(result.containsAll(expected));
    }

}
