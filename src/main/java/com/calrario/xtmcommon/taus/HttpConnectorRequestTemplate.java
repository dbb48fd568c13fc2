/*
 * Sends HTTP GET, POST, PUT and DELETE requests and turns each reply into an HttpConnectorResponse
 * holding the status code, reason phrase and body. Each public verb builds the request and calls
 * the subclass's prepareHeader hook. POST and PUT also attach an entity before everything goes
 * through executeMethod, which opens a fresh client from createHttpClient, runs the request and
 * closes both the response and the client. The class holds no fields of its own. IOExceptions are
 * wrapped in HttpConnectorException, while status codes that report failure are returned rather
 * than thrown.
 */
package com.calrario.xtmcommon.taus;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;

import org.apache.commons.io.IOUtils;
import org.apache.http.HttpEntity;
import org.apache.http.StatusLine;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpEntityEnclosingRequestBase;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.config.Registry;
import org.apache.http.config.RegistryBuilder;
import org.apache.http.conn.HttpClientConnectionManager;
import org.apache.http.conn.socket.ConnectionSocketFactory;
import org.apache.http.conn.socket.PlainConnectionSocketFactory;
import org.apache.http.conn.ssl.SSLConnectionSocketFactory;
import org.apache.http.conn.ssl.SSLContextBuilder;
import org.apache.http.conn.ssl.SSLContexts;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.impl.conn.BasicHttpClientConnectionManager;

/**
 * Subclasses supply only prepareHeader; the request flow and the client setup are shared here.
 */
public abstract class HttpConnectorRequestTemplate
{
   /**
    * Do a HTTP POST on a resource
    * 
    * @param aUri
    *       the path to the resources
    * @param aRequestEntity
    *       the request entity to send to the server
    * @return the response of the server.
    * @throws HttpConnectorException
    */
   public HttpConnectorResponse post(String aUri, HttpEntity aRequestEntity) throws HttpConnectorException {
      // IOExceptions from building or executing the request are wrapped with an empty message; an
      // HttpConnectorException raised while creating the client passes through unwrapped.
      try {
         HttpPost httpRequest = new HttpPost(aUri);

         // Headers are set before the entity is attached and before execution, so prepareHeader
         // sees the bare request; a null entity leaves the body empty.
         prepareHeader(httpRequest);
         prepareEntity(httpRequest, aRequestEntity);
         return executeMethod(httpRequest);
      } catch (IOException e) {
         throw new HttpConnectorException("", e);
      }
   }

   /**
    * Do a HTTP PUT on a resource
    * 
    * @param aUri
    *       the path to the resources
    * @param aRequestEntity
    *       the request entity to send to the server
    * @return the response of the server.
    * @throws HttpConnectorException 
    */
   public HttpConnectorResponse put(String aUri, HttpEntity aRequestEntity) throws HttpConnectorException {
      try {
         HttpPut httpRequest = new HttpPut(aUri);

         prepareHeader(httpRequest);
         prepareEntity(httpRequest, aRequestEntity);
         return executeMethod(httpRequest);
      } catch (IOException e) {
         throw new HttpConnectorException("", e);
      }
   }

   /**
    * Set a header of the request if the value is not null.
    * 
    * @param aRequest the request which headers are changed.
    * @param aName the header name
    * @param aValue the value
    */
   protected void addToHeader(HttpRequestBase aRequest, String aName, String aValue) {
      if (aValue != null) {
         // A null value is skipped rather than set, so an existing header of that name keeps its
         // old value.
         aRequest.setHeader(aName, aValue);
      }
   }

   /**
    * Set the entity on the request if it is not null
    * 
    * @param aRequest
    *       the request to prepare
    * @param aEntity
    *       the request entity to send to the server
    */
   protected void prepareEntity(HttpEntityEnclosingRequestBase aRequest, HttpEntity aEntity) {
      if (aEntity != null) {
         aRequest.setEntity(aEntity);
      }
   }

   /**
    * Do a HTTP GET on a resource
    * 
    * @param aUri
    *       the path to the resource
    * @return the response of the server.
    * @throws HttpConnectorException 
    */
   public HttpConnectorResponse get(String aUri) throws HttpConnectorException {
      try {
         HttpGet httpRequest = new HttpGet(aUri);

         // GET and DELETE carry no entity, so only the headers are prepared.
         prepareHeader(httpRequest);

         return executeMethod(httpRequest);
      } catch (IOException e) {
         throw new HttpConnectorException("", e);
      }
   }

   /**
    * Do a HTTP DELETE on a resource
    * 
    * @param aUri
    *       the path to the resource
    * @return the response of the server.
    * @throws HttpConnectorException
    */
   public HttpConnectorResponse delete(String aUri) throws HttpConnectorException {
      try {
         HttpDelete httpRequest = new HttpDelete(aUri);

         prepareHeader(httpRequest);

         return executeMethod(httpRequest);
      } catch (IOException e) {
         throw new HttpConnectorException("", e);
      }
   }

   /**
    * Add the required headers to the http request.
    * 
    * <p>Should be implemented in subclasses</p>
    * 
    * @param aRequest
    *       the current request
    */
   protected abstract void prepareHeader(HttpRequestBase aRequest);

   /**
    * Executes the given HTTP request with a newly created http client.
    * 
    * @param aHttpRequest
    *       the http request to execute
    * @return the HTTP response as an {@link HttpConnectorResponse}
    * @throws IOException
    * @throws HttpConnectorException 
    */
   protected HttpConnectorResponse executeMethod(HttpRequestBase aHttpRequest) throws IOException, HttpConnectorException {
      // A new client and connection manager are built for every request and closed when the block
      // ends, so no connection is reused across calls.
      try (CloseableHttpClient httpClient = createHttpClient()) {
         return executeMethod(aHttpRequest, httpClient);
      }
   }

   /**
    * This overload leaves the given client open and closes only the response, so a caller can run
    * several requests on its own client.
    */
   protected HttpConnectorResponse executeMethod(HttpRequestBase aHttpRequest,
         CloseableHttpClient aHttpClient) throws IOException,
         ClientProtocolException {
      // Closing the response releases the connection, so the body is read fully into a string
      // before the block is left.
      try (CloseableHttpResponse httpResponse = aHttpClient.execute(aHttpRequest)) {
         StatusLine statusLine = httpResponse.getStatusLine();
         // Every status code, including 4xx and 5xx, is returned inside the response rather than
         // raised as an exception.
         int statusCode = statusLine.getStatusCode();
         String statusMessage = statusLine.getReasonPhrase();

         HttpConnectorResponse response = new HttpConnectorResponse(statusCode, statusMessage);

         HttpEntity entity = httpResponse.getEntity();
         if (entity != null) {
            // The body is always decoded as UTF-8, whatever charset the server declares; when
            // there is no entity the body stays unset.
            String content = IOUtils.toString(entity.getContent(), "UTF-8");
            response.setBody(content);
         }

         return response;
      }
   }

   /**
    * <p>This method creates an HTTPS capable http client.</p>
    * 
    * @return the created httpclient.
    * @throws HttpConnectorException 
    */
   public static CloseableHttpClient createHttpClient() throws HttpConnectorException {
      try {
         HttpClientConnectionManager cm = constructBasicConnectionManager();
         CloseableHttpClient httpclient = HttpClients.custom().setConnectionManager(cm).build();

         return httpclient;
      } catch (KeyManagementException | NoSuchAlgorithmException | KeyStoreException e) {
         // Key and algorithm failures from building the SSL context are wrapped as
         // HttpConnectorException with a fixed message.
         throw new HttpConnectorException("Create HttpClient", e);
      }
   }

   /**
    * Deprecation warnings are suppressed for the SSL helper classes used below.
    */
   @SuppressWarnings("deprecation")
   public static BasicHttpClientConnectionManager constructBasicConnectionManager() throws NoSuchAlgorithmException,
         KeyStoreException, KeyManagementException {
      // Create SSL Context
      SSLContextBuilder builder = SSLContexts.custom();
      // An empty builder yields a context that uses the JVM's default trust material.
      SSLContext sslContext = builder.build();
      
      // Server certificates and hostnames are verified with the defaults
      SSLConnectionSocketFactory sslsf = new SSLConnectionSocketFactory(sslContext);
      // Only the https and http schemes are registered, so a request to any other scheme fails
      // when its connection is opened.
      Registry<ConnectionSocketFactory> socketFactoryRegistry = 
              RegistryBuilder.<ConnectionSocketFactory>create()
                  .register("https", sslsf)
                  .register("http", PlainConnectionSocketFactory.INSTANCE)
                  .build();

      // Create a connection manager with custom configuration.
      BasicHttpClientConnectionManager cm = new BasicHttpClientConnectionManager(socketFactoryRegistry);
      
      // BasicHttpClientConnectionManager keeps a single connection, which matches executeMethod's
      // pattern of one request per client.
      return cm;
   }
}
