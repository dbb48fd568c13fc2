/*
 * Subclass of ParametersToCsvDownloadServlet whose hooks all return fixed values: the session
 * never counts as expired, statistics timing is off, and the download pack, file name and client
 * are all null.
 */
package com.calrario.webappcommon.utilities;

import com.calrario.webappcommon.utilities.dto.GeneralDownloadPack;

import javax.servlet.http.HttpServletRequest;

public class TestDownloadMetricsServlet extends ParametersToCsvDownloadServlet {

    @Override
    public boolean isSessionExpired(HttpServletRequest request) {
        // Returning false lets requests through without a live session.
        return false;
    }

    @Override
    public GeneralDownloadPack mainExecute(HttpServletRequest request) {
        return null;
    }

    @Override
    public String obtainFilename(HttpServletRequest request, String filename) {
        return null;
    }

    @Override
    protected boolean isShowTimeForStatistics(HttpServletRequest request) {
        return false;
    }

    @Override
    protected String getClient(HttpServletRequest request) {
        return null;
    }
}
