/*
 * Runs the error page action with an exception from the action stored in request attributes and an
 * earlier JSP exception stored in the session, and checks how the two are merged. The expected
 * request attribute is a list with the action's exception and stack first and the session tuple
 * second. The session copy must also be removed, so that it is shown only once.
 */
package com.calrario.webappcommon.utilities.struts2generals;

import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.calrario.common.collections.Tuple;
import com.calrario.webappcommon.testutils.WebApplicationTestHelper;

import java.util.Arrays;
import java.util.Collections;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.junit.Assert;
import org.junit.Test;

public class ExceptionActionTest {

    @Test
    public void errorPageShowsTheActionAndTheSessionExceptionOnce() throws Exception {
        WebApplicationTestHelper.startRegistry();
        IllegalStateException actionException = new IllegalStateException("action failed");
        // The session value is a ready-made tuple of message and stack, whereas the request side
        // keeps the exception and its stack in two separate attributes.
        Tuple<Object, Object> jspException = new Tuple<Object, Object>("jsp failed", "jsp stack");
        HttpSession session = mock(HttpSession.class);
        when(session.getId()).thenReturn("session-1");
        when(session.getAttribute("throwable")).thenReturn(jspException);
        HttpServletRequest request = mock(HttpServletRequest.class);
        when(request.getSession()).thenReturn(session);
        when(request.getServletPath()).thenReturn("/exception.action");
        // Gives the action an empty parameter map to read.
        when(request.getParameterMap()).thenReturn(Collections.emptyMap());
        when(request.getAttribute("exception")).thenReturn(actionException);
        when(request.getAttribute("exceptionStack")).thenReturn("action stack");
        ExceptionAction action = new ExceptionAction();
        action.setServletRequest(request);
        action.setServletResponse(mock(HttpServletResponse.class));

        Assert.assertEquals("success", action.execute());

        // Mockito compares this argument with equals, so the list must match in order and each
        // Tuple must equal the one the action builds.
        verify(request).setAttribute("throwable",
                Arrays.asList(new Tuple<Object, Object>(actionException, "action stack"), jspException));
        verify(session).removeAttribute("throwable");
    }
}
