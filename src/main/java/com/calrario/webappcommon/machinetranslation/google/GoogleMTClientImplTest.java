/*
 * Integration tests that call the live Google endpoint through GoogleMTClientImpl with the
 * Polish-to-English configuration built in setUp, then compare translated strings by position; all
 * are ignored by default.
 */
package com.calrario.webappcommon.machinetranslation.google;

import com.calrario.common.locale.LocaleIANACodes;
import com.calrario.tm.api.dto.machinetranslation.GoogleConfigTO;
import com.calrario.tm.api.specifications.exceptions.MachineTranslationException;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Ignore;
import org.junit.Test;

public class GoogleMTClientImplTest {

    private static final String API_KEY = "YOUR_API_KEY";

    private GoogleMTClientImpl googleMTClientImpl;

    @Before
    public void setUp() {
        googleMTClientImpl = new GoogleMTClientImpl(GoogleConfigTO.builder()
                .sourceLanguageCode(LocaleIANACodes.LANGUAGE_CODE.pl_PL)
                .targetLanguageCode(LocaleIANACodes.LANGUAGE_CODE.en_GB)
                .apiKey(API_KEY)
                .build());
    }

    @Ignore("Usage is costly. Run when you need to.")
    @Test
    public void translate_oneText() throws MachineTranslationException {
        List<GoogleMTTranslationDto> result = googleMTClientImpl.translate(Arrays.asList("Ala ma kota."));

        List<String> textResult = toTextList(result);
        // Passes only while the live service returns exactly this wording.
        Assert.assertEquals(Collections.singletonList("Ala has a cat."), textResult);
    }

    @Ignore("Usage is costly. Run when you need to.")
    @Test
    public void translate_texts() throws MachineTranslationException {
        // Two texts in one call should come back as two translations in the same order.
        List<GoogleMTTranslationDto> result = googleMTClientImpl.translate(Arrays.asList("Ala ma kota.", "Kot ma Ale"));

        List<String> textResult = toTextList(result);
        Assert.assertEquals(Arrays.asList("Ala has a cat.", "The cat has Ale"), textResult);
    }

    @Ignore("Usage is costly. Run when you need to.")
    @Test
    public void translate_textWithTerms() throws MachineTranslationException {
        // Inputs mix <g> and <mrk> tags, including a closing tag written as </ mrk>, which the
        // end-tag pattern in TermTagsRemover also accepts.
        List<GoogleMTTranslationDto> result = googleMTClientImpl.translate(Arrays.asList("Ala <g id=\"1\">ma</g> <mrk mtype=\"term\" term:tgt=\"Kot\" term-id=\"17131\">kota</mrk>.", "<mrk mtype=\"term\" term:tgt=\"Kot\" term-id=\"17131\">Kot</ mrk> ma Ale", "<mrk mtype=\"term\" term:tgt=\"Kot\" term-id=\"17131\">Kot</mrk> ma <mrk mtype=\"term\" term:tgt=\"Ala\" term-id=\"12131\">Ala</mrk> i ale"));

        List<String> textResult = toTextList(result);
        // The <mrk> tags are gone from the output while the <g> tags survive, since only term tags
        // are stripped and the request uses html format.
        Assert.assertEquals(Arrays.asList("ala <g id=\"1\"> It has </g> cat.", "The cat has Ale", "The cat has Ala and ale"), textResult);
    }

    @Ignore("Usage is costly. Run when you need to.")
    @Test(expected = MachineTranslationException.class)
    public void translate_unsupportedLanguage() throws MachineTranslationException {
        // With a source language the service rejects, Google's error reply must surface as
        // MachineTranslationException even though the list is empty.
        googleMTClientImpl = new GoogleMTClientImpl(GoogleConfigTO.builder()
                .sourceLanguageCode(LocaleIANACodes.LANGUAGE_CODE.lug)
                .targetLanguageCode(LocaleIANACodes.LANGUAGE_CODE.en_GB)
                .apiKey(API_KEY)
                .build());
        googleMTClientImpl.translate(Collections.emptyList());
    }

    /**
     * Keeps only translatedText of each result, in response order.
     */
    private List<String> toTextList(List<GoogleMTTranslationDto> result) {
        return result.stream().map(GoogleMTTranslationDto::getTranslatedText).collect(Collectors.toList());
    }
}
