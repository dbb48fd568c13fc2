/*
 * Checks the locale-to-Bing code table in two ways. One test asks the live translation service for
 * its language list and fails if any listed code is neither produced by the table nor marked
 * unsupported. It needs a client secret from the registry that the class setup prepares. The other
 * tests call obtainLanguage directly, with no setup, and pin the result of each lookup path: a
 * full-name match, a language-only match, and an unmapped code passed through.
 */
package com.calrario.webappcommon.machinetranslation;

import com.google.common.collect.Lists;
import com.calrario.common.XTMLogger;
import com.calrario.common.cfg.NotFoundException;
import com.calrario.common.locale.LocaleIANACodes;
import com.calrario.common.process.ProcessorException;
import com.calrario.common.test.CommonRegistryForTestPreparatorFactory;
import com.calrario.common.test.TestUtility;
import com.calrario.common.test.TestUtilityException;
import com.calrario.common.testutils.GeneralTestClass;
import com.calrario.tm.api.dto.machinetranslation.BingConfigTO;
import com.calrario.xtmcommon.registry.PublicContextHelpers;

import java.io.IOException;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

public class BingMachineTranslationLanguageCodeProviderTest extends GeneralTestClass {

    private static final XTMLogger logger = new XTMLogger(BingMachineTranslationLanguageCodeProviderTest.class);
    private static TestUtility tu;

    @BeforeClass
    public static void setup() throws TestUtilityException, IOException {
        // Must run before the live test, because that test reads the client secret through
        // PublicContextHelpers, which relies on the configuration loaded here.
        tu = new TestUtility(BingMachineTranslationLanguageCodeProviderTest.class.getName(), "webapp-common.test.config.dir");
        CommonRegistryForTestPreparatorFactory.getPMguiFullConfsForTests(tu, "test");
    }
    @Test
    public void checkIfWeHaveMappingForAllBingLanguages() throws ProcessorException, NotFoundException {
        BingConfigTO settings = new BingConfigTO();
        String clientSecret = PublicContextHelpers.getPmPublicContextHelper().getCtfClientSecret();
        settings.setClientSecret(clientSecret);
        BingMachineTranslationConnector bmtc = new BingMachineTranslationConnector(settings);
        Set<String> languagesForTranslation = null;
        List<String> languagesNotOnOurList = Lists.newArrayList();
        try {
            languagesForTranslation = bmtc.getLanguagesForTranslation();
            // A listed code counts as covered when some entry in the table produces it, since the
            // check uses values and not keys, or when it is in the unsupported list. Example: the
            // service lists mww, which hmn produces, so it is not reported.
            languagesNotOnOurList = languagesForTranslation
                    .stream()
                    .filter(lang -> !BingMachineTranslationLanguageCodeProvider.XTM_TO_BING_LANGUAGES.containsValue(lang))
                    .filter(lang -> !BingMachineTranslationLanguageCodeProvider.UNSUPPORTED_LANGUAGES.contains(lang))
                    .collect(Collectors.toList());
        } catch (Exception e) {
            logger.errorFull("", e);
            Assert.fail("MS Translator supported languages check failure.");
        }

        // The failure message names every uncovered code at once, so they can all be added in one
        // pass.
        if (languagesNotOnOurList.size() > 0){
            Assert.fail("We need to add this/these new language(s): "
                    + languagesNotOnOurList + " to the Map in BingMachineTranslationLanguageCodeProvider.class");
        }
    }

    @Test
    public void checkChineseSpecificLanguageCombinationsMapping(){
        // All four constants are keys themselves, so these exercise only the full-name lookup.
        Assert.assertEquals("zh-CHS", BingMachineTranslationLanguageCodeProvider.obtainLanguage(LocaleIANACodes.LANGUAGE_CODE.zh_CN));
        Assert.assertEquals("zh-CHS", BingMachineTranslationLanguageCodeProvider.obtainLanguage(LocaleIANACodes.LANGUAGE_CODE.zh_SG));
        Assert.assertEquals("zh-CHT", BingMachineTranslationLanguageCodeProvider.obtainLanguage(LocaleIANACodes.LANGUAGE_CODE.zh_TW));
        Assert.assertEquals("zh-CHT", BingMachineTranslationLanguageCodeProvider.obtainLanguage(LocaleIANACodes.LANGUAGE_CODE.zh_HK));
    }

    @Test
    public void checkOtherSpecificCombinationMapping(){
        Assert.assertEquals("sr-Cyrl", BingMachineTranslationLanguageCodeProvider.obtainLanguage(LocaleIANACodes.LANGUAGE_CODE.sr_RS_Cyrl)); // the Bing code has a dash between sr and Cyrl
        Assert.assertEquals("sr-Latn", BingMachineTranslationLanguageCodeProvider.obtainLanguage(LocaleIANACodes.LANGUAGE_CODE.sr_RS_Latn));
        // bs_BA_Cyrl has no key of its own. Both Bosnian constants resolve through the bare bs
        // entry, so the result ignores the script.
        Assert.assertEquals("bs-Latn", BingMachineTranslationLanguageCodeProvider.obtainLanguage(LocaleIANACodes.LANGUAGE_CODE.bs_BA_Cyrl));
        Assert.assertEquals("bs-Latn", BingMachineTranslationLanguageCodeProvider.obtainLanguage(LocaleIANACodes.LANGUAGE_CODE.bs_BA_Latn));
        Assert.assertEquals("tlh", BingMachineTranslationLanguageCodeProvider.obtainLanguage(LocaleIANACodes.LANGUAGE_CODE.tlh));
        // The key hmn and the value mww differ, which shows the returned code is not derived from
        // the input name.
        Assert.assertEquals("mww", BingMachineTranslationLanguageCodeProvider.obtainLanguage(LocaleIANACodes.LANGUAGE_CODE.hmn));
        }

    @Test
    public void checkLanguagesUsedInManyCountriesCombinationMapping(){
        // en_142 and en_GB miss the first lookup and resolve through the bare en entry. en_US
        // matches its own key and keeps the country.
        Assert.assertEquals("en", BingMachineTranslationLanguageCodeProvider.obtainLanguage(LocaleIANACodes.LANGUAGE_CODE.en_142));
        Assert.assertEquals("en", BingMachineTranslationLanguageCodeProvider.obtainLanguage(LocaleIANACodes.LANGUAGE_CODE.en_GB));
        Assert.assertEquals("en-US", BingMachineTranslationLanguageCodeProvider.obtainLanguage(LocaleIANACodes.LANGUAGE_CODE.en_US));

        Assert.assertEquals("de", BingMachineTranslationLanguageCodeProvider.obtainLanguage(LocaleIANACodes.LANGUAGE_CODE.de_AT));
        Assert.assertEquals("de", BingMachineTranslationLanguageCodeProvider.obtainLanguage(LocaleIANACodes.LANGUAGE_CODE.de_DE));

        Assert.assertEquals("fr", BingMachineTranslationLanguageCodeProvider.obtainLanguage(LocaleIANACodes.LANGUAGE_CODE.fr_FR));
        Assert.assertEquals("fr", BingMachineTranslationLanguageCodeProvider.obtainLanguage(LocaleIANACodes.LANGUAGE_CODE.fr_LU));
        Assert.assertEquals("fr-CA", BingMachineTranslationLanguageCodeProvider.obtainLanguage(LocaleIANACodes.LANGUAGE_CODE.fr_CA));

        Assert.assertEquals("ar", BingMachineTranslationLanguageCodeProvider.obtainLanguage(LocaleIANACodes.LANGUAGE_CODE.ar_AA));
        Assert.assertEquals("ar", BingMachineTranslationLanguageCodeProvider.obtainLanguage(LocaleIANACodes.LANGUAGE_CODE.ar_PS));

        Assert.assertEquals("pt-PT", BingMachineTranslationLanguageCodeProvider.obtainLanguage(LocaleIANACodes.LANGUAGE_CODE.pt_PT));
        Assert.assertEquals("pt-BR", BingMachineTranslationLanguageCodeProvider.obtainLanguage(LocaleIANACodes.LANGUAGE_CODE.pt_BR));
        // pt_AO and pt_MZ have no keys and get plain pt, unlike pt_PT and pt_BR.
        Assert.assertEquals("pt", BingMachineTranslationLanguageCodeProvider.obtainLanguage(LocaleIANACodes.LANGUAGE_CODE.pt_AO));
        Assert.assertEquals("pt", BingMachineTranslationLanguageCodeProvider.obtainLanguage(LocaleIANACodes.LANGUAGE_CODE.pt_MZ));
    }

    @Test
    public void checkLanguagesNotOnCombinationMapping(){
        // la and ab are in neither lookup and come back unchanged through the fallback. af_ZA
        // instead reaches the bare af entry.
        Assert.assertEquals("la", BingMachineTranslationLanguageCodeProvider.obtainLanguage(LocaleIANACodes.LANGUAGE_CODE.la));
        Assert.assertEquals("ab", BingMachineTranslationLanguageCodeProvider.obtainLanguage(LocaleIANACodes.LANGUAGE_CODE.ab));
        Assert.assertEquals("af", BingMachineTranslationLanguageCodeProvider.obtainLanguage(LocaleIANACodes.LANGUAGE_CODE.af_ZA));
    }

    @Test
    public void checkLanguagesOtherLangCodeHaveTheSameResult(){
        // ku_IQ and ku_TR reach the bare ku entry. kmr and ckb match their own keys, and all four
        // give the same Bing code.
        Assert.assertEquals("ku-Arab", BingMachineTranslationLanguageCodeProvider.obtainLanguage(LocaleIANACodes.LANGUAGE_CODE.ku_IQ));
        Assert.assertEquals("ku-Arab", BingMachineTranslationLanguageCodeProvider.obtainLanguage(LocaleIANACodes.LANGUAGE_CODE.ku_TR));
        Assert.assertEquals("ku-Arab", BingMachineTranslationLanguageCodeProvider.obtainLanguage(LocaleIANACodes.LANGUAGE_CODE.kmr));
        Assert.assertEquals("ku-Arab", BingMachineTranslationLanguageCodeProvider.obtainLanguage(LocaleIANACodes.LANGUAGE_CODE.ckb));

    }
}
