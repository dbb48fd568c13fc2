package com.calrario.common.zip.utils;

import java.util.zip.ZipEntry;

/**
 * Callback interface for processing zip entries
 */
public interface IZipEntryProcessor {
	
	/**
	 * Processes zip entry.
	 * @param zipEntry - zip entry to be processed
	 * @return <code>true</code> if processing should be ended (no further entries should be processed), 
	 * 		<code>false</code> otherwise
	 */
	public boolean process(ZipEntry zipEntry);
	
}
