/*
 * Sends HTTP requests in two ways: instance methods use java.net HttpURLConnection with proxy and
 * timeout settings from IHttpConfiguration, and static helpers build and run Apache Commons
 * HttpClient 3 methods. Every instance request starts in connection, which opens the URL and may
 * add a Basic Proxy-Authorization header. The request methods then set headers, write any form
 * body, and pass the response stream to readResponseFromServer, which wraps the text in an
 * XtmHttpResponse. The static helpers never touch the configuration, and the byte-based reader
 * decodes bodies as UTF-8.
 */
package com.calrario.common.http;

import com.calrario.common.XTMLogger;
import com.calrario.common.text.ArrayUtils;
import com.calrario.common.text.TextUtils;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpException;
import org.apache.commons.httpclient.HttpMethod;
import org.apache.commons.httpclient.MultiThreadedHttpConnectionManager;
import org.apache.commons.httpclient.methods.DeleteMethod;
import org.apache.commons.httpclient.methods.GetMethod;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.httpclient.methods.PutMethod;
import org.apache.commons.httpclient.methods.RequestEntity;
import org.apache.commons.httpclient.params.HttpClientParams;
import org.apache.commons.lang3.StringUtils;

public class HttpConnector {

    /**
     * Read again on every request, so changes to the configuration object apply from the next call
     * on.
     */
    private IHttpConfiguration configuration;
    private XTMLogger logger = new XTMLogger(HttpConnector.class);

    public HttpConnector(IHttpConfiguration configuration) {
        this.configuration = configuration;
    }

    /**
     * Parses and opens the URL object only; no bytes go over the network until the caller writes
     * or reads. The proxy flag alone decides routing. The header is added only when the proxy is
     * enabled and the username is non-empty.
     */
    private URLConnection connection(String uri) throws IOException {
        URL url = new URL(uri);
        
        URLConnection openConnection;
        if (configuration.isProxyServer()){
            // getProxyPort returns an Integer, which is unboxed here, so a null port with the
            // proxy enabled throws NullPointerException.
            Proxy proxy = new Proxy(Proxy.Type.HTTP,new InetSocketAddress(configuration.getProxyHost(), configuration.getProxyPort()));
            openConnection =  url.openConnection(proxy);        	
        }else{
            openConnection = url.openConnection();
        }
        if (configuration.isProxyServer() && StringUtils.isNotEmpty(configuration.getProxyUsername())){
            // String concatenation turns a null password into the text "null". For example, user
            // "u" and password "p" give "u:p", which is sent as "Basic dTpw".
            String authorization = configuration.getProxyUsername()+":"+configuration.getProxyPassword();
            byte[] encode = Base64.getEncoder().encode(authorization.getBytes(StandardCharsets.UTF_8));
            String encodedAuthorization = new String(encode, StandardCharsets.UTF_8);
            openConnection.setRequestProperty("Proxy-Authorization", "Basic " + encodedAuthorization);
        }
        return openConnection;
    }


    /**
     * Plain form POST: parameters are encoded once and no Authorization header is sent.
     */
    public XtmHttpResponse executePostMethod(String uri, Map<String, String> parameters) throws HttpException, IOException {
        return executePostMethod(uri, parameters, false, null);
    }

    public XtmHttpResponse executePostMethodWithAuthorization(String uri, Map<String, String> parameters, String authorization) 
            throws HttpException, IOException {
        return executePostMethod(uri, parameters, false, authorization);
    }

    /**
     * Writes the parameters as an urlencoded form body, then reads the reply. HttpURLConnection
     * sends the request on getOutputStream or getInputStream. getInputStream throws IOException
     * for error statuses of 400 and above.
     */
    public XtmHttpResponse executePostMethod(String uri, Map<String, String> parameters, 
            boolean doubleEncodeParameter, String authorization) throws HttpException, IOException {
        HttpURLConnection urlConnection = (HttpURLConnection) connection(uri);
        urlConnection.setDoInput(true);
        urlConnection.setDoOutput(true);

        // setFollowRedirects is static and sets the JVM-wide default for every HttpURLConnection
        // created afterwards, not only this one.
        HttpURLConnection.setFollowRedirects(true);
        urlConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        urlConnection.setRequestMethod("POST");
        urlConnection.setConnectTimeout(configuration.getTimeoutMillis());
        urlConnection.setReadTimeout(configuration.getTimeoutMillis());

        // The header is omitted when TextUtils reports the value as empty. Otherwise it is sent
        // unchanged, so the value must already include its scheme.
        if (!TextUtils.isEmpty(authorization))
            urlConnection.setRequestProperty(HttpConstants.AUTHORIZATION, authorization);

        // getQuery never returns null, so a body is always written; an empty map gives an empty
        // body with Content-Length 0.
        String postQuery = getQuery(parameters, doubleEncodeParameter);
        try {
        if (postQuery != null) {
            // Both the length and the written bytes come from getBytes() in the platform charset.
            // URL-encoded text is ASCII, so the byte count equals the character count.
            urlConnection.setRequestProperty("Content-Length", String.valueOf(postQuery.getBytes().length));
            OutputStream os = urlConnection.getOutputStream();
            os.write(postQuery.getBytes());
            os.flush();
            os.close();
        }

        // the query itself is not logged, it may carry credentials
        logger.info("Sending post query to URL: " + uri);
        return readResponseFromServer(urlConnection.getInputStream());
        } finally {
            urlConnection.disconnect();
        }
    }

    /**
     * GET with a browser-style User-Agent. Proxy routing and proxy credentials still come from
     * connection.
     */
    public XtmHttpResponse executeGetMethod(String uri) throws HttpException, IOException {
        HttpURLConnection urlConnection = (HttpURLConnection) connection(uri);
        try {
            urlConnection.setDoInput(true);

            HttpURLConnection.setFollowRedirects(true);
            urlConnection.setRequestProperty("User-Agent", "Mozilla/5.0 (Windows NT 6.1; WOW64; rv:25.0) Gecko/20100101 Firefox/25.0");
            urlConnection.setRequestProperty("Content-Type","text/html application/xhtml+xml; charset=utf-8");
            urlConnection.setRequestMethod("GET");
            return readResponseFromServer(urlConnection.getInputStream());
        }
        finally {
            urlConnection.disconnect();
        }
    }

    /**
     * GET that carries a caller-supplied Authorization value. The connection is disconnected in
     * finally, whether reading the body succeeds or throws.
     */
    public XtmHttpResponse executeGetPlainMethodWithAuthorization(String uri, String auth) throws IOException{
        XtmHttpResponse response = null;
        HttpURLConnection uc = (HttpURLConnection) connection(uri);

        // Produces the header value "text/plain; charset=UTF-8".
        uc.setRequestProperty(HttpConstants.CONTENT_TYPE, "text/plain; " + HttpConstants.CHARSET);
        uc.setRequestProperty("Accept-Charset", "UTF-8");
        uc.setRequestProperty("Authorization", auth);
        uc.setRequestMethod("GET");
        uc.setDoOutput(true);
        HttpURLConnection.setFollowRedirects(true);

        try{
            response = readResponseFromServer(uc.getInputStream());
        }finally{
            if(uc != null){
                uc.disconnect();
            }
        }
        return response;
    }

    /**
     * Joins entries as key=value pairs with "&" between them, in the map's iteration order. For
     * example, {a="x y", b="1&2"} gives "a=x+y&b=1%262". A null key or value makes URLEncoder
     * throw NullPointerException.
     */
    private String getQuery(Map<String, String> parameters, boolean doubleEncode) throws UnsupportedEncodingException {
        StringBuilder result = new StringBuilder();

        for (Map.Entry<String, String> entryParam : parameters.entrySet()) {
            // The separator goes before every pair except the first, which is detected by the
            // builder still being empty.
            result.append(result.length() > 0 ? "&" : "");
            
            result.append(encode(entryParam.getKey(), doubleEncode));
            result.append("=");
            result.append(encode(entryParam.getValue(), doubleEncode));
        }

        return result.toString();
    }

    /**
     * The second pass encodes the percent signs produced by the first. A space becomes "+" and
     * then "%2B", and "&" becomes "%26" and then "%2526".
     */
    private String encode(String param, boolean doubleEncode) throws UnsupportedEncodingException {
        param = URLEncoder.encode(param, "UTF-8");
        param = doubleEncode ? URLEncoder.encode(param, "UTF-8") : param;

        return param;
    }

    /**
     * Decodes with the platform default charset and reads line by line. readLine drops line
     * terminators, so a multi-line body comes back joined with no newlines. Closing the
     * BufferedReader in finally also closes the wrapped stream.
     */
    private XtmHttpResponse readResponseFromServer(InputStream stream) throws IOException {
        InputStreamReader inputStreamReader = null;
        BufferedReader bufferedReader = null;

        try {
            inputStreamReader = new InputStreamReader(stream);
            bufferedReader = new BufferedReader(inputStreamReader);
            String buffer = "";
            StringBuilder sb = new StringBuilder();
            while ((buffer = bufferedReader.readLine()) != null) {
                sb.append(buffer);
            }
            return new XtmHttpResponse(sb.toString());
        } catch (Throwable e) {
            // Rethrowing Throwable still compiles with only IOException declared, because Java's
            // precise rethrow knows the try block throws only IOException or unchecked exceptions.
            throw e;
        } finally {
            try {
                bufferedReader.close();
                inputStreamReader.close();
            } catch (IOException e) {
                throw e;
            }
        }
    }

    /**
     * This method performs execute() of methods and gets the InputStream of the
     * response. The obtained response is converted to String using input
     * buffers.
     *
     * @param method
     * @return
     * @throws HttpException
     * @throws IOException
     */
    public static String executeMethodAndGetResponseAsString(HttpMethod method) throws HttpException, IOException {
        HttpClientParams params = new HttpClientParams();
        // This limits the wait for a connection from the manager, 3 × 60 × 1000 = 180000 ms, not
        // the time spent reading the response.
        params.setConnectionManagerTimeout(3 * 60 * 1000);//3 min maxTimeout

        HttpClient httpClient = new HttpClient(params);

        // Set the User-Agent of the customer in the http header
        httpClient.getParams().setParameter("http.useragent", "XTM");

        // Execute method
        httpClient.executeMethod(method);

        // The body is decoded as UTF-8 whatever charset the response declares.
        InputStream body = method.getResponseBodyAsStream();
        String result = body == null ? "" : obtainResponseAsString(body);
        return result;
    }

    /**
     * Copies the stream into memory in 1 KB chunks and decodes all bytes once at the end, so a
     * multi-byte UTF-8 character split across two chunks still decodes correctly. read returns -1
     * at end of stream, which ends the loop. The stream itself is not closed here.
     */
    public static String obtainResponseAsString(InputStream response) throws IOException {

        byte[] byteArray = new byte[1024];
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        int count = 0;
        while ((count = response.read(byteArray, 0, byteArray.length)) > 0) {
            outputStream.write(byteArray, 0, count);
        }

        return new String(outputStream.toByteArray(), "UTF-8");
    }

    /**
     * Like readResponseFromServer, it joins lines with their terminators removed, but it returns a
     * plain String.
     */
    public static String readResponseAndReturnAsString(InputStream stream) throws IOException {
        InputStreamReader inputStreamReader = null;
        BufferedReader bufferedReader = null;
        StringBuilder responseAsStringBuilder = new StringBuilder();
        try {

            inputStreamReader = new InputStreamReader(stream);
            bufferedReader = new BufferedReader(inputStreamReader);
            String buffer = "";
            while ((buffer = bufferedReader.readLine()) != null) {
                responseAsStringBuilder.append(buffer);
            }
        } finally {
            try {
                // Each reader is closed only when ready() reports unread input, so after a full
                // read the caller still owns the underlying stream.
                if (bufferedReader.ready()) {
                    bufferedReader.close();
                }
                if (inputStreamReader.ready()) {
                    inputStreamReader.close();
                }
            } catch (IOException e) {
                throw e;
            }
        }

        return responseAsStringBuilder.toString();
    }

    /**
     * Get HttpClientParams with predefined parameters
     *
     * @return HttpClientParams with predefined parameters
     */
    public static HttpClientParams getHttpClientParams() {
        // Each call returns a new params object, so callers can change it without affecting
        // others.
        HttpClientParams params = new HttpClientParams();
        // Set the User-Agent of the customer in the http header
        params.setParameter("http.useragent", "XTM");

        // Set the maxTimeout of waiting for data, 0 - infinite timeout
        params.setParameter("http.socket.timeout", new Integer(0));
        // Set to check if the connection is stale before making a request
        params.setParameter("http.connection.stalecheck", Boolean.TRUE);
        // Define UTF-8 as the default content charset
        params.setContentCharset("UTF-8");

        return params;
    }

    /**
     * Get multi-threaded HttpClient with default HttpClientParams
     *
     * @return multi-threaded HttpClient with default HttpClientParams
     */
    public static HttpClient getMultiThreadedHttpClient() {
        // The pooled connection manager lets one client serve concurrent threads. This client gets
        // the library's default params, not those from getHttpClientParams.
        MultiThreadedHttpConnectionManager connectionManager = new MultiThreadedHttpConnectionManager();
        HttpClient client = new HttpClient(connectionManager);

        return client;
    }

    /**
     * Create PostMethod with default #requestHeader and given #requestEntity
     *
     * @param url - uri to post entity
     * @param requestEntity = entity request
     * @return
     */
    public static PostMethod createPostMethod(String url, RequestEntity requestEntity) {
        PostMethod mPost = new PostMethod(url);
        // The header is always application/json, whatever entity is passed in.
        mPost.setRequestHeader("content-type", "application/json");
        mPost.setRequestEntity(requestEntity);

        return mPost;
    }

    /**
     * Create an object with GET-method.
     *
     * @param url The url with percent encoding
     * @return the object of GetMethod class
     */
    public static GetMethod createGetMethod(String url) {
        GetMethod getMethod = new GetMethod(url);

        return getMethod;
    }

    /**
     * Create an object with DELETE-method.
     *
     * @param url The url with percent encoding
     * @param map map of headers params, only the first value of each header is used
     * @return the object of DeleteMethod class
     */
    public static DeleteMethod createDeleteMethod(String url, Map<String, String[]> map) {
        DeleteMethod deleteMethod = new DeleteMethod(url);
        map.forEach((key, value) -> {
            // Entries with an empty key or an empty value array are skipped. setRequestHeader
            // replaces any earlier header with the same name.
            if (TextUtils.isNotEmpty(key) && !ArrayUtils.isEmpty(value)) {
                deleteMethod.setRequestHeader(key, value[0]);
            }
        });
        return deleteMethod;
    }

    /**
     * Create an object with PUT-method.
     *
     * @param url           The url with percent encoding
     * @param requestEntity Entity that represents an entity to be sent via HTTP
     * @return the object of PutMethod class
     */
    public static PutMethod createPutMethod(String url, RequestEntity requestEntity) {
        PutMethod putMethod = new PutMethod(url);
        // Unlike createPostMethod, no content-type header is set here.
        putMethod.setRequestEntity(requestEntity);

        return putMethod;
    }
}
