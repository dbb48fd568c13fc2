/*
 * Lets code outside the package obtain the package-private session wrapper; a null session is
 * passed through unchecked.
 */
package com.calrario.common;

import javax.servlet.http.HttpSession;

public class XTMHttpSessionWrapperFactory {
    public static IXTMHttpSessionForWebservice ofSession(HttpSession session) {
        return new XTMHttpSessionForWebserviceWrapper(session);
    }
}
