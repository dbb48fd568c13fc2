/*
 * Connects the machine translation framework to a remote HTTP service with three endpoints under
 * the configured engine URL: translatearray (form POST), langpairs and status (GET). Every request
 * starts from the same parameters: the user key plus either an engine id or a source/target pair,
 * chosen by whether an engine id is set. Translations flow through translateArray into the shared
 * response converter, and availability checks ask either the engine status or the list of
 * supported language pairs. Parse failures are logged and become null or empty results rather than
 * exceptions.
 */
package com.calrario.webappcommon.machinetranslation.lingo24;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.google.gson.JsonParseException;
import com.calrario.common.XTMLogger;
import com.calrario.common.http.HttpClientBuilderUtils;
import com.calrario.common.text.JsonUtils;
import com.calrario.common.xml.XMLUtilsException;
import com.calrario.tm.api.dto.machinetranslation.Lingo24ConfigTO;
import com.calrario.tm.api.specifications.exceptions.MachineTranslationException;
import com.calrario.webappcommon.machinetranslation.MachineTranslationConnector;
import com.calrario.webappcommon.machinetranslation.to.MachineTranslationResponse;
import com.calrario.webappcommon.machinetranslation.to.MtFeedbackTO;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import org.apache.commons.httpclient.HttpException;
import org.apache.commons.lang3.StringUtils;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.ParseException;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

public class Lingo24Connector implements MachineTranslationConnector {

	private static final String USER_KEY_PARAM = "user_key";

	private static final String TRANSLATE_ARRAY_METHOD = "translatearray";
	private static final String LANG_PAIRS_METHOD = "langpairs";
	private static final String STATUS_METHOD = "status";

	private static final XTMLogger logger = new XTMLogger(Lingo24Connector.class);

	private Lingo24ConfigTO configTO;

	private final HttpClient client;

	/**
	 * Engine states that isLanguageCombinationAvailable counts as usable; any other value,
	 * including a null status, means unavailable.
	 */
	private static final ImmutableList<String> ENGINE_AVAILABLE_STATUSES = ImmutableList.of("RUNNING", "REDUCED");

	/**
	 * Uses a client from HttpClientBuilderUtils.createWithTimeout; the package-level constructor
	 * accepts any HttpClient so tests can inspect requests and return canned replies.
	 */
	public Lingo24Connector(Lingo24ConfigTO configTO) {
		this(configTO, HttpClientBuilderUtils.createWithTimeout());
	}

	// package-protected constructor for testing
	Lingo24Connector(Lingo24ConfigTO configTO, HttpClient client) {
		this.configTO = configTO;
		this.client = client;
	}

	@Override
	public MachineTranslationResponse getTranslation(List<String> text) throws HttpException, IOException, XMLUtilsException, MachineTranslationException {

		Lingo24ArrayTranslate translationResponse = translateArray(text);

		MachineTranslationResponse response;
		// A null result means the body could not be parsed as JSON, and it becomes a failed
		// response instead of an exception; an IOException from the HTTP call still propagates.
		if (translationResponse == null) {
			response = MachineTranslationResponse.createFailedResponse("No response from Lingo24");
		} else {
			// Translations are handed over in the order the service returned them, next to the
			// original texts; the tests show the i-th translation paired with the i-th source, so
			// count and order must match the input.
			response = MachineTranslationConnector.convertTranslationResponse(translationResponse.translated, text, t -> t, t -> null);
		}
		return response;
	}

	private Lingo24ArrayTranslate translateArray(List<String> text) throws ParseException, IOException {

		Lingo24ArrayTranslate response = null;

		String jsonResponse = null;

		try {
			// Parameter order is fixed: user_key, then id or target/source, then async, then one
			// array[] per text in list order. The tests compare the encoded body literally, so
			// reordering breaks them.
			List<NameValuePair> parameters = prepareCommonParameters();

			parameters.add(new BasicNameValuePair("async", "false"));

			// Repeating the array[] key sends the texts as a list; an empty text list sends no
			// array[] entry at all.
			text.stream().forEach(t -> parameters.add(new BasicNameValuePair("array[]", t)));

			HttpPost post = new HttpPost(prepareUrl(TRANSLATE_ARRAY_METHOD));

			// UTF-8 is set explicitly; the utf8 test posts Cyrillic text and expects it back
			// intact after decoding.
			post.setEntity(new UrlEncodedFormEntity(parameters, StandardCharsets.UTF_8));

			jsonResponse = execute(post);

			response = JsonUtils.fromJson(jsonResponse, Lingo24ArrayTranslate.class);

		} catch (JsonParseException e) {
			// Only JSON parse failures are caught here; the raw body, possibly null, is logged and
			// null is returned.
			warn(TRANSLATE_ARRAY_METHOD, e, jsonResponse);
		}
		return response;
	}

	private List<NameValuePair> prepareCommonParameters() {
		List<NameValuePair> parameters = Lists.newArrayList();
		parameters.add(new BasicNameValuePair(USER_KEY_PARAM, configTO.getUserKey()));

		if (isUsingEngineInsteadOfLangPair()) {
			parameters.add(new BasicNameValuePair("id", configTO.getEngineId()));
		} else {
			parameters.add(new BasicNameValuePair("target", configTO.getTargetLanguage()));
			parameters.add(new BasicNameValuePair("source", configTO.getSourceLanguage()));
		}
		return parameters;
	}

	/**
	 * An engine id that is null or empty falls back to language pair mode; any other value, even
	 * whitespace, selects engine mode.
	 */
	private boolean isUsingEngineInsteadOfLangPair() {
		return StringUtils.isNotEmpty(configTO.getEngineId());
	}

	private String prepareUrl(String method) {
		return configTO.getEngineUrl() + "/" + method;
	}

	private String execute(HttpRequestBase request) throws ParseException, IOException {
		// The body is read as text whatever the HTTP status code, so an error body goes on to the
		// JSON parser.
		HttpResponse response = client.execute(request);
		String jsonResponse = EntityUtils.toString(response.getEntity());
		return jsonResponse;
	}

	@Override
	public MachineTranslationResponse getTranslation(String text) throws HttpException, IOException, XMLUtilsException, MachineTranslationException {
		return null;
	}

	@Override
	public MachineTranslationResponse sendFeedback(MtFeedbackTO feedbackTO) throws HttpException, IOException, XMLUtilsException, MachineTranslationException {
		// not implemented
		return null;
	}

	@Override
	public boolean isLanguageCombinationAvailable() {
		boolean available;
		// Engine mode ignores the configured languages; source de and target no with a running
		// engine still give true.
		if (isUsingEngineInsteadOfLangPair()) {
			Lingo24EngineStatus status = status();
			// A failed status call yields null and therefore false.
			available = (status != null && ENGINE_AVAILABLE_STATUSES.contains(status.status));
		} else {
			List<Lingo24LangPair> langPairs = getLangPairs();
			// True only if one pair matches both configured codes exactly, case-sensitively; a
			// failed lookup gives an empty list and so false.
			available = langPairs.stream().anyMatch(isSourceEqual.and(isTargetEqual));
		}

		return available;
	}

	private List<Lingo24LangPair> getLangPairs() {
		String jsonResponse = null;
		// Starting from an empty list means a network or parse failure, or a body without
		// lang_pairs, gives "not available" rather than a null list.
		List<Lingo24LangPair> result = ImmutableList.of();
		try {
			HttpGet get = new HttpGet(prepareUrl(LANG_PAIRS_METHOD));

			jsonResponse = execute(get);

			Lingo24LangPairs langPairs = JsonUtils.fromJson(jsonResponse, Lingo24LangPairs.class);

			if (langPairs != null && langPairs.lang_pairs != null) {
				result = langPairs.lang_pairs;
			}

		} catch (JsonParseException | IOException e) {
			warn(LANG_PAIRS_METHOD, e, jsonResponse);
		}
		return result;
	}

	/**
	 * The predicates read configTO each time they run, so they compare against the languages
	 * configured at that moment.
	 */
	private Predicate<Lingo24LangPair> isSourceEqual = pair -> {
		return pair.getSource().equals(configTO.getSourceLanguage());
	};

	private Predicate<Lingo24LangPair> isTargetEqual = pair -> {
		return pair.getTarget().equals(configTO.getTargetLanguage());
	};

	private Lingo24EngineStatus status() {
		String jsonResponse = null;

		Lingo24EngineStatus engineStatus = null;

		try {
			HttpGet get = new HttpGet(prepareUrl(STATUS_METHOD) + "?id=" + configTO.getEngineId());

			jsonResponse = execute(get);

			engineStatus = JsonUtils.fromJson(jsonResponse, Lingo24EngineStatus.class);

		} catch (ParseException | JsonParseException | IOException e) {
			// On failure null is returned, which isLanguageCombinationAvailable treats as
			// unavailable.
			warn(STATUS_METHOD, e, jsonResponse);
		}
		return engineStatus;
	}

	private void warn(String methodName, Throwable e, String jsonResponse) {
		logger.warn("Cannot parse lingo24 " + methodName + " response " + e.getMessage() + ". " + jsonResponse);
	}

	static void disp(List<Lingo24Language> languages) {
		for (Lingo24Language lang : languages) {
			System.out.println(lang.getCode() + " - " + lang.getLanguage());
		}
	}

	static class Lingo24SourceLanguages {
		List<Lingo24Language> source_langs;
	}

	static class Lingo24TargetLanguages {
		List<Lingo24Language> target_langs;
	}

	static class Lingo24LangPairs {
		List<Lingo24LangPair> lang_pairs;
		boolean success;
	}

	static class Lingo24EngineStatus {
		String status;
		String success;
	}

	/**
	 * Each pair arrives as a JSON array such as [en, fr, _EnFr] and is read by position: 0 is the
	 * source, 1 the target, 2 the pair name.
	 */
	static class Lingo24LangPair extends ArrayList<String> {

		String getSource() {
			return get(0);
		}

		String getTarget() {
			return get(1);
		}

		String getPairName() {
			return get(2);
		}

		@Override
		public String toString() {
			return "Lingo24LangPair [getSource()=" + getSource() + ", getTarget()=" + getTarget() + ", getPairName()=" + getPairName() + "]";
		}

	}

	static class Lingo24Language extends ArrayList<String> {

		String getCode() {
			return get(0);
		}

		String getLanguage() {
			return get(1);
		}

		@Override
		public String toString() {
			return "Lingo24Language [getCode()=" + getCode() + ", getLanguage()=" + getLanguage() + "]";
		}

	}

	/**
	 * Mirrors the translatearray reply; getTranslation uses only translated.
	 */
	static class Lingo24ArrayTranslate {
		List<String> translated;
		Boolean success;
		String task_id;

		@Override
		public String toString() {
			return "Lingo24ArrayTranslate [translated=" + translated + ", success=" + success + ", task_id=" + task_id + "]";
		}

	}

	public static void main(String[] args) throws ClientProtocolException, IOException {

		Lingo24ConfigTO cfg = new Lingo24ConfigTO("https://mt.lingo24.com/mtAPI", "YOUR_LINGO24_USER_KEY", "YOUR_LINGO24_ENGINE_ID");
		cfg.setSourceLanguage("en");
		cfg.setTargetLanguage("fr");

		Lingo24Connector conn = new Lingo24Connector(cfg);

		Lingo24ArrayTranslate tr = conn.translateArray(Lists.newArrayList("hello", "hello world", "The\u00A0<g id=\"i2\">blue</g>"));

		System.out.println(tr);

	}

}
