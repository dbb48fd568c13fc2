/*
 * Session helpers for Struts2 code. One copies every HTTP session attribute into a map. The other
 * builds a description of the logged-in client for log lines by trying known session attributes in
 * turn.
 */
package com.calrario.webappcommon.utilities.struts2generals;

import java.util.Enumeration;
import java.util.Map;

import javax.servlet.http.HttpSession;

public class Struts2SessionUtils
{
	/**
	 * Rewrite parameters in session of struts2
	 * @param httpSession	the given http session
	 * @param sessionMap	the map where the session should be stored
	 */
	public static void rewriteParameters(HttpSession httpSession, Map<String, Object> sessionMap)
	{
		// Entries are copied by name, so map keys that match session attributes are overwritten
		// and all other keys stay in place.
		Enumeration enumeration = httpSession.getAttributeNames();
		while (enumeration.hasMoreElements())
		{
			String name = (String) enumeration.nextElement();
			sessionMap.put(name, httpSession.getAttribute(name));
		}
	}

    
    
    /**
     * Get Client detail for logging
     * @param httpSession the http session
     * @return the client detail
     */
    public static String getClientDetails(HttpSession httpSession)
    {
        // Tries PORTAL_CLIENT, editorUser, TMMANAGER_CLIENT and TERMMANAGER_CLIENT in that order
        // and keeps the first non-null description. An attribute that is present but yields null
        // still falls through to the next, and the result is null if none yield a description.
        String descrption = getClientDetails(httpSession,"PORTAL_CLIENT");
        descrption = (descrption == null) ? getClientDetails(httpSession,"editorUser") : descrption;
        descrption = (descrption == null) ? getClientDetails(httpSession,"TMMANAGER_CLIENT") : descrption;
        descrption = (descrption == null) ? getClientDetails(httpSession,"TERMMANAGER_CLIENT") : descrption;
        return descrption;
    }
    
    private static String getClientDetails(HttpSession httpSession, String clientObjectSessionId)
    {
        String description = null;
        Object clientObj = httpSession.getAttribute(clientObjectSessionId);
        if (clientObj != null)
        {
            // Any object stored under one of these names must implement IClientObjectPrinter, or
            // this cast throws ClassCastException.
            IClientObjectPrinter clientPrinter = (IClientObjectPrinter)clientObj;
            description = clientPrinter.getClientObjectDescription();
        }
        return description;
    }
}
