/*
 * Checks the CrossLang connector against a local HTTP server bound to a free port. A config
 * pointing at that server's /rest base, with en_US to fr_FR and domain baseline, must yield the
 * target of the returned XLIFF trans-unit. The same config with another username must end in a
 * MachineTranslationException rather than an empty result. The server answers 200 in both cases,
 * so the rejection shows only in the body text.
 */
package com.calrario.webappcommon.machinetranslation;

import com.calrario.common.locale.LocaleIANACodes;
import com.calrario.tm.api.dto.machinetranslation.CrossLangMTConfig;
import com.calrario.tm.api.specifications.exceptions.MachineTranslationException;
import com.calrario.webappcommon.machinetranslation.to.MachineTranslationResponse;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.Assert;
import org.junit.Test;

public class CrossLangMachineTranslationConnectorTest {

    @Test
    public void translatesForKnownUserAndFailsWhenCredentialsAreRejected() throws Exception {
        // the service translates for "user" and rejects anyone else
        HttpServer service = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        // The connector must call this exact path for this config: the /rest base from the API
        // URL, then the two language codes and the domain id. A request to any other path gets the
        // server's default 404.
        service.createContext("/rest/translate/sync/xliff/en_US/fr_FR/baseline", exchange -> {
            // The credential is read from a request header named username, so the connector must
            // send it as a header; the password is not looked at.
            String reply = "user".equals(exchange.getRequestHeaders().getFirst("username"))
                    ? "<xliff xmlns=\"urn:oasis:names:tc:xliff:document:1.2\"><file><body><trans-unit id=\"0\">"
                            + "<source>house</source><target>maison</target></trans-unit></body></file></xliff>"
                    : "Please check your credentials!";
            byte[] body = reply.getBytes(StandardCharsets.UTF_8);
            // The length is that of the encoded bytes, not of the characters, so the declared
            // fixed length matches what is written.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        service.start();
        try {
            CrossLangMTConfig config = new CrossLangMTConfig();
            // Port 0 lets the system pick a free port, so the actual port has to be read back from
            // the bound address.
            config.setApiUrl("http://localhost:" + service.getAddress().getPort() + "/rest");
            config.setUsername("user");
            config.setPassword("secret");
            config.setSourceLanguage(LocaleIANACodes.LANGUAGE_CODE.en_US);
            config.setTargetLanguage(LocaleIANACodes.LANGUAGE_CODE.fr_FR);
            config.setDomainId("baseline");

            MachineTranslationResponse response = new CrossLangMachineTranslationConnector(config).getTranslation("house");
            Assert.assertEquals("maison", response.getMatches().get(0).getTranslation());

            // The shared config object is changed in place, and a new connector is built from it
            // below so the new username is used.
            config.setUsername("stranger");
            try {
                new CrossLangMachineTranslationConnector(config).getTranslation("house");
                Assert.fail("rejected credentials must not pass as no translation");
            } catch (MachineTranslationException e) {
                Assert.assertTrue(e.getMessage().contains("CrossLang"));
            }
        } finally {
            // Stopping in finally frees the port even when an assertion fails; 0 means no delay
            // before stopping.
            service.stop(0);
        }
    }
}
