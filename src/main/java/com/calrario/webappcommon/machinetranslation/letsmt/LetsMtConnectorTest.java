/*
 * Unit tests for LetsMtConnector that replace HTTP with a mock client answering per request type.
 * GET returns a one-system list, and POST bodies are asserted and answered from scripted JSON. A
 * shared helper drives the flow for a given engine status by queuing the expected POST bodies and
 * the replies in send order. Each "init" probe and then the real segment pops one of each, so the
 * queues also check how many requests were made. Separate cases cover non-ASCII text, the init
 * retry limit and a busy-server error object. All connectors use a zero pause so polling does not
 * slow the tests.
 */
package com.calrario.webappcommon.machinetranslation.letsmt;

import static com.calrario.webappcommon.machinetranslation.letsmt.LetsMtConnector.*;

import com.google.common.collect.Lists;
import com.calrario.common.functionalinterfaces.FunctionExc;
import com.calrario.common.testutils.GeneralTestClass;
import com.calrario.common.xml.XMLUtilsException;
import com.calrario.tm.api.dto.machinetranslation.LetsMtConfigTO;
import com.calrario.tm.api.specifications.exceptions.MachineTranslationException;
import com.calrario.webappcommon.machinetranslation.MachineTranslationTestHelper;
import com.calrario.webappcommon.machinetranslation.to.MTMatchTO;
import com.calrario.webappcommon.machinetranslation.to.MachineTranslationResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.apache.commons.httpclient.HttpException;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;
import org.apache.http.message.BasicHttpResponse;
import org.apache.http.util.EntityUtils;
import org.junit.Assert;
import org.junit.Test;

@SuppressWarnings("deprecation")
public class LetsMtConnectorTest extends GeneralTestClass {

    @Test(timeout = 10000L)
    public void utf8() throws Exception {
        // The source and target languages set here must equal the system's SourceLanguage and
        // TargetLanguage codes below for findSystem to pick it.
        final LetsMtConfigTO config = new LetsMtConfigTO("client_1", "http://localhost", "other", "test");
        config.setSourceLanguage("ru");
        config.setTargetLanguage("en");
        // Anonymous mock client passed with a zero pause; it branches on GET and POST to play both
        // service endpoints.
        final LetsMtConnector connector = new LetsMtConnector(config, new MachineTranslationTestHelper.EmptyMockHttpClient() {
            @Override
            public HttpResponse execute(HttpUriRequest request) throws IOException, ClientProtocolException {
                String responseJson = null;
                if (request instanceof HttpGet) {
                    HttpGet get = (HttpGet) request;
                    Assert.assertEquals("http://localhost/GetSystemList?appId=test", get.getURI().toString());
                    // A single running system in domain "other" with ID "systemTest"; since it is
                    // running, no init probes are expected.
                    responseJson = "{ \"System\": [{ \"Description\": { \"Language\": null, \"Text\": null }, \"Domain\": \"other\", \"ID\": \"systemTest\", \"Metadata\": [ { \"Key\": \"status\", \"Value\": \"running\" }], \"SourceLanguage\": { \"Code\": \"ru\", \"Name\": { \"Language\": \"ru\", \"Text\": \"Russian\" } }, \"TargetLanguage\": { \"Code\": \"en\", \"Name\": { \"Language\": \"ru\", \"Text\": \"English\" } }, \"Title\": { \"Language\": \"ru\", \"Text\": \"Russian-English - v3\" } }]}";
                } else if (request instanceof HttpPost) {
                    HttpPost post = (HttpPost) request;
                    String entity = EntityUtils.toString(post.getEntity());
                    // Exact body match shows the Cyrillic segments reach the POST entity as real
                    // characters rather than escapes or lost bytes.
                    Assert.assertEquals("{\"systemID\":\"systemTest\",\"appID\":\"test\",\"options\":\"\",\"textArray\":[\"Работы\",\"Мир\"]}", entity);
                    // Quality estimates come back as numbers and are expected as the strings "150"
                    // and "70" in the matches.
                    responseJson = "[{\"translation\":\"Hello\", \"qualityEstimate\":150},{\"translation\":\"World\", \"qualityEstimate\":70}]";
                }
                final BasicHttpResponse response = new BasicHttpResponse(HttpVersion.HTTP_1_1, 200, "OK");
                response.setEntity(new StringEntity(responseJson, ContentType.APPLICATION_JSON));
                return response;
            }
        }, 0);

        // Availability must be checked first because it is what stores the system that
        // getTranslation uses.
        Assert.assertTrue(connector.isLanguageCombinationAvailable());
        final MachineTranslationResponse translation = connector.getTranslation(Lists.newArrayList("Работы", "Мир"));
        // Each match pairs a translation and its quality with the source segment in the same
        // position, so reply order must follow request order.
        final List<MTMatchTO> expectedMatches = Lists.newArrayList(new MTMatchTO("Hello", "150", "Работы"), new MTMatchTO("World", "70", "Мир"));
        Assert.assertEquals(expectedMatches, translation.getMatches());
    }

    @Test(timeout = 10000L)
    public void standbyEngine() throws Exception {
        // Two code-21 replies keep initSystem polling; the third is an array, which fails to parse
        // as an error object and ends the loop. The fourth reply answers the real segment.
        final ArrayList<String> translationResults = Lists.newArrayList(
                /*When the system is in standby state, 'init' translations are sent first because the engine needs some time to start*/
                "{\"ErrorCode\":\"21\",\"ErrorMessage\":\"Your system is starting. You will be able to translate in a few moments.\"}",
                "{\"ErrorCode\":\"21\",\"ErrorMessage\":\"Your system is starting. You will be able to translate in a few moments.\"}",
                "[{\"translation\":\"init translation\", \"qualityEstimate\":150}]",
                /*Segment translation*/
                "[{\"translation\":\"Bonjour le monde\", \"qualityEstimate\":150}]"
        );
        // Three init probes, one per scripted init reply, then the segment itself; this ordering
        // is what the queues verify.
        final ArrayList<String> expectedPostEntity = Lists.newArrayList(
                "{\"systemID\":\"other123\",\"appID\":\"test\",\"options\":\"\",\"textArray\":[\"init\"]}",
                "{\"systemID\":\"other123\",\"appID\":\"test\",\"options\":\"\",\"textArray\":[\"init\"]}",
                "{\"systemID\":\"other123\",\"appID\":\"test\",\"options\":\"\",\"textArray\":[\"init\"]}",
                "{\"systemID\":\"other123\",\"appID\":\"test\",\"options\":\"\",\"textArray\":[\"Hello world\"]}"
        );
        // A standby system triggers init polling before translating.
        test(STANDBY, translationResults, expectedPostEntity);
    }

    @Test(timeout = 10000L)
    public void queuingtranslEngine() throws Exception {
        // Same script as the standby case, showing that the queuingtransl state also goes through
        // init polling.
        final List<String> translationResults = Lists.newArrayList(
                "{\"ErrorCode\":\"21\",\"ErrorMessage\":\"Your system is starting. You will be able to translate in a few moments.\"}",
                "{\"ErrorCode\":\"21\",\"ErrorMessage\":\"Your system is starting. You will be able to translate in a few moments.\"}",
                "[{\"translation\":\"init translation\", \"qualityEstimate\":150}]",
                "[{\"translation\":\"Bonjour le monde\", \"qualityEstimate\":150}]"
        );
        final List<String> expectedPostEntity = Lists.newArrayList(
                "{\"systemID\":\"other123\",\"appID\":\"test\",\"options\":\"\",\"textArray\":[\"init\"]}",
                "{\"systemID\":\"other123\",\"appID\":\"test\",\"options\":\"\",\"textArray\":[\"init\"]}",
                "{\"systemID\":\"other123\",\"appID\":\"test\",\"options\":\"\",\"textArray\":[\"init\"]}",
                "{\"systemID\":\"other123\",\"appID\":\"test\",\"options\":\"\",\"textArray\":[\"Hello world\"]}"
        );
        test(QUEUINGTRANSL, translationResults, expectedPostEntity);
    }

    @Test(timeout = 10000L)
    public void usingStartedEngine() throws Exception {
        // A running engine skips initSystem, so exactly one POST carrying the segment is expected.
        test(RUNNING,
             Lists.newArrayList(
                     "[{\"translation\":\"Bonjour le monde\", \"qualityEstimate\":150}]"),
             Lists.newArrayList("{\"systemID\":\"other123\",\"appID\":\"test\",\"options\":\"\",\"textArray\":[\"Hello world\"]}")
        );

    }

    @Test(timeout = 10000L, expected = MachineTranslationException.class)
    public void reachInitLimit() throws Exception {
        final ArrayList<String> translationResults = Lists.newArrayList();
        final ArrayList<String> expectedPostEntity = Lists.newArrayList();
        // MAX_INIT_TRIES + 1 code-21 replies match the most probes initSystem sends before it
        // throws (61 when the limit is 60).
        for (int i = 0; i < LetsMtConnector.MAX_INIT_TRIES + 1; i++) {
            translationResults.add("{\"ErrorCode\":\"21\",\"ErrorMessage\":\"Your system is starting. You will be able to translate in a few moments.\"}");
            expectedPostEntity.add("{\"systemID\":\"other123\",\"appID\":\"test\",\"options\":\"\",\"textArray\":[\"init\"]}");
        }
        // The segment POST is never reached: the exception from initSystem propagates out of the
        // helper and satisfies the expected exception.
        test(STANDBY, translationResults, expectedPostEntity);
    }

    @Test
    public void busySeverTest() throws Exception {
        final LetsMtConfigTO config = new LetsMtConfigTO("client_1", "http://localhost", "other", "test");
        config.setSourceLanguage("en");
        config.setTargetLanguage("fr");
        // Lambda handler given to the helper mock client; the system list reports running, so
        // every POST goes straight to translation.
        FunctionExc<HttpUriRequest, HttpResponse> handler = request -> {
            String jsonResponse = null;
            if (request instanceof HttpGet) {
                HttpGet get = (HttpGet) request;
                Assert.assertEquals("http://localhost/GetSystemList?appId=test", get.getURI().toString());
                jsonResponse = "{ \"System\": [{ \"Description\": { \"Language\": null, \"Text\": null }, \"Domain\": \"other\", \"ID\": \"other123\", \"Metadata\": [ { \"Key\": \"status\", \"Value\": \"running\" }], \"SourceLanguage\": { \"Code\": \"en\", \"Name\": { \"Language\": \"en\", \"Text\": \"English\" } }, \"TargetLanguage\": { \"Code\": \"fr\", \"Name\": { \"Language\": \"en\", \"Text\": \"French\" } }, \"Title\": { \"Language\": \"en\", \"Text\": \"English-French - v3\" } }]}";
            } else {
                // Every POST gets an error object with a null code instead of a translation array.
                jsonResponse = "{\"ErrorCode\":null,\"ErrorMessage\":\"Timeout. Server is busy. Try again later.\"}";
            }
            final BasicHttpResponse response = new BasicHttpResponse(HttpVersion.HTTP_1_1, 200, "OK");
            response.setEntity(new StringEntity(jsonResponse, ContentType.APPLICATION_JSON));
            return response;
        };
        final HttpClient client = new MachineTranslationTestHelper.EmptyMockHttpClient(handler);
        final LetsMtConnector connector = new LetsMtConnector(config, client, 0);
        // Return value not asserted here; the call is needed to store the system so getTranslation
        // takes the translation path.
        connector.isLanguageCombinationAvailable();
        MachineTranslationResponse translation = connector.getTranslation(Lists.newArrayList("Segment1"));
        Assert.assertNotNull(translation);
        // The error object cannot be read as a translation list, so the failure comes back as an
        // unsuccessful response and not as an exception.
        Assert.assertFalse(translation.isSuccess());
    }

    /**
     * Shared scenario: builds a one-system list with the given status and answers POSTs from
     * translationResults in order. Each POST body is asserted against expectedPostEntity, and the
     * first match must be "Bonjour le monde".
     */
    private void test(String status, List<String> translationResults, List<String> expectedPostEntity) throws HttpException, IOException,
            XMLUtilsException, MachineTranslationException {
        final LetsMtConfigTO config = new LetsMtConfigTO("client_1", "http://localhost", "other", "test");
        config.setSourceLanguage("en");
        config.setTargetLanguage("fr");
        // LinkedList copies give pop-in-order queues; an extra POST beyond the script makes pop
        // throw and fails the test.
        final LinkedList<String> translationResultsQueue = Lists.newLinkedList(translationResults);
        final LinkedList<String> expectedPostEntityQueue = Lists.newLinkedList(expectedPostEntity);
        FunctionExc<HttpUriRequest, HttpResponse> handler =
                request -> {
                    String jsonResponse = null;
                    if (request instanceof HttpGet) {
                        HttpGet get = (HttpGet) request;
                        Assert.assertEquals("http://localhost/GetSystemList?appId=test", get.getURI().toString());
                        // Only the status is varied, so each scenario reaches the same system
                        // "other123" for en→fr in domain "other".
                        jsonResponse = "{ \"System\": [{ \"Description\": { \"Language\": null, \"Text\": null }, \"Domain\": \"other\", \"ID\": \"other123\", \"Metadata\": [ { \"Key\": \"status\", \"Value\": \"" +
                                status + "\" }], \"SourceLanguage\": { \"Code\": \"en\", \"Name\": { \"Language\": \"en\", \"Text\": \"English\" } }, \"TargetLanguage\": { \"Code\": \"fr\", \"Name\": { \"Language\": \"en\", \"Text\": \"French\" } }, \"Title\": { \"Language\": \"en\", \"Text\": \"English-French - v3\" } }]}";
                    } else if (request instanceof HttpPost) {
                        HttpPost post = (HttpPost) request;
                        String entity = EntityUtils.toString(post.getEntity());
                        // Checked before a reply is taken, so a body mismatch fails at the exact
                        // request where it happens.
                        Assert.assertEquals(expectedPostEntityQueue.pop(), entity);
                        jsonResponse = translationResultsQueue.pop();
                    } else {
                        // Any request other than GET or POST fails the test, so the connector is
                        // limited to these two calls.
                        Assert.fail(request.toString());
                    }
                    final BasicHttpResponse response = new BasicHttpResponse(HttpVersion.HTTP_1_1, 200, "OK");
                    response.setEntity(new StringEntity(jsonResponse, ContentType.APPLICATION_JSON));
                    return response;
                };

        final HttpClient client = new MachineTranslationTestHelper.EmptyMockHttpClient(handler);
        // Zero pause keeps the init polling within the test timeout.
        final LetsMtConnector connector = new LetsMtConnector(config, client, 0);
        Assert.assertTrue(connector.isLanguageCombinationAvailable());
        MachineTranslationResponse translation = connector.getTranslation(Lists.newArrayList("Hello world"));
        final List<MTMatchTO> matches = translation.getMatches();
        // Only the first match is checked because every scenario ends by translating the single
        // segment "Hello world".
        MTMatchTO mtMatchTO = matches.get(0);
        Assert.assertEquals("Bonjour le monde", mtMatchTO.getTranslation());
    }
}
