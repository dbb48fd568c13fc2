/*
 * Lists the file formats offered in the editor's text formatting filter. Each format carries a
 * display name, the file extensions that belong to it and the formatting types it cannot carry.
 * getValues returns all of them in declaration order.
 */
package com.calrario.xtmcommon.textformatting;

import com.google.common.collect.ImmutableList;

import java.util.List;

/**
 * Enum for filter choosing formats of files in popup in the editor
 */
public enum EditorTextFormattingFileFormat {
	DOCX("Word", ImmutableList.of("docx", "doc")),
	/**
	 * Excel is the only format here with an unsupported formatting type: URL.
	 */
	XLSX("Excel", ImmutableList.of("xlsx", "xls"), ImmutableList.of(TextFormattingTypeEnum.URL)),
	PPTX("Powerpoint (pptx)", ImmutableList.of("pptx")),
	HTML("HTML", ImmutableList.of("html", "htm")),
	XML("XML", ImmutableList.of("xml")),
	IN_DESIGN("inDesign", ImmutableList.of("idml", "indd"));

	/**
	 * All lists are Guava ImmutableLists, so callers cannot change them.
	 */
	private List<String> allowedExtensions;
	private List<TextFormattingTypeEnum> notSupportedFormattings;
	private String displayName;

	private EditorTextFormattingFileFormat(String displayName, List<String> allowedExtensions, List<TextFormattingTypeEnum> notSupportedFormattings) {
		this.displayName = displayName;
		this.allowedExtensions = allowedExtensions;
		this.notSupportedFormattings = notSupportedFormattings;
	}

	private EditorTextFormattingFileFormat(String displayName, List<String> allowedExtensions) {
		this.displayName = displayName;
		this.allowedExtensions = allowedExtensions;
		// Formats declared without a list get an empty one rather than null, so callers can
		// iterate getNotSupportedFormattings without a null check.
		this.notSupportedFormattings = ImmutableList.of();
	}

	public List<String> getAllowedExtensions() {
		return allowedExtensions;
	}

	public List<TextFormattingTypeEnum> getNotSupportedFormattings() {
		return notSupportedFormattings;
	}

	public String getDisplayName() {
		return displayName;
	}

	/**
	 * Builds a new array on every call with the same contents as values(), so a caller that
	 * changes it affects no other caller.
	 */
	public static EditorTextFormattingFileFormat[] getValues() {
		return new EditorTextFormattingFileFormat[]{DOCX, XLSX, PPTX, HTML, XML, IN_DESIGN};
	}
}
