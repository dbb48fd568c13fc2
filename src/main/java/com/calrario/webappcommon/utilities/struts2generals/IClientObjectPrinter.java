package com.calrario.webappcommon.utilities.struts2generals;

/**
 * This interface facilitates the tracing information about the user that have created some new object, and wish to be
 * able to place this tracing within the application logs. There are two objectives: having trace even when the HTTP
 * session has expired/invalidated and creating via the threads created by the framework all the necessary information
 * for logging.
 */
public interface IClientObjectPrinter {

    /**
     * Provide tracing information about user to be placed within application logs.<br>
     * Generally this will contain the following: <br>
     * <ul>
     * <li>information about user that is accessible by administrator (the name or email or login or any combination of
     * these)</li>
     * <li>information about group to be found within the administration application (if any)</li>
     * </ul><br>
     * ReturnValue should never be null! Even if there is no information, there should be the name of the thread that
     * has created the requested object.
     * 
     * @return the string providing tracing information.
     */
    public String getClientObjectDescription();
}
