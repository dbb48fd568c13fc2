/*
 * Servlet that reloads the localization data when the "login" and "password" request parameters
 * match two constants, and writes a status message to the response output in every case. The
 * message records the reload time, a refused login or the text of a ProcessorException, and it is
 * always wrapped by ServletResponseUtils.prepareErrorResponse before being appended.
 */
package com.calrario.webappcommon.utilities;

import com.calrario.common.XTMLogger;
import com.calrario.common.process.ProcessorException;
import com.calrario.l10n.Localization;
import com.calrario.webappcommon.utilities.response.ServletResponseUtils;
import com.calrario.webappcommon.utilities.struts2generals.GeneralServlet;

import java.text.MessageFormat;
import java.util.Date;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class UpdateLocalizationServlet extends GeneralServlet {

  /**
   * Both request parameters must equal these constants exactly before a reload happens.
   */
  private static final String SECRET_LOGIN = "<login>";
  private static final String SECRET_PASSWORD = "<password>";
  private static XTMLogger logger = new XTMLogger(UpdateLocalizationServlet.class);

  @Override
  public void realExecute(HttpServletRequest request, HttpServletResponse response) {
    String message = null;
    try {
      String login = request.getParameter("login");
      String password = request.getParameter("password");
      // Calling equals on the constants means a missing parameter yields the invalid-login message
      // instead of a NullPointerException.
      if (SECRET_LOGIN.equals(login) && SECRET_PASSWORD.equals(password)) {
        Localization.getReloadedInstance();
        // Formats the current time with the default locale's time pattern.
        message = MessageFormat.format("last reloaded at: {0,time}", new Date());
      } else {
        message = "Invalid login or password";
      }
    } catch (ProcessorException e) {
      logger.error("Couldn't reload localization", e);
      message = e.getMessage();
    } finally {
      message = ServletResponseUtils.prepareErrorResponse(message).toString();
      getOutputString(request).append(message);
    }
  }

  @Override
  public boolean isSessionExpired(HttpServletRequest request) {
    // Returning false lets this servlet run without a logged-in session.
    return false;
  }

  @Override
  protected boolean isCSRFProtectionDisabled() {
    // Returning true turns off the base servlet's CSRF protection for this endpoint.
    return true;
  }
}
