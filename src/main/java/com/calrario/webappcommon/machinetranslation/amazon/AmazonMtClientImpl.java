/*
 * Sends one text to an injected AmazonTranslate client, using the source and target languages
 * fixed in the configuration at construction, and returns the translated text. Each language is
 * mapped through AmazonLanguageCodeChecker.getLanguageStringRepresentation. Any failure surfaces
 * as a MachineTranslationException.
 */
package com.calrario.webappcommon.machinetranslation.amazon;

import com.amazonaws.services.translate.AmazonTranslate;
import com.amazonaws.services.translate.model.TranslateTextRequest;
import com.amazonaws.services.translate.model.TranslateTextResult;
import com.calrario.common.XTMLogger;
import com.calrario.tm.api.dto.machinetranslation.AmazonMTConfigTO;
import com.calrario.tm.api.specifications.exceptions.MachineTranslationException;

/**
 *
 * Machine translation client to Amazon platform.
 */
public class AmazonMtClientImpl implements AmazonMtClient {
    private static final XTMLogger logger = new XTMLogger(AmazonMtClientImpl.class);

    private final AmazonMTConfigTO amazonMTConfigTO;
    private final AmazonTranslate amazonTranslate;

    /**
     * The client is supplied by the caller, so a test can pass an in-memory stub in place of a
     * live service client.
     */
    public AmazonMtClientImpl(AmazonMTConfigTO amazonMTConfigTO, AmazonTranslate amazonTranslate) {
        this.amazonMTConfigTO = amazonMTConfigTO;
        this.amazonTranslate = amazonTranslate;
    }

    @Override
    public String translate(String textToTranslate) throws MachineTranslationException {
        try {
            // Only the codes are mapped here; whether the pair is supported is not checked, so an
            // unsupported pair reaches the service.
            TranslateTextRequest request = new TranslateTextRequest()
                    .withText(textToTranslate)
                    .withSourceLanguageCode(
                            AmazonLanguageCodeChecker.getLanguageStringRepresentation(amazonMTConfigTO.getSourceLanguageCode()))
                    .withTargetLanguageCode(
                            AmazonLanguageCodeChecker.getLanguageStringRepresentation(amazonMTConfigTO.getTargetLanguageCode()));

            TranslateTextResult result = amazonTranslate.translateText(request);
            // A null result would throw here, and the catch below turns that into the same
            // exception.
            return result.getTranslatedText();

        } catch (Exception e) {
            // Every exception is caught and logged with the configuration and its message. It is
            // then replaced by an exception that carries only a fixed message, so callers see no
            // detail of the cause.
            logger.warn("Unable to obtain translation from Amazon MT or response is corrupted. Configuration: " +
               amazonMTConfigTO + ". Error message: " + e.getMessage());
            throw new MachineTranslationException(
                    "Unable to obtain translation from Amazon MT or response is corrupted.");
        }
    }
}
