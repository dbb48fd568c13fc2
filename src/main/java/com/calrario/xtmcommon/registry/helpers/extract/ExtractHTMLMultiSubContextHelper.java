/*
 * Builds an HTML extraction configuration from the first file of the multi-file configuration.
 * Each call creates a new HtmlConfigurationReader and parses the file again; nothing is cached.
 * Read failures reach the caller as ConfigurationReaderException.
 */
package com.calrario.xtmcommon.registry.helpers.extract;

import com.calrario.common.cfg.MultiFileConf;
import com.calrario.xtmcommon.registry.helpers.extract.html.ConfigurationReaderException;
import com.calrario.xtmcommon.registry.helpers.extract.html.HtmlConfigurationProvider;
import com.calrario.xtmcommon.registry.helpers.extract.html.HtmlConfigurationReader;

import java.io.File;

public class ExtractHTMLMultiSubContextHelper extends ExtractMultiFileSubContextHelper {

	private static final long serialVersionUID = -9168023811395059140L;
	
	public ExtractHTMLMultiSubContextHelper() {
		super();
	}
	
	public ExtractHTMLMultiSubContextHelper(MultiFileConf multiFileConf) {
		super(multiFileConf);
	}
	
	public HtmlConfigurationProvider getHTMLConfProvider() throws ConfigurationReaderException {
		HtmlConfigurationProvider htmlConfigurationProvider = null;
		// Only the first file is used; any other files in the configuration play no part here.
		File findFirstFile = findFirstFile();
		HtmlConfigurationReader reader = new HtmlConfigurationReader(findFirstFile);
		htmlConfigurationProvider = reader.read();
		return htmlConfigurationProvider;
	}

}
