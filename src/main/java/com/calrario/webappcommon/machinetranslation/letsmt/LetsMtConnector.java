/*
 * Connects to the LetsMT machine translation web service over JSON HTTP.
 * isLanguageCombinationAvailable must run first: it fetches the system list, picks one system that
 * matches the configured source language, target language, status and domain, and stores it in the
 * shared system field. getTranslation then posts the segments to that system. If the stored status
 * is not running, it first sends "init" probe translations through initSystem, pausing between
 * them, until the engine answers with a real translation. Non-JSON or unexpected replies become
 * failed responses or MachineTranslationException.
 */
package com.calrario.webappcommon.machinetranslation.letsmt;

import com.google.common.base.Objects;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.calrario.common.XTMLogger;
import com.calrario.common.http.HttpClientBuilderUtils;
import com.calrario.common.text.JsonUtils;
import com.calrario.common.thread.ThreadUtils;
import com.calrario.common.xml.XMLUtilsException;
import com.calrario.tm.api.dto.machinetranslation.LetsMtConfigTO;
import com.calrario.tm.api.specifications.exceptions.MachineTranslationException;
import com.calrario.webappcommon.machinetranslation.MachineTranslationConnector;
import com.calrario.webappcommon.machinetranslation.letsmt.to.LetsMtError;
import com.calrario.webappcommon.machinetranslation.letsmt.to.LetsMtSystemList;
import com.calrario.webappcommon.machinetranslation.letsmt.to.LetsMtTranslateArrayExRequest;
import com.calrario.webappcommon.machinetranslation.letsmt.to.LetsMtTranslationResponse;
import com.calrario.webappcommon.machinetranslation.to.MachineTranslationResponse;
import com.calrario.webappcommon.machinetranslation.to.MtFeedbackTO;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.commons.httpclient.HttpException;
import org.apache.commons.lang.StringUtils;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;
import org.apache.http.util.EntityUtils;

public class LetsMtConnector implements MachineTranslationConnector {

    private static final XTMLogger logger = new XTMLogger(LetsMtConnector.class);
    /**
     * These status values are package-visible so tests in the same package can build system lists
     * with each state.
     */
    static final String STANDBY = "standby";
    static final String QUEUINGTRANSL = "queuingtransl";
    static final String RUNNING = "running";
    private static final String APP_ID = "appId";
    private static final String CLIENT_ID = "client-id";
    /**
     * Only systems in one of these states are considered by findSystem; any other status makes a
     * system unusable here.
     */
    private static final List<String> ALLOWED_STATUSES = ImmutableList.of(RUNNING, QUEUINGTRANSL, STANDBY);
    /**
     * One-segment probe text sent by initSystem; its translation is thrown away and only shows
     * whether the engine has started.
     */
    private static final List<String> INIT_TRANSLATION = ImmutableList.of("init");
    private static final long STARTING_SYSTEM_CODE = 21L; //system is starting, you should try to translate later

    private final LetsMtConfigTO config;
    private final String url;
    /**
     * Chosen by isLanguageCombinationAvailable and null until it finds a match; getTranslation
     * returns a failed response while it is null.
     */
    private LetsMtSystemList.LetsMtSystem system;
    private HttpClient client;
    /**
     * Pause between init probes; tests pass 0 so the polling loop runs without waiting.
     */
    private final long sleepTimeMillis;
    // Yield maximum of 30 minutes for starting of LetsMT engine
    public static final int MAX_INIT_TRIES = 60;

    public LetsMtConnector(LetsMtConfigTO config) {
        // Production setup: an HTTP client with a timeout and a 30 second pause, so MAX_INIT_TRIES
        // polls span about half an hour.
        this(config, HttpClientBuilderUtils.createWithTimeout(), TimeUnit.SECONDS.toMillis(30L));
    }

    /**
     * Package-private so tests can inject a mock HttpClient and a zero pause.
     */
    LetsMtConnector(LetsMtConfigTO config, HttpClient client, long sleepTimeMillis) {
        this.config = config;
        // A null URL in the config falls back to the public service endpoint.
        this.url = Objects.firstNonNull(config.getUrl(), "https://www.letsmt.eu/ws/service.svc/json");
        this.client = client;
        this.sleepTimeMillis = sleepTimeMillis;
    }

    private List<LetsMtSystemList.LetsMtSystem> getSystemList() throws ClientProtocolException, IOException {
        // The app id goes in the query string and the client id in a header; the test expects
        // exactly "/GetSystemList?appId=test".
        final HttpGet get = new HttpGet(url + "/GetSystemList?" + APP_ID + "=" + config.getAppId());
        get.addHeader(CLIENT_ID, config.getClientId());
        final HttpResponse response = client.execute(get);
        final String jsonSystemList = EntityUtils.toString(response.getEntity());
        final LetsMtSystemList systemList = JsonUtils.fromJson(jsonSystemList, LetsMtSystemList.class);
        return systemList.System;
    }

    private String translateArrayEx(List<String> text, String systemId) throws ClientProtocolException, IOException {
        final HttpPost post = new HttpPost(url + "/TranslateArrayEx");
        post.addHeader(CLIENT_ID, config.getClientId());
        // Options are always sent as an empty string; the resulting body is
        // {"systemID":…,"appID":…,"options":"","textArray":[…]}.
        final LetsMtTranslateArrayExRequest paramsTO = new LetsMtTranslateArrayExRequest(config.getAppId(), systemId, text, "");
        final String paramsJson = JsonUtils.json(paramsTO);
        post.setEntity(new StringEntity(paramsJson, ContentType.APPLICATION_JSON));
        final HttpResponse response = client.execute(post);
        final String jsonResponse = EntityUtils.toString(response.getEntity());
        // Returned as raw text because callers parse the same endpoint's reply either as a
        // translation list or as a LetsMtError.
        return jsonResponse;
    }

    @Override
    public MachineTranslationResponse getTranslation(List<String> text) throws HttpException, IOException, XMLUtilsException, MachineTranslationException {
        MachineTranslationResponse response;
        if (system != null) {
            // Uses the status captured when the system list was fetched; any state other than
            // running triggers the init polling first.
            if (!system.getStatus().equals(RUNNING)) {
                initSystem();
            }
            final String jsonResponse = translateArrayEx(text, system.ID);
            try {
                // A reply that is not a JSON array of translations, such as an error object, lands
                // in the JsonParseException branch below.
                final List<LetsMtTranslationResponse> translations = JsonUtils.fromJson(jsonResponse, new TypeToken<List<LetsMtTranslationResponse>>() {
                }.getType());
                response = MachineTranslationConnector.convertTranslationResponse(translations, text,
                                                                                  translation -> translation.translation,
                                                                                  translation -> String.valueOf(translation.qualityEstimate));
            } catch (JsonParseException e) {
                // Only the first 78 characters of the raw reply are kept in the failure message; a
                // null reply is turned into an empty string first.
                int expectedTimoutErrorLength = 78;
                response = MachineTranslationResponse.createFailedResponse(
                        "JsonParseException " + StringUtils.substring(Objects.firstNonNull(jsonResponse, ""), 0, expectedTimoutErrorLength));
            }
        } else {
            response = MachineTranslationResponse.createFailedResponse("No allowed system for source: " + config.getSourceLanguage() +
                                                                       ", target: " + config.getTargetLanguage() + ", domain: " + config.getDomain() +
                                                                       ", project domain: " + config.getProjectDomain());
        }
        return response;
    }

    /**
     * Polls with the "init" probe until the reply no longer parses as an error object. A reply
     * with error code 21 means the engine is still starting, so it waits and retries. Any other
     * code ends the loop with an exception.
     */
    private void initSystem() throws ClientProtocolException, IOException, MachineTranslationException {
        int counter = 0;
        while (true) {
            final String jsonResponse = translateArrayEx(INIT_TRANSLATION, system.ID);
            try {
                final LetsMtError initInfo = JsonUtils.fromJson(jsonResponse, LetsMtError.class);
                // Any error object whose code is not 21 is treated as fatal rather than as "still
                // starting".
                if (initInfo.ErrorCode != STARTING_SYSTEM_CODE) {
                    throw new MachineTranslationException("Cannot start system " + system + ", error " + initInfo + ", " + this.config);
                }
            } catch (JsonParseException e) {
                // The response is not an error object but a translation, so the system has started
                logger.info("System for" + this.config + " started after " + counter + " tries");
                return;
            }
            // The counter is checked before incrementing, so up to MAX_INIT_TRIES + 1 probes are
            // sent: with 60, the 61st code-21 reply (counter 60) throws.
            if (counter >= MAX_INIT_TRIES) {
                throw new MachineTranslationException("Too many init tries for " + this.config);
            }
            ThreadUtils.sleepSilently(sleepTimeMillis);
            ++counter;
        }
    }

    @Override
    public boolean isLanguageCombinationAvailable() {
        try {
            // On failure the assignment is skipped and the warning is logged, so system keeps
            // whatever value it had before this call.
            system = findSystem();
        } catch (IOException | MachineTranslationException e) {
            logger.warn(e.getMessage());
        }
        return system != null;
    }

    private LetsMtSystemList.LetsMtSystem findSystem() throws ClientProtocolException, IOException, MachineTranslationException {
        final List<LetsMtSystemList.LetsMtSystem> systems = getSystemList();
        // Keeps systems whose source and target codes equal the configured languages and whose
        // status is allowed, then indexes them by domain.
        final Map<String, LetsMtSystemList.LetsMtSystem> domainToAllowedSystem = systems.stream().filter(system -> config.getSourceLanguage().equals(system.SourceLanguage.Code)).
                filter(system -> config.getTargetLanguage().equals(system.TargetLanguage.Code)).
                filter(system -> ALLOWED_STATUSES.contains(system.getStatus())).
                collect(Collectors.toMap(system -> system.Domain, Function.identity(), (letSystem1, letsSystem2) -> {
                    // Merge for two systems in one domain: the earlier one wins only if it is
                    // running, otherwise the later one is kept. For example, a standby system then
                    // a running one keeps the running one, and two standby systems keep the
                    // second.
                    LetsMtSystemList.LetsMtSystem result = letsSystem2;
                    if (RUNNING.equals(letSystem1.getStatus())) {
                        result = letSystem1;
                    }
                    return result;
                }));
        // The project domain takes priority; only when no system has that domain is the plain
        // domain tried, and null results if neither matches.
        final LetsMtSystemList.LetsMtSystem system = domainToAllowedSystem.getOrDefault(config.getProjectDomain(), domainToAllowedSystem.getOrDefault(config.getDomain(), null));
        return system;
    }

    @Override
    public MachineTranslationResponse getTranslation(String text) throws HttpException, IOException, XMLUtilsException, MachineTranslationException {
        return null;
    }

    @Override
    public MachineTranslationResponse sendFeedback(MtFeedbackTO feedbackTO) throws HttpException, IOException, XMLUtilsException, MachineTranslationException {
        return null;
    }

    /**
     * Manual run against the configured service: it checks availability and translates a single
     * "Hello".
     */
    public static void main(String[] args) throws Exception {
        LetsMtConfigTO config = new LetsMtConfigTO("CLIENT_ID_PLACEHOLDER", null, "National and international organizations and affairs", "APP_ID_PLACEHOLDER");
        config.setSourceLanguage("en");
        config.setTargetLanguage("fr");
        LetsMtConnector conn = new LetsMtConnector(config);
        System.out.println(conn.isLanguageCombinationAvailable());
        MachineTranslationResponse translation = conn.getTranslation(Lists.newArrayList("Hello"));
        System.out.println(translation);
    }
}
