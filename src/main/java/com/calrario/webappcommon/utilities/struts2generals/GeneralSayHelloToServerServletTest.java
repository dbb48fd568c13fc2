/*
 * Calls the keep-alive servlet once and expects the body to be exactly an empty JSON object, sent
 * with the UTF-8 JSON content type. Unlike the neighbouring servlet tests, it stubs no parameters
 * and no output-messages buffer, and it does not call startRegistry.
 */
package com.calrario.webappcommon.utilities.struts2generals;

import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import java.io.PrintWriter;
import java.io.StringWriter;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.junit.Assert;
import org.junit.Test;

public class GeneralSayHelloToServerServletTest {

    @Test
    public void answersKeepAlivePingWithEmptyJson() throws Exception {
        HttpSession session = mock(HttpSession.class);
        when(session.getId()).thenReturn("say-hello-session");
        HttpServletRequest request = mock(HttpServletRequest.class);
        when(request.getSession()).thenReturn(session);
        HttpServletResponse response = mock(HttpServletResponse.class);
        StringWriter body = new StringWriter();
        when(response.getWriter()).thenReturn(new PrintWriter(body, true));

        new GeneralSayHelloToServerServlet().doGet(request, response);

        // This compares for equality rather than containment, so any extra output such as a
        // trailing newline fails the test.
        Assert.assertEquals("{}", body.toString());
        verify(response).setContentType("application/json; charset=UTF-8");
    }
}
