/*
 * Static helpers that read a named session attribute, whether the session is reached through a
 * request, an HttpSession or a plain map of session attributes. A further check tells whether a
 * session has timed out or been invalidated. The getters cast to whatever type the caller expects,
 * so a mismatch shows up as a ClassCastException at the caller's assignment, not inside these
 * methods.
 */
package com.calrario.webappcommon.utilities.struts2generals;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/**
 * This is a wrapper for getting session objects with the same interface for struts and struts2
 * 
 *
 */
public class SessionWrapper
{
	
	/**
	 * Getter for the session parameters
	 * 
	 * @param httpRequest
	 *            the given httpRequest
	 * @param attributeName
	 *            the name of the attribute to be read
	 * @return the attribute with the same name from the the session parameters
	 */
	@SuppressWarnings("unchecked")
	public static <X> X getAttribute(HttpServletRequest httpRequest, String attributeName)
	{
		// httpRequest.getSession() creates a session when none exists, so an absent attribute
		// simply gives null.
		X object = (X) httpRequest.getSession().getAttribute(attributeName);
		return object;
	}

    /**
     * Getter for the session parameters
     * 
     * @param session
     *            the given session
     * @param attributeName
     *            the name of the attribute to be read
     * @return the attribute with the same name from the the session parameters
     */
    @SuppressWarnings("unchecked")
    public static <X> X getAttribute(Map<String, Object> session, String attributeName)
    {
        // Works on a map of session attributes, such as one filled by
        // Struts2SessionUtils.rewriteParameters, instead of the live session.
        X object = (X) session.get(attributeName);
        return object;
    }

    /**
     * Getter for the session parameters
     * 
     * @param httpSession
     *            the given session
     * @param attributeName
     *            the name of the attribute to be read
     * @return the attribute with the same name from the the session parameters
     */
    @SuppressWarnings("unchecked")
    public static <X> X getAttribute(HttpSession httpSession, String attributeName)
    {
        X object = (X) httpSession.getAttribute(attributeName);
        return object;
    }

    /**
     * This is a check to see if a session is invalidated!
     * 
     * @param session
     *            the given session
     * @return true if a session is invalidated
     */
    public static boolean isInvalidated(HttpSession session)
    {
        boolean result = false;
        try
        {
            // Elapsed time since the last access is cut to whole seconds by integer division
            // before it is compared with the maximum inactive interval. For example, 1,801,500 ms
            // gives 1801, which exceeds an interval of 1800.
            if (((System.currentTimeMillis() - session.getLastAccessedTime()) / 1000) > session.getMaxInactiveInterval()
                    && session.getMaxInactiveInterval() >= 0)
            {
                result = true;
            }
        }
        catch (IllegalStateException e)
        {
            // getLastAccessedTime throws IllegalStateException on an already invalidated session,
            // so that case also counts as invalidated.
            result = true;
        }
        return result;
    }
}
