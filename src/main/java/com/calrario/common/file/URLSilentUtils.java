/*
 * Wraps URLUtils.getURLFromLocalPath so that a MalformedURLException is logged with its stack
 * trace and null is returned instead of thrown. Callers must check the result for null.
 */
package com.calrario.common.file;

import com.calrario.common.XTMLogger;
import com.calrario.common.exception.ExceptionUtil;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * This utils class is similar to {@link URLUtils} but it suppresses
 * exceptions and logs them.
 */
public class URLSilentUtils
{

    private static XTMLogger logger = new XTMLogger(URLSilentUtils.class);

    public static URL getURLFromLocalPath(String path)
    {
        URL finalURL = null;
        try
        {
            finalURL = URLUtils.getURLFromLocalPath(path);

        }
        catch (MalformedURLException e)
        {
            logger.error(ExceptionUtil.getStackTrace(e));
        }

        return finalURL;
    }
}
