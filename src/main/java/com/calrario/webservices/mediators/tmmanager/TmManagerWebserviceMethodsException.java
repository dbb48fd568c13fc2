/*
 * A checked exception for failed calls to webservice methods. Besides the usual message and cause,
 * it can carry a second string, a webservice message, that is kept apart from the detail message.
 * Only the two-string constructor sets that extra value; every other constructor leaves it null.
 * getMessage always returns the first argument or the value derived from the cause, never
 * websericveMsg, so callers who want the webservice text must call getWebsericveMsg explicitly.
 */
package com.calrario.webservices.mediators.tmmanager;

/**
 * Exception during webservice method call.
 */
public class TmManagerWebserviceMethodsException extends Exception
{
    /**
     * Null unless the two-string constructor was used. Readers must therefore allow for null.
     */
    private String websericveMsg = null;
    /**
     * A fixed serialVersionUID keeps serialized instances readable for as long as the field layout
     * stays compatible. Changing the number breaks deserialization of instances written before the
     * change.
     */
    private static final long serialVersionUID = 21842451L;

    /** Constructs a new exception with the specified detail message.  The
     * cause is not initialized, and may subsequently be initialized by
     * a call to {@link #initCause}.
     *
     * @param   message   the detail message. The detail message is saved for
     *          later retrieval by the {@link #getMessage()} method.
     */
    public TmManagerWebserviceMethodsException(final String message)
    {
        super(message);
    }

    /** Constructs a new exception with the specified detail message.  The
     * cause is not initialized, and may subsequently be initialized by
     * a call to {@link #initCause}.
     *
     * @param   message          the detail message. The detail message is saved for
     *          later retrieval by the {@link #getMessage()} method.
     * @param   websericveMsg    possible webservice message
     */
    public TmManagerWebserviceMethodsException(final String message, final String websericveMsg)
    {
        super(message);
        // Stored as given: null or empty is kept, and the string is not added to the detail
        // message.
        this.websericveMsg = websericveMsg;
    }

    /**
     * Constructs a new exception with the specified cause and a
     * detail message of <tt>(cause==null ? null : cause.toString())</tt>
     * (which typically contains the class and detail message of
     * <tt>cause</tt>).  This constructor is useful for exceptions
     * that are little more than wrappers for other throwables (for
     * example, {@link java.security.PrivilegedActionException}).
     *
     * @param  cause the cause (which is saved for later retrieval by the
     *         {@link #getCause()} method).  (A <tt>null</tt> value is
     *         permitted, and indicates that the cause is nonexistent or
     *         unknown.)
     */
    public TmManagerWebserviceMethodsException(final Throwable cause)
    {
        // With this constructor getWebsericveMsg returns null, because only the
        // message-and-webservice-message constructor sets it.
        super(cause);
    }

    /** Constructs a new exception with the specified detail message and
     * cause.  <p>Note that the detail message associated with
     * <code>cause</code> is <i>not</i> automatically incorporated in
     * this exception's detail message.
     *
     * @param  message the detail message (which is saved for later retrieval
     *         by the {@link #getMessage()} method).
     * @param  cause the cause (which is saved for later retrieval by the
     *         {@link #getCause()} method).  (A <tt>null</tt> value is
     *         permitted, and indicates that the cause is nonexistent or
     *         unknown.)
     */
    public TmManagerWebserviceMethodsException(final String message, final Throwable cause)
    {
        // The webservice message is not accepted here, so it stays null even when both a message
        // and a cause are given.
        super(message, cause);
    }

    /**
     * @return webservice message
     */
    public String getWebsericveMsg()
    {
        // Returns exactly what the two-string constructor received, or null for instances built
        // any other way.
        return websericveMsg;
    }
}
