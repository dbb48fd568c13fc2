/*
 * Checks SessionFilter. The session stores browserSessionUUID "tab-1", and the xcbid request
 * parameter names the tab making the request. A matching tab is passed down the chain. Any other
 * tab is answered with the JSON body {"session-expired":true} and is not passed on.
 */
package com.calrario.webappcommon.filters;

import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import java.io.PrintWriter;
import java.io.StringWriter;

import javax.servlet.FilterChain;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.junit.Assert;
import org.junit.Test;

public class SessionFilterTest {

    /**
     * Each call makes a fresh session holding "tab-1", so xcbid is the only thing that changes
     * between the two requests.
     */
    private HttpServletRequest requestFromTab(String xcbid) {
        HttpSession session = mock(HttpSession.class);
        when(session.getAttribute("browserSessionUUID")).thenReturn("tab-1");
        HttpServletRequest request = mock(HttpServletRequest.class);
        when(request.getSession()).thenReturn(session);
        when(request.getParameter("xcbid")).thenReturn(xcbid);
        return request;
    }

    @Test
    public void passesTabOfTheSessionAndExpiresOtherTab() throws Exception {
        SessionFilter filter = new SessionFilter();
        FilterChain chain = mock(FilterChain.class);
        HttpServletResponse response = mock(HttpServletResponse.class);
        // The body collects whatever the filter writes through the response, so it can be compared
        // after both calls.
        StringWriter body = new StringWriter();
        when(response.getWriter()).thenReturn(new PrintWriter(body, true));

        HttpServletRequest sameTab = requestFromTab("tab-1");
        filter.doFilter(sameTab, response, chain);
        verify(chain).doFilter(sameTab, response);

        HttpServletRequest otherTab = requestFromTab("tab-2");
        filter.doFilter(otherTab, response, chain);
        verify(chain, never()).doFilter(otherTab, response);
        // The body must equal this text exactly, so the first, matching request wrote nothing to
        // it.
        Assert.assertEquals("{\"session-expired\":true}", body.toString());
    }
}
