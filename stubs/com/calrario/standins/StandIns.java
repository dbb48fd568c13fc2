/*
 * Starts the stand-ins of this machine on http://localhost:8090, where the shipped links and
 * payments contexts point: the request authorizer (RequestAuthorizerImpl) at
 * /request-authorizer/services/Request-authorizer and the billing gateway (BillingGatewayServlet)
 * under /billing/. README.md names the command that runs it.
 */
package com.calrario.standins;

import com.calrario.requestauthorizer.RequestAuthorizerImpl;

import java.net.InetSocketAddress;

import javax.xml.ws.Endpoint;

import org.apache.cxf.BusFactory;
import org.apache.cxf.transport.servlet.CXFNonSpringServlet;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;

public class StandIns {

    public static void main(String[] args) throws Exception {
        CXFNonSpringServlet cxf = new CXFNonSpringServlet();
        cxf.setBus(BusFactory.getDefaultBus());
        ServletContextHandler context = new ServletContextHandler();
        context.addServlet(new ServletHolder(cxf), "/request-authorizer/services/*");
        context.addServlet(new ServletHolder(new BillingGatewayServlet()), "/billing/*");
        Server server = new Server(new InetSocketAddress("localhost", 8090));
        server.setHandler(context);
        server.start();
        Endpoint.publish("/Request-authorizer", new RequestAuthorizerImpl());
        server.join();
    }
}
