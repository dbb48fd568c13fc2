/*
 * Posts a CSP violation report as a raw JSON request body and checks that the servlet logs it
 * unchanged after a fixed prefix. The body is served by a hand-written ServletInputStream over a
 * byte array. A log4j WriterAppender is attached to the servlet's logger only for the duration of
 * the call, so the logged text can be searched afterwards.
 */
package com.calrario.webappcommon.utilities.struts2generals;

import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.calrario.webappcommon.testutils.WebApplicationTestHelper;

import java.io.ByteArrayInputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

import javax.servlet.ReadListener;
import javax.servlet.ServletInputStream;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.log4j.Logger;
import org.apache.log4j.SimpleLayout;
import org.apache.log4j.WriterAppender;
import org.junit.Assert;
import org.junit.Test;

public class CspReportServletTest {

    @Test
    public void logsPostedViolationReport() throws Exception {
        WebApplicationTestHelper.startRegistry();
        String report = "{\"csp-report\":{\"blocked-uri\":\"http://other.example/x.js\"}}";
        ByteArrayInputStream reportBytes = new ByteArrayInputStream(report.getBytes(StandardCharsets.UTF_8));
        HttpServletRequest request = mock(HttpServletRequest.class);
        when(request.getSession()).thenReturn(mock(HttpSession.class));
        when(request.getParameterNames()).thenReturn(Collections.emptyEnumeration());
        // No parameters are stubbed, so this stream is the only way the report reaches the
        // servlet.
        when(request.getInputStream()).thenReturn(new ServletInputStream() {
            @Override
            public int read() {
                // ByteArrayInputStream.read returns -1 once the bytes run out, which signals end
                // of stream to whatever reads it.
                return reportBytes.read();
            }

            @Override
            public boolean isFinished() {
                // Reports the stream as finished once every byte has been consumed.
                return reportBytes.available() == 0;
            }

            @Override
            public boolean isReady() {
                // Always ready, because the data is already in memory and is read on the calling
                // thread; no read listener is ever called.
                return true;
            }

            @Override
            public void setReadListener(ReadListener readListener) {
            }
        });
        HttpServletResponse response = mock(HttpServletResponse.class);
        // The response body is not checked; this writer only keeps the servlet from getting null.
        when(response.getWriter()).thenReturn(new PrintWriter(new StringWriter()));
        StringWriter log = new StringWriter();
        WriterAppender appender = new WriterAppender(new SimpleLayout(), log);
        // SimpleLayout prints the level followed by the message, so the message text appears
        // unchanged in the captured log.
        Logger.getLogger(CspReportServlet.class).addAppender(appender);
        try {
            new CspReportServlet().doPost(request, response);
        } finally {
            // Removing the appender in finally keeps it off the shared logger even when doPost
            // throws, so later tests do not write into this StringWriter.
            Logger.getLogger(CspReportServlet.class).removeAppender(appender);
        }

        Assert.assertTrue(log.toString().contains("CSP security policy issue: " + report));
    }
}
