/*
 * Calls the session extender servlet with a mocked session and checks two effects. A
 * "session-extender" attribute whose value starts with "extended" must be stored in the session,
 * and the body must say that the session has been extended.
 */
package com.calrario.webappcommon.utilities.struts2generals;

import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.ArgumentMatchers.startsWith;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.calrario.webappcommon.testutils.WebApplicationTestHelper;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Collections;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.junit.Assert;
import org.junit.Test;

public class SessionExtenderServletTest {

    @Test
    public void touchesSessionAndAnswersSuccess() throws Exception {
        WebApplicationTestHelper.startRegistry();
        HttpSession session = mock(HttpSession.class);
        HttpServletRequest request = mock(HttpServletRequest.class);
        when(request.getSession()).thenReturn(session);
        when(request.getParameterNames()).thenReturn(Collections.emptyEnumeration());
        StringBuffer output = new StringBuffer();
        // The servlet reads its output-messages buffer from this request attribute; the test keeps
        // the buffer but asserts only on the written body.
        when(request.getAttribute(GeneralSimpleServlet.SERVLET_OUTPUT_MESSAGES)).thenReturn(output);
        HttpServletResponse response = mock(HttpServletResponse.class);
        StringWriter body = new StringWriter();
        when(response.getWriter()).thenReturn(new PrintWriter(body, true));

        new SessionExtenderServlet().doGet(request, response);

        // The startsWith matcher accepts only String arguments, so the stored value must be a
        // string beginning with "extended".
        verify(session).setAttribute(eq("session-extender"), startsWith("extended"));
        Assert.assertTrue(body.toString().contains("Session has been extended"));
    }
}
