/*
 * Exercises the session update servlet through the shared BrowserAvailabilityManager. Registering
 * a session yields an update UUID and a reset UUID. Each ping sends one of these as the "uuid"
 * parameter and reads the XML sessionResponse from the body. The first test shows that using the
 * reset UUID ends the registration, and the second shows that pinging does not itself count as
 * user access.
 */
package com.calrario.webappcommon.utilities.struts2generals;

import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.calrario.common.text.TextUtils;
import com.calrario.webappcommon.utilities.BrowserAvailabilityManager;
import com.calrario.webappcommon.utilities.UpdateSessionUUIDDescription;

import java.io.PrintWriter;
import java.io.StringWriter;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.junit.Assert;
import org.junit.Test;

public class GeneralUpdateSessionServletTest {

    /**
     * Builds a fresh request and response for every call, so pings share nothing except the
     * manager's state.
     */
    private String ping(String uuid) throws Exception {
        // No session is stubbed on this request, so the uuid parameter is the servlet's only link
        // to the registered session.
        HttpServletRequest request = mock(HttpServletRequest.class);
        when(request.getParameter("uuid")).thenReturn(uuid);
        HttpServletResponse response = mock(HttpServletResponse.class);
        StringWriter body = new StringWriter();
        when(response.getWriter()).thenReturn(new PrintWriter(body, true));
        new GeneralUpdateSessionServlet().doGet(request, response);
        return body.toString();
    }

    @Test
    public void recallPingAnswersUserAccessThenExpiresAfterReset() throws Exception {
        // as in the running application: a TestUtility built by an earlier test sets the JUnit
        // flag, under which every UUID is the same constant and the reset UUID is the update UUID
        TextUtils.removeJUnitFlagIfSet();
        HttpSession session = mock(HttpSession.class);
        when(session.getId()).thenReturn("update-session");
        // Sets an inactivity limit of 1800 seconds, which the manager reads when the session is
        // registered.
        when(session.getMaxInactiveInterval()).thenReturn(1800);
        UpdateSessionUUIDDescription registration = BrowserAvailabilityManager.getInstance().initializeLastInternalAppPingTime(session);

        // Right after registration, the first update ping is expected to report USER_ACCESS.
        Assert.assertTrue(ping(registration.getUuidUpdate()).contains("<sessionResponse>USER_ACCESS</sessionResponse>"));
        Assert.assertTrue(ping(registration.getUuidReset()).contains("<sessionResponse>SESSION_EXPIRED</sessionResponse>"));
        // Once the reset UUID has been used, the update UUID also answers SESSION_EXPIRED.
        Assert.assertTrue(ping(registration.getUuidUpdate()).contains("<sessionResponse>SESSION_EXPIRED</sessionResponse>"));
    }

    @Test
    public void recallPingDoesNotCountAsUserAccess() throws Exception {
        TextUtils.removeJUnitFlagIfSet();
        HttpSession session = mock(HttpSession.class);
        // Uses a different session id from the first test, because both tests register with the
        // same getInstance() manager.
        when(session.getId()).thenReturn("idle-session");
        when(session.getMaxInactiveInterval()).thenReturn(1800);
        UpdateSessionUUIDDescription registration = BrowserAvailabilityManager.getInstance().initializeLastInternalAppPingTime(session);
        // Clears user access before any ping, so the pings start from NO_USER_ACCESS.
        BrowserAvailabilityManager.getInstance().resetUserAccess(session);

        Assert.assertTrue(ping(registration.getUuidUpdate()).contains("<sessionResponse>NO_USER_ACCESS</sessionResponse>"));
        // A second ping still answers NO_USER_ACCESS, which shows that the first update ping did
        // not record access.
        Assert.assertTrue(ping(registration.getUuidUpdate()).contains("<sessionResponse>NO_USER_ACCESS</sessionResponse>"));
    }
}
