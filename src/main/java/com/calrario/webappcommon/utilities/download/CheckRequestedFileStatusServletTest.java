/*
 * Checks the download status servlet end to end with Mockito mocks. A session map holds one
 * finished HTML report under id "r1", and the request asks for that id. The JSON written to the
 * response is parsed back and compared field by field. The same map instance that the session
 * returns is checked afterwards, so the test also requires that a reported READY entry is removed
 * from it.
 */
package com.calrario.webappcommon.utilities.download;

import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.calrario.webappcommon.testutils.WebApplicationTestHelper;
import com.calrario.webappcommon.utilities.struts2generals.GeneralSimpleServlet;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import net.sf.json.JSONObject;

import org.junit.Assert;
import org.junit.Test;

public class CheckRequestedFileStatusServletTest {

    @Test
    public void answersReportStatusAndDropsFinishedReport() throws Exception {
        WebApplicationTestHelper.startRegistry();
        ReportRequestFileTO report = new ReportRequestFileTO("r1", RequestedFileTO.FileType.HTML, "PROJECT_METRICS");
        report.setFileStatus(RequestedFileTO.FileStatus.READY);
        report.setFile("<p>metrics</p>");
        Map<String, RequestedFileTO> requestedFiles = new HashMap<>();
        requestedFiles.put("r1", report);
        HttpSession session = mock(HttpSession.class);
        // The servlet reads the requested-files map through this attribute, and returning the
        // test's own HashMap lets the last assertion see what the servlet removed.
        when(session.getAttribute(CheckRequestedFileStatusServlet.REQUESTED_FILES)).thenReturn(requestedFiles);
        HttpServletRequest request = mock(HttpServletRequest.class);
        when(request.getSession()).thenReturn(session);
        // Gives the servlet a set of parameter names that is empty but not null.
        when(request.getParameterNames()).thenReturn(Collections.emptyEnumeration());
        when(request.getParameter(CheckRequestedFileStatusServlet.REQUESTED_FILE_ID)).thenReturn("r1");
        // Supplies the output-messages buffer that the servlet reads from the request attributes;
        // without this stub the mock would return null.
        when(request.getAttribute(GeneralSimpleServlet.SERVLET_OUTPUT_MESSAGES)).thenReturn(new StringBuffer());
        HttpServletResponse response = mock(HttpServletResponse.class);
        StringWriter body = new StringWriter();
        when(response.getWriter()).thenReturn(new PrintWriter(body, true));

        new CheckRequestedFileStatusServlet().doGet(request, response);

        // json-lib's getString throws when a key is missing, so each assertion below also checks
        // that its field is present.
        JSONObject status = JSONObject.fromObject(body.toString());
        Assert.assertEquals("r1", status.getString("requestedFileId"));
        Assert.assertEquals("READY", status.getString("fileStatus"));
        Assert.assertEquals("PROJECT_METRICS", status.getString("reportType"));
        Assert.assertEquals("<p>metrics</p>", status.getString("file"));
        // An entry in state READY is dropped once its status has been answered, which leaves this
        // one-entry map empty.
        Assert.assertTrue(requestedFiles.isEmpty());
    }
}
