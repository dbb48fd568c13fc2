/*
 * Checks JspParametersFilter on requests to /jsp/exception.jsp. A request whose only parameter is
 * "type" is passed down the chain. One whose only parameter is "redirect" is refused with a
 * ServletException and never reaches the chain. The filter is used without init, so no
 * FilterConfig supplies the allowed names here.
 */
package com.calrario.webappcommon.filters;

import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.calrario.webappcommon.testutils.WebApplicationTestHelper;

import java.util.Collections;

import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.junit.Assert;
import org.junit.Test;

public class JspParametersFilterTest {

    /**
     * Both requests have one parameter with value "1" and the same servlet path, so the parameter
     * name is the only difference between the two cases.
     */
    private HttpServletRequest requestWithParameter(String name) {
        HttpServletRequest request = mock(HttpServletRequest.class);
        when(request.getParameterMap()).thenReturn(Collections.singletonMap(name, new String[] {"1"}));
        when(request.getServletPath()).thenReturn("/jsp/exception.jsp");
        return request;
    }

    @Test
    public void passesListedParameterAndRefusesOthers() throws Exception {
        WebApplicationTestHelper.startRegistry();
        JspParametersFilter filter = new JspParametersFilter();
        HttpServletResponse response = mock(HttpServletResponse.class);
        FilterChain chain = mock(FilterChain.class);

        HttpServletRequest allowed = requestWithParameter("type");
        filter.doFilter(allowed, response, chain);
        verify(chain).doFilter(allowed, response);

        HttpServletRequest refused = requestWithParameter("redirect");
        try {
            filter.doFilter(refused, response, chain);
            // Reaching this line means the refused parameter threw nothing, which fails the test.
            Assert.fail("a parameter that is not on the list must be refused");
        } catch (ServletException e) {
            // Checked in the catch, this shows the refusal happens before the chain is called.
            verify(chain, never()).doFilter(refused, response);
        }
    }
}
