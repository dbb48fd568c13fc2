/*
 * Static helpers that servlets apply to HTTP responses. They cover content-type constants, three
 * cache-header policies, security headers and X-Frame-Options handling driven by a registry
 * setting. They also escape URLs for the browser and build a Content-Disposition value.
 */
package com.calrario.common.servlet;

import com.calrario.common.process.ProcessorException;
import com.calrario.xtmcommon.registry.BaseXTMRegistryHelpers;

import java.util.Date;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ServletResponseUtility {
    
    public static final String XML_UTF8_CONTENT_TYPE="application/xml; charset=UTF-8";
    public static final String JSON_UTF8_CONTENT_TYPE="application/json; charset=UTF-8";
    public static final String TEXT_UTF8_CONTENT_TYPE="text/html; charset=UTF-8";
    public static final String TEXT_XML_UTF8_CONTENT_TYPE="text/xml; charset=UTF-8";
    public static final String APPLICATION_PDF_CONTENT_TYPE = "application/pdf";
    public static final String XML_DATA_CONTENT_TYPE="xml/data";
    public static final String XML_DATA_UTF8_CONTENT_TYPE = "xml/data; charset=UTF-8";
    public static final String APPLICATION_STREAM_UTF8_CONTENT_TYPE = "application/octet-stream; charset=UTF-8";
    public static final String APPLICATION_ZIP_UTF8_CONTENT_TYPE = "application/zip; charset=UTF-8";
    public static final String APPLICATION_XLSX ="application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
    public static final String IMAGE_JPEG_CONTENT_TYPE = "image/jpeg";
    public static final String X_FRAME_OPTIONS = "X-Frame-Options";
    public static final String X_FRAME_OPTION_SAMEORIGIN = "SAMEORIGIN";
    
    /**
     * In seconds: 60*60*24*7 = 604,800, one week.
     */
    private static final long CACHE_AGE = 60*60*24*7;

    public static void setNoCache(HttpServletResponse response) {
        // addHeader appends rather than replaces, so calling this twice on one response repeats
        // Cache-Control. Expires set to 0 (the epoch) marks the content as already expired.
        response.addHeader("Cache-Control","no-cache, no-store, must-revalidate");
        response.setHeader("pragma","no-cache");
        response.setDateHeader("Expires",0);
        response.addHeader("P3P","CP=\"IDC DSP COR ADM DEVi TAIi PSA PSD IVAi IVDi CONi HIS OUR IND CNT\"");
    }
 
    public static void setCacheControlWithCaching(HttpServletResponse response) {
        response.setHeader("pragma","no-cache");
        // Without no-store, caches may keep a copy but must check it with the server before
        // reusing it.
        response.addHeader("Cache-Control","must-revalidate");
        response.setDateHeader("Expires",0);
        response.addHeader("P3P","CP=\"IDC DSP COR ADM DEVi TAIi PSA PSD IVAi IVDi CONi HIS OUR IND CNT\"");
    }

    public static void setCaching(HttpServletResponse response) {
        // CACHE_AGE is in seconds, so it is scaled to milliseconds for the Expires date: a
        // response at time T expires at T + 604,800,000 ms.
        long expiry=new Date().getTime()+1000*CACHE_AGE;
        response.setHeader("pragma","");
        // Invalidate cache with:
        // Cache-control: "no-cache" or "no-store" 
        response.setHeader("Cache-Control", "max-age="+CACHE_AGE);
        response.setDateHeader("Expires", expiry);
    }

    public static String encodeBrowserURL(String url) {
        String newUrl = url;
        if(newUrl != null ) {
            // browser should not decode !!!!
            newUrl = newUrl.replace("%","%25");
            newUrl = newUrl.replace(";", "%3B");
            newUrl = newUrl.replace("&","%26");
            newUrl = newUrl.replace("#","%23");
        }
        return newUrl;
    }

    public static void setSecurityHeaders(HttpServletRequest request, HttpServletResponse response) {
        if (request.isSecure()) {
            // HSTS is sent only on secure requests, with a max-age of 86,400 seconds (one day).
            response.setHeader("Strict-Transport-Security", "max-age=86400");
        }
        response.setHeader("X-Content-Type-Options", "nosniff");
        response.setHeader("Feature-Policy", "notifications 'self' ; fullscreen 'self'");
        response.setHeader("Referrer-Policy", "no-referrer");
    }
    
    public static void setXFrameOptions(HttpServletResponse response, boolean shouldSet)
    {
        boolean disableGlobally = false;
        
        if(shouldSet)
        {
            try
            {
                // The registry is only consulted when the header is wanted. If the lookup throws,
                // the header is treated as not globally disabled.
                disableGlobally = BaseXTMRegistryHelpers.getCommonContextHelper().getDisableXFrameOptionsDecision();
            }
            catch (ProcessorException e)
            {
                disableGlobally = false;
            }
        }

        
        if(shouldSet && !disableGlobally)
        {        
            if (!response.containsHeader(X_FRAME_OPTIONS)) 
            {
                response.setHeader(X_FRAME_OPTIONS, X_FRAME_OPTION_SAMEORIGIN);
            }
        }
        else
        {
            // The header is overwritten with an empty value because it cannot be removed once set.
            if (response.containsHeader(X_FRAME_OPTIONS)) 
            {
                // cant use remove, list all headers writen into response
                response.setHeader(X_FRAME_OPTIONS, "");
            }            
        }
    }
    
    public static String prepareContentDispositionAttachmentForFile(String filename, String encodedFilename)
    {
        // Both parameters are inserted as given. encodedFilename fills the filename* form, so the
        // caller must pass it already percent-encoded in UTF-8.
        String cd = "attachment; filename=\""+filename+"\"; filename*=utf-8''" + encodedFilename;
        return cd;
    }
}
