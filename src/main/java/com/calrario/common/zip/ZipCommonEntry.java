/*
 * Base of the zip entries: holds the name under which the content goes into the archive.
 */
package com.calrario.common.zip;

public abstract class ZipCommonEntry implements IGeneralZipEntry
{
	private String entryFileName;

	public ZipCommonEntry(String entryFileName)
	{
		this.entryFileName = entryFileName;
	}

	@Override
	public String getFileName()
	{
		return entryFileName;
	}

	public String getEntryFileName()
	{
		return entryFileName;
	}

	public void setEntryFileName(String entryFileName)
	{
		this.entryFileName = entryFileName;
	}
}
