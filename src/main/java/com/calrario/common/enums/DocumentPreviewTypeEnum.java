/*
 * Lists preview kinds, each carrying the extension its output file gets, whether a browser may
 * show it, and whether it is a visual editor preview. A null extension means the output keeps the
 * source file's extension. A per-type map can replace a given source extension with another one,
 * and getExtension(String) resolves both rules for a concrete file name.
 */
package com.calrario.common.enums;

import com.google.common.collect.ImmutableMap;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.io.FilenameUtils;

public enum DocumentPreviewTypeEnum {
	PDF (".pdf"), 
	PDF_SIDE_BY_SIDE (".pdf"), 
	HTML (".html", true),
	/**
	 * TARGET has no fixed extension, so the source extension is kept, except that a .pdf source
	 * maps to .docx. Its map is immutable, unlike the empty HashMaps the other constructors
	 * create.
	 */
	TARGET (null, ImmutableMap.of(".pdf", ".docx")),
	HTML_SIDE_BY_SIDE (".htm", true),
	PDF_INTERACTIVE (".pdf"),
	HTML_INTERACTIVE (".html", true),
	XLIFF (".xlf"),
	XBENCH_INTERACTIVE (".xbpkg"),
	EXCEL_EXTENDED_TABLE (".xlsx"),
	EXCEL_TRANSCREATION (".xlsx"),
	EXCEL_MULTILINGUAL (".xlsx"),
	/**
	 * Visual editor previews have no fixed extension, so they keep the source file's extension.
	 */
	HTML_VE_SOURCE (null, true, true),
	HTML_VE_TARGET (null, true, true);
	
	private String extension;
	private Map<String, String> conditionalExtensions;
	private boolean browserAllowed;
	private boolean visualEditorPreview;

	private DocumentPreviewTypeEnum(String extension) {
		this.extension = extension;
		this.conditionalExtensions = new HashMap<>();
	}

	private DocumentPreviewTypeEnum(String extension, boolean browserAllowed) {
		this.extension = extension;
		this.browserAllowed = browserAllowed;
		this.conditionalExtensions = new HashMap<>();
	}
	
	private DocumentPreviewTypeEnum(String extension, boolean browserAllowed, boolean visualEditorPreview) {
		this.extension = extension;
		this.browserAllowed = browserAllowed;
		this.visualEditorPreview = visualEditorPreview;
		this.conditionalExtensions = new HashMap<>();
	}
	
	private DocumentPreviewTypeEnum(String extension, Map<String, String> conditionalExtensions) {
		this.extension = extension;
		this.conditionalExtensions = conditionalExtensions;
	}

	public String getExtension() {
		return extension;
	}

	/**
	 * Lowercases the source extension and prefixes a dot, uses it only when no fixed extension is
	 * set, then lets a conditional mapping override. E.g. TARGET with Report.PDF gives .pdf, then
	 * .docx; TARGET with a.txt gives .txt; HTML always gives .html.
	 */
	public String getExtension(String sourceFileName) {
		String sourceFileExt = "." + FilenameUtils.getExtension(sourceFileName).toLowerCase();
		String fileExtension = extension != null? extension : sourceFileExt; 
		// The null check covers a null map passed to the map constructor, and a mapping wins even
		// over a fixed extension.
		if (conditionalExtensions != null && conditionalExtensions.containsKey(sourceFileExt)) {
			fileExtension = conditionalExtensions.get(sourceFileExt);
		}
		return fileExtension;
	}

	public Map<String, String> getConditionalExtensions() {
		return conditionalExtensions;
	}
	
	public boolean isBrowserAllowed() {
		return browserAllowed;
	}
	
	public boolean isVisualEditorPreview() {
		return visualEditorPreview;
	}
}
