/*
 * Unit tests for GoogleMachineTranslationConnector that replace the HTTP client with
 * MockGoogleMTClient, an in-memory stub. The mock records every batch passed to translate and can
 * be switched to throw. Tests therefore check both the MachineTranslationResponse contents and how
 * the connector calls the client: one call per request, sources in order. assertMatches rebuilds
 * the expected translations by asking the mock directly.
 */
package com.calrario.webappcommon.machinetranslation.google;

import com.calrario.common.locale.LocaleIANACodes;
import com.calrario.common.xml.XMLUtilsException;
import com.calrario.tm.api.dto.machinetranslation.GoogleConfigTO;
import com.calrario.tm.api.specifications.exceptions.MachineTranslationException;
import com.calrario.webappcommon.machinetranslation.GoogleMachineTranslationConnector;
import com.calrario.webappcommon.machinetranslation.to.MTMatchTO;
import com.calrario.webappcommon.machinetranslation.to.MachineTranslationResponse;
import com.calrario.webappcommon.machinetranslation.to.MtFeedbackTO;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

public class GoogleMachineTranslationConnectorTest {

    private MockGoogleMTClient googleMTClient;
    private GoogleMachineTranslationConnector googleMachineTranslationConnector;

    @Before
    public void setUp() {
        googleMTClient = new MockGoogleMTClient();
        // No API key is set, since the injected mock never contacts Google.
        googleMachineTranslationConnector = new GoogleMachineTranslationConnector(GoogleConfigTO.builder()
                .sourceLanguageCode(LocaleIANACodes.LANGUAGE_CODE.pl_PL)
                .targetLanguageCode(LocaleIANACodes.LANGUAGE_CODE.en_GB)
                .build(), googleMTClient);
    }

    @Test
    public void getTranslationList() throws IOException, XMLUtilsException, MachineTranslationException {
        List<String> sources = Arrays.asList("Ala ma kota.", "Kot ma Ale.");
        // The list overload should yield one match per source, in the same order.
        MachineTranslationResponse translationResponse = googleMachineTranslationConnector.getTranslation(sources);

        Assert.assertNull(translationResponse.getError());
        Assert.assertEquals(2, translationResponse.getMatches().size());

        List<MTMatchTO> matches = translationResponse.getMatches();
        Assert.assertEquals(sources.size(), matches.size());
        assertMatches(matches, sources);

        // The whole list must reach the client in a single translate call, not one call per text.
        Assert.assertEquals(1, googleMTClient.getTextsToTranslate().size());
        Assert.assertEquals(sources, googleMTClient.getTextsToTranslate().get(0));
    }

    @Test
    public void getTranslationList_error() throws IOException, XMLUtilsException, MachineTranslationException {
        // Makes every translate call throw, which the connector is expected to report in the
        // response rather than rethrow.
        googleMTClient.setCannotTranslate(true);

        List<String> sources = Arrays.asList("Ala ma kota.", "Kot ma Ale.");
        MachineTranslationResponse translationResponse = googleMachineTranslationConnector.getTranslation(sources);

        // The expected text is the source list's toString followed by the exception message, e.g.
        // "Could not translate [Ala ma kota., Kot ma Ale.]. Error Unexpected error".
        Assert.assertEquals("Could not translate " + sources + ". Error Unexpected error", translationResponse.getError());
    }

    @Test
    public void getTranslation() throws IOException, XMLUtilsException, MachineTranslationException {
        String source = "Ala ma kota.";
        MachineTranslationResponse translationResponse = googleMachineTranslationConnector.getTranslation(source);

        Assert.assertNull(translationResponse.getError());
        List<MTMatchTO> matches = translationResponse.getMatches();
        Assert.assertEquals(1, matches.size());
        assertMatches(matches, Collections.singletonList(source));
        // Even a single text reaches the client as a one-element list.
        Assert.assertEquals(Collections.singletonList(source), googleMTClient.getTextsToTranslate().get(0));
    }

    @Test
    public void getTranslation_error() throws MachineTranslationException, IOException, XMLUtilsException {
        googleMTClient.setCannotTranslate(true);

        String source = "Ala ma kota.";
        MachineTranslationResponse translationResponse = googleMachineTranslationConnector.getTranslation(source);

        // The brackets come from List.toString, so the single-text overload reports its source as
        // a one-element list.
        Assert.assertEquals("Could not translate [" + source + "]. Error Unexpected error", translationResponse.getError());
    }

    @Test
    public void isLanguageCombinationAvailable_supported() {
        // Expected true for the pl_PL to en_GB pair configured in setUp.
        Assert.assertTrue(googleMachineTranslationConnector.isLanguageCombinationAvailable());
    }

    @Test(expected = UnsupportedOperationException.class)
    public void sendFeedback() {
        googleMachineTranslationConnector.sendFeedback(new MtFeedbackTO("source", "target"));
    }

    /**
     * Checks each match against its source by index, then compares the full list of translations
     * with what the mock produces for the whole batch.
     */
    private void assertMatches(List<MTMatchTO> matchTOs, List<String> sources) {
        Assert.assertEquals(sources.size(), matchTOs.size());
        for (int i = 0; i < matchTOs.size(); i++) {
            MTMatchTO matchTO = matchTOs.get(i);
            String source = sources.get(i);
            Assert.assertEquals(source, matchTO.getSource());

            // Calling the mock's private helper directly, allowed because it is nested in this
            // class, yields the expected translation without recording a batch, so the count
            // checked in getTranslationList stays 1.
            List<GoogleMTTranslationDto> translatedTexts = googleMTClient.getTranslatedTexts(Collections.singletonList(source));
            Assert.assertEquals(translatedTexts.get(0).getTranslatedText(), matchTO.getTranslation());
        }
        List<String> matchedTranslations = matchTOs.stream().map(MTMatchTO::getTranslation).collect(Collectors.toList());
        List<GoogleMTTranslationDto> translatedTextsTOs = googleMTClient.getTranslatedTexts(sources);
        List<String> translatedTexts = translatedTextsTOs.stream().map(GoogleMTTranslationDto::getTranslatedText).collect(Collectors.toList());
        Assert.assertEquals(translatedTexts, matchedTranslations);
    }

    /**
     * Stands in for the HTTP client so the tests need no network or key.
     */
    private static class MockGoogleMTClient implements GoogleMTClient {

        /**
         * One entry per successful translate call, holding the list exactly as the connector
         * passed it.
         */
        private List<List<String>> textsToTranslate = new ArrayList<>();
        private boolean cannotTranslate;

        @Override
        public List<GoogleMTTranslationDto> translate(List<String> textsToTranslate) throws MachineTranslationException {
            if (cannotTranslate) {
                // Thrown before recording, so a failed call leaves textsToTranslate unchanged.
                throw new MachineTranslationException("Unexpected error", new Exception());
            }
            this.textsToTranslate.add(textsToTranslate);
            return getTranslatedTexts(textsToTranslate);
        }

        private List<GoogleMTTranslationDto> getTranslatedTexts(List<String> textsToTranslate) {
            // Builds one GoogleMTTranslationDto per text through GoogleMTTranslationDto.of,
            // keeping input order.
            List<GoogleMTTranslationDto> translations = textsToTranslate.stream().map(GoogleMTTranslationDto::of).collect(Collectors.toList());
            return translations;
        }

        public List<List<String>> getTextsToTranslate() {
            return textsToTranslate;
        }

        public void setCannotTranslate(boolean cannotTranslate) {
            this.cannotTranslate = cannotTranslate;
        }
    }
}
