/*
 * Tests RemoteConnectionUtils through its package-private constructor with fake HttpURLConnection
 * objects, so no network is used. HttpURLConnectionMock echoes what the code under test sent: the
 * body holds the requested URL, the configured response code, a UTF-8 check word, a newline and
 * the Cookie header, or null when none was set. Each expected string therefore records the URL
 * after query and redirect handling, whether the newline was dropped, and how the cookies were
 * joined. PostMock captures the written request body so the form encoding can be checked.
 */
package com.calrario.webappcommon.utilities;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Maps;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;

import org.junit.Test;

public class RemoteConnectionUtilsTest {

    /**
     * Non-ASCII word that survives only if the body is decoded as UTF-8, the encoding the mock
     * writes.
     */
    private static final String encodingCheck = "łąka";

    @Test
    public void obtainSiteWithUrl() throws MalformedURLException, IOException {
        URLConnector connectorMock = new URLConnector() {
            @Override
            public HttpURLConnection getConnection(String url) throws MalformedURLException, IOException {
                HttpURLConnection connection = new HttpURLConnectionMock(new URL(url), 200);
                return connection;
            }
        };

        RemoteConnectionUtils connectionUtils = new RemoteConnectionUtils(connectorMock);

        // Code 200 means no redirect, so the URL comes back as given. No cookies were passed, so
        // no Cookie header is set and null follows the check word.
        String connection = connectionUtils.obtainSite("http://www.example.pl", 1000);

        assertEquals("http://www.example.pl-200-łąkanull", connection);
    }

    @Test
    public void obtainSiteWithRedirectedUrl() throws MalformedURLException, IOException {
        URLConnector connectorMock = new URLConnector() {
            @Override
            public HttpURLConnection getConnection(String url) throws MalformedURLException, IOException {
                HttpURLConnection connection = new HttpURLConnectionMock(new URL(url), 301);
                return connection;
            }
        };

        RemoteConnectionUtils connectionUtils = new RemoteConnectionUtils(connectorMock);

        // Every connection answers 301, so the code follows the Location value, the URL plus
        // ".redirect", once. It then reads that second response without following it again.
        String connection = connectionUtils.obtainSite("http://www.example.pl", 500);

        assertEquals("http://www.example.pl.redirect-301-łąkanull", connection);
    }

    @Test
    public void obtainSiteWithRedirectedUrl1() throws MalformedURLException, IOException {
        URLConnector connectorMock = new URLConnector() {
            @Override
            public HttpURLConnection getConnection(String url) throws MalformedURLException, IOException {
                HttpURLConnection connection = new HttpURLConnectionMock(new URL(url), 302);
                return connection;
            }
        };

        RemoteConnectionUtils connectionUtils = new RemoteConnectionUtils(connectorMock);

        // A timeout of 0 is passed to setReadTimeout, which the mock ignores, so this only checks
        // the 302 branch.
        String connection = connectionUtils.obtainSite("http://www.example.pl", 0);

        assertEquals("http://www.example.pl.redirect-302-łąkanull", connection);
    }

    @Test
    public void obtainSiteWithParameter() throws MalformedURLException, IOException {
        URLConnector connectorMock = new URLConnector() {
            @Override
            public HttpURLConnection getConnection(String url) throws MalformedURLException, IOException {
                HttpURLConnection connection = new HttpURLConnectionMock(new URL(url), 200);
                return connection;
            }
        };

        RemoteConnectionUtils connectionUtils = new RemoteConnectionUtils(connectorMock);

        // The query is appended with "?" before the connector is called, so it shows up in the
        // echoed URL.
        String connection = connectionUtils.obtainSite("http://www.example.pl", "name=testuser", 1000);

        assertEquals("http://www.example.pl?name=testuser-200-łąkanull", connection);
    }

    @Test
    public void obtainSiteWithNullAsParameter() throws MalformedURLException, IOException {
        URLConnector connectorMock = new URLConnector() {
            @Override
            public HttpURLConnection getConnection(String url) throws MalformedURLException, IOException {
                HttpURLConnection connection = new HttpURLConnectionMock(new URL(url), 200);
                return connection;
            }
        };

        RemoteConnectionUtils connectionUtils = new RemoteConnectionUtils(connectorMock);

        // Null parameters leave the URL unchanged, with no trailing "?".
        String connection = connectionUtils.obtainSite("http://www.example.pl", null, 1000);

        assertEquals("http://www.example.pl-200-łąkanull", connection);
    }

    @Test
    public void obtainSiteWithSessionID() {
        URLConnector connectorMock = new URLConnector() {
            @Override
            public HttpURLConnection getConnection(String url) throws MalformedURLException, IOException {
                HttpURLConnection connection = new HttpURLConnectionMock(new URL(url), 200);
                return connection;
            }
        };

        RemoteConnectionUtils connectionUtils = new RemoteConnectionUtils(connectorMock);

        // The session id becomes the cookie JSESSIONID=1111. Newlines are dropped by default, so
        // the cookie follows the check word directly.
        String connection = connectionUtils.obtainSite("http://www.example.pl", null, "1111", 1000);

        assertEquals("http://www.example.pl-200-łąkaJSESSIONID=1111", connection);
    }


    @Test
    public void obtainSiteWithNullSessionID() {
        URLConnector connectorMock = new URLConnector() {
            @Override
            public HttpURLConnection getConnection(String url) throws MalformedURLException, IOException {
                HttpURLConnection connection = new HttpURLConnectionMock(new URL(url), 200);
                return connection;
            }
        };

        RemoteConnectionUtils connectionUtils = new RemoteConnectionUtils(connectorMock);

        // Null parameters and a null session id give the plain result with no Cookie header.
        String connection = connectionUtils.obtainSite("http://www.example.pl", null, null, 1000);

        assertEquals("http://www.example.pl-200-łąkanull", connection);
    }

    @Test
    public void obtainSiteWithCookies() {
        URLConnector connectorMock = new URLConnector() {
            @Override
            public HttpURLConnection getConnection(String url) throws MalformedURLException, IOException {
                HttpURLConnection connection = new HttpURLConnectionMock(new URL(url), 200);
                return connection;
            }
        };
        Map<String, String> cookies = Maps.newHashMap();
        cookies.put(RemoteConnectionUtils.JSESSIONID, "1111");
        cookies.put("COOKIE", "cookie");

        RemoteConnectionUtils connectionUtils = new RemoteConnectionUtils(connectorMock);

        // Both cookies are joined with ";", and the expected order is this HashMap's iteration
        // order for the two keys.
        String connection = connectionUtils.obtainSite("http://www.example.pl", null, 1000, cookies, true);

        assertEquals("http://www.example.pl-200-łąkaCOOKIE=cookie;JSESSIONID=1111", connection);
    }

    @Test
    public void obtainSiteWithCookies1() {
        URLConnector connectorMock = new URLConnector() {
            @Override
            public HttpURLConnection getConnection(String url) throws MalformedURLException, IOException {
                HttpURLConnection connection = new HttpURLConnectionMock(new URL(url), 200);
                return connection;
            }
        };
        Map<String, String> cookies = Maps.newHashMap();
        cookies.put(RemoteConnectionUtils.JSESSIONID, "1111");
        cookies.put("COOKIE", "cookie");

        RemoteConnectionUtils connectionUtils = new RemoteConnectionUtils(connectorMock);

        // Not requiring the session id changes only the logging, so the output matches the
        // previous test.
        String connection = connectionUtils.obtainSite("http://www.example.pl", null, 1000, cookies, false);

        assertEquals("http://www.example.pl-200-łąkaCOOKIE=cookie;JSESSIONID=1111", connection);
    }

    @Test
    public void obtainSiteWithNullCookies() {
        URLConnector connectorMock = new URLConnector() {
            @Override
            public HttpURLConnection getConnection(String url) throws MalformedURLException, IOException {
                HttpURLConnection connection = new HttpURLConnectionMock(new URL(url), 200);
                return connection;
            }
        };
        Map<String, String> cookies = null;

        RemoteConnectionUtils connectionUtils = new RemoteConnectionUtils(connectorMock);

        // A null map with the id required logs a warning but still completes the request, with
        // no Cookie header after the check word.
        String connection = connectionUtils.obtainSite("http://www.example.pl", null, 1000, cookies, true);

        assertEquals("http://www.example.pl-200-łąkanull", connection);
    }

    @Test
    public void obtainSiteWithNewLineCharacters() {
        URLConnector connectorMock = new URLConnector() {
            @Override
            public HttpURLConnection getConnection(String url) throws MalformedURLException, IOException {
                HttpURLConnection connection = new HttpURLConnectionMock(new URL(url), 200);
                return connection;
            }
        };
        RemoteConnectionUtils connectionUtils = new RemoteConnectionUtils(connectorMock);

        // Keeping newlines reads the body with IOUtils, so the line break after the check word
        // remains; with no cookies, null follows it.
        String connection = connectionUtils.obtainSite("http://www.example.pl", null, 1000, false);

        assertEquals("http://www.example.pl-200-łąka\nnull", connection);
    }

    @Test
    public void obtainSiteWithAllParams() {
        URLConnector connectorMock = new URLConnector() {
            @Override
            public HttpURLConnection getConnection(String url) throws MalformedURLException, IOException {
                HttpURLConnection connection = new HttpURLConnectionMock(new URL(url), 302);
                return connection;
            }
        };

        Map<String, String> cookies = Maps.newHashMap();
        cookies.put(RemoteConnectionUtils.JSESSIONID, "1111");
        cookies.put("COOKIE", "cookie");

        RemoteConnectionUtils connectionUtils = new RemoteConnectionUtils(connectorMock);

        String connection = connectionUtils.obtainSite("http://www.example.pl", "name=testuser", 1000, cookies, true, false);

        assertEquals("http://www.example.pl?name=testuser.redirect-302-łąka\nCOOKIE=cookie;JSESSIONID=1111", connection);
    }

    @Test
    public void obtainSiteWithRemoteConnectionTO() {
        URLConnector connectorMock = new URLConnector() {
            @Override
            public HttpURLConnection getConnection(String url) throws MalformedURLException, IOException {
                HttpURLConnection connection = new HttpURLConnectionMock(new URL(url), 302);
                return connection;
            }
        };

        Map<String, String> cookies = Maps.newHashMap();
        cookies.put(RemoteConnectionUtils.JSESSIONID, "1111");
        cookies.put("COOKIE", "cookie");

        RemoteConnectionTO to = new RemoteConnectionTO("http://www.example.pl", "name=testuser", null,
                500, cookies, true, true);
        RemoteConnectionUtils connectionUtils = new RemoteConnectionUtils(connectorMock);

        // Same request built directly as a transfer object with newlines dropped, so the cookie
        // text joins the check word.
        String connection = connectionUtils.obtainSite(to);

        assertEquals("http://www.example.pl?name=testuser.redirect-302-łąkaCOOKIE=cookie;JSESSIONID=1111", connection);
    }

    @Test
    public void postParamsEncoding() throws MalformedURLException {
        // One mock is returned for every URL so that its captured body can be read after the call.
        PostMock postMock = new PostMock(new URL("http://example.com"));
        // ImmutableMap keeps insertion order, so the pairs appear in the body in the order
        // declared here.
        Map<String, String> postParams = ImmutableMap.of("name", "A&B",
                "nick&login", "ab=cd",
                "email", "user@mail.example",
                "all", "!#$&'()+,/:;=?@[]"
                );
        // No cookies with the id required only logs a warning; the non-empty post map turns the
        // request into a POST.
        RemoteConnectionTO to = new RemoteConnectionTO("http://www.example.pl", null, postParams,
                500, null, true, true);
        RemoteConnectionUtils connectionUtils = new RemoteConnectionUtils(url -> postMock);

        connectionUtils.obtainSite(to);

        String body = postMock.bos.toString();

        // Reserved characters inside keys and values are percent-encoded, while the "=" and "&"
        // between pairs stay literal.
        assertEquals("name=A%26B&nick%26login=ab%3Dcd&email=user%40mail.example&all=%21%23%24%26%27%28%29%2B%2C%2F%3A%3B%3D%3F%40%5B%5D", body);
    }

    /**
     * Connection that always answers 200 with an empty body and keeps whatever is written to its
     * output stream in bos.
     */
    private class PostMock extends HttpURLConnection {

        ByteArrayOutputStream bos = new ByteArrayOutputStream();

        protected PostMock(URL u) {
            super(u);
        }

        @Override
        public void disconnect() {
        }

        @Override
        public boolean usingProxy() {
            return false;
        }

        /**
         * Nothing is opened, so requests never reach a network.
         */
        @Override
        public void connect() throws IOException {
        }

        @Override
        public int getResponseCode() throws IOException {
            return 200;
        }

        @Override
        public InputStream getInputStream() throws IOException {
            return new ByteArrayInputStream(new byte[0]);
        }

        @Override
        public OutputStream getOutputStream() throws IOException {
            return bos;
        }

    }

    /**
     * Connection whose response code is fixed at construction and whose body is built from the URL
     * and headers set on it.
     */
    private class HttpURLConnectionMock extends HttpURLConnection {

        protected HttpURLConnectionMock(URL u, int code) {
            super(u);
            // Sets the protected field inherited from HttpURLConnection, which getResponseCode
            // returns and the body echoes.
            this.responseCode = code;
        }

        @Override
        public void disconnect() {
        }

        @Override
        public boolean usingProxy() {
            return false;
        }

        @Override
        public void connect() throws IOException {
        }

        @Override
        public int getResponseCode() {
            return this.responseCode;
        }

        @Override
        public InputStream getInputStream() {
            // Echo order is URL, code, check word, newline, then the Cookie header as set by the
            // code under test.
            StringBuilder output = new StringBuilder();
            output.append(this.url.toString());
            output.append("-");
            output.append(this.responseCode);
            output.append("-");
            output.append(encodingCheck);
            output.append("\n");
            output.append(getRequestProperty("Cookie"));
            return new ByteArrayInputStream(output.toString().getBytes(UTF_8));
        }

        @Override
        public String getHeaderField(String field) {
            // Every Location lookup points to the current URL plus ".redirect", which stays on the
            // same host. Any other header returns the text "null".
            return field.equals("Location") ? this.url.toString().concat(".redirect") : "null";
        }
    }
}
