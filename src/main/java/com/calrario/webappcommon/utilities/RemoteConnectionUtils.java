/*
 * Fetches a remote page with HttpURLConnection and returns its body as a UTF-8 string, or null
 * when any IOException occurs. The obtainSite overloads fill in defaults and all end in the
 * RemoteConnectionTO version. That version appends the query string, joins the cookies into one
 * Cookie header, opens a connection through the injected URLConnector and writes POST parameters
 * if there are any. It then follows at most one 301 or 302 redirect and reads the body. Cookies
 * and POST data go to the redirect target only when isSameHost accepts it.
 */
package com.calrario.webappcommon.utilities;

import com.calrario.common.XTMLogger;
import com.calrario.common.text.ArrayUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.commons.io.IOUtils;

public class RemoteConnectionUtils implements IRemoteConnectionUtils {

    private static final XTMLogger logger = new XTMLogger(RemoteConnectionUtils.class);

    /**
     * Cookie name under which a session id is stored and checked for; the static wrapper and the
     * tests use the same key.
     */
    static final String JSESSIONID = "JSESSIONID";

    /**
     * Source of every connection; the public constructor uses URLConnectorHelper, while the
     * package-private one lets tests supply fake connections.
     */
    private final URLConnector connectionHelper;

    public RemoteConnectionUtils() {
        this.connectionHelper = new URLConnectorHelper();
    }

    RemoteConnectionUtils(URLConnector connectionHelper) {
        this.connectionHelper = connectionHelper;
    }

    /**
     * GET connection without parameters and without jSessionId.
     */
    @Override
    public String obtainSite(String url, int readTimeOut) {
        return obtainSite(url, null, null, readTimeOut);
    }

    @Override
    public String obtainSite(String url, String parameters, int readTimeOut) {
        return obtainSite(url, parameters, null, readTimeOut);
    }

    @Override
    public String obtainSite(String url, String parameters, String sessionId, int readTimeOut) {
        // A non-null sessionId becomes a one-entry cookie map and is also marked as required, so
        // "1111" is sent as JSESSIONID=1111. A null id sends no cookies and logs no missing-id
        // warning.
        Map<String, String> cookies = null;
        if (sessionId != null) {
            cookies = new HashMap<>();
            cookies.put(JSESSIONID, sessionId);
        }
        return obtainSite(url, parameters, readTimeOut, cookies, sessionId != null);
    }

    @Override
    public String obtainSite(String url, String parameters, int readTimeOut, Map<String, String> cookies, boolean jSessionIdRequired) {
        return obtainSite(url, parameters, readTimeOut, cookies, jSessionIdRequired, true);
    }

    @Override
    public String obtainSite(String url, String parameters, int readTimeOut, boolean dropNewLineCharacters) {
        // No cookies and no session requirement; only the newline handling is chosen by the
        // caller.
        return obtainSite(url, parameters, readTimeOut, null, false, dropNewLineCharacters);
    }

    @Override
    public String obtainSite(String url, String parameters, int readTimeOut, Map<String, String> cookies, boolean jSessionIdRequired, boolean dropNewLineCharacters) {
        RemoteConnectionTO remoteConnectionTO = new RemoteConnectionTO(url, parameters, null, readTimeOut, cookies, jSessionIdRequired, dropNewLineCharacters);
        return obtainSite(remoteConnectionTO);
    }

    @Override
    public String obtainSite(RemoteConnectionTO remoteConnectionTO) {
        // Stays null if any step throws IOException, so callers get null instead of an exception.
        String siteContent = null;
        HttpURLConnection connection;
        String connectionUrl = remoteConnectionTO.getUrl();
        try {
            // A missing JSESSIONID only logs a warning; the request is still sent.
            if (remoteConnectionTO.isjSessionIdRequired() && (remoteConnectionTO.getCookies() == null || remoteConnectionTO.getCookies().get(JSESSIONID) == null)) {
                // only cookie names are logged, values may be credentials
                logger.warn("There is no " + JSESSIONID + " in cookies"
                        + (remoteConnectionTO.getCookies() == null ? null : remoteConnectionTO.getCookies().keySet()) + ";" + remoteConnectionTO.getUrl() +
                        ";" + remoteConnectionTO.getUrlParameters() + ";" + remoteConnectionTO.getReadTimeOut());
            }
            if (remoteConnectionTO.getUrlParameters() != null) {
                connectionUrl = connectionUrl + "?" + remoteConnectionTO.getUrlParameters();
            }
            // Built once so the same header text can be reused for the redirect request.
            StringBuilder cookieStr = prepareCookies(remoteConnectionTO.getCookies());

            connection = prepareConnection(connectionUrl, cookieStr, remoteConnectionTO, true);

            int responseCode = connection.getResponseCode();
            // Follow a single redirect
            if (HttpURLConnection.HTTP_MOVED_TEMP == responseCode || HttpURLConnection.HTTP_MOVED_PERM == responseCode) {
                String newLocation = connection.getHeaderField("Location");
                connection.disconnect();
                // cookies and POST parameters are only sent again to the same host
                boolean sameHost = isSameHost(connectionUrl, newLocation);
                connectionUrl = new URL(new URL(connectionUrl), newLocation).toString();
                // Only this second response is read, even if it is another redirect. A different
                // host or an https downgrade gets neither the cookies nor the POST body.
                connection = prepareConnection(connectionUrl, sameHost ? cookieStr : new StringBuilder(), remoteConnectionTO, sameHost);
            }

            try (InputStream inputStream = connection.getInputStream()) {
                siteContent = readSiteContent(inputStream, remoteConnectionTO.isDropNewLineCharacters());
            } finally {
                connection.disconnect();
            }

        } catch (IOException e) {
            logger.error("Unable to connect to: " + connectionUrl + " -- " + e.getMessage(), e);
        }

        return siteContent;
    }

    /**
     * Decodes as UTF-8. With dropNewLineCharacters the lines are concatenated with no separator,
     * so "a\nb\n" becomes "ab"; otherwise the body is returned unchanged.
     */
    private static String readSiteContent(InputStream inputStream, boolean dropNewLineCharacters) throws IOException {
        String siteContent;
        if (dropNewLineCharacters) {
            try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"))) {
                String line = bufferedReader.readLine();
                StringBuilder result = new StringBuilder();
                while (line != null) {
                    result.append(line);
                    line = bufferedReader.readLine();
                }
                siteContent = result.toString();
            }
        } else {
            siteContent = IOUtils.toString(inputStream, "UTF-8");
        }
        return siteContent;
    }

    /**
     * Joins entries as name=value separated by ";" in the map's iteration order, for example
     * "COOKIE=cookie;JSESSIONID=1111". A null or empty map gives an empty builder, and values are
     * not encoded.
     */
    private static StringBuilder prepareCookies(Map<String, String> cookies) {
        StringBuilder cookieStr = new StringBuilder();
        if (!ArrayUtils.isEmpty(cookies)) {
            for (Iterator<String> it = cookies.keySet().iterator(); it.hasNext(); ) {
                String cookieName = it.next();
                String cookieValue = cookies.get(cookieName);
                cookieStr.append(cookieName).append("=").append(cookieValue);
                if (it.hasNext()) {
                    cookieStr.append(";");
                }
            }
        }
        return cookieStr;
    }

    /**
     * Resolves toUrl against fromUrl, so a relative Location such as "/next" counts as the same
     * host. Returns false for null or malformed input and for a move from https to another
     * protocol. Hosts are compared ignoring case, and ports are not compared.
     */
    private static boolean isSameHost(String fromUrl, String toUrl) {
        if (fromUrl == null || toUrl == null) {
            return false;
        }
        try {
            URL from = new URL(fromUrl);
            URL to = new URL(from, toUrl);
            boolean downgrade = "https".equalsIgnoreCase(from.getProtocol()) && !"https".equalsIgnoreCase(to.getProtocol());
            return !downgrade && from.getHost().equalsIgnoreCase(to.getHost());
        } catch (MalformedURLException e) {
            return false;
        }
    }

    /**
     * Opens a fresh connection and sets the read timeout and Cookie header. When
     * sendPostParameters is set and the map is not empty, it switches to POST and writes the form
     * body before returning, so headers must be set before the output stream is opened.
     */
    private HttpURLConnection prepareConnection(String connectionUrl, StringBuilder cookieStr, RemoteConnectionTO remoteConnectionTO,
            boolean sendPostParameters) throws IOException {
        HttpURLConnection connection;
        connection = connectionHelper.getConnection(connectionUrl);

        connection.setReadTimeout(remoteConnectionTO.getReadTimeOut());
        if (cookieStr.length() > 0) {
            connection.setRequestProperty("Cookie", cookieStr.toString());
        }

        if (sendPostParameters && !ArrayUtils.isEmpty(remoteConnectionTO.getPostParameters())) {
            connection.setRequestMethod(RemoteConnectionRequestMethod.POST.name());
            connection.setDoInput(true);
            connection.setDoOutput(true);
            String postQuery = getPostQuery(remoteConnectionTO.getPostParameters());
            connection.setRequestProperty("Content-Length", String.valueOf(postQuery.getBytes().length));
            OutputStream os = connection.getOutputStream();
            os.write(postQuery.getBytes());
            os.flush();
            os.close();
        }
        return connection;
    }

    /**
     * Builds a form body in which each key and value is URL-encoded as UTF-8 and pairs are joined
     * with "&" in map order, so name → "A&B" becomes name=A%26B.
     */
    private static String getPostQuery(Map<String, String> parameters) throws UnsupportedEncodingException {
        StringBuilder result = new StringBuilder();

        for (Map.Entry<String, String> entryParam : parameters.entrySet()) {
            result.append(result.length() > 0 ? "&" : "");
            result.append(URLEncoder.encode(entryParam.getKey(), "UTF-8"));
            result.append("=");
            result.append(URLEncoder.encode(entryParam.getValue(), "UTF-8"));
        }

        return result.toString();
    }
}
