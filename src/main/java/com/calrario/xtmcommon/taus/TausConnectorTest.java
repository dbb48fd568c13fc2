/*
 * Tests the TAUS connector against an in-process HttpServer on a free loopback port. answer
 * records each request's method, path, apiKey, sessionId and email headers and its body, then
 * replies with a fixed session for /login and a two-item JSON array for any other path. One test
 * checks that login's session id and the PM email go on the next call's headers and that the
 * credentials are sent encrypted and URL-encoded. The other checks that a rejected login throws
 * and leaves no session.
 */
package com.calrario.xtmcommon.taus;

import com.calrario.xtmcommon.taus.to.TausConnectorConfiguration;
import com.calrario.xtmcommon.taus.to.request.TausLoginRequestTO;
import com.calrario.xtmcommon.taus.to.response.TausMtEngineResponseTO;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.IOUtils;
import org.junit.After;
import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

/**
 * Runs the TAUS connector against a local HTTP server that answers as the TAUS service does.
 */
public class TausConnectorTest {

    private HttpServer server;
    /**
     * Holds every request answer saw, in arrival order, as one line that the tests compare whole.
     */
    private final List<String> requests = new ArrayList<>();
    /**
     * This is the status answer gives for /login; a test sets it before calling login so the
     * server rejects it.
     */
    private int loginStatus = 200;
    private TausConnectorConfiguration configuration;
    private TausConnector connector;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which is read back below to build the base URL.
        server = HttpServer.create( new InetSocketAddress( InetAddress.getLoopbackAddress(), 0 ), 0 );
        // All paths under /api reach answer, so login and mtEngine share one handler.
        server.createContext( "/api", this::answer );
        server.start();
        configuration = new TausConnectorConfiguration( "key1", "0123456789abcdef", "fedcba9876543210",
                "http://localhost:" + server.getAddress().getPort() + "/api" );
        // The tests read the session the connector stores in this configuration's security data.
        connector = new TausConnector( configuration );
    }

    @After
    public void stopServer() {
        // A delay of 0 stops the server without waiting for open exchanges.
        server.stop( 0 );
    }

    private void answer( HttpExchange exchange ) throws java.io.IOException {
        String path = exchange.getRequestURI().getPath();
        // Headers missing from a request print as null, for example sessionId=null on login.
        requests.add( exchange.getRequestMethod() + " " + path + " apiKey=" + exchange.getRequestHeaders().getFirst( "apiKey" )
                + " sessionId=" + exchange.getRequestHeaders().getFirst( "sessionId" ) + " email="
                + exchange.getRequestHeaders().getFirst( "email" ) + " body=" + IOUtils.toString( exchange.getRequestBody(), "UTF-8" ) );
        boolean login = path.endsWith( "/login" );
        // For login the body wraps the session S1 in loginResponse; every other path gets two
        // objects with ids 7 and 9.
        byte[] body = ( login ? "{\"loginResponse\":{\"sessionId\":\"S1\"}}" : "[{\"id\":7},{\"id\":9}]" ).getBytes( StandardCharsets.UTF_8 );
        // Only login replies use loginStatus; every other path answers 200.
        exchange.sendResponseHeaders( login ? loginStatus : 200, body.length );
        exchange.getResponseBody().write( body );
        exchange.close();
    }

    private TausLoginRequestTO loginRequest() {
        TausLoginRequestTO request = new TausLoginRequestTO();
        request.setEmail( "translator@example.com" );
        request.setPassword( "secret" );
        request.setPmUserEmail( "pm@example.com" );
        return request;
    }

    @Test
    public void loginOpensSessionUsedByLaterCalls() throws Exception {
        Assert.assertEquals( "S1", connector.login( loginRequest() ).getSessionId() );
        List<TausMtEngineResponseTO> engines = connector.findAvailableMTEngines();

        Assert.assertEquals( 2, engines.size() );
        Assert.assertEquals( Integer.valueOf( 9 ), engines.get( 1 ).getId() );
        // The expected body is rebuilt with the same configuration's encrypt, so the test holds
        // whatever that cipher yields, then form-encoded.
        String encryptedEmail = URLEncoder.encode( configuration.encrypt( "translator@example.com" ), "UTF-8" );
        String encryptedPassword = URLEncoder.encode( configuration.encrypt( "secret" ), "UTF-8" );
        Assert.assertEquals( "POST /api/login apiKey=key1 sessionId=null email=null body=email=" + encryptedEmail
                + "&password=" + encryptedPassword, requests.get( 0 ) );
        // The second call carries session S1 from login and the PM user's email, not the
        // translator's.
        Assert.assertEquals( "GET /api/mtEngine apiKey=key1 sessionId=S1 email=pm@example.com body=", requests.get( 1 ) );
    }

    @Test
    public void rejectedLoginThrowsAndKeepsNoSession() throws Exception {
        loginStatus = 401;
        try {
            connector.login( loginRequest() );
            Assert.fail( "a 401 login must be rejected" );
        } catch( TausResponseException expected ) {
            // expected
        }
        // After the 401 the session stays null, so no partial session is kept.
        Assert.assertNull( configuration.getSecurityData().getSessionId() );
    }
}
