/*
 * Download entry whose content is a string held in memory, built on MessageZipEntry.
 */
package com.calrario.webappcommon.utilities.dto;

import com.calrario.common.zip.MessageZipEntry;

public class MessageDownloadTO extends MessageZipEntry implements IGeneralDownload {
	
	public MessageDownloadTO() {
		// nothing to do
	}
	
	public MessageDownloadTO(String entryFileName, String content) {
		super(entryFileName, content);
	}
	
}
