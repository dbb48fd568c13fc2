package com.calrario.webappcommon.login;

import com.calrario.common.XTMLogger;
import com.calrario.common.process.ProcessorException;
import com.calrario.l10n.IMessages;
import com.calrario.xtmcommon.registry.BaseXTMRegistryHelpers;

import javax.servlet.http.HttpServletRequest;

/**
 * Helper class for getting the test login message and preparing it as a request attribute.
 */
public class TestMessageLoginPageHelper {

  private static final String GROUP_COMMON_NAME = "COMMON";
  private static final String TEST_LOGIN_MESSAGE = "TEST_LOGIN_MESSAGE";

  private static final XTMLogger logger = new XTMLogger(TestMessageLoginPageHelper.class);

  /**
   * Sets the "testMessageLoginPage" request attribute, empty unless the registry enables it.
   *
   * @param request The request being processed
   * @param xmlLocale The localization resource reader
   */
  public static void prepareShowTestMessage(HttpServletRequest request, IMessages xmlLocale) {
    String testMessageLoginPage = "";
    try {

      boolean showTestMessage = BaseXTMRegistryHelpers.getCommonContextHelper().isShowTestMessageLoginPage();

      if (showTestMessage) {
        testMessageLoginPage = xmlLocale.get(GROUP_COMMON_NAME, TEST_LOGIN_MESSAGE);
      }

      request.setAttribute("testMessageLoginPage", testMessageLoginPage);
    } catch (ProcessorException e) {
      logger.error("Unable to check show test message");
    }
  }

}
