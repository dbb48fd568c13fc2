/*
 * Translates text through Amazon Translate for one source and one target language, both taken from
 * an AmazonMTConfigTO. The constructor builds an AWS Translate client from the config's
 * credentials and region and wraps it in an AmazonMtClient, which every translation call reuses. A
 * list of texts is translated with one call per text. Any engine error turns the whole batch into
 * a failed response rather than an exception. Language support is checked against the configured
 * codes, and feedback is refused.
 */
package com.calrario.webappcommon.machinetranslation;

import com.amazonaws.auth.AWSStaticCredentialsProvider;
import com.amazonaws.services.translate.AmazonTranslateClient;
import com.google.common.collect.ImmutableList;
import com.calrario.common.xml.XMLUtilsException;
import com.calrario.tm.api.dto.machinetranslation.AmazonMTConfigTO;
import com.calrario.tm.api.specifications.exceptions.MachineTranslationException;
import com.calrario.webappcommon.machinetranslation.amazon.AmazonLanguageCodeChecker;
import com.calrario.webappcommon.machinetranslation.amazon.AmazonMtClient;
import com.calrario.webappcommon.machinetranslation.amazon.AmazonMtClientImpl;
import com.calrario.webappcommon.machinetranslation.to.MTMatchTO;
import com.calrario.webappcommon.machinetranslation.to.MachineTranslationResponse;
import com.calrario.webappcommon.machinetranslation.to.MtFeedbackTO;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class AmazonMachineTranslationConnector implements MachineTranslationConnector {
    private final AmazonMTConfigTO amazonConfigTO;
    private final AmazonMtClient amazonMtClient;

    public AmazonMachineTranslationConnector(final AmazonMTConfigTO amazonMTConfigTO) {
        this.amazonConfigTO = amazonMTConfigTO;

        // Credentials are fixed at construction through a static provider, and the region comes
        // from the config's translate region.
        this.amazonMtClient = new AmazonMtClientImpl(
                amazonMTConfigTO,
                AmazonTranslateClient.builder()
                        .withCredentials(
                                new AWSStaticCredentialsProvider(
                                        AmazonMTConfigTO.getAWSCredentials(amazonMTConfigTO)
                                )
                        )
                        .withRegion(
                                amazonMTConfigTO.getTranslateRegion()
                        )
                        .build()
        );
    }

    @Override
    public MachineTranslationResponse getTranslation(final List<String> texts)
            throws IOException, XMLUtilsException, MachineTranslationException {
        MachineTranslationResponse machineTranslationResponse;

        try {
            // Each result is paired with its own input text, so the matches keep the order of the
            // texts: two inputs give two matches in the same order. An empty list gives a
            // succeeded response with no matches.
            List<MTMatchTO> matches = new ArrayList<>();

            for (final String text : texts) {
                matches.add(new MTMatchTO(amazonMtClient.translate(text), "", text));
            }

            machineTranslationResponse = MachineTranslationResponse.createSucceedResponse(matches);

        } catch (final MachineTranslationException e) {
            // A failure on any text discards the matches already collected and names the whole
            // input list in the message. Callers get a failed response instead of an exception.
            machineTranslationResponse = MachineTranslationResponse.createFailedResponse(
                    "Could not translate " + texts + ". Error: " + e.getMessage());
        }

        return machineTranslationResponse;

    }

    @Override
    public MachineTranslationResponse getTranslation(String text)
            throws IOException, XMLUtilsException, MachineTranslationException {
        return getTranslation(ImmutableList.of(text));
    }

    @Override
    public boolean isLanguageCombinationAvailable() {
        return AmazonLanguageCodeChecker.isLanguagePairSupported(
                amazonConfigTO.getSourceLanguageCode(),
                amazonConfigTO.getTargetLanguageCode()
        );
    }

    /* Feedback is not supported for Amazon MT */
    @Override
    public MachineTranslationResponse sendFeedback(final MtFeedbackTO feedbackTO) {
        throw new UnsupportedOperationException("Sending feedback to Amazon MT is not possible.");
    }
}
