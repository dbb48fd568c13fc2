/*
 * Checks that UpdateLocalizationServlet replaces the Localization singleton only when the posted
 * login is accepted. The reload helper posts a login and password through a mocked request and
 * response and returns what the servlet wrote. The test first clears Localization's private static
 * instance by reflection and posts once. It then loads a localization and checks two things: a
 * wrong password reports an error and leaves the same instance, while the accepted pair reports a
 * reload time and yields a new instance.
 */
package com.calrario.webappcommon.utilities;

import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.calrario.l10n.Localization;
import com.calrario.webappcommon.testutils.WebApplicationTestHelper;
import com.calrario.webappcommon.utilities.struts2generals.GeneralSimpleServlet;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.util.Collections;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.junit.Assert;
import org.junit.Test;

public class UpdateLocalizationServletTest {

    private String reload(String login, String password) throws Exception {
        HttpServletRequest request = mock(HttpServletRequest.class);
        when(request.getSession()).thenReturn(mock(HttpSession.class));
        when(request.getParameterNames()).thenReturn(Collections.emptyEnumeration());
        when(request.getParameter("login")).thenReturn(login);
        when(request.getParameter("password")).thenReturn(password);
        // An empty buffer is given for the servlet output messages attribute, so each call starts
        // with no messages.
        when(request.getAttribute(GeneralSimpleServlet.SERVLET_OUTPUT_MESSAGES)).thenReturn(new StringBuffer());
        HttpServletResponse response = mock(HttpServletResponse.class);
        StringWriter body = new StringWriter();
        when(response.getWriter()).thenReturn(new PrintWriter(body, true));
        new UpdateLocalizationServlet().doPost(request, response);
        return body.toString();
    }

    @Test
    public void reloadsLocalizationOnlyForAdminLogin() throws Exception {
        WebApplicationTestHelper.startRegistry();
        // A fresh start: no lookup has read the localisation yet.
        Field instance = Localization.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        Assert.assertTrue(reload("<login>", "<password>").contains("last reloaded at: "));

        String localeDir = "src/main/webapp/WEB-INF/locale";
        // Builds the instance from the webapp's locale directory and reads the en_GB
        // main-localization messages, so a loaded instance exists to compare against.
        Localization loaded = Localization.getInstance(null, localeDir, null);
        loaded.getMessages(new String[] { "main-localization" }, "en_GB", "en_GB");

        Assert.assertTrue(reload("<login>", "wrong").contains("Invalid login or password"));
        // assertSame shows the rejected login left the instance untouched.
        Assert.assertSame(loaded, Localization.getInstance(null, localeDir, null));
        Assert.assertTrue(reload("<login>", "<password>").contains("last reloaded at: "));
        // assertNotSame shows the accepted reload replaced the instance.
        Assert.assertNotSame(loaded, Localization.getInstance(null, localeDir, null));
    }
}
