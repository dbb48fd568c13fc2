/*
 * Unit tests for the connector that replace the HTTP layer with
 * MachineTranslationTestHelper.EmptyMockHttpClient. In each test the mock checks the outgoing
 * request inside execute and returns a canned reply. Each test builds a config, a mock client and
 * a connector through the package-private constructor, then calls one public method. The mock
 * asserts on the request (its URL, and for POSTs the URL-decoded form body) and also supplies the
 * JSON the connector parses, so a failed assertion inside execute fails the test directly.
 */
package com.calrario.webappcommon.machinetranslation.oneliner;

import com.google.common.collect.Lists;
import com.calrario.common.testutils.GeneralTestClass;
import com.calrario.tm.api.dto.machinetranslation.OnelinerConfigTO;
import com.calrario.webappcommon.machinetranslation.MachineTranslationTestHelper;
import com.calrario.webappcommon.machinetranslation.to.MTMatchTO;
import com.calrario.webappcommon.machinetranslation.to.MachineTranslationResponse;
import com.calrario.webappcommon.machinetranslation.to.MtFeedbackTO;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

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

public class OnelinerConnectorTest extends GeneralTestClass {

    /**
     * Checks that three segments go out as one engine field followed by text fields in input
     * order. It also checks that each translation in the reply comes back paired with the source
     * at the same index.
     */
    @Test
    public void translate() throws Exception {
        OnelinerConfigTO config = new OnelinerConfigTO();
        config.setUrl("http://oneliner");
        config.setEngine("TestEngine");

        HttpClient client = new MachineTranslationTestHelper.EmptyMockHttpClient() {
            @Override
            public HttpResponse execute(HttpUriRequest request) throws IOException, ClientProtocolException {
                HttpPost post = (HttpPost) request;
                String entity = EntityUtils.toString(post.getEntity());
                // The body is URL-encoded; decoding it lets the assertion compare readable text,
                // and the non-Latin segments also confirm the UTF-8 form encoding.
                String decodedEntity = URLDecoder.decode(entity, StandardCharsets.UTF_8.name());
                Assert.assertEquals("engine=TestEngine&text=Работы&text=Мир&text=машинный перевод", decodedEntity);
                Assert.assertEquals("http://oneliner/translate_segment_list", post.getURI().toString());
                BasicHttpResponse response = new BasicHttpResponse(HttpVersion.HTTP_1_1, 200, "OK");
                String responseJson = "{\"translation\":[\"Hello\", \"World\", \"Machine translation\"]}";
                response.setEntity(new StringEntity(responseJson, ContentType.APPLICATION_JSON));
                return response;
            }
        };

        OnelinerConnector connector = new OnelinerConnector(config, client);
        MachineTranslationResponse translation = connector.getTranslation(Lists.newArrayList("Работы", "Мир", "машинный перевод"));

        // Each expected match joins the reply's translation at a position with the input segment
        // at that same position.
        List<MTMatchTO> expectedMatches = Lists.newArrayList(
                MTMatchTO.withSource("Hello", "Работы"),
                MTMatchTO.withSource("World", "Мир"),
                MTMatchTO.withSource("Machine translation", "машинный перевод")
        );

        Assert.assertEquals(expectedMatches, translation.getMatches());
    }

    /**
     * The configured Test engine1 with ru to en matches the first listed entry on name, src and
     * tgt, so the result is true.
     */
    @Test
    public void combinationAvailable() throws Exception {
        OnelinerConfigTO config = new OnelinerConfigTO();
        config.setUrl("http://oneliner");
        config.setSourceLanguage("ru");
        config.setTargetLanguage("en");
        config.setEngine("Test engine1");

        HttpClient client = new MachineTranslationTestHelper.EmptyMockHttpClient() {
            @Override
            public HttpResponse execute(HttpUriRequest request) throws IOException, ClientProtocolException {
                HttpGet get = (HttpGet) request;
                Assert.assertEquals("http://oneliner/available_engines", get.getURI().toString());
                BasicHttpResponse response = new BasicHttpResponse(HttpVersion.HTTP_1_1, 200, "OK");

                String responseJson = "{\"engines\": [ " +
                        "{\"tgt\": \"en\", \"name\": \"Test engine1\", \"src\": \"ru\"}, " +
                        "{\"tgt\": \"en\", \"name\": \"Test engine2\", \"src\": \"ru\"}, " +
                        "{\"tgt\": \"en\", \"name\": \"Test engine3\", \"src\": \"ru\"} ]}";

                response.setEntity(new StringEntity(responseJson, ContentType.APPLICATION_JSON));
                return response;
            }
        };

        OnelinerConnector connector = new OnelinerConnector(config, client);
        boolean available = connector.isLanguageCombinationAvailable();
        Assert.assertTrue(available);
    }

    /**
     * Test engine4 appears in no entry, so nothing passes the name filter; because the list is
     * non-empty, this path also logs the warning.
     */
    @Test
    public void engineNotAvailable() throws Exception {
        OnelinerConfigTO config = new OnelinerConfigTO();
        config.setUrl("http://oneliner");
        config.setSourceLanguage("ru");
        config.setTargetLanguage("en");
        config.setEngine("Test engine4");

        HttpClient client = new MachineTranslationTestHelper.EmptyMockHttpClient() {
            @Override
            public HttpResponse execute(HttpUriRequest request) throws IOException, ClientProtocolException {
                HttpGet get = (HttpGet) request;
                Assert.assertEquals("http://oneliner/available_engines", get.getURI().toString());
                BasicHttpResponse response = new BasicHttpResponse(HttpVersion.HTTP_1_1, 200, "OK");

                // The third entry reverses the pair, so it would not match ru to en even with a
                // matching name.
                String responseJson = "{\"engines\": [ " +
                        "{\"tgt\": \"en\", \"name\": \"Test engine1\", \"src\": \"ru\"}, " +
                        "{\"tgt\": \"en\", \"name\": \"Test engine2\", \"src\": \"ru\"}, " +
                        "{\"tgt\": \"ru\", \"name\": \"Test engine3\", \"src\": \"en\"} ]}";

                response.setEntity(new StringEntity(responseJson, ContentType.APPLICATION_JSON));
                return response;
            }
        };

        OnelinerConnector connector = new OnelinerConnector(config, client);
        boolean available = connector.isLanguageCombinationAvailable();
        Assert.assertFalse(available);
    }

    /**
     * Here the entries carry a language_pairs array instead of src and tgt. OnelinerEngineTO has
     * no such field, so src and tgt remain unset and the ru source fails its equals check. Test
     * engine3 is listed by name, yet the result is false.
     */
    @Test
    public void langPairNotAvailable() throws Exception {
        OnelinerConfigTO config = new OnelinerConfigTO();
        config.setUrl("http://oneliner");
        config.setSourceLanguage("ru");
        config.setTargetLanguage("en");
        config.setEngine("Test engine3");

        // Here the mock receives the request handler as a lambda rather than through an overriding
        // subclass.
        HttpClient client = new MachineTranslationTestHelper.EmptyMockHttpClient(request -> {
            HttpGet get = (HttpGet) request;
            Assert.assertEquals("http://oneliner/available_engines", get.getURI().toString());
            BasicHttpResponse response = new BasicHttpResponse(HttpVersion.HTTP_1_1, 200, "OK");

            String responseJson = "{" +
                    "\"engines\":[ " +
                    "{\"language_pairs\": [\"ru-en\"], \"name\": \"Test engine1\"}, " +
                    "{\"language_pairs\": [\"ru-en\"], \"name\": \"Test engine2\"}, " +
                    "{\"language_pairs\": [\"en-ru\"], \"name\": \"Test engine3\"} ]" +
                    "}";

            response.setEntity(new StringEntity(responseJson, ContentType.APPLICATION_JSON));
            return response;
        });

        OnelinerConnector connector = new OnelinerConnector(config, client);
        boolean available = connector.isLanguageCombinationAvailable();
        Assert.assertFalse(available);
    }

    /**
     * Checks the feedback form fields and their order. The MtFeedbackTO arguments map as source,
     * post-edit, MT output and project id, matching the expected body. The canned 200 reply has no
     * entity, which is enough because sendFeedback reads only the status code. The returned
     * response is not asserted.
     */
    @Test
    public void sendFeedback() throws Exception {
        OnelinerConfigTO config = new OnelinerConfigTO();
        config.setUrl("http://oneliner");
        config.setEngine("TestEngine");

        HttpClient client = new MachineTranslationTestHelper.EmptyMockHttpClient(request -> {
            HttpPost post = (HttpPost) request;
            String entity = EntityUtils.toString(post.getEntity());
            String decodedEntity = URLDecoder.decode(entity, StandardCharsets.UTF_8.name());
            Assert.assertEquals("project-id=222&engine=TestEngine&mt-output=hello&source=Здравствуйте&post-edits=Hello!", decodedEntity);
            Assert.assertEquals("http://oneliner/feedback", post.getURI().toString());
            BasicHttpResponse response = new BasicHttpResponse(HttpVersion.HTTP_1_1, 200, "OK");
            return response;
        });

        OnelinerConnector connector = new OnelinerConnector(config, client);

        MtFeedbackTO feedbackTO=new MtFeedbackTO("Здравствуйте", "Hello!", "hello", "222");
        connector.sendFeedback(feedbackTO);
    }
}
