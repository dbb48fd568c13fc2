/*
 * Opens a new UTF-8 Writer on the File registered for a URL. addMapping must be called for a key
 * before get or getFile uses it.
 */
package com.calrario.tm.api.dto;

import com.calrario.tm.api.TmProcessingException;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * Provides UTF-8 writers for the files mapped to the given URLs.
 */
public class XTMFileWriter implements XtmWriterFactory<URL> {

	private Map<URL, File> xtmFiles = new HashMap<URL, File>();
	
	/**
	 * Each call opens a new stream, which truncates the file, and the caller must close the
	 * returned Writer. An unmapped key passes null to FileOutputStream, which throws
	 * NullPointerException instead of TmProcessingException.
	 */
	@Override
	public Writer get(URL key) throws TmProcessingException {
	    try {
	    	FileOutputStream fos = new FileOutputStream(xtmFiles.get(key)); 
	    	return new OutputStreamWriter(fos, "UTF-8");
	    } catch (FileNotFoundException e) {
	    	throw new TmProcessingException("Could not open the output stream.", e);
	    } catch (UnsupportedEncodingException e) {
		   throw new TmProcessingException("The UTF-8 encoding is not supported.", e);
	    }
	}
	
	public File getFile(URL key) {
		File file = xtmFiles.get(key);
		return file;
	}

	public void addMapping(URL key, File file) {
		xtmFiles.put(key, file);
	}
}
