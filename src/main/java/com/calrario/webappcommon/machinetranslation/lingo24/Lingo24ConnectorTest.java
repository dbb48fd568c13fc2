/*
 * Tests the connector without a network by passing anonymous subclasses of the helper's empty mock
 * client. Their execute asserts on the outgoing request and returns a canned JSON reply. The
 * translation tests check the exact form body, the URL, and how translations pair with sources;
 * the availability tests route GET requests by URI to a language pair list or to engine status
 * replies. Assertions inside execute throw AssertionError, which the connector does not catch, so
 * a mismatched request fails the calling test.
 */
package com.calrario.webappcommon.machinetranslation.lingo24;

import com.google.common.collect.Lists;
import com.calrario.common.testutils.GeneralTestClass;
import com.calrario.tm.api.dto.machinetranslation.Lingo24ConfigTO;
import com.calrario.webappcommon.machinetranslation.MachineTranslationConnector;
import com.calrario.webappcommon.machinetranslation.MachineTranslationTestHelper;
import com.calrario.webappcommon.machinetranslation.to.MTMatchTO;
import com.calrario.webappcommon.machinetranslation.to.MachineTranslationResponse;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;
import org.apache.http.message.BasicHttpResponse;
import org.apache.http.util.EntityUtils;
import org.junit.Assert;
import org.junit.Test;

public class Lingo24ConnectorTest extends GeneralTestClass {

	@Test
	public void utf8() throws Exception {
		// A null engine id selects language pair mode, so target and source appear in the body.
		Lingo24ConfigTO configTO = new Lingo24ConfigTO("http://example.com", "user123",null);
		configTO.setSourceLanguage("ru");
		configTO.setTargetLanguage("en");

		MachineTranslationConnector connector = new Lingo24Connector(configTO, new MachineTranslationTestHelper.EmptyMockHttpClient() {
			@Override
			public HttpResponse execute(HttpUriRequest request) throws java.io.IOException, org.apache.http.client.ClientProtocolException {
				HttpPost post = (HttpPost) request;
				// Both steps decode as UTF-8, which checks that non-ASCII input went out as UTF-8
				// bytes; with another charset the decoded text would not match the expected
				// escapes.
				String entity = EntityUtils.toString(post.getEntity(), StandardCharsets.UTF_8);
				String decodedEntity = URLDecoder.decode(entity, StandardCharsets.UTF_8.name());
				Assert.assertEquals("user_key=user123&target=en&source=ru&async=false&array[]=\u0420\u0430\u0431\u043E\u0442\u044B&array[]=\u041C\u0438\u0440", decodedEntity);

				BasicHttpResponse response = new BasicHttpResponse(HttpVersion.HTTP_1_1, 200, "OK");
				response.setEntity(new StringEntity("{\"translated\": [\"Hello\", \"World\"], \"success\": \"true\", \"task_id\": \"yyy\"}", ContentType.APPLICATION_JSON));
				return response;
			}
		});
		// The result is not asserted; the test relies on the request assertions inside execute.
		connector.getTranslation(Lists.newArrayList("Работы", "Мир"));
	}

	@Test
	public void translateTextWithLanguagePair() throws Exception {
		Lingo24ConfigTO configTO = new Lingo24ConfigTO("http://example.com", "user123",null);
		configTO.setSourceLanguage("en");
		configTO.setTargetLanguage("pl");

		MachineTranslationConnector connector = new Lingo24Connector(configTO, new MachineTranslationTestHelper.EmptyMockHttpClient() {
			@Override
			public HttpResponse execute(HttpUriRequest request) throws IOException, ClientProtocolException {
				HttpPost post = (HttpPost) request;
				HttpEntity entity = post.getEntity();
				String stringEntity = EntityUtils.toString(entity);
				// Compared undecoded: the brackets in the repeated key are percent-encoded as
				// %5B%5D and spaces become +.
				Assert.assertEquals("user_key=user123&target=pl&source=en&async=false&array%5B%5D=First+sentence&array%5B%5D=Second+sentence",stringEntity);
				Assert.assertEquals("http://example.com/translatearray",post.getURI().toString());
				BasicHttpResponse response = new BasicHttpResponse(HttpVersion.HTTP_1_1, 200, "OK");
				// Two translations for two inputs in the same order, so each expected match below
				// pairs them index by index.
				response.setEntity(new StringEntity("{\"translated\": [\"Pierwsze zdanie\", \"Drugie zdanie\"], \"success\": \"true\", \"task_id\": \"yyy\"}", ContentType.APPLICATION_JSON));
				return response;
			}
		});
		MachineTranslationResponse translation = connector.getTranslation(Lists.newArrayList("First sentence", "Second sentence"));
		Assert.assertTrue(translation.isSuccess());
		ArrayList<MTMatchTO> expectedMatches = Lists.newArrayList(MTMatchTO.withSource("Pierwsze zdanie","First sentence"),MTMatchTO.withSource("Drugie zdanie","Second sentence"));
		Assert.assertEquals(expectedMatches,translation.getMatches());

	}

	@Test
	public void translateTextWithEngineId() throws Exception {
		// No languages are set; with engine id engine1 the body carries id in place of target and
		// source.
		Lingo24ConfigTO configTO = new Lingo24ConfigTO("http://example.com", "user123","engine1");

		MachineTranslationConnector connector = new Lingo24Connector(configTO, new MachineTranslationTestHelper.EmptyMockHttpClient() {
			@Override
			public HttpResponse execute(HttpUriRequest request) throws IOException, ClientProtocolException {
				HttpPost post = (HttpPost) request;
				HttpEntity entity = post.getEntity();
				String stringEntity = EntityUtils.toString(entity);
				Assert.assertEquals("user_key=user123&id=engine1&async=false&array%5B%5D=First+sentence&array%5B%5D=Second+sentence",stringEntity);
				Assert.assertEquals("http://example.com/translatearray",post.getURI().toString());
				BasicHttpResponse response = new BasicHttpResponse(HttpVersion.HTTP_1_1, 200, "OK");
				response.setEntity(new StringEntity("{\"translated\": [\"Pierwsze zdanie\", \"Drugie zdanie\"], \"success\": \"true\", \"task_id\": \"yyy\"}", ContentType.APPLICATION_JSON));
				return response;
			}
		});
		MachineTranslationResponse translation = connector.getTranslation(Lists.newArrayList("First sentence", "Second sentence"));
		Assert.assertTrue(translation.isSuccess());
		ArrayList<MTMatchTO> expectedMatches = Lists.newArrayList(MTMatchTO.withSource("Pierwsze zdanie","First sentence"),MTMatchTO.withSource("Drugie zdanie","Second sentence"));
		Assert.assertEquals(expectedMatches,translation.getMatches());

	}

	@Test
	public void availableLanguage() throws Exception {
		// The canned list holds en-fr, fr-en and pl-en, so pl to en is found.
		boolean languageCombinationAvailable = testLanguageAvailable("pl", "en",null);
		Assert.assertTrue(languageCombinationAvailable);
	}

	@Test
	public void sourceLangNotAvailable() throws Exception {
		boolean languageCombinationAvailable = testLanguageAvailable("de", "en",null);
		Assert.assertFalse(languageCombinationAvailable);
	}

	@Test
	public void targetLangNotAvailable() throws Exception {
		// Source pl exists only with target en, so both codes must match within the same pair.
		boolean languageCombinationAvailable = testLanguageAvailable("pl", "de",null);
		Assert.assertFalse(languageCombinationAvailable);
	}

	@Test
	public void bothLangsNotAvailable() throws Exception {
		boolean languageCombinationAvailable = testLanguageAvailable("de", "no",null);
		Assert.assertFalse(languageCombinationAvailable);
	}

	@Test
	public void engineAvailable() throws Exception {
		// With an engine id the status endpoint decides: engine1234 replies RUNNING, so de to no
		// counts as available although no such pair is listed.
		boolean languageCombinationAvailable = testLanguageAvailable("de", "no","engine1234");
		Assert.assertTrue(languageCombinationAvailable);
	}

	@Test
	public void engineNotAvailable() throws Exception {
		// engineX replies STOPPED, which is not an accepted state.
		boolean languageCombinationAvailable = testLanguageAvailable("de", "no","engineX");
		Assert.assertFalse(languageCombinationAvailable);
	}

	/**
	 * Builds a connector for the given codes and engine id and returns its availability answer; a
	 * null engine id means language pair mode.
	 */
	private boolean testLanguageAvailable(String sourceLang, String targetLang,String engineId) {
		Lingo24ConfigTO configTO = new Lingo24ConfigTO("http://example.com", "user123",engineId);
		configTO.setSourceLanguage(sourceLang);
		configTO.setTargetLanguage(targetLang);
		MachineTranslationConnector connector = new Lingo24Connector(configTO, new MachineTranslationTestHelper.EmptyMockHttpClient() {
			@Override
			public HttpResponse execute(HttpUriRequest request) throws IOException, ClientProtocolException {
				// Both lookups must be GET requests.
				Assert.assertEquals("GET", request.getMethod());
				BasicHttpResponse response = new BasicHttpResponse(HttpVersion.HTTP_1_1, 200, "OK");
				String jsonEntity = null;
				String  uri = request.getURI().toString();
				// Requests are routed by full URI; any other URI, such as a status call with an
				// unexpected id, fails the test with that URI as the message.
				if ("http://example.com/langpairs".equals(uri)){ 
				    jsonEntity = "{ \"lang_pairs\": [[ \"en\", \"fr\", \"_EnFr\" ], [ \"fr\", \"en\", \"_FrEn\" ], [ \"pl\", \"en\", \"_PlEn\" ]], \"success\": \"true\" }";
				}else if ("http://example.com/status?id=engine1234".equals(uri)) {
					jsonEntity = "{ \"status\": \"RUNNING\", \"success\": \"true\" }";
				}else if ("http://example.com/status?id=engineX".equals(uri)) {
					jsonEntity = "{ \"status\": \"STOPPED\", \"success\": \"false\" }";
				}else {
					Assert.fail(uri);
				}
					response.setEntity(new StringEntity(jsonEntity, ContentType.APPLICATION_JSON));
				return response;
			}
		});
		boolean languageCombinationAvailable = connector.isLanguageCombinationAvailable();
		return languageCombinationAvailable;
	}

}
