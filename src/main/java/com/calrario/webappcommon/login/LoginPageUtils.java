/*
 * Static helpers used while building login pages. They copy public site URLs from the registry
 * into request attributes, classify the client browser into localized warning texts, and bundle
 * mobile device details into JSON. They also carry request parameters across the login:
 * prepareRedirectParams stores them as HTML-escaped JSON, and getRedirectURLParams or
 * getRedirectURL later rebuild a query string through toQueryComponent. Registry errors are logged
 * or replaced by defaults rather than passed to the caller.
 */
package com.calrario.webappcommon.login;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Maps;
import com.google.common.net.UrlEscapers;
import com.calrario.common.XTMLogger;
import com.calrario.common.cfg.NotFoundException;
import com.calrario.common.exception.ExceptionUtil;
import com.calrario.common.process.ProcessorException;
import com.calrario.common.text.ArrayUtils;
import com.calrario.common.text.JsonUtils;
import com.calrario.common.text.TextUtils;
import com.calrario.l10n.IMessages;
import com.calrario.webappcommon.utilities.BrowserCompatibilityEnum;
import com.calrario.webappcommon.utilities.CookieUtils;
import com.calrario.webappcommon.utilities.DetectBrowser;
import com.calrario.webappcommon.utilities.XTMBrowserDetector;
import com.calrario.xtmcommon.registry.BaseXTMRegistryHelpers;
import com.calrario.xtmcommon.registry.PublicContextHelpers;
import com.calrario.xtmcommon.registry.helpers.LinksContextHelper;
import com.calrario.xtmcommon.registry.helpers.pub.SaaSPublicContextHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;

import net.sf.json.JSONException;

import org.apache.commons.lang3.StringEscapeUtils;

public class LoginPageUtils {

  private static XTMLogger logger = new XTMLogger(LoginPageUtils.class);

  public static final String IS_2FA_ENABLED = "is2FAEnabled";

  /**
   * Key in the stored redirect parameters naming the page to return to. getRedirectURL only
   * honours it when the page is in its allowed list.
   */
  public static final String REDIRECT_ACTION = "redirectAction";

  public static final String REDIRECT_PARAMS = "redirectParams";

  /**
   * Also one of the parameter names prepareRedirectParams leaves out.
   */
  public static final String TYPE = "type";

  /**
   * Added to the client name to form the 2FA cookie name, so client "demo" reads the cookie
   * "demo_2FA".
   */
  private static final String CLIENT_2FA_AUTHENTICATION_COOKIE_APPENDIX = "_2FA";

  /**
   * Keys of the message map. incompatibleBrowser holds notices for unsupported browsers and for
   * mobile devices, while notLatestBrowser holds the milder note for an older supported desktop
   * browser.
   */
  private static final String INCOMPATIBLE_BROWSER = "incompatibleBrowser";

  private static final String NOT_LATEST_BROWSER = "notLatestBrowser";

  /**
   * Sets registerPage, xtmCloudPage and loginNewsPage from the SaaS public context. On a registry
   * error the stack trace is logged; attributes set before the failure stay, and the rest are
   * absent.
   */
  public static void preparePagesUrls(HttpServletRequest request) {
    try {
      SaaSPublicContextHelper saaSPublicContextHelper =
          PublicContextHelpers.getSaaSPublicContextHelper();
      String webPageFullAccountPage = saaSPublicContextHelper.getWebPageURL()
          + saaSPublicContextHelper.getWebPageFullAccountPage();
      request.setAttribute("registerPage", webPageFullAccountPage);

      String xtmCloudPage =
          saaSPublicContextHelper.getWebPageURL() + saaSPublicContextHelper.getXTMCloudPage();
      request.setAttribute("xtmCloudPage", xtmCloudPage);

      String loginNewsPageUrl = saaSPublicContextHelper.getLoginNewsPageURL();
      request.setAttribute("loginNewsPage", loginNewsPageUrl);
    } catch (NotFoundException | ProcessorException e) {
      logger.error(ExceptionUtil.getStackTrace(e));
    }
  }

  /**
   * Builds the JSON for mobile clients: the compatibility messages, the phone, tablet, Android and
   * iOS flags, and the two app store links.
   */
  public static String prepareMobileInformation(DetectBrowser detectBrowser,
      BrowserCompatibilityEnum compatibleBrowser, IMessages calraRioLocale) {
    MobileInformationTO mobileInformationTO = new MobileInformationTO();
    Map<String, String> messages =
        prepareBrowserCompatibilityMessage(compatibleBrowser, detectBrowser, calraRioLocale);

    String googleStoreAppUrl;
    String iStoreAppUrl;
    try {
      LinksContextHelper linksContext = BaseXTMRegistryHelpers.getLinksContextHelper();
      googleStoreAppUrl = linksContext.getGoogleStoreAppUrl();
      iStoreAppUrl = linksContext.getIStoreAppUrl();
    } catch (ProcessorException e) {
      // Without registry links, the stores' home pages are used instead.
      googleStoreAppUrl = "https://play.google.com";
      iStoreAppUrl = "https://itunes.apple.com";
    }

    mobileInformationTO.setMessages(messages);
    mobileInformationTO.setPhone(detectBrowser.isPhone());
    mobileInformationTO.setTablet(detectBrowser.isTablet());
    mobileInformationTO.setAndroid(detectBrowser.isAndroid());
    mobileInformationTO.setIos(detectBrowser.isIos());
    mobileInformationTO.setGoogleStoreAppUrl(googleStoreAppUrl);
    mobileInformationTO.setIStoreAppUrl(iStoreAppUrl);

    String mobileInformationJson = JsonUtils.toGson(mobileInformationTO);
    return mobileInformationJson;
  }

  /**
   * Returns COMPATIBLE_LATEST unless blocking of incompatible browsers is on; in that case
   * XTMBrowserDetector decides.
   */
  public static BrowserCompatibilityEnum checkBrowser(DetectBrowser detectBrowser) {
    BrowserCompatibilityEnum compatibleBrowser = BrowserCompatibilityEnum.COMPATIBLE_LATEST;
    boolean blockBrowsers;
    try {
      blockBrowsers = PublicContextHelpers.getEditorPublicContextHelper().blockIncompatibleBrowsers();
    } catch (ProcessorException e) {
      logger.error("could not process the registry: " + e.getMessage(), e);
      // If the setting cannot be read, blocking is assumed, so the browser is still checked.
      blockBrowsers = true;
    }
    if (blockBrowsers) {
      compatibleBrowser = XTMBrowserDetector.canBeOpenedInProjectManager(detectBrowser);
    }
    return compatibleBrowser;
  }

  /**
   * The returned map is empty or holds exactly one of the two message keys.
   */
  public static Map<String, String> prepareBrowserCompatibilityMessage(
      BrowserCompatibilityEnum detectedBrowser, DetectBrowser detectBrowser,
      IMessages xtmIntlLocale) {

    Map<String, String> messages = prepareBrowserCompatibilityMessagesMap(detectedBrowser,
        detectBrowser, xtmIntlLocale);

    return messages;
  }

  /**
   * Each map entry becomes a request attribute, so a page sees incompatibleBrowser,
   * notLatestBrowser, or neither when nothing applies.
   */
  public static void setBrowserCompatibilityMessage(BrowserCompatibilityEnum compatibleBrowser,
      DetectBrowser detectBrowser, HttpServletRequest request, IMessages xtmIntlLocale) {
    Map<String, String> messages =
        prepareBrowserCompatibilityMessage(compatibleBrowser, detectBrowser, xtmIntlLocale);
    for (Map.Entry<String, String> message : messages.entrySet()) {
      request.setAttribute(message.getKey(), message.getValue());
    }
  }

  /**
   * Returns null when BrowserCompatibilityEnum.isCompatible accepts the result, or when the map
   * has no incompatibleBrowser entry. Otherwise it returns the localized text stored under that
   * key.
   */
  public static String getIncompatibleBrowserMessage(BrowserCompatibilityEnum compatibleBrowser,
      DetectBrowser detectBrowser, IMessages xtmIntlLocale) {
    String incompatibleBrowserMessage = null;
    if (!BrowserCompatibilityEnum.isCompatible(compatibleBrowser)) {
      Map<String, String> messages = prepareBrowserCompatibilityMessagesMap(compatibleBrowser,
          detectBrowser, xtmIntlLocale);
      incompatibleBrowserMessage = messages.get(INCOMPATIBLE_BROWSER);
    }
    return incompatibleBrowserMessage;
  }

  /**
   * Phones and tablets always get the MOBILE_BROWSER text under incompatibleBrowser, whatever the
   * detection result. On desktop, COMPATIBLE_LATEST yields an empty map, COMPATIBLE yields a
   * notLatestBrowser text, and the three unsupported cases yield an incompatibleBrowser text.
   * Every text comes from the LOGIN group with the browsersList replacement.
   */
  private static Map<String, String> prepareBrowserCompatibilityMessagesMap(
      BrowserCompatibilityEnum detectedBrowser, DetectBrowser detectBrowser,
      IMessages xtmIntlLocale) {
    Map<String, String> messages = Maps.newHashMap();

    Map<String, String> replacements = prepareReplacementsForBrowserMessage();
    if (!detectBrowser.isPhone() && !detectBrowser.isTablet()) {
      if (detectedBrowser != BrowserCompatibilityEnum.COMPATIBLE_LATEST) {
        switch (detectedBrowser) {
          case INCOMPATIBLE:
            // The detected browser details are logged only when detection produced them.
            if (detectBrowser.getDetectedBrowserTO() != null) {
              logger.warn(
                  "User tries to log in with incompatible browser: " + detectBrowser.toString());
            } else {
              logger.warn("User tries to log in with incompatible browser!");
            }
            String message = xtmIntlLocale.get("LOGIN", "INCOMPATIBLE_BROWSER", replacements);

            messages.put(INCOMPATIBLE_BROWSER, message);
            break;
          case NOT_SUPPORTED_VERSION:
            message = xtmIntlLocale.get("LOGIN", "NOT_SUPPORTED_BROWSER_VERSION", replacements);

            messages.put(INCOMPATIBLE_BROWSER, message);
            break;
          case NOT_YET_SUPPORTED_VERSION:
            message =
                xtmIntlLocale.get("LOGIN", "NOT_YET_SUPPORTED_BROWSER_VERSION", replacements);

            messages.put(INCOMPATIBLE_BROWSER, message);
            break;
          case COMPATIBLE:
            message = xtmIntlLocale.get("LOGIN", "NOT_LATEST_BROWSER", replacements);

            messages.put(NOT_LATEST_BROWSER, message);
            break;
          default:
            break;
        }
      }
    } else {
      String message = xtmIntlLocale.get("LOGIN", "MOBILE_BROWSER", replacements);

      messages.put(INCOMPATIBLE_BROWSER, message);
    }
    return messages;
  }

  /**
   * Returns an empty string unless the browser is COMPATIBLE on a desktop device. In that case it
   * returns the notLatestBrowser text wrapped in an additional-message div; on a phone or tablet
   * the map holds only incompatibleBrowser, so the result stays empty.
   */
  public static String prepareBrowserCompatibilityMessageForPM(
      BrowserCompatibilityEnum detectedBrowser, DetectBrowser detectBrowser,
      IMessages xtmIntlLocale) {
    String message = "";
    if (BrowserCompatibilityEnum.COMPATIBLE.equals(detectedBrowser)) {
      Map<String, String> messages = prepareBrowserCompatibilityMessagesMap(detectedBrowser,
          detectBrowser, xtmIntlLocale);
      if (messages.containsKey(NOT_LATEST_BROWSER)) {
        message = "<div class=\"additional-message\">" + messages.get(NOT_LATEST_BROWSER) + "</div>";
      }
    }
    return message;
  }

  /**
   * Collects the request parameters to restore after login as a JSON object. For example,
   * a=1&b=&type=x yields {"a":"1"}, because empty values and the excluded names are dropped.
   * Returns null when nothing remains.
   */
  public static String prepareRedirectParams(HttpServletRequest request) {
    String redirectParams = null;
    List<String> excludedParams =
        Arrays.asList(TYPE, "request_id", "SAMLResponse", "RelayState");
    Map<String, String[]> paramsMap = request.getParameterMap();
    Map<String, String> paramsMapCopy = new HashMap<String, String>();
    for (String key : paramsMap.keySet()) {
      if (!excludedParams.contains(key)) {
        // Only the first value of a repeated parameter is kept.
        String value = paramsMap.get(key) == null ? null : paramsMap.get(key)[0];
        if (TextUtils.isNotEmpty(value)) {
          // Keys and values are stored HTML-escaped; toQueryComponent undoes this before URL
          // encoding.
          paramsMapCopy.put(StringEscapeUtils.escapeHtml4(key),
              StringEscapeUtils.escapeHtml4(value));
        }
      }
    }
    if (ArrayUtils.isNotEmpty(paramsMapCopy)) {
      redirectParams = JsonUtils.json(paramsMapCopy);
    }
    return redirectParams;
  }

  /**
   * Turns the stored JSON back into a query string with every entry, so {"a":"x y"} becomes
   * "?a=x+y". A null argument gives an empty string.
   */
  public static String getRedirectURLParams(String redirectParams) {
    if (redirectParams != null) {
      Map<String, String> paramsMap = JsonUtils.mapFromJson(redirectParams);
      String urlParams = paramsMap.entrySet().stream().map(
          paramEntry -> toQueryComponent(paramEntry.getKey()) + "=" + toQueryComponent(paramEntry.getValue()))
          .collect(Collectors.joining("&"));
      return "?" + urlParams;
    }
    return "";
  }

  /**
   * Builds the query string for a post-login redirect. It needs a redirectAction listed in
   * redirectAfterLogin; that entry is removed and the rest are encoded, so
   * {"redirectAction":"p","id":"5"} with the list [p] gives "?id=5". Returns null for empty or
   * invalid JSON, for a missing or unlisted action, or when the action was the only entry.
   */
  public static String getRedirectURL(String redirectParams, List<String> redirectAfterLogin) {
    StringBuilder redirectUrl = new StringBuilder();
    if (!TextUtils.isEmpty(redirectParams)) {
      try {
        Map<String, String> paramsMap = JsonUtils.mapFromJson(redirectParams);
        if (!ArrayUtils.isEmpty(paramsMap)) {
          String url = paramsMap.get(REDIRECT_ACTION);
          if (!TextUtils.isEmpty(url) && redirectAfterLogin.contains(url)) {
            paramsMap.remove(REDIRECT_ACTION);
            if (!ArrayUtils.isEmpty(paramsMap)) {
              redirectUrl.append("?");
              for (String key : paramsMap.keySet()) {
                redirectUrl.append(toQueryComponent(key)).append("=")
                    .append(toQueryComponent(paramsMap.get(key)))
                    .append("&");
              }
              // Drops the trailing ampersand left by the loop.
              redirectUrl =
                  new StringBuilder(redirectUrl.substring(0, redirectUrl.length() - 1));
            }
          }
        }
      } catch (JSONException e) {
        logger.warn("Not a valid JSON redirect params: " + redirectParams);
      }
    }

    return (redirectUrl.length() == 0) ? null : redirectUrl.toString();
  }

  /**
   * Reverses the HTML escaping applied by prepareRedirectParams, then form-encodes, so "a&amp;b"
   * becomes "a%26b". Null stays null.
   */
  private static String toQueryComponent(String text) {
    return text == null ? null
        : UrlEscapers.urlFormParameterEscaper().escape(StringEscapeUtils.unescapeHtml4(text));
  }

  /**
   * Supplies the browsersList placeholder for the browser messages. An empty URL is used when the
   * registry cannot be read.
   */
  public static Map<String, String> prepareReplacementsForBrowserMessage() {
    String compatibleBrowsersListUrl;
    try {
      LinksContextHelper linksContext = BaseXTMRegistryHelpers.getLinksContextHelper();
      compatibleBrowsersListUrl = linksContext.getCompatibleBrowsersListUrl();
    } catch (ProcessorException e) {
      compatibleBrowsersListUrl = "";
    }
    Map<String, String> replacements = ImmutableMap.of("browsersList", compatibleBrowsersListUrl);
    return replacements;
  }

  /**
   * True only when a client name is given and its cookie holds "true" in any letter case. A
   * missing cookie or any other value gives false.
   */
  public static boolean is2FAEnabled(HttpServletRequest request, String client) {
    boolean is2FAEnabled = Boolean.FALSE;
    if (TextUtils.isNotEmpty(client)) {
      Cookie[] cookies = request.getCookies();
      String client2FACookieKey = client + CLIENT_2FA_AUTHENTICATION_COOKIE_APPENDIX;
      Cookie client2FACookie = CookieUtils.findCookie(cookies, client2FACookieKey);
      if (client2FACookie != null) {
        is2FAEnabled = Boolean.valueOf(client2FACookie.getValue());
      }
    }
    return is2FAEnabled;
  }

}
