/*
 * Resolves the URLs and link-related flags of the platform's modules from an injected registry
 * context, using keys that are often slash-separated paths such as term/url. Most getters share
 * one shape: they call getString on the context, and when it throws NotFoundException they log the
 * stack trace and return null, so callers must expect null. A few getters build their result. The
 * cluster-aware request-authorizer lookup parses a list that maps clusters to servers. The login
 * page link picks another getter by keyword. The current application URL joins a runtime server
 * address with the application name, or falls back to configuration. The silent variants take a
 * default value and log nothing.
 */
package com.calrario.xtmcommon.registry.helpers;

import com.calrario.common.XTMLogger;
import com.calrario.common.cfg.IRegistryContext;
import com.calrario.common.cfg.NotFoundException;
import com.calrario.common.collections.Tuple;
import com.calrario.common.exception.ExceptionUtil;
import com.calrario.common.locale.LocaleUtils;
import com.calrario.common.text.TextUtils;
import com.calrario.xtmcommon.registry.XTMRegistry;
import com.calrario.xtmcommon.registry.constants.LinksContextConstants;
import com.calrario.xtmcommon.utils.XTMModuleCommunicationUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Every getter reads from the context field inherited from AContextHelper. The class adds no
 * per-instance state of its own, so one instance can serve any number of lookups in any order.
 */
public class LinksContextHelper extends AContextHelper implements LinksContextConstants
{
    private static final long serialVersionUID = 1887654365404260488L;

    /**
     * One logger is shared by all instances. Each missing required key produces an error entry
     * with a full stack trace, so a sparse configuration makes the log noisy.
     */
    private static XTMLogger logger = new XTMLogger(LinksContextHelper.class);

    public static final String XML_INTL_REMOTE_COLLECTOR = "http://demo.remote-collector.example";
    
    /**
     * Key for the boolean read by allowLspConnectionToTestServers. It is public so other code can
     * refer to the same configuration key.
     */
    public static final String ALLOW_LSP_CONNECTION_TO_TEST_SERVERS = "allow-lsp-connection-to-test-servers";

    public LinksContextHelper(IRegistryContext linksContext)
    {
        super(linksContext);
    }

    public String getServerExternalLink()
    {
        // Starting from null means a missing external-server-address key returns null after the
        // error is logged. The same contract holds for every try/catch getter below unless its
        // comment says otherwise.
        String link = null;
        try
        {
            link = this.context.getString("external-server-address");
        }
        catch (NotFoundException e)
        {
            logger.error(ExceptionUtil.getStackTrace(e));
        }

        return link;
    }

    public String getServerLocalLink()
    {
        String link = null;
        try
        {
            link = this.context.getString("local-server-address");
        }
        catch (NotFoundException e)
        {
            logger.error(ExceptionUtil.getStackTrace(e));
        }

        return link;
    }

    /**
     * Reads term/url. getTermWebserviceForAnalysisLink reads the separate key term/analysis-url,
     * so the two links can point to different endpoints.
     */
    public String getTermWebserviceLink()
    {
        String link = null;
        try
        {
            link = this.context.getString("term/url");
        }
        catch (NotFoundException e)
        {
            logger.error(ExceptionUtil.getStackTrace(e));
        }

        return link;
    }

    public String getTermWebserviceForAnalysisLink()
    {
        String link = null;
        try
        {
            link = this.context.getString("term/analysis-url");
        }
        catch (NotFoundException e)
        {
            logger.error(ExceptionUtil.getStackTrace(e));
        }

        return link;
    }

    public String getTmManagerWebserviceLink()
    {
        String link = null;
        try
        {
            link = this.context.getString("tm-manager-ws/url");
        }
        catch (NotFoundException e)
        {
            logger.error(ExceptionUtil.getStackTrace(e));
        }

        return link;
    }

    public String getWorkflowWebserviceLink()
    {
        String link = null;
        try
        {
            link = this.context.getString("workflow-manager/url");
        }
        catch (NotFoundException e)
        {
            logger.error(ExceptionUtil.getStackTrace(e));
        }

        return link;
    }

    public String getSpellWebserviceLink()
    {
        String link = null;
        try
        {
            link = this.context.getString("spellchecker/url");
        }
        catch (NotFoundException e)
        {
            logger.error(ExceptionUtil.getStackTrace(e));
        }

        return link;
    }
    
    /**
     * Reads the single generic request-authorizer URL. The overload that takes a cluster id may
     * end up asking the context for this same key as its last step.
     */
    public String getRequestAuthorizerWebserviceLink()
    {
        String link = null;
        try
        {
            link = this.context.getString("request-authorizer/url");
        }
        catch (NotFoundException e)
        {
            logger.error(ExceptionUtil.getStackTrace(e));
        }

        return link;
    }
    
    /**
     * Reads request-authorizer/saas-url, a key separate from the plain url and the cluster list. A
     * missing key is logged and returns null like the other links.
     */
    public String getRequestAuthorizerWebserviceSaaSLink()
    {
        String link = null;
        try
        {
            link = this.context.getString("request-authorizer/saas-url");
        }
        catch (NotFoundException e)
        {
            logger.error(ExceptionUtil.getStackTrace(e));
        }

        return link;
    }
    
    /**
     * Works in two stages. First it looks up the cluster in the request-authorizer/cluster-urls
     * list and appends the service path. Only if that yields nothing does it ask the context for a
     * per-cluster url key. The result is null when neither stage finds a value.
     */
    public String getRequestAuthorizerWebserviceLink(Long clusterId)
    {

        String finalReqAuthLink = null;

        // search for cluster servers configuration
        String clusterLinksStr = this.context.getStringSilently("request-authorizer/cluster-urls", "-");
        // The "-" default marks a missing key. An empty value and the marker both skip list
        // parsing and go straight to the second stage. The list is comma-separated entries of the
        // form id@address, each parsed by splitServerDetails.
        if (TextUtils.isNotEmpty(clusterLinksStr) && !"-".equals(clusterLinksStr))
        {
            // extract information from String
            Map<Long, String> serverAddressPerClusterIdMap = new HashMap<>();
            try
            {
                serverAddressPerClusterIdMap = Stream.of(clusterLinksStr.split(",")).map(this::splitServerDetails).collect(Collectors.toMap(Tuple::getLeft, Tuple::getRight));
            }
            catch (RuntimeException e)
            {
                logger.error(ExceptionUtil.getStackTrace(e));
            }

            // search for the corresponding server address
            String serverAddressForCluster = serverAddressPerClusterIdMap.get(clusterId);

            if (TextUtils.isNotEmpty(serverAddressForCluster))
            {
                // When request-authorizer/service-path is not configured, the default
                // request-authorizer/services/Request-authorizer is used.
                String servicePath = context.getStringSilently("request-authorizer/service-path", "request-authorizer/services/Request-authorizer");
                finalReqAuthLink = serverAddressForCluster + "/" + servicePath;
            }
        }

        // search for a specific link for the cluster
        if (finalReqAuthLink == null)
        {
            // Reached when the list is absent or nothing matched. The call names the per-cluster
            // key, for example request-authorizer/url-7 for cluster 7, then the generic
            // request-authorizer/url key, with null as the last argument.
            finalReqAuthLink = this.context.getStringSilently("request-authorizer/url-" + clusterId, "request-authorizer/url", null);
        }
        
        return finalReqAuthLink;
    }

    private Tuple<Long, String> splitServerDetails(String clusterServerDetails)
    {
        String[] clusterServerDetailsTable = clusterServerDetails.split("@");
        Tuple<Long, String> serverDetailsTuple = new Tuple<Long, String>(Long.parseLong(clusterServerDetailsTable[0].trim()), clusterServerDetailsTable[1].trim());
        return serverDetailsTuple;
    }
    
    public String getStatisticsWebserviceLink()
    {
        String link = null;
        try
        {
            link = this.context.getString("statistics/url");
        }
        catch (NotFoundException e)
        {
            logger.error(ExceptionUtil.getStackTrace(e));
        }

        return link;
    }

    /**
     * This value also serves as the PM branch of getLoginPageServerLink and as the fallback of
     * getProjectManagerGUILocalLink, so a missing key surfaces as null in both places.
     */
    public String getProjectManagerGUILink()
    {
        String link = null;
        try
        {
            link = this.context.getString("project-manager-gui/url");
        }
        catch (NotFoundException e)
        {
            logger.error(ExceptionUtil.getStackTrace(e));
        }

        return link;
    }

    /**
     * Get the url of the page where the end-user enters its login/logout and (re)start a session when needed. This can get the PM page, the SaaS Manager one or any other configured one.
     */
    public String getLoginPageServerLink()
    {
        String loginPageServerAddress = null;
        // PM is the default when the key is missing. The next line also maps an empty configured
        // value to PM.
        final String loginPageServerAddressFromConf = this.context.getStringSilently("login-page-server/url", "PM");
        String loginPageServerAddressFromConfOrDefault = TextUtils.isEmpty(loginPageServerAddressFromConf) ? "PM" : loginPageServerAddressFromConf;

        // The switch is case-sensitive. PM and SAAS delegate to the matching getter. Any other
        // value is returned as it is, so a full URL can be configured directly, while "pm" in
        // lower case would also be returned literally.
        switch (loginPageServerAddressFromConfOrDefault)
        {
            case "PM":
                loginPageServerAddress = getProjectManagerGUILink();
                break;

            case "SAAS":
                loginPageServerAddress = getSaaSManagerLink();
                break;

            default:
                loginPageServerAddress = loginPageServerAddressFromConfOrDefault;
        }

        return loginPageServerAddress;
    }

    public String getProjectManagerGUILinkSilently()
    {
        // Unlike getProjectManagerGUILink, a missing key gives null without logging anything.
        String link = this.context.getStringSilently("project-manager-gui/url", null);

        return link;
    }

    public String getProjectManagerGUILocalLink(boolean externalAsFallback)
    {
        String link = null;
        try
        {
            link = this.context.getString("project-manager-gui-local/url");
        }
        catch (NotFoundException e)
        {
            // With the fallback enabled, a missing local key is logged only as a warning and the
            // external link is returned. That link may itself be null and be logged as an error by
            // getProjectManagerGUILink.
            if (externalAsFallback)
            {
                logger.warn("project-manager-gui-local not found in links-conf, taking external link instead");
                link = getProjectManagerGUILink();
            }
            else
            {
                logger.error(ExceptionUtil.getStackTrace(e));
            }
        }

        return link;

    }

    /**
     * Performs the same lookup as getProjectManagerGUILocalLink but never logs. A missing local
     * key gives null, or the silently read external link when externalAsFallback is true.
     */
    public String getProjectManagerGUILocalLinkSillently(boolean externalAsFallback)
    {
        String link = null;
        try
        {
            link = this.context.getString("project-manager-gui-local/url");
        }
        catch (NotFoundException e)
        {
            if (externalAsFallback)
                link = getProjectManagerGUILinkSilently();
        }

        return link;
    }

    public String getTMManagerLink()
    {
        String link = null;
        try
        {
            link = this.context.getString("tm-manager/url");
        }
        catch (NotFoundException e)
        {
            logger.error(ExceptionUtil.getStackTrace(e));
        }

        return link;
    }

    public String getTermManagerLink()
    {
        String link = null;
        try
        {
            link = this.context.getString("term-manager/url");
        }
        catch (NotFoundException e)
        {
            logger.error(ExceptionUtil.getStackTrace(e));
        }

        return link;
    }

    public String getEditorLink()
    {
        String link = null;
        try
        {
            link = this.context.getString("editor/url");
        }
        catch (NotFoundException e)
        {
            logger.error(ExceptionUtil.getStackTrace(e));
        }

        return link;
    }

    /**
     * Reads editor-local/url with no fallback to editor/url, unlike the project manager local
     * link. A missing key is logged and returns null.
     */
    public String getEditorLocalLink()
    {
        String link = null;
        try
        {
            link = this.context.getString("editor-local/url");
        }
        catch (NotFoundException e)
        {
            logger.error(ExceptionUtil.getStackTrace(e));
        }

        return link;
    }

    public String getWorkbenchLink()
    {
        String link = null;
        try
        {
            link = this.context.getString("workbench/service-url");
        }
        catch (NotFoundException e)
        {
            logger.error(ExceptionUtil.getStackTrace(e));
        }

        return link;
    }

    public boolean informHomeService()
    {
        // Reads the boolean stored under rremotel and defaults to true, so a missing key leaves
        // the behaviour switched on.
        boolean linkActive = this.context.getBooleanSilently("rremotel", true);

        return linkActive;
    }

    public String getManualLink(String localeCode)
    {
        String link = null;
        try
        {
            // A null localeCode skips the Chinese check and reads manual-url. Whenever
            // LocaleUtils.isChinese accepts the code, manual-url-chinese is read instead. A
            // missing key in either branch is logged and returns null, and there is no fallback
            // from the Chinese key to manual-url.
            if (localeCode != null && LocaleUtils.isChinese(localeCode))
            {
                link = this.context.getString("manual-url-chinese");
            }
            else
            {
                link = this.context.getString("manual-url");
            }
        }
        catch (NotFoundException e)
        {
            logger.error(ExceptionUtil.getStackTrace(e));
        }

        return link;
    }

    /**
     * This value is the SAAS branch of getLoginPageServerLink.
     */
    public String getSaaSManagerLink()
    {
        String link = null;

        try
        {
            link = this.context.getString("saas-manager/url");
        }
        catch (NotFoundException e)
        {
            logger.error(ExceptionUtil.getStackTrace(e));
        }

        return link;
    }

    public String getCurrentApplicationURL()
    {
        // The key depends on the running application: its name followed by /url. The error message
        // passes the exception object together with the application name, rather than the
        // stack-trace string the other getters log.
        final String appName = XTMRegistry.getApplicationName();
        String url = null;
        try
        {
            url = this.context.getString(appName + "/url");
        }
        catch (NotFoundException e)
        {
            logger.error("Link to the application " + appName + " has not been found in the links-conf.xml file. ", e);
        }

        return url;
    }

    public String getCurrentApplicationURL(String serverRealLink)
    {
        String url = null;
        final String appName = XTMRegistry.getApplicationName();
        if (canTakeDynamicUrl())
        {
            if (serverRealLink != null)
            {
                url = serverRealLink + "/" + appName;
            }
        }

        // The joined string always contains a slash and the name, so only the null cases reach the
        // fallback. An empty serverRealLink therefore yields "/" plus the name, not the configured
        // link.
        if (TextUtils.isEmpty(url))
        {
            url = getCurrentApplicationURL();
        }

        return url;
    }

    /**
     * Check if the application can take a full local url (host and port included) on runtime.
     */
    public boolean canTakeDynamicUrl()
    {
        boolean canTake = true;
        final String appName = XTMRegistry.getApplicationName();
        // The initial true is overwritten here. The second argument makes a missing
        // per-application can-take-dynamic-full-url key count as allowed.
        canTake = this.context.getBooleanSilently(appName + "/" + "can-take-dynamic-full-url", true);

        return canTake;
    }

    public String getHelpGettingStartedLink()
    {
        String link = null;
        try
        {
            link = this.context.getString("help-getting-started-guide-url");
        }
        catch (NotFoundException e)
        {
            logger.error(ExceptionUtil.getStackTrace(e));
        }

        return link;
    }

    public String getHelpGettingStartedFreelanceLink()
    {
        String link = null;
        try
        {
            link = this.context.getString("help-getting-started-guide-freelance-url");
        }
        catch (NotFoundException e)
        {
            logger.error(ExceptionUtil.getStackTrace(e));
        }

        return link;
    }
    
    public String getHelpGettingStartedSmallGroupLink()
    {
        String link = null;
        try
        {
            link = this.context.getString("help-getting-started-guide-small-group-url");
        }
        catch (NotFoundException e)
        {
            logger.error(ExceptionUtil.getStackTrace(e));
        }

        return link;
    }

    public String getHelpGettingStartedLSPLink()
    {
        String link = null;
        try
        {
            link = this.context.getString("help-getting-started-guide-lsp-url");
        }
        catch (NotFoundException e)
        {
            logger.error(ExceptionUtil.getStackTrace(e));
        }

        return link;
    }

    public String getHelpGettingStartedSubcontractingLink()
    {
        String link = null;
        try
        {
            link = this.context.getString("help-getting-started-guide-subcontracting-url");
        }
        catch (NotFoundException e)
        {
            logger.error(ExceptionUtil.getStackTrace(e));
        }

        return link;
    }

    public String getHelpFaqLink()
    {
        String link = null;
        try
        {
            link = this.context.getString("help-faq-url");
        }
        catch (NotFoundException e)
        {
            logger.error(ExceptionUtil.getStackTrace(e));
        }

        return link;
    }

    public String getHelpSubscriptionAgreementLink()
    {
        String link = null;
        try
        {
            link = this.context.getString("help-subscription-agreement-url");
        }
        catch (NotFoundException e)
        {
            logger.error(ExceptionUtil.getStackTrace(e));
        }

        return link;
    }

    public String getHelpXtmInternationalLink()
    {
        String link = null;
        try
        {
            link = this.context.getString("help-xtm-international-website-url");
        }
        catch (NotFoundException e)
        {
            logger.error(ExceptionUtil.getStackTrace(e));
        }

        return link;
    }

    public String getHelpXtmForumLink()
    {
        String link = null;
        try
        {
            link = this.context.getString("help-xtm-forum-url");
        }
        catch (NotFoundException e)
        {
            logger.error(ExceptionUtil.getStackTrace(e));
        }

        return link;
    }

    public String getHelpSupportedFilesLink()
    {
        String link = null;
        try
        {
            link = this.context.getString("help-supported-files-url");
        }
        catch (NotFoundException e)
        {
            logger.error(ExceptionUtil.getStackTrace(e));
        }

        return link;
    }

    public String getCreateLspLink()
    {
        String link = null;
        try
        {
            link = this.context.getString("create-lsp-page-url");
        }
        catch (NotFoundException e)
        {
            logger.error(ExceptionUtil.getStackTrace(e));
        }

        return link;
    }

    public String getAnalysisManagerLink()
    {
        String link = null;
        try
        {
            link = this.context.getString("analysis-manager/url");
        }
        catch (NotFoundException e)
        {
            logger.error(ExceptionUtil.getStackTrace(e));
        }

        return link;
    }

    public String getHelpDemosLink()
    {
        String link = null;
        try
        {
            link = this.context.getString("help-demos-url");
        }
        catch (NotFoundException e)
        {
            logger.error(ExceptionUtil.getStackTrace(e));
        }

        return link;
    }

    public String getHelpSurveyLink()
    {
        String link = null;
        try
        {
            link = this.context.getString("help-survey-url");
        }
        catch (NotFoundException e)
        {
            logger.error(ExceptionUtil.getStackTrace(e));
        }

        return link;
    }

    public String getHelpSurveyShortLink()
    {
        String link = null;
        try
        {
            link = this.context.getString("help-survey-short-url");
        }
        catch (NotFoundException e)
        {
            logger.error(ExceptionUtil.getStackTrace(e));
        }

        return link;
    }

    public String getHelpXTMLogoLink()
    {
        String link = null;
        try
        {
            link = this.context.getString("help-xtm-international-logo-url");
        }
        catch (NotFoundException e)
        {
            logger.error(ExceptionUtil.getStackTrace(e));
        }

        return link;
    }

    public String getXTMPortalLink()
    {
        String link = null;
        try
        {
            link = this.context.getString("xtm-portal/url");
        }
        catch (NotFoundException e)
        {
            logger.error(ExceptionUtil.getStackTrace(e));
        }

        return link;
    }

    public String getXtmbridgeLink()
    {
        String link = null;
        try
        {
            link = this.context.getString("xtmbridge/url");
        }
        catch (NotFoundException e)
        {
            logger.error(ExceptionUtil.getStackTrace(e));
        }

        return link;
    }

    public String getXchangeWsLink()
    {
        String link = null;
        try
        {
            link = this.context.getString("xchange-ws/url");
            // The configured value passes through
            // XTMModuleCommunicationUtils.getLocalAddressIfPossible before it is returned. When
            // the key is missing, that call is skipped and null is returned.
            link = XTMModuleCommunicationUtils.getLocalAddressIfPossible(link);
        }
        catch (NotFoundException e)
        {
            logger.error(ExceptionUtil.getStackTrace(e));
        }

        return link;
    }

    public String getXchangeRegistrationLink()
    {
        String link = null;
        try
        {
            link = this.context.getString("xchange/registration-url");
        }
        catch (NotFoundException e)
        {
            logger.error(ExceptionUtil.getStackTrace(e));
        }

        return link;
    }

    public String getXchangeStartLink()
    {
        String link = null;
        try
        {
            link = this.context.getString("xchange/start-url");
        }
        catch (NotFoundException e)
        {
            logger.error(ExceptionUtil.getStackTrace(e));
        }

        return link;
    }

    public String getXchangeMovieLink()
    {
        String value = null;
        try
        {
            value = this.context.getString("xchange-movie-url");
        }
        catch (NotFoundException e)
        {
            logger.error(ExceptionUtil.getStackTrace(e));
        }

        return value;
    }

    public String getPMXchangeWsRelativeUrl()
    {
        String value = null;
        try
        {
            value = this.context.getString("project-manager-gui/pmxchange-ws-relative-url");
        }
        catch (NotFoundException e)
        {
            logger.error(ExceptionUtil.getStackTrace(e));
        }

        return value;
    }

    public Map<String, String> getHelpInformationVideos()
    {
        // a HashMap is used because links missing from the configuration are kept with a null url
        Map<String, String> helpInformationVideos = new HashMap<>();
        // In HELP_INFORMATION_VIDEOS, each key is a configuration key and each value is the name
        // used as the result key, so the returned map is indexed by name. If two constants share
        // one name, only one of their URLs survives, depending on iteration order.
        for (Map.Entry<String, String> helpInformationEntry : LinksContextConstants.HELP_INFORMATION_VIDEOS.entrySet())
        {
            String pageUrl = null;
            try
            {
                pageUrl = this.context.getString(helpInformationEntry.getKey());
            }
            catch (NotFoundException e)
            {
                // The error is logged and the loop goes on, so one missing key does not stop the
                // remaining videos from being resolved.
                logger.errorFull(e);
            }
            helpInformationVideos.put(helpInformationEntry.getValue(), pageUrl);
        }

        return helpInformationVideos;
    }
    
    public String getSocialMediaFacebookLink()
    {
        String value = null;
        try
        {
            value = this.context.getString("social-media/facebook-url");
        }
        catch (NotFoundException e)
        {
            logger.error(ExceptionUtil.getStackTrace(e));
        }

        return value;
    }
    
    public String getSocialMediaTwitterLink()
    {
        String value = null;
        try
        {
            value = this.context.getString("social-media/twitter-url");
        }
        catch (NotFoundException e)
        {
            logger.error(ExceptionUtil.getStackTrace(e));
        }

        return value;
    }

    public String getSocialMediaLinkedInLink()
    {
        String value = null;
        try
        {
            value = this.context.getString("social-media/linkedin-url");
        }
        catch (NotFoundException e)
        {
            logger.error(ExceptionUtil.getStackTrace(e));
        }

        return value;
    }
    
    public boolean allowLspConnectionToTestServers()
    {
        // Defaults to false, so LSP connections to test servers are allowed only when the key is
        // explicitly set to true.
        boolean allow = this.context.getBooleanSilently(ALLOW_LSP_CONNECTION_TO_TEST_SERVERS, false);
        return allow;
    }
    
    public String getGoogleStoreAppUrl()
    {
        // The empty-string default means callers get "" rather than null for a missing key. The
        // next two store URLs behave the same way.
        String url = this.context.getStringSilently("google-store-app-url", "");
        return url;
    }
    
    public String getIStoreAppUrl()
    {
        String url = this.context.getStringSilently("istore-app-url", "");
        return url;
    }
    
    public String getCompatibleBrowsersListUrl()
    {
        String url = this.context.getStringSilently("compatible-browsers-list-url", "");
        return url;
    }

    /**
     * Accepts any configuration key chosen by the caller, so it can reach every value of this
     * context. A missing key is logged and returns null.
     */
    public String getLinkByName(String linkName)
    {
        String link = null;
        try
        {
            link = this.context.getString(linkName);
        }
        catch (NotFoundException e)
        {
            logger.error(ExceptionUtil.getStackTrace(e));
        }

        return link;
    }

    public String getSitesAllowedAsFrameAncestors()
    {
        // The default value is returned when the key is missing.
        final String text = this.context.getStringSilently("sites-allowed-as-frame-ancestors", "http://frame-ancestor.example");
        return text;
    }

    public String getProjectManagerXtmWebservices()
    {
        // Unlike most getters here, a missing key returns an empty string, not null, and is logged
        // through errorFull. The external variant and getNlpWebServices follow the same contract.
        String link = "";
        try
        {
            link = this.context.getString("project-manager-xtmwebservices/url");
        }
        catch (NotFoundException e)
        {
            logger.errorFull("", e);
        }
        return link;
    }
    
    /**
     * Get the link of xtmwebservices which is visible from the outside world (not only from inside the local network)
     */
    public String getProjectManagerXtmWebservicesExternal()
    {
    	String link = "";
        try
        {
            link = this.context.getString("project-manager-xtmwebservices-external/url");
        }
        catch (NotFoundException e)
        {
            logger.errorFull("", e);
        }
        return link;
    }

    public String getNlpWebServices()
    {
        String link = "";
        try
        {
            link = this.context.getString("nlpservice/url");
        }
        catch (NotFoundException e)
        {
            logger.errorFull("", e);
        }
        return link;
    }
    
    public boolean isNlpWebServiceEnabled()
    {
        // Defaults to false, so the NLP service counts as disabled unless the key is set.
        final boolean enabled = this.context.getBooleanSilently("nlpservice/enabled", false);
        return enabled;
    }

    public String getTermManagerHelpUrl()
    {
        String value = null;
        try
        {
            value = this.context.getString("term-manager-help-url");
        }
        catch(NotFoundException e)
        {
            logger.error(ExceptionUtil.getStackTrace(e));
        }
        return value;
    }

    public String getChatBaseLink()
    {
        String value = null;
        try
        {
            value = this.context.getString("chat/base-url");
        }
        catch (NotFoundException e)
        {
            logger.error(ExceptionUtil.getStackTrace(e));        
        }

        return value;
    }

    public String getChatServiceLink()
    {
        String value = null;
        try
        {
            value = this.context.getString("chat/service-url");
        }
        catch (NotFoundException e)
        {
            logger.error(ExceptionUtil.getStackTrace(e));        }

        return value;
    }

    public String getGrammarServiceLink()
    {
        String value = null;
        try
        {
            value = this.context.getString("grammar/service-url");
        }
        catch (NotFoundException e)
        {
            logger.error(ExceptionUtil.getStackTrace(e));        }

        return value;
    }

    public String getRepoConnectorLink()
    {
        String link = null;
        try
        {
            link = this.context.getString("repo-connector/url");
        }
        catch (NotFoundException e)
        {
            logger.error(ExceptionUtil.getStackTrace(e));
        }

        return link;
    }
    
    /**
     * No catch block: a missing key propagates NotFoundException to the caller instead of
     * returning null.
     */
    public String getTausDqfApiUrl() throws NotFoundException
    {
        String value = this.context.getString("taus/dqf-api-url");
        
        return value;
    }

    public String getTausLoginPageUrl()
    {
        // This two-argument getString overload declares no checked exception and is passed null as
        // its second argument, so no try block is needed. getTausSubscriptionPageUrl and
        // getGDPRLink use it the same way.
        String value = this.context.getString("taus/login-page-url", null);
        return value;
    }
    
    public String getTausSubscriptionPageUrl()
    {
        String value = this.context.getString("taus/subscription-page-url", null);
        return value;
    }
    
    public String getGDPRLink()
    {
        String value = this.context.getString("help-gdpr-link-url", null);
        
        return value;
    }

    public String getSessionManagerServiceLink()
    {
        String value = null;
        try
        {
            value = this.context.getString("session-manager-url");
        }
        catch (NotFoundException e)
        {
            logger.error(ExceptionUtil.getStackTrace(e));
        }

        return value;
    }
}
