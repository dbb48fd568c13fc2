/*
 * Zip entry wrapping a stream supplied up front; every getInputStream call returns that same
 * instance, so the first reader consumes its content.
 */
package com.calrario.common.zip;

import java.io.InputStream;

public class StreamZipEntry extends ZipCommonEntry
{
	private InputStream stream;

	public StreamZipEntry()
	{
		super(null);
	}

	public StreamZipEntry(String entryFileName, InputStream stream)
	{
		super(entryFileName);
		this.stream = stream;
	}

	@Override
	public InputStream getInputStream()
	{
		return stream;
	}

	public void setStream(InputStream stream)
	{
		this.stream = stream;
	}
}
