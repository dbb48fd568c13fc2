/*
 * Runs one sweep of SessionBrowsersAvailabilityChecker over sessions registered in the shared
 * BrowserAvailabilityManager and checks which ones end. Invalidated and dropped from the manager:
 * a session with a one-second inactivity limit left for 1.1 s, and a seat whose licence
 * application, served by a local HTTP server, answers SESSION_EXPIRED. Kept: a session with a
 * 600-second limit. A fourth session whose ten-minute recall ran two minutes ago must keep its
 * last recall time. The ids are unique to this test because the manager's map is static and
 * shared.
 */
package com.calrario.webappcommon.utilities;

import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.calrario.webapps.preparators.editor.RecallApplicationDTO;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import javax.servlet.http.HttpSession;

import org.junit.Assert;
import org.junit.Test;

public class SessionBrowsersAvailabilityCheckerTest {

    /**
     * Mocks a session with the given id and inactivity limit and records an access now, so its
     * idle time counts from this call.
     */
    private static HttpSession accessedSession(String id, int maxInactiveSeconds) {
        HttpSession session = mock(HttpSession.class);
        when(session.getId()).thenReturn(id);
        when(session.getMaxInactiveInterval()).thenReturn(maxInactiveSeconds);
        BrowserAvailabilityManager.getInstance().updateLastUserAccessTime(session);
        return session;
    }

    @Test
    public void sweeperEndsIdleAndLicenceExpiredSessionsAndKeepsActiveOne() throws Exception {
        // the licence application answers in JSON that the seat's session has expired
        HttpServer licenceApp = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        // Answers SESSION_EXPIRED to every request, whatever it carries.
        licenceApp.createContext("/session-active", exchange -> {
            byte[] body = "{\"servletStatus\":\"SESSION_EXPIRED\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        licenceApp.start();
        try {
            HttpSession idle = accessedSession("sweeper-idle", 1);
            HttpSession active = accessedSession("sweeper-active", 600);
            HttpSession seat = accessedSession("sweeper-seat", 600);
            RecallApplicationDTO seatLicence = new RecallApplicationDTO();
            seatLicence.setSessionActiveLink("http://localhost:" + licenceApp.getAddress().getPort() + "/session-active");
            BrowserAvailabilityManager.getInstance().setLicenseRecallApplication(seatLicence, seat);
            // the installed licence grants no unlimited users, so the expiry counts
            BrowserAvailabilityManager.getInstance().setClient("sweeper-client", seat);
            // an application recalled every ten minutes, last recalled two minutes ago, is not due
            HttpSession recalled = accessedSession("sweeper-recalled", 600);
            RecallApplicationDTO tenMinuteRecall = new RecallApplicationDTO();
            tenMinuteRecall.setSessionActiveLink(seatLicence.getSessionActiveLink());
            // 10 * 60 * 1000 = 600000 ms, a ten-minute recall interval.
            tenMinuteRecall.setSessionRecallTime(10 * 60 * 1000);
            BrowserAvailabilityManager.getInstance().setRecallApplication(tenMinuteRecall, recalled);
            // 120000 ms ago is less than the 600000 ms interval, so the recall is not due at the
            // sweep.
            long lastRecallTime = System.currentTimeMillis() - 2 * 60 * 1000;
            // Set straight on the manager's map entry, replacing whatever time the registration
            // above stored.
            BrowserAvailabilityManager.BROWSERS_AVAILABILITIES.get("sweeper-recalled").setLastRecallTime(lastRecallTime);
            // 1100 ms exceeds the idle session's 1 s limit but is far below the 600 s limit of the
            // others.
            Thread.sleep(1100);

            SessionBrowsersAvailabilityChecker checker = new SessionBrowsersAvailabilityChecker();
            // The event is not used by contextInitialized, so null is enough; the thread is a
            // daemon and will not hold the JVM open after the test.
            checker.contextInitialized(null);
            // the first sweep runs at once, then the thread sleeps until the next one
            for (int i = 0; i < 100 && checker.getState() != Thread.State.TIMED_WAITING; i++) {
                Thread.sleep(50);
            }

            // The mock records the call made through the checker's invalidate override.
            verify(idle).invalidate();
            Assert.assertNull(BrowserAvailabilityManager.getInstance().obtainHttpSession("sweeper-idle"));
            verify(seat).invalidate();
            Assert.assertNull(BrowserAvailabilityManager.getInstance().obtainHttpSession("sweeper-seat"));
            verify(active, never()).invalidate();
            Assert.assertSame(active, BrowserAvailabilityManager.getInstance().obtainHttpSession("sweeper-active"));
            // the sweep that skips the poll keeps the last recall time, so the interval can run out
            Assert.assertEquals(lastRecallTime,
                    BrowserAvailabilityManager.BROWSERS_AVAILABILITIES.get("sweeper-recalled").getLastRecallTime().longValue());
        } finally {
            // Stopped in finally so the port is freed even when an assertion fails.
            licenceApp.stop(0);
        }
    }
}
