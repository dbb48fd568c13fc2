/*
 * Carries optional settings for an EPUB conversion, which InDesignServerConnector passes to the
 * service unchanged. All fields are nullable wrappers that stay null unless set, and toString
 * prints all of them, quoting the language.
 */
package com.calrario.xtmcommon.tmapi.filegeneration.services.indesign;

/**
 * Options bag for InDesign to Epub conversion.
 */
public class InDesignToEpubConversionOptionsTO {

	private Integer unitId;

	private Integer pageNumber;

	private String documentLanguage;

	public Integer getUnitId() {
		return unitId;
	}

	public void setUnitId(Integer unitId) {
		this.unitId = unitId;
	}

	public Integer getPageNumber() {
		return pageNumber;
	}

	public void setPageNumber(Integer pageNumber) {
		this.pageNumber = pageNumber;
	}

	public String getDocumentLanguage() {
		return documentLanguage;
	}

	public void setDocumentLanguage(String documentLanguage) {
		this.documentLanguage = documentLanguage;
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder("InDesignToEpubConversionOptionsTO{");
		sb.append("unitId=").append(unitId);
		sb.append(", pageNumber=").append(pageNumber);
		sb.append(", documentLanguage='").append(documentLanguage).append('\'');
		sb.append('}');
		return sb.toString();
	}
}
