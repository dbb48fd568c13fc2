/*
 * Describes each kind of generated preview: the context keys for its output path and file list,
 * and the extension its output files take. The one-argument getExtension picks the type's fixed
 * extension, or the source file's own extension when none is fixed, then applies any per-type
 * override for that source extension.
 */
package com.calrario.common.enums;

import com.google.common.collect.ImmutableMap;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.io.FilenameUtils;

public enum PREVIEW_TYPE {

	PDF("generated-pdf-path", "generated-pdf-files", ".pdf", new HashMap<String, String>()),
	PDF_SIDE_BY_SIDE("generated-pdf-path", "generated-pdf-files", ".pdf", new HashMap<String, String>()),
	HTML("generated-html-path", "generated-html-files", ".html", new HashMap<String, String>()),
	/**
	 * With no fixed extension, output keeps the source's extension, except a .pdf source maps to
	 * .doc.
	 */
	TARGET("generated-target-directory-path", "generated-target-files", null, ImmutableMap.of(".pdf", ".doc")),
	HTML_SIDE_BY_SIDE("generated-html-path", "generated-html-files", ".htm", new HashMap<String, String>());

	private String contextPath;
	private String contextFiles;
	private String extension;
	private Map<String, String> conditionalExtensions;

	PREVIEW_TYPE(String contextPath, String contextFiles, String extension, Map<String, String> conditionalExtensions) {
		this.contextPath = contextPath;
		this.contextFiles = contextFiles;
		this.extension = extension;
		this.conditionalExtensions = conditionalExtensions;
	}

	public String getContextPath() {
		return contextPath;
	}

	public String getContextFiles() {
		return contextFiles;
	}

	public String getExtension() {
		return extension;
	}

	public String getExtension(String sourceFileName) {
		// Lower-casing and the leading dot let this match the override keys; a name without an
		// extension gives ".".
		String sourceFileExt = "." + FilenameUtils.getExtension(sourceFileName).toLowerCase();
		String fileExtension = extension != null ? extension : sourceFileExt;
		// Overrides win over the default, so TARGET with "Report.PDF" gives ".pdf" and then
		// ".doc".
		if (conditionalExtensions != null && conditionalExtensions.containsKey(sourceFileExt)) {
			fileExtension = conditionalExtensions.get(sourceFileExt);
		}
		return fileExtension;
	}

	public Map<String, String> getConditionalExtensions() {
		return conditionalExtensions;
	}
}
