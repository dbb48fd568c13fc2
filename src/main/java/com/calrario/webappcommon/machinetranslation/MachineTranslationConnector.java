/*
 * Extends the basic connector contract with batch translation and a language-pair check, and holds
 * shared helpers. Two converters turn provider results into a MachineTranslationResponse. The
 * timeout getters read values from the registry's common context helper and fall back to fixed
 * defaults when it throws ProcessorException.
 */
package com.calrario.webappcommon.machinetranslation;

import com.google.common.collect.Lists;
import com.calrario.common.collections.Tuple;
import com.calrario.common.collections.TupleIterator;
import com.calrario.common.process.ProcessorException;
import com.calrario.common.xml.XMLUtilsException;
import com.calrario.tm.api.specifications.exceptions.MachineTranslationException;
import com.calrario.webappcommon.machinetranslation.to.MTMatchTO;
import com.calrario.webappcommon.machinetranslation.to.MachineTranslationResponse;
import com.calrario.xtmcommon.registry.BaseXTMRegistryHelpers;

import java.io.IOException;
import java.util.List;
import java.util.function.Function;

import org.apache.commons.httpclient.HttpException;

public interface MachineTranslationConnector extends BasicMachineTranslationConnector {
    MachineTranslationResponse getTranslation(List<String> texts) throws HttpException, IOException, XMLUtilsException, MachineTranslationException;

    boolean isLanguageCombinationAvailable();

    /**
     * @param translationResponses list containig translation response (translation and quality) for each string passed to the connector call
     * @param text                 list of strings passed to the connector call
     * @param translationObtainer  extracts the translation value from the object containing the translation response
     * @param qualityObtainer      extracts the quality value from the object containing the translation response
     * @param <T>                  type of the object containing the translation response
     * @return object containig the tranlation result/error
     */
    public static <T> MachineTranslationResponse convertTranslationResponse(List<T> translationResponses, List<String> text,
                                                                           Function<T, String> translationObtainer,
                                                                           Function<T, String> qualityObtainer) {
        MachineTranslationResponse finalResponse;
        // Sizes must match before pairing. For example, 3 texts and 2 responses give a failed
        // response "Expected 3 translations, but was 2" and no matches.
        if (translationResponses.size() == text.size()) {
            List<MTMatchTO> matches = Lists.newArrayList();
            // Pairs each response (left) with a source text (right); the obtainers read
            // translation and quality from the left value only.
            TupleIterator<T, String> it = new TupleIterator<>(translationResponses, text);
            while (it.hasNext()) {
                Tuple<T, String> next = it.next();
                String translation = translationObtainer.apply(next.getLeft());
                String quality = qualityObtainer.apply(next.getLeft());
                String source = next.getRight();
                MTMatchTO matchTO = new MTMatchTO(translation, quality, source);
                matches.add(matchTO);
            }
            finalResponse = MachineTranslationResponse.createSucceedResponse(matches);
        } else {
            finalResponse = MachineTranslationResponse.createFailedResponse(
                    "Expected " + text.size() + " translations, but was " + translationResponses.size());
        }
        return finalResponse;
    }

    /**
     * Always yields a successful response, even for an empty list. Each tuple's right value is
     * passed as the first argument of MTMatchTO.withSource and its left value as the second.
     */
    public static MachineTranslationResponse convertTranslationResponse(List<Tuple<String, String>> translationResponses) {
        List<MTMatchTO> matches = Lists.newArrayList();
        translationResponses.stream().forEach(translatePair -> matches.add(MTMatchTO.withSource(translatePair.getRight(), translatePair.getLeft())));
        MachineTranslationResponse finalResponse = MachineTranslationResponse.createSucceedResponse(matches);
        return finalResponse;
    }

    public static int getDefaultJobTimeout() {
        int timeout;
        try {
            // The value is read from the registry on every call; nothing is cached here.
            timeout = BaseXTMRegistryHelpers.getCommonContextHelper().getMachineTranslationJobTimeout();
        } catch (ProcessorException e) {
            timeout = 3600000; // 1h
        }
        return timeout;
    }

    /**
     * Falls back to 5000 only when the registry lookup throws ProcessorException; other runtime
     * exceptions are not caught.
     */
    default int getAuthenticationTimeout() {
        int timeout;
        try {
            timeout = BaseXTMRegistryHelpers.getCommonContextHelper().getMachineTranslationAuthenticationTimeout();
        } catch (ProcessorException e) {
            timeout = 5000;
        }
        return timeout;
    }

    /**
     * Delegates to the static getDefaultJobTimeout, so an implementation can override the job
     * timeout while the shared default stays reachable.
     */
    default int getJobTimeout() {
        return getDefaultJobTimeout();
    }

    /**
     * Same lookup-and-fallback pattern as the authentication timeout, again with a 5000 fallback.
     */
    default int getFeedbackTimeout() {
        int timeout;
        try {
            timeout = BaseXTMRegistryHelpers.getCommonContextHelper().getMachineTranslationFeedbackTimeout();
        } catch (ProcessorException e) {
            timeout = 5000;
        }
        return timeout;
    }
}
