/*
 * Zip entry whose content is read from a URL when requested; a failure to open it is logged and
 * replaced by an error text entry renamed with an ".error" suffix.
 */
package com.calrario.common.zip;

import com.calrario.common.XTMLogger;
import com.calrario.common.exception.ExceptionUtil;
import com.calrario.common.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.URL;

public class URLZipEntry extends ZipCommonEntry
{
	private static final XTMLogger logger = new XTMLogger(URLZipEntry.class);
	private URL url;
	private String errorMessage;
	private boolean showStackTrace;
	private boolean errorSuffixAdded;

	public URLZipEntry(String entryFileName, URL url, String errorMessage, boolean showStackTrace)
	{
		super(entryFileName);
		this.url = url;
		this.errorMessage = errorMessage;
		this.showStackTrace = showStackTrace;
	}

	@Override
	public InputStream getInputStream()
	{
		InputStream inputStream;
		try
		{
			// Each call opens a new stream, so reading the entry twice fetches the URL twice.
			inputStream = url.openStream();
		} catch (Exception e)
		{
			// Every exception is caught, so any failure turns into an error entry rather than
			// propagating.
			logger.error(ExceptionUtil.getStackTrace("Cannot open stream for URL: " + url, e));
			String text = (TextUtils.isNotEmpty(errorMessage) ? errorMessage : "") + (showStackTrace ? "\n" + ExceptionUtil.getStackTrace(e) : "");
			if (!errorSuffixAdded)
			{
				setEntryFileName(getFileName() + ".error");
				errorSuffixAdded = true;
			}
			inputStream = new ByteArrayInputStream(text.getBytes());
		}
		return inputStream;
	}


	public URL getUrl()
	{
		return url;
	}
}
