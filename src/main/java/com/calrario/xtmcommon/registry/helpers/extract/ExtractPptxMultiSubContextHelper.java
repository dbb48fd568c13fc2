/*
 * Parses the PPTX filter configuration into a DOM document, reading whichever file the inherited
 * findFirstFile lookup returns.
 */
package com.calrario.xtmcommon.registry.helpers.extract;

import com.calrario.common.cfg.MultiFileConf;
import com.calrario.common.xml.BasicXMLUtils;
import com.calrario.common.xml.XMLUtilsException;
import com.calrario.xtmcommon.registry.helpers.extract.html.ConfigurationReaderException;

import java.io.File;

import org.w3c.dom.Document;

/**
 * Helper for PPTX filter.
 */
public class ExtractPptxMultiSubContextHelper extends ExtractMultiFileSubContextHelper {

	private static final long serialVersionUID = -9168023811395059140L;

	public ExtractPptxMultiSubContextHelper() {
	}

	/**
	 * Hands the multi-file configuration to the superclass, which owns it for the inherited
	 * lookups.
	 */
	public ExtractPptxMultiSubContextHelper(MultiFileConf multiXMLConf) {
		super(multiXMLConf);
	}
	
	/**
	 * Errors from locating or parsing the file propagate unchanged, and no fallback document is
	 * built.
	 */
	public Document getConfigurationDOM() throws ConfigurationReaderException, XMLUtilsException {
		File file = findFirstFile();
		Document configurationXML = BasicXMLUtils.readDocumentFromFile(file, true);
		return configurationXML;
	}
}
