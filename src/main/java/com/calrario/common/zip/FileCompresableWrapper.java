/*
 * Adapts a plain File to the IGeneralZipEntry interface, exposing its name and a fresh stream over
 * its contents.
 */
package com.calrario.common.zip;

import com.calrario.common.XTMLogger;
import com.calrario.common.exception.ExceptionUtil;
import com.calrario.common.file.XTMFileInputStream;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;

public class FileCompresableWrapper implements IGeneralZipEntry
{
	private final static XTMLogger logger = new XTMLogger(FileCompresableWrapper.class);
	private File wrappedFile;

	public FileCompresableWrapper(File file)
	{
		this.wrappedFile = file;
	}

	@Override
	public String getFileName()
	{
		String result = null;
		// A null file gives a null name rather than an exception.
		if (wrappedFile != null)
		{
			result = wrappedFile.getName();
		}
		return result;
	}

	@Override
	public InputStream getInputStream()
	{
		InputStream result = null;

		if (wrappedFile != null)
		{
			// A missing file is logged and yields null, so callers must check the stream before
			// reading it.
			try
			{
				result = new XTMFileInputStream(wrappedFile);
			} catch (FileNotFoundException e)
			{
				logger.error(ExceptionUtil.getStackTrace("Could not open input stream from file " + wrappedFile.getName(), e));
			}
		}

		return result;
	}

}
