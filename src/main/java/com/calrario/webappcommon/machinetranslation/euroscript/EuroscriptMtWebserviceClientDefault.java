/*
 * Sends texts to the translation web service while keeping inline tags out of the text the engine
 * sees. Each input first passes through TagsRemover. A TagMover is then built from the result; it
 * supplies the text to send and a list of tag positions. Those positions go out as zero-width
 * constraint spans numbered 0, 1, 2 and so on, and the spans in the reply are fed back to
 * TagMover.insertTags to put tags into the translation. Every request carries the configured key
 * and user as bytes, a language pair built from the configuration, and priority 4.
 */
package com.calrario.webappcommon.machinetranslation.euroscript;

import com.google.common.collect.Lists;
import com.calrario.common.XTMLogger;
import com.calrario.common.process.ProcessorException;
import com.calrario.common.text.ArrayUtils;
import com.calrario.common.webservices.ServiceLocator;
import com.calrario.common.xml.remover.TagsRemover;
import com.calrario.tm.api.dto.machinetranslation.EuroscriptConfigTO;
import com.calrario.tm2.editor.TagMover;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.util.List;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import org.apache.commons.lang3.tuple.Pair;

public class EuroscriptMtWebserviceClientDefault implements EuroscriptMtWebserviceClient {

    private static final XTMLogger logger = new XTMLogger(EuroscriptMtWebserviceClientDefault.class);

    private final EuroscriptConfigTO configTO;
    /**
     * The priority placed on every single and batch request.
     */
    private static final int DEFAULT_PRIORITY = 4;
    /**
     * Called once per remote call, so each request may use a new service port.
     */
    private Supplier<TranslationServicePort> serviceFactory;

    public EuroscriptMtWebserviceClientDefault(EuroscriptConfigTO configTO, Supplier<TranslationServicePort> euroscriptServiceFactory) {
        this.configTO = configTO;
        this.serviceFactory = euroscriptServiceFactory;
    }

    @Override
    public List<TranslationSegmentReply> batchTranslate(List<String> texts) throws MalformedURLException, UnsupportedEncodingException {
        BatchTranslate params = prepareBatchTranslateParams();
        List<TranslationSegmentRequest> segments = Lists.newArrayList();
        // The empty list is attached before it is filled. BatchTranslate keeps the reference, so
        // segments added below end up in the request.
        params.setSegmentRequest(segments);

        // Kept in the same order as segments, so the i-th reply can be matched with the i-th
        // TagMover when tags are put back.
        List<TagMover> tagMovers = Lists.newArrayList();
        int i = 0;
        for (String text : texts) {
            String clearText = getClearText(text);
            TagMover tagMover = TagMover.init(clearText);
            tagMovers.add(tagMover);

            // i becomes the segment's order number, running 0, 1, 2 across the input list.
            TranslationSegmentRequest segment = prepareSegment(tagMover, i);
            segments.add(segment);
            i++;
        }
        BatchTranslateResponse response = batchTranslateInternal(params);

        List<TranslationSegmentReply> segmentReply = response.getSegmentReply();
        // Translations are rewritten in place, so the returned reply objects already contain the
        // reinserted tags.
        reinsertInlinesIntoTranslation(tagMovers, segmentReply);
        return segmentReply;
    }

    private String getClearText(String text) {
        String clearText;
        try {
            // A ProcessorException is logged and the original text is used, so a stripping failure
            // does not stop the translation.
            clearText = TagsRemover.removeTags(text, null, new String[]{"g", "x", "f"}, false);
        } catch (ProcessorException e) {
            logger.errorFull(e);
            clearText = text;
        }
        return clearText;
    }

    /**
     * Protected so a subclass can replace the remote call; a port is taken from the supplier on
     * each call.
     */
    protected BatchTranslateResponse batchTranslateInternal(BatchTranslate params) {
        return serviceFactory.get().batchTranslate(params);
    }

    @Override
    public TranslateResponse translate(String text) throws MalformedURLException {
        String clearText = getClearText(text);
        TagMover tagMover = TagMover.init(clearText);
        Translate params = prepareTranslateParams(tagMover);
        List<TextSpan> tags = prepareTagsForRequest(tagMover.getTagsPositions());
        params.getConstraint().addAll(tags);

        // Logging happens only for texts that carry tags, so plain texts stay out of the info log.
        boolean shouldLog = ArrayUtils.isNotEmpty(tags);

        if (shouldLog) {
            logger.info("PARAMS: " + params + ", TAG_POSITIONS: " + tagMover.getTagsPositions());
        }

        TranslateResponse response = translateInternal(params);

        // Each reply span maps a tag number to a start index. For example, a span with tag "0" and
        // si 6 becomes the pair (0, 6) for insertTags.
        List<Pair<Integer, Integer>> indexes = retrieveTagIndexesFromResponse(response.getTag());
        String translationWithInlines = tagMover.insertTags(response.getTranslation(), indexes);
        response.setTranslation(translationWithInlines);

        if (shouldLog) {
            logger.info("SOURCE: " + text + "; RESPONSE: " + response + "; INDEXES: " + indexes + "; RESULT: " + translationWithInlines);
        }
        return response;
    }

    protected TranslateResponse translateInternal(Translate params) {
        return serviceFactory.get().translate(params);
    }

    private List<LanguagePair> capabilities(LanguagePair langPair) throws MalformedURLException {
        Capabilities parameters = new Capabilities();
        parameters.setLangPair(langPair);
        CapabilitiesResponse capabilities = serviceFactory.get().capabilities(parameters);
        return capabilities.getCapLangPair();
    }

    /**
     * Always asks with the configured language pair, so the service is queried only about that
     * source, target and domain.
     */
    @Override
    public List<LanguagePair> capabilities() throws MalformedURLException {
        LanguagePair langPair = createLanguagePair();
        return capabilities(langPair);
    }

    /**
     * Leaves the segment list unset; batchTranslate attaches it right after this call.
     */
    private BatchTranslate prepareBatchTranslateParams() {
        BatchTranslate params = new BatchTranslate();
        params.setKey(getKey());
        params.setUser(getUser());
        params.setTransLangPair(createLanguagePair());
        params.setPriority(DEFAULT_PRIORITY);

        return params;
    }

    private Translate prepareTranslateParams(TagMover tagMover) {
        Translate params = new Translate();
        params.setText(tagMover.clearText());
        params.setKey(getKey());
        params.setUser(getUser());
        params.setTransLangPair(createLanguagePair());
        params.setPriority(DEFAULT_PRIORITY);

        return params;
    }

    /**
     * order is the position in the input list.
     */
    private TranslationSegmentRequest prepareSegment(TagMover tagMover, int order) {
        TranslationSegmentRequest segment = new TranslationSegmentRequest();
        segment.setText(tagMover.clearText());
        segment.setOrder(order);

        List<TextSpan> tags = prepareTagsForRequest(tagMover.getTagsPositions());
        segment.getConstraint().addAll(tags);

        return segment;
    }

    private void reinsertInlinesIntoTranslation(List<TagMover> tagMovers, List<TranslationSegmentReply> segmentReply) {
        // Replies are matched to TagMovers by list position, not by their order field, so the
        // service must return them in request order and no more replies than there were inputs.
        for (int i = 0; i < segmentReply.size(); i++) {
            TagMover tagMover = tagMovers.get(i);
            TranslationSegmentReply reply = segmentReply.get(i);

            List<Pair<Integer, Integer>> indexes = retrieveTagIndexesFromResponse(reply.getTag());
            String translationWithInlines = tagMover.insertTags(reply.getTranslation(), indexes);
            reply.setTranslation(translationWithInlines);
        }
    }

    private LanguagePair createLanguagePair() {
        LanguagePair langPair = new LanguagePair();
        langPair.setSl(configTO.getSourceLanguageCode());
        langPair.setTl(configTO.getTargetLanguageCode());
        langPair.setD(configTO.getDomain());

        return langPair;
    }

    /**
     * Each position becomes a zero-width span whose start equals its end and whose tag is its
     * index in the list. For example, positions [5, 12] give spans tag "0" at 5–5 and tag "1" at
     * 12–12.
     */
    private List<TextSpan> prepareTagsForRequest(List<Integer> positions) {
        List<TextSpan> tags = Lists.newArrayList();
        int tagId = 0;
        for (Integer position : positions) {
            TextSpan tag = new TextSpan();
            tag.setSi(position);
            tag.setEi(position);
            tag.setTag(String.valueOf(tagId));

            tags.add(tag);
            tagId++;
        }
        return tags;
    }

    private List<Pair<Integer, Integer>> retrieveTagIndexesFromResponse(List<TextSpan> tags) {
        // Integer.valueOf expects every returned tag label to be numeric, like those sent by
        // prepareTagsForRequest; a non-numeric label throws NumberFormatException.
        return tags
                .stream()
                .map(t -> Pair.of(Integer.valueOf(t.getTag()), t.getSi()))
                .collect(Collectors.toList());
    }

    private byte[] getKey() {
        // Encoded with the platform default charset.
        return configTO.getKey().getBytes();
    }

    private byte[] getUser() {
        return configTO.getUserID().getBytes();
    }

    /**
     * Manual entry point that prints the service's language pairs and then translates one sample
     * text with an inline tag.
     */
    public static void main(String[] args) throws MalformedURLException {
        EuroscriptConfigTO conf = new EuroscriptConfigTO("", "a", "b", "public");
        conf.setSourceLanguageCode("en");
        conf.setTargetLangaugeCode("bg");
        EuroscriptMtWebserviceClientDefault client = new EuroscriptMtWebserviceClientDefault(conf, () -> ServiceLocator.INSTANCE.getService("http://localhost:8080/ws/translationService", 300000000L, TranslationServicePort.class));
        TranslationServicePort service = client.serviceFactory.get();

        Capabilities parameters = new Capabilities();
        // Called directly on the port with an empty Capabilities, so no language pair filter is
        // sent, unlike capabilities().
        CapabilitiesResponse capabilities = service.capabilities(parameters);
        for (LanguagePair languagePair : capabilities.getCapLangPair()) {
            System.out.println("Source: " + languagePair.getSl() + ", Target: " + languagePair.getTl() + ", Domain: " + languagePair.getD());
        }

        System.out.println(capabilities.getCapLangPair());

        TranslateResponse translate = client.translate("hello <x>World!</x>");
        System.out.println(translate);
    }
}
