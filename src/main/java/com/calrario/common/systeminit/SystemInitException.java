/*
 * Checked failure of a startup item, always built with a message and a cause, which may be null.
 */
package com.calrario.common.systeminit;

public class SystemInitException
    extends Exception
{

    public SystemInitException(String message, Throwable throwable) {
        super(message, throwable);
    }
}
