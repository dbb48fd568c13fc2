/*
 * Servlet filter that sets a Content-Security-Policy header and an X-XSS-Protection header on
 * every response except the preview request in EXCLUDED_REQUESTS. The CSP header is sent under
 * whichever name the detected browser understands. The policy text is built per request from its
 * URI: script and style origins start at 'self' and gain extra origins depending on the
 * application area. An optional frame-ancestors clause is then appended for servlet paths listed
 * in the frame-ancestors-pages init parameter. Report URLs point at the CSP report servlet under
 * the current application URL. The chain is always continued after the headers are set.
 */
package com.calrario.webappcommon.filters;

import com.google.common.collect.Sets;
import com.calrario.common.XTMLogger;
import com.calrario.common.exception.ExceptionUtil;
import com.calrario.common.process.ProcessorException;
import com.calrario.common.text.TextUtils;
import com.calrario.webappcommon.utilities.DetectBrowser;
import com.calrario.xtmcommon.registry.BaseXTMRegistryHelpers;
import com.calrario.xtmcommon.registry.PublicContextHelpers;
import com.calrario.xtmcommon.registry.helpers.pub.PortalPublicContextHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class CSPFilter implements Filter {

    private static final String CSP_REPORT_SERVLET_SERV = "cspReportServlet.serv";
    private static XTMLogger logger = new XTMLogger(CSPFilter.class);
    public static final boolean APP_USE_WEBFONTS = false;
    public static final boolean APP_USE_AUDIOS_OR_VIDEOS = false;
    /**
     * Compared with getRequestURI, which includes the context path, so only an exact full-URI
     * match skips the headers.
     */
    private static final Set<String> EXCLUDED_REQUESTS = Sets.newHashSet("/editor/getPreview.serv");
    /**
     * Servlet paths whose policy gets a frame-ancestors clause. It is null when the init parameter
     * is absent or empty, which turns the clause off. It is written only in init and only read
     * afterwards.
     */
    private Set<String> frameAncestorsPages;

    @Override
    public void init(final FilterConfig fConfig) throws ServletException {
        final String frameAncestorsPagesStr = fConfig.getInitParameter("frame-ancestors-pages");
        if (TextUtils.isNotEmpty(frameAncestorsPagesStr)) {
            this.frameAncestorsPages = Sets.newHashSet();
            // Entries are split on commas with no trimming, so "a.jsp, b.jsp" stores " b.jsp" with
            // its leading space, and each entry must equal getServletPath exactly.
            for (final String page : frameAncestorsPagesStr.split(",")) {
                this.frameAncestorsPages.add(page);
            }
        }
    }

    @Override
    public void doFilter(final ServletRequest request, final ServletResponse response, final FilterChain fchain) throws IOException, ServletException {
        final HttpServletResponse httpResponse = (HttpServletResponse) response;
        final HttpServletRequest httpRequest = (HttpServletRequest) request;


        // Excluded requests get no security headers at all but are still passed down the chain
        // below.
        if (!EXCLUDED_REQUESTS.contains(httpRequest.getRequestURI())) {
            final DetectBrowser detector = new DetectBrowser(httpRequest);

            final String policies = obtainPoliciesString(httpRequest);
            // && binds tighter than ||, so every IE version takes the legacy header, but Firefox
            // only below 23. For example, Firefox 22 gets X-Content-Security-Policy while Firefox
            // 30 falls through to the standard header.
            if (detector.isIe() || detector.isFf() && detector.getSimpleBrowserVersion() < 23) {
                httpResponse.setHeader("X-Content-Security-Policy", policies);
            } else if (detector.isChrome() && detector.getSimpleBrowserVersion() < 25 || detector.isSafari() && detector.getSimpleBrowserVersion() < 7) {
                httpResponse.setHeader("X-Webkit-CSP", policies);
            } else {
                // The latest standard.
                httpResponse.setHeader("Content-Security-Policy", policies);
            }

            // If the application URL cannot be read, buildReportURL returns an empty string and
            // the header value becomes just "1; report=".
            httpResponse.setHeader("X-XSS-Protection", "1; report=" + buildReportURL());
        }

        fchain.doFilter(request, response);

    }

    @Override
    public void destroy() {
    }

    /**
     * Joins the current application URL and the report servlet name with exactly one slash, so a
     * base of x or x/ both give x/cspReportServlet.serv. On ProcessorException the error is logged
     * and an empty string is returned, so callers never see the exception.
     */
    private String buildReportURL() {
        String reportUrl = "";
        try {
            final String currentAppUrl = BaseXTMRegistryHelpers.getLinksContextHelper().getCurrentApplicationURL();
            reportUrl = currentAppUrl + (currentAppUrl.endsWith("/") ? "" : "/" ) + CSP_REPORT_SERVLET_SERV;
        } catch (ProcessorException e) {
            logger.error(ExceptionUtil.getStackTrace("Unable to obtain application URL " + e.getMessage(), e));
        }
        return reportUrl;
    }

    /**
     * Prepends the given prefix, producing "; report-uri <url>" for the script-src directive. When
     * the URL lookup failed, only the prefix remains.
     */
    private String buildReportURL(final String prefix) {
        final String reportUrl = prefix + buildReportURL();
        return reportUrl;
    }

    /**
     * Builds the script-src, img-src and style-src directives. The else-if chain below gives a URI
     * at most one of the saas-manager, portal, project-creation or editor additions. The chart
     * origin added first is independent of that chain, so saas-manager and project-manager pages
     * get it too.
     */
    private String buildPolicies(final String requestUrl) {
        final String reportUrl = buildReportURL("; report-uri ");
        final List<String> cspPolicies = new ArrayList<String>();

        final StringBuilder scriptsLocationRef = new StringBuilder("'self'");
        final StringBuilder stylesLocationRef = new StringBuilder("'self'");

        // @formatter:off
        if (requestUrl.contains("/saas-manager") || requestUrl.contains("/project-manager-gui")) {
            scriptsLocationRef.append(" https://chart.googleapis.com");
        }

        // Within saas-manager, only the login pages and the trial, buy and subcontracting pages
        // get extra script origins. Other saas-manager pages keep just 'self' plus the chart
        // origin.
        if(requestUrl.contains("/saas-manager/")){
            if (requestUrl.contains("/login.jsp") || requestUrl.contains("/login.action")) {
                scriptsLocationRef.append(" http://www.google-analytics.com");
                scriptsLocationRef.append(" https://ssl.google-analytics.com");
            } else if (requestUrl.contains("/trial.jsp") || requestUrl.contains("/buy.jsp") || requestUrl.contains("/subcontracting.jsp")) {
                scriptsLocationRef.append(" https://d2tkczi6ecqjoh.cloudfront.net");
                scriptsLocationRef.append(" https://app.leadliaison.com");
                scriptsLocationRef.append(" https://fast.wistia.net");
                scriptsLocationRef.append(" https://www.google.com/recaptcha/api.js");
                scriptsLocationRef.append(" https://www.gstatic.com/recaptcha/api2/");
            }
        } else if (requestUrl.contains("/xtm-portal/")) {
            // Portal origins come from configuration and are added to both the script and style
            // lists. On failure both lists stay unchanged.
            buildPortalPolicies(scriptsLocationRef, stylesLocationRef);
        } else if (requestUrl.contains("/create-project-page.action") || requestUrl.contains("/create-project.action")) {
            scriptsLocationRef.append(" https://www.dropbox.com");
        }else if (requestUrl.contains("/editor/")) {
            scriptsLocationRef.append(" https://www.googleapis.com");
            scriptsLocationRef.append(" https://apis.google.com");
            scriptsLocationRef.append(" https://api.microsofttranslator.com");
            scriptsLocationRef.append(" http://api.microsofttranslator.com");
        }

        // @formatter:on

        cspPolicies.add("script-src " + scriptsLocationRef + " 'unsafe-inline' 'unsafe-eval'" + reportUrl);
        // Images are allowed from the same origin list as scripts, but without the inline and eval
        // keywords or the report URI.
        cspPolicies.add("img-src " + scriptsLocationRef);
        cspPolicies.add("style-src " + stylesLocationRef + " 'unsafe-inline'");

        // List.toString gives "[a, b, c]". Dropping the brackets and turning commas into
        // semicolons yields "a; b; c", the separator between CSP directives.
        final String policies = cspPolicies.toString().replaceAll("(\\[|\\])", "").replaceAll(",", ";").trim();
        return policies;
    }

    /**
     * Appends a space and then each configured domain string verbatim, so the configuration
     * controls the exact origin list text.
     */
    private void buildPortalPolicies(final StringBuilder scriptsLocationRef, final StringBuilder stylesLocationRef) {
        try {
            final PortalPublicContextHelper portalPublicContextHelper = PublicContextHelpers.getPortalPublicContextHelper();
            scriptsLocationRef.append(" ").append(portalPublicContextHelper.getAllowedScriptDomains());
            stylesLocationRef.append(" ").append(portalPublicContextHelper.getAllowedStylesDomains());
        } catch (ProcessorException e) {
            logger.error(ExceptionUtil.getStackTrace("Problem with portal public context", e));
        }
    }

    /**
     * Appends "; frame-ancestors <sites>" only when this request's servlet path is in
     * frameAncestorsPages. Every other request gets the base policy alone.
     */
    private String obtainPoliciesString(final HttpServletRequest request) {
        String allowedSites;
        final String policiesString = buildPolicies(request.getRequestURI());

        String policies;

        if (this.frameAncestorsPages != null && this.frameAncestorsPages.contains(request.getServletPath())) {
            try {
                allowedSites = BaseXTMRegistryHelpers.getLinksContextHelper().getSitesAllowedAsFrameAncestors();
            } catch (ProcessorException e) {
                logger.error(ExceptionUtil.getStackTrace("Problems with context", e));
                allowedSites = "http://vendor.example";
            }
            policies = policiesString + "; frame-ancestors " + allowedSites;
        } else {
            policies = policiesString;
        }
        return policies;
    }
}
