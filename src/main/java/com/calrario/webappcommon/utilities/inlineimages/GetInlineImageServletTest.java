/*
 * Drives the inline image servlet with type "X", id "3" and size "15", and checks that the bytes
 * it writes decode as an image of non-zero width.
 */
package com.calrario.webappcommon.utilities.inlineimages;

import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.calrario.webappcommon.testutils.WebApplicationTestHelper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.awt.image.BufferedImage;

import javax.imageio.ImageIO;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.junit.Assert;
import org.junit.Test;

public class GetInlineImageServletTest {

    @Test
    public void drawsInlineTagImage() throws Exception {
        WebApplicationTestHelper.startRegistry();
        HttpServletRequest request = mock(HttpServletRequest.class);
        when(request.getParameter("type")).thenReturn("X");
        when(request.getParameter("id")).thenReturn("3");
        when(request.getParameter("size")).thenReturn("15");
        HttpServletResponse response = mock(HttpServletResponse.class);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // The servlet writes through getOutputStream, and the helper's wrapper routes those bytes
        // into the ByteArrayOutputStream that is read back below.
        when(response.getOutputStream()).thenReturn(WebApplicationTestHelper.outputStream(bytes));

        new GetInlineImageServlet().doGet(request, response);

        // ImageIO.read returns null when no installed reader recognises the bytes, so the null
        // check fails on an empty or non-image body.
        BufferedImage image = ImageIO.read(new ByteArrayInputStream(bytes.toByteArray()));
        Assert.assertNotNull(image);
        Assert.assertTrue(image.getWidth() > 0);
    }
}
