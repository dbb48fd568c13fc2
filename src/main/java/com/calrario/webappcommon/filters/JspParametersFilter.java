/*
 * Servlet filter that rejects any HTTP request carrying a parameter name outside the list supplied
 * by the common context helper. The allowed names are fetched again on every request. Every key of
 * the request's parameter map is checked. Requests whose response is not an HttpServletResponse
 * pass through unchecked.
 */
package com.calrario.webappcommon.filters;

import com.calrario.common.XTMLogger;
import com.calrario.common.exception.ExceptionUtil;
import com.calrario.common.process.ProcessorException;
import com.calrario.xtmcommon.registry.BaseXTMRegistryHelpers;
import com.calrario.xtmcommon.registry.helpers.CommonContextHelper;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class JspParametersFilter implements Filter {
    private static XTMLogger logger = new XTMLogger(JspParametersFilter.class);

    @Override
    public void doFilter(
            ServletRequest request,
            ServletResponse response,
            FilterChain chain) throws IOException, ServletException {
                if (response instanceof HttpServletResponse) {
                    try {
                        CommonContextHelper commonContextHelper = BaseXTMRegistryHelpers.getCommonContextHelper();
                        // Matching is exact and case-sensitive, since it uses List.contains over
                        // the configured array.
                        List<String> allowedParameters = Arrays.asList(commonContextHelper.getJspAllowedRequestParameterNames());
                        HttpServletRequest httpRequest = (HttpServletRequest) request;
                        Map<String, String[]> parameterMap = request.getParameterMap();
                        // allMatch is true for an empty map, so a request with no parameters
                        // always passes. One stray name, such as {id, foo} checked against allowed
                        // {id}, blocks the request.
                        boolean validParams = parameterMap.keySet().stream()
                                .allMatch(paramName -> allowedParameters.contains(paramName));
                        if (!validParams) {
                            logger.error("SECURITY - request blocked due to not allowed request parameters: "
                                            + httpRequest.getServletPath()
                                            + ", params: " + parameterMap.keySet()
                                            +  ", allowedParams: " + allowedParameters);
                            // Throwing ServletException stops the chain here and leaves the
                            // response to the container. The blocked parameter names appear only
                            // in the log line above.
                            throw new ServletException("SECURITY - request blocked due to not allowed request parameters: "
                                    + httpRequest.getServletPath());
                        }

                        // Sits inside the try, so the request moves on only after the names were
                        // read and every one of them passed.
                        chain.doFilter(request, response);
                    } catch (ProcessorException e) {
                        logger.error(ExceptionUtil.getStackTrace("Can't obtain JSP parameter names " + e.getMessage(), e));
                        throw new ServletException("Can't obtain JSP parameter names", e);
                    }
                } else {
                    chain.doFilter(request, response);
                }

    }

    @Override
    public void init(FilterConfig filterConfig) throws ServletException {
        // nothing to do for now
    }

    @Override
    public void destroy() {
        // nothing to do for now
    }

}
