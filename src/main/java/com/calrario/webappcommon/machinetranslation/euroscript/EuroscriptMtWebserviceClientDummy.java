/*
 * Answers machine translation calls locally: single and batch requests are echoed back with
 * "_translated" appended, a fixed confidence score of 0.3, and the request's own constraint list
 * as the reply's tag list. Capabilities report exactly one language pair, taken from the
 * configuration passed to the constructor.
 */
package com.calrario.webappcommon.machinetranslation.euroscript;

import com.google.common.collect.ImmutableList;
import com.calrario.common.XTMLogger;
import com.calrario.tm.api.dto.machinetranslation.EuroscriptConfigTO;

import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.List;

public class EuroscriptMtWebserviceClientDummy extends EuroscriptMtWebserviceClientDefault {

    private static final XTMLogger logger = new XTMLogger(EuroscriptMtWebserviceClientDummy.class);

    public EuroscriptMtWebserviceClientDummy(EuroscriptConfigTO config)
    {
        // The second argument is a lambda that always returns null; the translate and capability
        // methods of this class are overridden and never call it.
        super(config, () -> null);
        // Kept in this class's own field because capabilities reads the pair from it.
        this.config = config;
        logger.info(config);
    }

    /**
     * Builds the reply from the request alone. For example, text "Hello" gives "Hello_translated",
     * and a null text gives "null_translated"; the confidence level stays null.
     */
    @Override
    protected TranslateResponse translateInternal(Translate params) {
        TranslateResponse result = new TranslateResponse();
        result.setTranslation(params.text + "_translated");
        result.setConfidenceScore(0.3);
        // tag now points at the same list object as the request's constraint list, so additions to
        // either show in both. getConstraint creates that list if it is absent, so tag is never
        // null.
        result.tag = params.getConstraint();
        return result;
    }

    /**
     * Makes one reply per segment request, in input order, with the same suffix, score and shared
     * constraint list as translateInternal. order is never set on a reply, so replies line up with
     * requests only by list position, and an empty input gives an empty list.
     */
    @Override
    protected BatchTranslateResponse batchTranslateInternal(BatchTranslate params) {
        List<TranslationSegmentReply> segmentReply = new ArrayList<>();
        for(TranslationSegmentRequest request : params.segmentRequest)
        {
            TranslationSegmentReply result = new TranslationSegmentReply();
            result.setTranslation(request.text + "_translated");
            result.setConfidenceScore(0.3);
            result.tag = request.getConstraint();
            segmentReply.add(result);
        }
        BatchTranslateResponse batchTranslateResponse = new BatchTranslateResponse();
        batchTranslateResponse.setSegmentReply(segmentReply);
        return batchTranslateResponse;
    }


    private EuroscriptConfigTO config;

    private static final List<LanguagePair> AVAILABLE_COMBINATIONS = ImmutableList
            .of(new LanguagePair("bg", "en", "public")
                    , new LanguagePair("cs", "en", "public")
                    , new LanguagePair("da", "en", "public")
                    , new LanguagePair("de", "en", "public")
                    , new LanguagePair("el", "en", "public")
                    , new LanguagePair("en", "bg", "public")
                    , new LanguagePair("en", "cs", "public")
                    , new LanguagePair("en", "da", "public")
                    , new LanguagePair("en", "de", "public")
                    , new LanguagePair("en", "el", "public")
                    , new LanguagePair("en", "es", "public")
                    , new LanguagePair("en", "fr", "public")
                    , new LanguagePair("en", "it", "public")
                    , new LanguagePair("en", "nl", "public")
                    , new LanguagePair("en", "pl", "public")
                    , new LanguagePair("en", "pt", "public")
                    , new LanguagePair("en", "ro", "public")
                    , new LanguagePair("en", "sk", "public")
                    , new LanguagePair("en", "sv", "public")
                    , new LanguagePair("es", "en", "public")
                    , new LanguagePair("fr", "en", "public")
                    , new LanguagePair("it", "en", "public")
                    , new LanguagePair("nl", "en", "public")
                    , new LanguagePair("pl", "en", "public")
                    , new LanguagePair("pt", "en", "public")
                    , new LanguagePair("ro", "en", "public")
                    , new LanguagePair("sk", "en", "public")
                    , new LanguagePair("sv", "en", "public")
                    , new LanguagePair("pl", "en", "test")
                    , new LanguagePair("en", "pl", "test")
                    , new LanguagePair("en", "fr", "test")
                    , new LanguagePair("fr", "en", "test")
            );

    @Override
    public List<LanguagePair> capabilities() throws MalformedURLException {
        // For example, source "en", target "de" and domain "public" in the configuration give a
        // one-element immutable list holding just that pair. This body never throws the declared
        // exception.
        LanguagePair langPair = new LanguagePair(config.getSourceLanguageCode(), config.getTargetLanguageCode(),
                config.getDomain());
        return ImmutableList.of(langPair);
    }
}
