/*
 * Builds the TermWeb login redirect URL. The one-argument form looks up the server's external link
 * in the registry to use as the origin. The two-argument form replaces a trailing "services"
 * segment with "login-openid" and then appends "?origin=" followed by that origin.
 */
package com.calrario.webapps.preparators.termmanager;

import com.calrario.common.XTMLogger;
import com.calrario.common.exception.ExceptionUtil;
import com.calrario.common.process.ProcessorException;
import com.calrario.xtmcommon.registry.BaseXTMRegistryHelpers;
import com.calrario.xtmcommon.registry.helpers.LinksContextHelper;

import java.util.regex.Pattern;

public class TermWebURLPreparator {

  private static XTMLogger logger = new XTMLogger(TermWebURLPreparator.class);

  /**
   * Matches "services" only when a slash precedes it and it ends the string, optionally followed
   * by one or more slashes, in any letter case. For example, "app/Services/" becomes
   * "app/login-openid". A base link that does not match is left as it is.
   */
  private static final Pattern TERMWEB_SERVICES =
          Pattern.compile("(?<=/)(services(/|$)+)$", Pattern.CASE_INSENSITIVE);

  private TermWebURLPreparator() {
    // private constructor to avoid instantiation of this utility class.
  }

  /**
   * Produces url that redirects to appropriate termweb login page
   */
  public static String prepareURL(String termWebBaseLink) {
    String originURL = null;
    try {
      LinksContextHelper linksCtx = BaseXTMRegistryHelpers
              .getLinksContextHelper();
      originURL = linksCtx.getServerExternalLink();
    } catch (ProcessorException e) {
      logger.error(ExceptionUtil.getStackTrace(
              "Cannot prepare TermWeb url - problem with context", e));
    }
    String linkToTerminology = prepareURL(termWebBaseLink, originURL);
    return linkToTerminology;
  }

  /**
   * Produces url that redirects to appropriate termweb login page
   */
  public static String prepareURL(String termWebBaseLink, String originURL) {
    // The link is trimmed first so that trailing whitespace does not stop the match. A null link
    // throws a NullPointerException.
    String linkToTerminology = TERMWEB_SERVICES
            .matcher(termWebBaseLink.trim())
            .replaceFirst("login-openid");
    linkToTerminology += "?origin=" + originURL;
    return linkToTerminology;
  }
}
