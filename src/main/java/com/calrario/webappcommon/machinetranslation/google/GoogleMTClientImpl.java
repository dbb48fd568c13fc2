/*
 * Sends a batch of texts to the Google Translation v2 endpoint in one POST and returns the
 * translations parsed from its JSON reply. translate strips term tags first. performTranslation
 * then builds the request in createPostMethod and a fresh client in createHttpClient.
 * getResponseTranslations turns the parsed body into translations or an exception. Configuration
 * is fixed at construction; timeout is the only mutable state and must be set before translate.
 */
package com.calrario.webappcommon.machinetranslation.google;

import com.calrario.common.locale.LocaleUtils;
import com.calrario.common.text.JsonUtils;
import com.calrario.tm.api.dto.machinetranslation.GoogleConfigTO;
import com.calrario.tm.api.specifications.exceptions.MachineTranslationException;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.methods.ByteArrayRequestEntity;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.httpclient.params.HttpClientParams;

/**
 * Client for Google MT. This client performs a single translation of a list of sentences.
 */
public class GoogleMTClientImpl implements GoogleMTClient {

    /**
     * Its string form also goes into exception messages.
     */
    private final GoogleConfigTO googleConfigTO;

    private int timeout;

    private static final String TRANSLATION_URI = "https://translation.googleapis.com/language/translate/v2";

    public GoogleMTClientImpl(GoogleConfigTO googleConfigTO) {
        this.googleConfigTO = googleConfigTO;
    }

    @Override
    public List<GoogleMTTranslationDto> translate(List<String> textsToTranslate) throws MachineTranslationException {
        List<GoogleMTTranslationDto> translations = new ArrayList<>();
        try {
            // Reassigning the parameter leaves the caller's list untouched; only the tag-free copy
            // is sent.
            textsToTranslate = new TermTagsRemover().removeTermTags(textsToTranslate);
            List<GoogleMTTranslationDto> responseTranslations = performTranslation(textsToTranslate);
            translations.addAll(responseTranslations);
        } catch (MachineTranslationException e) {
            // Rethrown as is so an error reported by Google is not wrapped a second time.
            throw e;
        } catch (Exception e) {
            // Wraps I/O and JSON failures and runtime errors such as a body without a data
            // section, adding the configuration's string form.
            throw new MachineTranslationException("Unable to obtain translation from Google MT or response is corrupted. Configuration: " + googleConfigTO, e);
        }
        return translations;
    }

    private List<GoogleMTTranslationDto> performTranslation(List<String> textsToTranslate) throws IOException, MachineTranslationException {
        PostMethod postMethod = createPostMethod(textsToTranslate);
        HttpClient httpClient = createHttpClient(timeout);
        // The HTTP status is not inspected; failure is recognised only by the error field of the
        // parsed body.
        try {
            httpClient.executeMethod(postMethod);

            String responseBody = postMethod.getResponseBodyAsString();
            GoogleResponseDto googleResponseDto = JsonUtils.fromJson(responseBody, GoogleResponseDto.class);
            return getResponseTranslations(googleResponseDto);
        } finally {
            postMethod.releaseConnection();
        }
    }

    private List<GoogleMTTranslationDto> getResponseTranslations(GoogleResponseDto googleResponseDto) throws MachineTranslationException {
        if (googleResponseDto.getError() != null) {
            throw new MachineTranslationException("Unable to obtain translation from Google MT. Configuration: "
                    + googleConfigTO + ". Error: " + googleResponseDto.getError().toString());
        }
        // If the body has neither error nor data, getData() returns null and the resulting
        // NullPointerException is wrapped by translate.
        return googleResponseDto.getData().getTranslations();
    }

    private PostMethod createPostMethod(List<String> textsToTranslate) {
        // The API key goes in the key query parameter; the body holds only the JSON request.
        PostMethod postMethod = new PostMethod(TRANSLATION_URI + "?key=" + googleConfigTO.getApiKey());
        String source = LocaleUtils.getLanguageCode(googleConfigTO.getSourceLanguageCode().getDashedCode());
        String target = LocaleUtils.getLanguageCode(googleConfigTO.getTargetLanguageCode().getDashedCode());
        String requestBody = JsonUtils.json(createGoogleRequestDto(textsToTranslate, source, target));
        postMethod.setRequestEntity(new ByteArrayRequestEntity(requestBody.getBytes(StandardCharsets.UTF_8), "application/json; charset=UTF-8"));
        return postMethod;
    }

    private GoogleRequestDto createGoogleRequestDto(List<String> textsToTranslate, String source, String target) {
        // Format html has Google treat remaining markup such as <g> tags as tags rather than
        // translatable text.
        GoogleRequestDto googleRequestDto = GoogleRequestDto.builder()
                .source(source)
                .target(target)
                .format("html")
                .model(googleConfigTO.getModel())
                .q(textsToTranslate)
                .build();
        return googleRequestDto;
    }

    private HttpClient createHttpClient(int timeout) {
        HttpClientParams httpClientParams = new HttpClientParams();

        // by default commons-httpclient3 uses an ISO charset due to the HTTP specification,
        // but other encodings are typically used on the web
        httpClientParams.setContentCharset("UTF-8");

        // Both timeouts share one value; with the default 0, commons-httpclient waits without
        // limit.
        httpClientParams.setSoTimeout(timeout);
        httpClientParams.setConnectionManagerTimeout(timeout);

        HttpClient httpClient = new HttpClient(httpClientParams);
        return httpClient;
    }

    /**
     * Affects only later translate calls, since each call builds its own HttpClient.
     */
    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }
}
