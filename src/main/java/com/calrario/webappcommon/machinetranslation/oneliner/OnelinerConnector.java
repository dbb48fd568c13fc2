/*
 * Connects the machine-translation interface to a remote HTTP service at the configured base URL.
 * Segment lists are posted as form data to /translate_segment_list, the engine list from
 * /available_engines is checked against the configured engine and language pair, and post-edits go
 * to /feedback. All calls share one HttpClient and the config, and nothing else is kept between
 * calls, so no call order is needed. JSON replies are mapped onto the small nested response
 * classes.
 */
package com.calrario.webappcommon.machinetranslation.oneliner;

import com.google.common.collect.Lists;
import com.google.gson.JsonParseException;
import com.calrario.common.XTMLogger;
import com.calrario.common.http.HttpClientBuilderUtils;
import com.calrario.common.text.ArrayUtils;
import com.calrario.common.text.JsonUtils;
import com.calrario.common.xml.XMLUtilsException;
import com.calrario.tm.api.dto.machinetranslation.OnelinerConfigTO;
import com.calrario.tm.api.specifications.exceptions.MachineTranslationException;
import com.calrario.webappcommon.machinetranslation.MachineTranslationConnector;
import com.calrario.webappcommon.machinetranslation.to.MachineTranslationResponse;
import com.calrario.webappcommon.machinetranslation.to.MtFeedbackTO;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.function.Function;

import org.apache.commons.httpclient.HttpException;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

public class OnelinerConnector implements MachineTranslationConnector {

    private static final XTMLogger logger = new XTMLogger(OnelinerConnector.class);

    private final OnelinerConfigTO config;
    private final HttpClient client;

    /**
     * Package-private so tests can pass in a mock client.
     */
    OnelinerConnector(OnelinerConfigTO config, HttpClient client) {
        this.config = config;
        this.client = client;
    }

    public OnelinerConnector(OnelinerConfigTO config) {
        // Every request from an instance built here uses a client made by HttpClientBuilderUtils
        // with a timeout argument of 45.
        this(config, HttpClientBuilderUtils.createWithTimeout(45));
    }

    /**
     * Sends every segment in one request: the body holds one engine field, then one text field per
     * segment in list order, so [a, b] becomes engine=E&text=a&text=b. The shared conversion
     * helper pairs the reply's translation list with the input texts, and the test expects them to
     * match by index. IOExceptions from execute reach the caller.
     */
    @Override
    public MachineTranslationResponse getTranslation(List<String> texts) throws HttpException, IOException, XMLUtilsException, MachineTranslationException {
        HttpPost post = new HttpPost(config.getUrl() + "/translate_segment_list");

        List<NameValuePair> parameters = Lists.newArrayList();
        parameters.add(new BasicNameValuePair("engine", config.getEngine()));

        for (String text : texts) {
            parameters.add(new BasicNameValuePair("text", text));
        }

        // UTF-8 keeps non-Latin segments intact in the form encoding.
        post.setEntity(new UrlEncodedFormEntity(parameters, StandardCharsets.UTF_8));

        HttpResponse httpResponse = client.execute(post);
        String jsonResponse = EntityUtils.toString(httpResponse.getEntity());
        MachineTranslationResponse machineTranslationResponse;

        try {
            TranslateSegmentListResponse response = (TranslateSegmentListResponse) JsonUtils.fromJson(jsonResponse, TranslateSegmentListResponse.class);

            machineTranslationResponse = MachineTranslationConnector.convertTranslationResponse(
                    response.translation,
                    texts,
                    Function.identity(),
                    t -> null);
        } catch (JsonParseException e) {
            // A body that is not valid JSON yields a failed response carrying the raw body, not an
            // exception.
            machineTranslationResponse = MachineTranslationResponse.createFailedResponse(
                    "Failed to parse MT response: " + jsonResponse);
        }

        return machineTranslationResponse;
    }

    /**
     * True only when a single engine entry matches the configured name, source and target
     * together; a name match with another pair does not count. If ArrayUtils.isNotEmpty rejects
     * the list, the result stays false and no warning is logged. The configured engine and
     * languages must be non-null, since equals is called on them.
     */
    @Override
    public boolean isLanguageCombinationAvailable() {
        boolean result = false;

        List<OnelinerEngineTO> availableEngines = getAvailableEngines();

        if (ArrayUtils.isNotEmpty(availableEngines)) {
            result = availableEngines
                    .stream()
                    .filter(e -> config.getEngine().equals(e.getName()))
                    .filter(e -> config.getSourceLanguage().equals(e.getSrc()))
                    .filter(e -> config.getTargetLanguage().equals(e.getTgt()))
                    .count() > 0;

            // Logged only when engines were listed but none matched, which separates a
            // configuration mismatch from an unreachable service.
            if (!result) {
                logger.warn("Oneliner MT not available for: engine="
                        + config.getEngine()
                        + ", src=" + config.getSourceLanguage()
                        + ", tgt=" + config.getTargetLanguage());
            }
        }

        return result;
    }

    /**
     * Returns null, not an empty list, when the request throws an IOException or the body parses
     * to null.
     */
    public List<OnelinerEngineTO> getAvailableEngines() {
        List<OnelinerEngineTO> result = null;

        try {
            HttpGet post = new HttpGet(config.getUrl() + "/available_engines");

            HttpResponse httpResponse = client.execute(post);
            String jsonResponse = EntityUtils.toString(httpResponse.getEntity());

            AvailableEnginesResponse response = (AvailableEnginesResponse) JsonUtils.fromJson(jsonResponse, AvailableEnginesResponse.class);

            if (response != null) {
                result = response.engines;
            }
        } catch (IOException e) {
            logger.warn("Cannot obtain response from Oneliner's 'available_engines' method", e);
        }

        return result;
    }

    /**
     * Only the status code is read: any 2xx marks success, and anything else fails with an error
     * such as "Code 503". The body is ignored.
     */
    @Override
    public MachineTranslationResponse sendFeedback(MtFeedbackTO feedbackTO) throws HttpException, IOException, XMLUtilsException, MachineTranslationException {
        HttpPost post = new HttpPost(config.getUrl() + "/feedback");
        MachineTranslationResponse response = new MachineTranslationResponse();

        List<NameValuePair> parameters = Lists.newArrayList();
        parameters.add(new BasicNameValuePair("project-id", feedbackTO.getProjectId()));
        parameters.add(new BasicNameValuePair("engine", config.getEngine()));
        parameters.add(new BasicNameValuePair("mt-output", feedbackTO.getMtOutput()));
        parameters.add(new BasicNameValuePair("source", feedbackTO.getSource()));
        parameters.add(new BasicNameValuePair("post-edits", feedbackTO.getTarget()));

        post.setEntity(new UrlEncodedFormEntity(parameters, StandardCharsets.UTF_8));

        HttpResponse httpResponse = client.execute(post);

        int code = httpResponse.getStatusLine().getStatusCode();
        EntityUtils.consume(httpResponse.getEntity());
        if (code >= 200 && code < 300) {
            response.setSuccess(true);
        } else {
            response.setError("Code " + code);
            response.setSuccess(false);
        }

        return response;
    }


    /**
     * Refused for single texts; only the list variant contacts the service.
     */
    @Override
    public MachineTranslationResponse getTranslation(String text) throws HttpException, IOException, XMLUtilsException, MachineTranslationException {
        throw new UnsupportedOperationException("OnelinerMT translates only in analysis.");
    }

    /**
     * The field name must equal the JSON key engines for JsonUtils to fill it.
     */
    final static class AvailableEnginesResponse {
        List<OnelinerEngineTO> engines;

        @Override
        public String toString() {
            return "AvailableEnginesResponse [engines=" + engines
                    + "]";
        }
    }

    /**
     * getTranslation reads only translation; engine appears just in toString.
     */
    final static class TranslateSegmentListResponse {
        String engine;
        List<String> translation;

        @Override
        public String toString() {
            return "TranslateSegmentListResponse [engine=" + engine
                    + ", translation=" + translation + "]";
        }
    }

    /**
     * Manual run against a live service: prints whether the configured pair is available, then the
     * translation of one segment.
     */
    public static void main(String[] args) throws HttpException, IOException, XMLUtilsException, MachineTranslationException {

        OnelinerConfigTO cfg = new OnelinerConfigTO();
        cfg.setSourceLanguage("fr");
        cfg.setTargetLanguage("nl");
        cfg.setEngine("Ensemble FN");
        cfg.setUrl("http://203.0.113.13:80");
        OnelinerConnector oc = new OnelinerConnector(cfg);
        System.out.println(oc.isLanguageCombinationAvailable());
        System.out.println(oc.getTranslation(Lists.newArrayList("cahier special des charges")));

    }
}
