/*
 * Runs ParametersToCsvDownloadServlet's POST on mocked request and response, with the registry
 * started from the shipped configuration, and checks the download. The csvline parameters become
 * the lines of one CSV file inside a zip, named from the filename parameter, even though xlsx is
 * asked for. The anonymous subclass replaces the session, filename, statistics and client lookups,
 * so the request needs no real login.
 */
package com.calrario.webappcommon.utilities;

import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.calrario.webappcommon.testutils.WebApplicationTestHelper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.commons.io.IOUtils;
import org.junit.Assert;
import org.junit.Test;

public class ParametersToCsvDownloadServletCsvTest {

    @Test
    public void metricsLinesComeBackAsCsvWhileTheCellsLicenceIsRefused() throws Exception {
        // The registry is started before the servlet is built, as the container would do.
        WebApplicationTestHelper.startRegistry();
        HttpServletRequest request = mock(HttpServletRequest.class);
        HttpSession session = mock(HttpSession.class);
        when(session.getId()).thenReturn("session-1");
        when(request.getSession()).thenReturn(session);
        // The empty middle value must be dropped: the expected file below is
        // "Metric;Words\nTotal;42\n", with each kept line ending in a newline.
        when(request.getParameterValues("csvline")).thenReturn(new String[] { "Metric;Words", "", "Total;42" });
        when(request.getParameter("filename")).thenReturn("metrics");
        // xlsx is asked for, but without the Aspose licence the servlet answers with CSV
        when(request.getParameter("targetFileType")).thenReturn("xlsx");
        HttpServletResponse response = mock(HttpServletResponse.class);
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        when(response.getOutputStream()).thenReturn(WebApplicationTestHelper.outputStream(body));

        // Returning false from isSessionExpired keeps the request from getting the expired-session
        // answer.
        new ParametersToCsvDownloadServlet() {
            public boolean isSessionExpired(HttpServletRequest r) {
                return false;
            }

            public String obtainFilename(HttpServletRequest r, String filename) {
                return null;
            }

            protected boolean isShowTimeForStatistics(HttpServletRequest r) {
                return false;
            }

            protected String getClient(HttpServletRequest r) {
                return "test";
            }
        }.doPost(request, response);

        // The body is read as a zip. Its first entry must be the filename parameter plus .csv, and
        // the download header must name the archive with a further .zip.
        ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(body.toByteArray()));
        ZipEntry entry = zip.getNextEntry();
        Assert.assertEquals("metrics.csv", entry.getName());
        // The entry's content is decoded as UTF-8 before comparing.
        Assert.assertEquals("Metric;Words\nTotal;42\n", IOUtils.toString(zip, "UTF-8"));
        verify(response).setHeader("Content-Disposition", "attachment;filename=metrics.csv.zip");
    }
}
