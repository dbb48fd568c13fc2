/*
 * Zip entry backed by a file on disk whose stream is opened only when requested. If the file
 * cannot be opened, it serves an in-memory error text instead and renames the entry with an
 * ".error" suffix, so the archive still gets an entry. Equality and hash use only the entry name,
 * so two entries with the same name collapse in sets and maps.
 */
package com.calrario.common.zip;

import com.calrario.common.exception.ExceptionUtil;
import com.calrario.common.file.XTMFileInputStream;
import com.calrario.common.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;

public class FileZipEntry extends ZipCommonEntry
{
	private File file;
	private String errorMessage;
	private boolean showStackTrace;
	private boolean errorSuffixAdded;

	public FileZipEntry()
	{
		super(null);
	}

	public FileZipEntry(String entryFileName, File file)
	{
		super(entryFileName);
		this.file = file;
	}

	public FileZipEntry(String entryFileName, File file, String errorMessage, boolean showStackTrace)
	{
		super(entryFileName);
		this.file = file;
		this.errorMessage = errorMessage;
		this.showStackTrace = showStackTrace;
	}


	@Override
	public InputStream getInputStream()
	{
		InputStream inputStream = null;
		try
		{
			inputStream = new XTMFileInputStream(file);
		} catch (FileNotFoundException e)
		{
			// The text is the optional message, plus a newline and the stack trace when
			// showStackTrace is set; with neither, the error entry is empty.
			String text = (!TextUtils.isEmpty(errorMessage) ? errorMessage : "") + (showStackTrace ? "\n" + ExceptionUtil.getStackTrace(e) : "");
			if (!errorSuffixAdded)
			{
				setEntryFileName(getFileName() + ".error");
				errorSuffixAdded = true;
			}
			// getBytes encodes with the platform default charset.
			inputStream = new ByteArrayInputStream(text.getBytes());
		}
		return inputStream;
	}


	public File getFile()
	{
		return file;
	}


	public void setFile(File file)
	{
		this.file = file;
	}


	public void setErrorMessage(String errorMessage)
	{
		this.errorMessage = errorMessage;
	}


	public void setShowStackTrace(boolean showStackTrace)
	{
		this.showStackTrace = showStackTrace;
	}


	/**
	 * Based only on the entry name, matching equals; the file, message and flag take no part.
	 */
	@Override
	public int hashCode()
	{
		final int prime = 31;
		int result = 1;
		result = prime * result + ((getEntryFileName() == null) ? 0 : getEntryFileName().hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj)
	{
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		FileZipEntry other = (FileZipEntry) obj;
		if (getEntryFileName() == null)
		{
			if (other.getEntryFileName() != null)
				return false;
		}
		else if (!getEntryFileName().equals(other.getEntryFileName()))
			return false;
		return true;
	}

}
