/*
 * Minimal contract for anything that supplies a named stream for archiving.
 */
package com.calrario.common.zip;

import java.io.IOException;
import java.io.InputStream;

public interface IGeneralZipEntry
{
	public String getFileName();

	public InputStream getInputStream() throws IOException;
}
