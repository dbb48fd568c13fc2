/*
 * Download entry whose content comes from a URL, passing the error message and stack trace flag to
 * URLZipEntry.
 */
package com.calrario.webappcommon.utilities.dto;

import com.calrario.common.zip.URLZipEntry;

import java.net.URL;

public class URLDownloadDTO extends URLZipEntry implements IGeneralDownload{

	public URLDownloadDTO(String entryFileName, URL url, String errorMessage, boolean showStackTrace) {
		super(entryFileName, url, errorMessage, showStackTrace);
	}
	
	@Override
	public URL getUrl() {
		return super.getUrl();
	}
}
