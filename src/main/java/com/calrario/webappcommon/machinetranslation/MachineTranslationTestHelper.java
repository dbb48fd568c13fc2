/*
 * Test helper for the MT connector tests. EmptyMockHttpClient is an HttpClient whose
 * execute(HttpUriRequest) answers from the handler given to it, or is overridden by the test; every
 * other member is unsupported, as the connectors do not call them.
 */
package com.calrario.webappcommon.machinetranslation;

import com.calrario.common.functionalinterfaces.FunctionExc;

import java.io.IOException;

import org.apache.http.HttpHost;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HttpContext;

/**
 * Holds the stub HTTP client shared by the MT connector tests; it keeps no state of its own.
 */
public class MachineTranslationTestHelper {

    /**
     * Deprecation warnings are suppressed because HttpClient's getParams and getConnectionManager
     * return the deprecated HttpParams and ClientConnectionManager types.
     */
    @SuppressWarnings("deprecation")
    public static class EmptyMockHttpClient implements HttpClient {

        /**
         * Null means no handler: execute(HttpUriRequest) then throws UnsupportedOperationException
         * unless a subclass overrides it.
         */
        private final FunctionExc<HttpUriRequest, HttpResponse> handler;

        /**
         * For tests that override execute(HttpUriRequest) themselves and need no handler.
         */
        public EmptyMockHttpClient() {
            this(null);
        }

        public EmptyMockHttpClient(FunctionExc<HttpUriRequest, HttpResponse> handler) {
            this.handler = handler;
        }

        @Override
        public HttpResponse execute(HttpUriRequest request) throws IOException, ClientProtocolException {
            if (handler == null) {
                throw new UnsupportedOperationException();
            }
            // FunctionExc.apply may throw any exception. IOException (ClientProtocolException
            // included), runtime exceptions and errors pass through unchanged. Any other checked
            // exception is wrapped in an IOException so it fits this method's throws clause.
            try {
                return handler.apply(request);
            } catch (IOException | RuntimeException | Error e) {
                throw e;
            } catch (Exception e) {
                throw new IOException(e);
            }
        }

        @Override
        public HttpParams getParams() {
            throw new UnsupportedOperationException();
        }

        @Override
        public ClientConnectionManager getConnectionManager() {
            throw new UnsupportedOperationException();
        }

        /**
         * Only the one-argument execute reaches the handler; this overload and all the ones below
         * throw, so a connector that calls them fails its test at once.
         */
        @Override
        public HttpResponse execute(HttpUriRequest request, HttpContext context) {
            throw new UnsupportedOperationException();
        }

        @Override
        public HttpResponse execute(HttpHost target, HttpRequest request) {
            throw new UnsupportedOperationException();
        }

        @Override
        public HttpResponse execute(HttpHost target, HttpRequest request, HttpContext context) {
            throw new UnsupportedOperationException();
        }

        /**
         * Response-handler overloads are not routed to the handler either, so a connector must
         * read the HttpResponse itself.
         */
        @Override
        public <T> T execute(HttpUriRequest request, ResponseHandler<? extends T> responseHandler) {
            throw new UnsupportedOperationException();
        }

        @Override
        public <T> T execute(HttpUriRequest request, ResponseHandler<? extends T> responseHandler, HttpContext context) {
            throw new UnsupportedOperationException();
        }

        @Override
        public <T> T execute(HttpHost target, HttpRequest request, ResponseHandler<? extends T> responseHandler) {
            throw new UnsupportedOperationException();
        }

        @Override
        public <T> T execute(HttpHost target, HttpRequest request, ResponseHandler<? extends T> responseHandler, HttpContext context) {
            throw new UnsupportedOperationException();
        }
    }
}
