/*
 * Reads a list of target file encoding rules from an XML file. Each "config" child of the root
 * gives a target encoding, a BOM flag, and a "match" child whose extension attribute lists
 * comma-separated extensions. The value "same-as-in-source-file" becomes an empty Optional,
 * meaning the source file's setting is kept. Any exception is logged as a warning, and read
 * returns the entries parsed before the failure, which may be an empty list.
 */
package com.calrario.xtmcommon.registry.helpers.extract.common;

import com.calrario.common.XTMLogger;
import com.calrario.common.exception.ExceptionUtil;
import com.calrario.common.text.TextUtils;
import com.calrario.common.xml.XMLUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class TargetFileEncodingConfigReader {

	private final static XTMLogger logger = new XTMLogger(TargetFileEncodingConfigReader.class);

	private static final String TAG_CONFIG = "config";
	private static final String TAG_MATCH = "match";

	private static final String ATTR_TARGET_ENCODING = "target-encoding";
	private static final String ATTR_TARGET_BOM = "target-bom";
	private static final String ATTR_EXTENSION = "extension";

	private static final String SAME_AS_IN_SOURCE = "same-as-in-source-file";

	private final File targetFilesEncodingConfigFile;

	public TargetFileEncodingConfigReader(File targetFilesEncodingConfigFile) {
		this.targetFilesEncodingConfigFile = targetFilesEncodingConfigFile;
	}

	public List<TargetFilesEncodingConfig> read() {
		// Created outside the try block so entries parsed before an exception are still returned.
		List<TargetFilesEncodingConfig> result = new ArrayList<>();
		try {
			Document doc = XMLUtils.readDocumentFromFile(targetFilesEncodingConfigFile, false);
			Element rootElement = doc.getDocumentElement();

			// Only direct children of the root are considered.
			List<Element> configElements = XMLUtils.findAllChildElementsWithName(rootElement, TAG_CONFIG);
			for(Element configElement : configElements) {
				TargetFilesEncodingConfig config = readTargetFilesEncodingConfigFromElement(configElement);
				result.add(config);
			}
		} catch (Exception e) {
			// Only a warning is logged; the caller cannot tell a failed read from an empty file.
			logger.warn("Could not parse target files encoding config file", ExceptionUtil.getShortStackTrace(e));
		}
		return result;
	}

	private TargetFilesEncodingConfig readTargetFilesEncodingConfigFromElement(Element configElement) {
		String targetEncodingAttribute = configElement.getAttribute(ATTR_TARGET_ENCODING);
		String targetBOMAttribute = configElement.getAttribute(ATTR_TARGET_BOM);
		// If this lookup returns null for a config without a match child, the NullPointerException
		// on the next line ends the read through its catch block.
		Element matchElement = XMLUtils.findFirstChildElementWithName(configElement, TAG_MATCH);
		String extensionAttribute = matchElement.getAttribute(ATTR_EXTENSION);
		// Splits on bare commas and trims each piece, e.g. "xml, dita" gives {xml, dita}; an empty
		// attribute gives a set holding one empty string.
		String[] extensionsArray = extensionAttribute.split(",");
		Set<String> extensions = new HashSet<>();
		for(String extension : extensionsArray) {
			extensions.add(extension.trim());
		}
		// getAttribute never returns null, so a missing attribute becomes Optional.of("") instead
		// of an empty Optional.
		Optional<String> targetEncoding = targetEncodingAttribute.equals(SAME_AS_IN_SOURCE) ? Optional.empty() : Optional.ofNullable(targetEncodingAttribute);
		// Any value other than the marker is stored as the Boolean that TextUtils.isTrue returns
		// for it.
		Optional<Boolean> targetBOM = targetBOMAttribute.equals(SAME_AS_IN_SOURCE) ? Optional.empty() : Optional.of(TextUtils.isTrue(targetBOMAttribute));

		TargetFilesEncodingConfig config = new TargetFilesEncodingConfig();
		config.setTargetEncoding(targetEncoding);
		config.setTargetBOM(targetBOM);
		config.setExtensions(extensions);
		return config;
	}
}
