/*
 * Builds the XML-with-HTML extraction configuration by parsing the first file of the multi-file
 * configuration with a new XmlWithHtmlConfigurationReader on every call. Nothing is cached, and
 * read failures surface as ConfigurationReaderException.
 */
package com.calrario.xtmcommon.registry.helpers.extract;

import com.calrario.common.cfg.MultiFileConf;
import com.calrario.xtmcommon.registry.helpers.extract.html.ConfigurationReaderException;
import com.calrario.xtmcommon.registry.helpers.extract.htmlxml.XmlWithHtmlConfigurationProvider;
import com.calrario.xtmcommon.registry.helpers.extract.htmlxml.XmlWithHtmlConfigurationReader;

public class ExtractHTMLXMLMultiSubContextHelper extends ExtractMultiFileSubContextHelper {

	private static final long serialVersionUID = -9168023811395059140L;
	
	public ExtractHTMLXMLMultiSubContextHelper() {
		super();
	}
	
	public ExtractHTMLXMLMultiSubContextHelper(MultiFileConf multiFileConf) {
		super(multiFileConf);
	}
	
	public XmlWithHtmlConfigurationProvider getHTMLXMLConfProvider() throws ConfigurationReaderException {
		XmlWithHtmlConfigurationProvider htmlConfigurationProvider = null;
		// Reads only the first configured file, so several configured files still give one
		// provider from that file alone.
		XmlWithHtmlConfigurationReader reader = new XmlWithHtmlConfigurationReader(findFirstFile());
		htmlConfigurationProvider = reader.read();
		return htmlConfigurationProvider;
	}

}
