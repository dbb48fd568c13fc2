/*
 * Serves a PNG of an inline placeholder built from the "type", "id" and "size" request parameters.
 * The font and inline image directories come from CommonContextHelper. InlineImageProvider either
 * reads a stored image or draws one, and its bytes are copied to the response. Any failure, bad
 * parameters included, is caught and only logged, so the client still gets the PNG content type
 * with whatever was written so far.
 */
package com.calrario.webappcommon.utilities.inlineimages;

import com.calrario.common.XTMLogger;
import com.calrario.common.exception.ExceptionUtil;
import com.calrario.common.servlet.ServletResponseUtility;
import com.calrario.common.stream.StreamUtils;
import com.calrario.webappcommon.utilities.struts2generals.GeneralImageServlet;
import com.calrario.xtmcommon.registry.BaseXTMRegistryHelpers;
import com.calrario.xtmcommon.registry.helpers.CommonContextHelper;

import java.io.ByteArrayInputStream;
import java.io.File;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class GetInlineImageServlet extends GeneralImageServlet {

    private static final XTMLogger LOGGER = new XTMLogger(GetInlineImageServlet.class);

    @Override
    public String getRealClassName() {
        return this.getClass().getName();
    }

    @Override
    public boolean isSessionExpired(final HttpServletRequest request) {
        return false;
    }

    @Override
    public void realExecute(HttpServletRequest request, HttpServletResponse response) {
        final String inlineTypeStr = request.getParameter("type");
        final String inlineId = request.getParameter("id");
        final String size = request.getParameter("size");

        // Set before the try, so it is in place even when generating the image fails.
        response.setContentType("image/png");


        ServletOutputStream outputStream = null;
        try {
            ServletResponseUtility.setCaching(response);

            final CommonContextHelper commonContextHelper = BaseXTMRegistryHelpers.getCommonContextHelper();
            final String fontsDirPath = commonContextHelper.getCaptchaFontsDirectory();
            final File fontsDir = new File(fontsDirPath);

            outputStream = response.getOutputStream();

            final String pathToInlines = commonContextHelper.getInlineImagesDirectory();
            final File inlinesDirectory = new File(pathToInlines);

            final InlineImageProvider inlineImageProvider = new InlineImageProvider(inlinesDirectory, fontsDir);
            final InlineImageTypeInfo inlineType = InlineImageTypeInfo.createFromTypeStr(inlineTypeStr);

            // A missing id becomes null, which the provider accepts only for types that need no
            // id; a non-numeric id throws NumberFormatException into the catch below.
            final Integer id = (inlineId != null) ? Integer.valueOf(inlineId) : null;
            // Unlike id, size has no null check, so a missing size also ends in the catch through
            // NumberFormatException.
            final int sizeInt = Integer.valueOf(size);

            final ByteArrayInputStream provideImage = inlineImageProvider.provideImage(inlineType, id, sizeInt);

            StreamUtils.copy(provideImage, outputStream);
        } catch (Exception e) {
            LOGGER.error(ExceptionUtil.getStackTrace("Unable to generate return proper image.", e));
        } finally {
            // Runs on success and on failure alike; outputStream is still null here if the failure
            // came before getOutputStream.
            StreamUtils.closeCloseable(outputStream);
        }
    }

}
