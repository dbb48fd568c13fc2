/*
 * Tests two outbound paths against a real embedded Jetty server. In the first, PMPreparator stores
 * a login with the request authorizer and builds a link carrying the returned request id; in the
 * second, Administration2PMConnector sends a command to the data connector servlet. startServer
 * publishes the authorizer through CXF and registers a connector servlet that maps only
 * UPDATE_SYSTEM_VARIABLE to a shared mock command. It then copies the conf directory to a
 * temporary one whose links file points at this authorizer. COMMAND is a single static mock that
 * is never reset, so its stubbing and recorded calls persist across every test in the class.
 */
package com.calrario.webapps.preparators;

import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.calrario.requestauthorizer.RequestAuthorizerImpl;
import com.calrario.webappcommon.pmadministration.Administration2PMConnector;
import com.calrario.webappcommon.pmadministration.PMAction;
import com.calrario.webappcommon.testutils.WebApplicationTestHelper;
import com.calrario.webapps.preparators.pm.PMLoginTO;
import com.calrario.webapps.preparators.pm.PMPreparator;
import com.calrario.webapps.preparators.pm.connector.PMConnectorCommandsEnum;
import com.calrario.webapps.preparators.pm.connector.tos.SystemVariableTO;
import com.calrario.webservices.mediators.reqauthorizer.ReqAuthorizerWebserviceMethods;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;

import javax.servlet.http.HttpServletRequest;
import javax.xml.ws.Endpoint;

import org.apache.commons.io.FileUtils;
import org.apache.cxf.BusFactory;
import org.apache.cxf.transport.servlet.CXFNonSpringServlet;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;
import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;
import org.mockito.ArgumentCaptor;

/**
 * Serves the request authorizer and a data connector servlet on a free local port, inside the
 * project-manager-gui context, with the shipped configuration pointing at it.
 */
public class WebappPreparatorTest {

    private static final IConnectorCommand COMMAND = mock(IConnectorCommand.class);
    private static Server server;
    private static Endpoint authorizer;
    private static File confs;
    private static String host;
    private static String authorizerUrl;

    @BeforeClass
    public static void startServer() throws Exception {
        CXFNonSpringServlet cxf = new CXFNonSpringServlet();
        // The default bus is set on this servlet before Endpoint.publish, so the endpoint
        // published later at a relative address is served by this servlet under /services.
        cxf.setBus(BusFactory.getDefaultBus());
        ServletContextHandler context = new ServletContextHandler(ServletContextHandler.SESSIONS);
        context.setContextPath("/project-manager-gui");
        context.addServlet(new ServletHolder(cxf), "/services/*");
        // In this anonymous connector servlet, getCommand decides which command types get a
        // handler.
        context.addServlet(new ServletHolder(new ADataConnectorServlet() {
            @Override
            protected IConnectorCommand getCommand(String commandType, HttpServletRequest request) throws ConnectorCommandException {
                if (!PMConnectorCommandsEnum.UPDATE_SYSTEM_VARIABLE.name().equals(commandType)) {
                    // Any other command type gets no command, and the SHUTDOWN test relies on this
                    // path.
                    return null;
                }
                // Hands the request, the mock and SystemVariableTO to prepareCommand; the second
                // test later captures the mock's initial request parameter and casts it to
                // SystemVariableTO.
                AConnectorCommandFactory.prepareCommand(request, COMMAND, SystemVariableTO.class);
                return COMMAND;
            }
        }), "/" + ConnectorUtils.PM_DATA_CONNECTOR_SERVLET);
        // Port 0 lets the operating system pick a free port, and the real port is read from
        // getURI() only after start.
        server = new Server(new InetSocketAddress("localhost", 0));
        server.setHandler(context);
        server.start();
        // CXF resolves a relative address against the servlet on the default bus, so the endpoint
        // answers at the authorizerUrl built below.
        authorizer = Endpoint.publish("/request-authorizer", new RequestAuthorizerImpl());
        // host is "localhost:" followed by the chosen port, e.g. "localhost:41234"; the connector
        // test passes it without a scheme or context.
        host = "localhost:" + server.getURI().getPort();
        authorizerUrl = "http://" + host + "/project-manager-gui/services/request-authorizer";

        WebApplicationTestHelper.startRegistry();
        confs = Files.createTempDirectory("confs").toFile();
        // The shipped conf tree is copied, so the rewrite below never touches the original files.
        FileUtils.copyDirectory(new File("conf"), confs);
        File links = new File(confs, "project-manager-gui/links-conf.xml");
        String linksXml = FileUtils.readFileToString(links, StandardCharsets.UTF_8)
                .replaceAll("http://localhost:8090/request-authorizer[^\"]*", authorizerUrl);
        FileUtils.writeStringToFile(links, linksXml, StandardCharsets.UTF_8);
        // The property is set last, after the links file has been rewritten, so the copy is
        // complete when the property names it.
        System.setProperty("xtm.confs.dir", confs.getAbsolutePath());
    }

    @AfterClass
    public static void stopServer() throws Exception {
        // Stops the authorizer endpoint before the server that carries it, then deletes the
        // temporary conf copy.
        authorizer.stop();
        server.stop();
        FileUtils.deleteQuietly(confs);
        WebApplicationTestHelper.startRegistry();
    }

    @Test
    public void storesLoginAndReturnsLinkWithRequestId() {
        PMLoginTO login = new PMLoginTO();
        login.setUsername("anna");
        PMPreparator preparator = new PMPreparator("http://app/project-manager-gui", "external-login.action", login);
        // Stores the login with the authorizer at authorizerUrl; the link read next carries the
        // request id that comes back.
        preparator.process(authorizerUrl);

        String link = preparator.getUrlParameters();
        // For a request id "abc" the link is this prefix followed by "abc", so
        // substring(prefix.length()) recovers the id.
        String prefix = "http://app/project-manager-gui/external-login.action?request_id=";
        Assert.assertTrue(link, link.startsWith(prefix));
        // Reads the stored attributes back through the same authorizer, so the test checks the
        // full round trip and not just the shape of the link.
        PMLoginTO stored = (PMLoginTO) new ReqAuthorizerWebserviceMethods(authorizerUrl)
                .getRequestAttributesObject(link.substring(prefix.length()), PMLoginTO.class);
        Assert.assertEquals("anna", stored.getUsername());
    }

    @Test
    public void runsRemoteCommandThroughDataConnectorServlet() throws Exception {
        // Stubbed on the shared mock before the call, so the connector gets "<done/>" as the
        // command result.
        when(COMMAND.getResult()).thenReturn("<done/>");
        // ENABLE_LOGS is sent to the data connector servlet at host, and the test expects it to
        // arrive as UPDATE_SYSTEM_VARIABLE with the value "TRUE".
        Assert.assertTrue(new Administration2PMConnector(host, null, PMAction.ENABLE_LOGS, Collections.emptyMap()).executeAction());

        ArgumentCaptor<Object> sent = ArgumentCaptor.forClass(Object.class);
        // verify with the default count means each of these calls happened exactly once on
        // COMMAND.
        verify(COMMAND).setInitialRequestParameter(sent.capture());
        verify(COMMAND).execute();
        Assert.assertEquals("TRUE", ((SystemVariableTO) sent.getValue()).getSystemVariableValue());
    }

    @Test
    public void reportsUnknownCommandAsFailure() {
        // The servlet above has a command only for UPDATE_SYSTEM_VARIABLE, and for SHUTDOWN
        // executeAction is expected to return false.
        Assert.assertFalse(new Administration2PMConnector(host, null, PMAction.SHUTDOWN, Collections.emptyMap()).executeAction());
    }
}
