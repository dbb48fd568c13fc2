/*
 * Checks CSPFilter with mocked servlet objects. init reads the frame-ancestors-pages parameter.
 * For a request whose servlet path is on that list, doFilter must set Content-Security-Policy
 * ending in frame-ancestors 'self', set X-XSS-Protection with a report address, and then pass the
 * same request and response down the chain. The expected report address and the request URI share
 * the /project-manager-gui prefix.
 */
package com.calrario.webappcommon.filters;

import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.calrario.webappcommon.testutils.WebApplicationTestHelper;

import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.junit.Test;
import org.mockito.ArgumentCaptor;
import org.junit.Assert;

public class CSPFilterTest {

    @Test
    public void setsSecurityHeadersWithFrameAncestorsForListedPage() throws Exception {
        WebApplicationTestHelper.startRegistry();
        FilterConfig config = mock(FilterConfig.class);
        // The listed page equals the servlet path stubbed below, not the full request URI.
        when(config.getInitParameter("frame-ancestors-pages")).thenReturn("/jsp/exception.jsp");
        CSPFilter filter = new CSPFilter();
        filter.init(config);
        HttpServletRequest request = mock(HttpServletRequest.class);
        // The URI includes the /project-manager-gui prefix; the servlet path does not.
        when(request.getRequestURI()).thenReturn("/project-manager-gui/jsp/exception.jsp");
        when(request.getServletPath()).thenReturn("/jsp/exception.jsp");
        when(request.getHeader("User-Agent")).thenReturn(
                "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.0.0 Safari/537.36");
        HttpServletResponse response = mock(HttpServletResponse.class);
        FilterChain chain = mock(FilterChain.class);

        filter.doFilter(request, response, chain);

        // The policy is captured so its start and end can be checked apart, leaving its middle
        // free.
        ArgumentCaptor<String> policy = ArgumentCaptor.forClass(String.class);
        verify(response).setHeader(eq("Content-Security-Policy"), policy.capture());
        Assert.assertTrue(policy.getValue().startsWith("script-src 'self' https://chart.googleapis.com 'unsafe-inline' 'unsafe-eval'"
                + "; report-uri http://localhost:8080/project-manager-gui/cspReportServlet.serv"));
        // frame-ancestors 'self' must be the last directive, after the script-src and report-uri
        // parts.
        Assert.assertTrue(policy.getValue().endsWith("; frame-ancestors 'self'"));
        verify(response).setHeader("X-XSS-Protection", "1; report=http://localhost:8080/project-manager-gui/cspReportServlet.serv");
        // The chain must get the very request and response objects passed in, not wrappers.
        verify(chain).doFilter(request, response);
    }
}
