/*
 * Decides whether the content behind a DataHandler matches a saved file by comparing only the byte
 * counts each stream reports through available() right after opening. The FileRelative overload
 * resolves the file and delegates to the File overload.
 */
package com.calrario.common.test;

import com.calrario.common.file.FileRelative;
import com.calrario.common.file.XTMFileInputStream;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import javax.activation.DataHandler;

public class DataHandlerComparisionUtils {

	public static boolean compare(DataHandler dataHandler, FileRelative savedFileRelative) throws FileNotFoundException, IOException {
		return compare(dataHandler, savedFileRelative.obtainFile());
	}
	
	
	public static boolean compare(DataHandler dataHandler, File savedFile) throws FileNotFoundException, IOException {
		// Both counts are always overwritten before the comparison, because any exception from
		// opening or reading a stream propagates instead of leaving them at their initial values.
		int availableBytesInSavedImportFile = -1000;
		try (XTMFileInputStream fileInputStream = new XTMFileInputStream(savedFile);) {
			availableBytesInSavedImportFile = fileInputStream.available();			
		}
		
		int availableBytesInOriginalStream = -2000;
		try (InputStream originalImportInputStream = dataHandler.getInputStream()) {
			availableBytesInOriginalStream = originalImportInputStream.available();	
		}
			
		// Only the counts are compared, so two different contents of equal length return true. For
		// a generic InputStream, available() may report fewer bytes than the stream holds.
		boolean same = availableBytesInSavedImportFile == availableBytesInOriginalStream;
		return same;
	}
}
