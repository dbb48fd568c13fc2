/*
 * Zip entry whose content is a text held in memory, written as UTF-8.
 */
package com.calrario.common.zip;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class MessageZipEntry extends ZipCommonEntry
{
	private String content;

	public MessageZipEntry()
	{
		super(null);
	}

	public MessageZipEntry(String entryFileName, String content)
	{
		super(entryFileName);
		this.content = content;
	}

	@Override
	public InputStream getInputStream()
	{
		return new ByteArrayInputStream((content == null ? "" : content).getBytes(StandardCharsets.UTF_8));
	}
}
