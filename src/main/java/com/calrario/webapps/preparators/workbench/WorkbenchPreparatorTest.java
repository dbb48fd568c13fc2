/*
 * Runs WorkbenchPreparator.process against a local JDK HTTP server that serves
 * /workbench/storeSessionData, records the posted body and answers with a session key. The test
 * then checks that the link is built from the base URL, the page name, the key and the instance
 * id, and that the login was posted.
 */
package com.calrario.webapps.preparators.workbench;

import com.calrario.webservices.mediators.workbench.WorkbenchWebserviceMethodsFactory;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.apache.commons.io.IOUtils;
import org.junit.Assert;
import org.junit.Test;

public class WorkbenchPreparatorTest {

    @Test
    public void postsLoginAndBuildsLinkFromSessionKey() throws Exception {
        StringBuilder posted = new StringBuilder();
        // Port 0 lets the system choose a free port, which is read back through getAddress, so no
        // fixed port can collide.
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/workbench/storeSessionData", exchange -> {
            posted.append(IOUtils.toString(exchange.getRequestBody(), StandardCharsets.UTF_8));
            byte[] reply = "{\"sessionKey\":\"k1\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream body = exchange.getResponseBody()) {
                body.write(reply);
            }
        });
        server.start();
        try {
            String workbenchUrl = "http://localhost:" + server.getAddress().getPort() + "/workbench/";
            String link = WorkbenchPreparator.process(WorkbenchWebserviceMethodsFactory.get(workbenchUrl), "open",
                    WorkbenchLoginDTO.builder().workbenchInstanceId("i9").build());

            // The key k1 from the reply becomes requestId, and i9 from the login DTO becomes _s.
            Assert.assertEquals(workbenchUrl + "open?requestId=k1&_s=i9", link);
            // The posted body is used as the failure message, so it is shown when the instance id
            // is missing.
            Assert.assertTrue(posted.toString(), posted.toString().contains("\"i9\""));
        } finally {
            // Stopping the server in finally frees the port even when an assertion fails.
            server.stop(0);
        }
    }
}
