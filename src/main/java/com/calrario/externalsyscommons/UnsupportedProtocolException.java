/*
 * Thrown when none of the requested output protocols is configured.
 */
package com.calrario.externalsyscommons;

public class UnsupportedProtocolException extends Exception
{
	private static final long serialVersionUID = 1L;

	public UnsupportedProtocolException(String message)
	{
		super(message);
	}
}
