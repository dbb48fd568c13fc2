/*
 * Download entry that reads its content from a given InputStream, built on StreamZipEntry.
 */
package com.calrario.webappcommon.utilities.dto;

import com.calrario.common.zip.StreamZipEntry;

import java.io.InputStream;

public class StreamDownloadTO extends StreamZipEntry implements IGeneralDownload {
	
	public StreamDownloadTO() {
		// nothing to do
	}
	
	public StreamDownloadTO(String entryFileName, InputStream stream) {
		super(entryFileName, stream);
	}

}
