/*
 * Abstracts a file as a readable stream with current and original names.
 */
package com.calrario.common.file;

import java.io.IOException;
import java.io.InputStream;

public interface IFileHandler{

	public InputStream getInputStream() throws IOException;

	public String getFileName();

	public String getOriginalFileName();
}
