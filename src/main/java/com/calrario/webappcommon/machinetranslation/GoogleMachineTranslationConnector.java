/*
 * Adapts a GoogleMTClient to the MachineTranslationConnector contract. The batch method sends all
 * texts through the client and pairs each source with the client result at the same position. Each
 * pair becomes an MTMatchTO with HTML entities decoded. The single-text method reuses the batch
 * path with a one-element list. The stored config is used only to check that both languages are
 * supported, and feedback is not available.
 */
package com.calrario.webappcommon.machinetranslation;

import com.calrario.common.xml.XMLUtilsException;
import com.calrario.tm.api.dto.machinetranslation.GoogleConfigTO;
import com.calrario.tm.api.specifications.exceptions.MachineTranslationException;
import com.calrario.webappcommon.machinetranslation.google.GoogleMTClient;
import com.calrario.webappcommon.machinetranslation.google.GoogleMTLanguageCodeChecker;
import com.calrario.webappcommon.machinetranslation.google.GoogleMTTranslationDto;
import com.calrario.webappcommon.machinetranslation.to.MTMatchTO;
import com.calrario.webappcommon.machinetranslation.to.MachineTranslationResponse;
import com.calrario.webappcommon.machinetranslation.to.MtFeedbackTO;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringEscapeUtils;

public class GoogleMachineTranslationConnector implements MachineTranslationConnector{

    private final GoogleConfigTO googleConfigTO;
    private final GoogleMTClient client;

    public GoogleMachineTranslationConnector(final GoogleConfigTO googleConfigTO, final GoogleMTClient googleMTClient) {
        this.googleConfigTO = googleConfigTO;
        client = googleMTClient;
    }


    /**
     * Every exception from translating or mapping is caught and turned into a failed response
     * carrying the texts and the error message, so callers see failures through isSuccess rather
     * than through the declared exceptions. Matches follow HashMap iteration order, not the order
     * of texts, and a text that appears twice yields a single match.
     */
    @Override
    public MachineTranslationResponse getTranslation(final List<String> texts) throws IOException, XMLUtilsException, MachineTranslationException
    {
        MachineTranslationResponse machineTranslationResponse;
        try {
            final Map<String, GoogleMTTranslationDto> sourceTranslationMap = translate(texts);
            final List<MTMatchTO> matches = sourceTranslationMap.entrySet()
                    .stream()
                    .map(entry -> new MTMatchTO(StringEscapeUtils.unescapeHtml4(entry.getValue().getTranslatedText()),
                            entry.getValue().getModel(),
                            entry.getKey())).collect(Collectors.toList());
            machineTranslationResponse = MachineTranslationResponse.createSucceedResponse(matches);
        } catch (Exception e) {
            machineTranslationResponse = MachineTranslationResponse.createFailedResponse("Could not translate " + texts + ". Error " + e.getMessage());
        }
        return machineTranslationResponse;
    }

    /**
     * Translates the sources and maps each source to its translation.
     */
    private Map<String, GoogleMTTranslationDto> translate(final List<String> sources) throws MachineTranslationException {
        // Results are read by position, so the client must return one result per source in the
        // same order. Fewer results make get(i) throw IndexOutOfBoundsException, which
        // getTranslation reports as a failed response.
        final List<GoogleMTTranslationDto> translations = client.translate(sources);
        final Map<String, GoogleMTTranslationDto> sourceTranslationMap = new HashMap<>();
        for (int i = 0; i < sources.size(); i++) {
            final String source = sources.get(i);
            final GoogleMTTranslationDto translation = translations.get(i);
            // A repeated source overwrites the earlier entry; for example, ["a","a"] leaves one
            // key "a" mapped to the second result.
            sourceTranslationMap.put(source, translation);
        }
        return sourceTranslationMap;
    }

    @Override
    public boolean isLanguageCombinationAvailable() {
        // Both source and target codes must pass the checker; one unsupported code makes the pair
        // unavailable.
        return GoogleMTLanguageCodeChecker.isLanguageSupported(googleConfigTO.getSourceLanguageCode()) && GoogleMTLanguageCodeChecker.isLanguageSupported(googleConfigTO.getTargetLanguageCode());
    }

    @Override
    public MachineTranslationResponse getTranslation(String text) throws IOException, XMLUtilsException, MachineTranslationException {
        return getTranslation(Collections.singletonList(text));
    }

    @Override
    public MachineTranslationResponse sendFeedback(final MtFeedbackTO feedbackTO) {
        // Always throws, so feedback must never be routed to this connector.
        throw new UnsupportedOperationException("Sending feedback to Google MT is not possible.");
    }
}
