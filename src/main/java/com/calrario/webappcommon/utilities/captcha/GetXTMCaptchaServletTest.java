/*
 * Serves one captcha through GetXTMCaptchaServlet's GET with a mocked session. The body must begin
 * with the PNG signature, and a string must be stored in the session under captchaChallengeId.
 */
package com.calrario.webappcommon.utilities.captcha;

import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.calrario.webappcommon.testutils.WebApplicationTestHelper;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.junit.Assert;
import org.junit.Test;

public class GetXTMCaptchaServletTest {

    /**
     * The first four bytes of the PNG file signature: 0x89 followed by the ASCII letters P, N, G.
     */
    private static final byte[] PNG_SIGNATURE = {(byte) 0x89, 'P', 'N', 'G'};

    @Test
    public void servesCaptchaPngAndKeepsChallengeInSession() throws Exception {
        WebApplicationTestHelper.startRegistry();
        GetXTMCaptchaServlet servlet = new GetXTMCaptchaServlet();
        // init is called by hand, as a container would before the first request.
        servlet.init();
        HttpServletRequest request = mock(HttpServletRequest.class);
        HttpSession session = mock(HttpSession.class);
        when(request.getSession()).thenReturn(session);
        HttpServletResponse response = mock(HttpServletResponse.class);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        when(response.getOutputStream()).thenReturn(WebApplicationTestHelper.outputStream(bytes));

        servlet.doGet(request, response);

        // copyOf pads with zeros when fewer than four bytes were written, so a short or empty body
        // fails the comparison instead of throwing.
        Assert.assertArrayEquals(PNG_SIGNATURE, Arrays.copyOf(bytes.toByteArray(), 4));
        // Only the attribute name is pinned; any string value passes.
        verify(session).setAttribute(eq("captchaChallengeId"), anyString());
    }
}
