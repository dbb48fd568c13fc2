/*
 * Serializable bean of preview settings: flags that show or hide PDF and HTML icons and the
 * generate-target action, the URLs those actions use, and availability flags. Callers fill it
 * through setters. No method derives one field from another except getShowExtendedTable, which
 * supplies a default. The XmlType annotation fixes the order of all eighteen properties when JAXB
 * writes the bean as XML.
 */
package com.calrario.webapps.preparators.editor;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlType;

/**
 * JAXB requires every mapped property to appear in a non-empty propOrder. A new getter/setter pair
 * must therefore be added here under its bean property name, for example hasXliff for isHasXliff,
 * or binding the class fails.
 */
@XmlType(propOrder={"customHtmlPreviewURL", "customPdfPreviewURL", "customPreviewURL",
"generateTargetURL", "hasHtmlInteractive", "hasPdfInteractive","hasXbenchInteractive", "hasXliff",
"htmlPreviewURL", "htmlSideBySideURL", "pdfPreviewURL", "pdfSideBySideURL", "showExtendedTable",
"showGenerateTarget", "showHTMLIcon", "showHTMLSideBySideIcon", "showPDFIcon", "showPDFSideBySideIcon"})
public class PreviewDTO implements Serializable {

	// Defaults: the plain PDF and HTML icons start hidden, while both side-by-side icons and the
	// generate-target action start shown. A caller that sets nothing gets that layout.
	private boolean showPDFIcon = false;
	
	private boolean showPDFSideBySideIcon = true;
	
	private boolean showHTMLIcon = false;
	
	private boolean showHTMLSideBySideIcon = true;
	
	private boolean showGenerateTarget = true;
	
	// URL strings are held as given with no format check, and all of them start null.
	private String generateTargetURL;
	
	// The custom preview URLs sit alongside the standard ones; which one a caller uses is not
	// decided in this class.
	private String customPreviewURL;

	private String customHtmlPreviewURL;

	private String customPdfPreviewURL;

	private String htmlSideBySideURL;

	private String htmlPreviewURL;
	
	private String pdfSideBySideURL;

	private String pdfPreviewURL;
	
	// The has-flags are primitives, so an unset flag reads as false.
	private boolean hasHtmlInteractive;

	private boolean hasPdfInteractive;

	// Boxed so that a value that was never set can be told apart from an explicit false. The
	// getter decides how null is read.
	private Boolean showExtendedTable;

	private boolean hasXbenchInteractive;

	// Like the other has-flags, this is plain data; nothing in this class ties it to the URL
	// fields.
	private boolean hasXliff;
	
	/**
	 * @return the showPDFIcon
	 */
	public boolean isShowPDFIcon() {
		return showPDFIcon;
	}
	/**
	 * @param showPDFIcon the showPDFIcon to set
	 */
	public void setShowPDFIcon(boolean showPDFIcon) {
		this.showPDFIcon = showPDFIcon;
	}
	/**
	 * @return the pdfPreviewURL
	 */
	public String getPdfPreviewURL() {
		return pdfPreviewURL;
	}
	/**
	 * @param pdfPreviewURL the pdfPreviewURL to set
	 */
	public void setPdfPreviewURL(String pdfPreviewURL) {
		this.pdfPreviewURL = pdfPreviewURL;
	}
	/**
	 * @return the showHTMLIcon
	 */
	public boolean isShowHTMLIcon() {
		return showHTMLIcon;
	}
	/**
	 * @param showHTMLIcon the showHTMLIcon to set
	 */
	public void setShowHTMLIcon(boolean showHTMLIcon) {
		this.showHTMLIcon = showHTMLIcon;
	}
	/**
	 * @return the htmlPreviewURL
	 */
	public String getHtmlPreviewURL() {
		return htmlPreviewURL;
	}
	/**
	 * @param htmlPreviewURL the htmlPreviewURL to set
	 */
	public void setHtmlPreviewURL(String htmlPreviewURL) {
		this.htmlPreviewURL = htmlPreviewURL;
	}
	/**
	 * @return the showHTMLSideBySideIcon
	 */
	public boolean isShowHTMLSideBySideIcon() {
		return showHTMLSideBySideIcon;
	}
	/**
	 * @param showHTMLSideBySideIcon the showHTMLSideBySideIcon to set
	 */
	public void setShowHTMLSideBySideIcon(boolean showHTMLSideBySideIcon) {
		this.showHTMLSideBySideIcon = showHTMLSideBySideIcon;
	}
	/**
	 * @return the htmlSideBySideURL
	 */
	public String getHtmlSideBySideURL() {
		return htmlSideBySideURL;
	}
	/**
	 * @param htmlSideBySideURL the htmlSideBySideURL to set
	 */
	public void setHtmlSideBySideURL(String htmlSideBySideURL) {
		this.htmlSideBySideURL = htmlSideBySideURL;
	}
	/**
	 * @return the showGenerateTarget
	 */
	public boolean isShowGenerateTarget() {
		return showGenerateTarget;
	}
	/**
	 * @param showGenerateTarget the showGenerateTarget to set
	 */
	public void setShowGenerateTarget(boolean showGenerateTarget) {
		this.showGenerateTarget = showGenerateTarget;
	}
	/**
	 * @return the generateTargetURL
	 */
	public String getGenerateTargetURL() {
		return generateTargetURL;
	}
	/**
	 * @param generateTargetURL the generateTargetURL to set
	 */
	public void setGenerateTargetURL(String generateTargetURL) {
		this.generateTargetURL = generateTargetURL;
	}
	/**
	 * @return the showPDFSideBySideIcon
	 */
	public boolean isShowPDFSideBySideIcon() {
		return showPDFSideBySideIcon;
	}
	/**
	 * @param showPDFSideBySideIcon the showPDFSideBySideIcon to set
	 */
	public void setShowPDFSideBySideIcon(boolean showPDFSideBySideIcon) {
		this.showPDFSideBySideIcon = showPDFSideBySideIcon;
	}
	/**
	 * @return the pdfSideBySideURL
	 */
	public String getPdfSideBySideURL() {
		return pdfSideBySideURL;
	}
	/**
	 * @param pdfSideBySideURL the pdfSideBySideURL to set
	 */
	public void setPdfSideBySideURL(String pdfSideBySideURL) {
		this.pdfSideBySideURL = pdfSideBySideURL;
	}
	/**
	 * @return the customPreviewURL
	 */
	public String getCustomPreviewURL() {
		return customPreviewURL;
	}
	/**
	 * @param customPreviewURL the customPreviewURL to set
	 */
	public void setCustomPreviewURL(String customPreviewURL) {
		this.customPreviewURL = customPreviewURL;
	}
	/**
	 * @return the customHtmlPreviewURL
	 */
	public String getCustomHtmlPreviewURL() {
		return customHtmlPreviewURL;
	}
	/**
	 * @param customHtmlPreviewURL the customHtmlPreviewURL to set
	 */
	public void setCustomHtmlPreviewURL(String customHtmlPreviewURL) {
		this.customHtmlPreviewURL = customHtmlPreviewURL;
	}
	/**
	 * @return the customPdfPreviewURL
	 */
	public String getCustomPdfPreviewURL() {
		return customPdfPreviewURL;
	}
	/**
	 * @param customPdfPreviewURL the customPdfPreviewURL to set
	 */
	public void setCustomPdfPreviewURL(String customPdfPreviewURL) {
		this.customPdfPreviewURL = customPdfPreviewURL;
	}
	/**
	 * @return the hasHtmlInteractive
	 */
	public boolean isHasHtmlInteractive() {
		return hasHtmlInteractive;
	}
	/**
	 * @param hasHtmlInteractive the hasHtmlInteractive to set
	 */
	public void setHasHtmlInteractive(boolean hasHtmlInteractive) {
		this.hasHtmlInteractive = hasHtmlInteractive;
	}
	/**
	 * @return the hasPdfInteractive
	 */
	public boolean isHasPdfInteractive() {
		return hasPdfInteractive;
	}
	/**
	 * @param hasPdfInteractive the hasPdfInteractive to set
	 */
	public void setHasPdfInteractive(boolean hasPdfInteractive) {
		this.hasPdfInteractive = hasPdfInteractive;
	}
	/**
	 * @return the showExtendedTable
	 */
	public Boolean getShowExtendedTable() {
		// Turns a null into true and writes it back to the field, so the first read also changes
		// state. After that read the field holds TRUE, not null, and later serialization sees that
		// value.
		showExtendedTable = showExtendedTable == null ? true : showExtendedTable;
		return showExtendedTable;
	}
	/**
	 * @param showExtendedTable the showExtendedTable to set
	 */
	public void setShowExtendedTable(Boolean showExtendedTable) {
		// Accepts null, which sets the property back to the unset state that the getter reads as
		// true.
		this.showExtendedTable = showExtendedTable;
	}
	/**
	 * @return the hasXbenchInteractive
	 */
	public boolean isHasXbenchInteractive() {
		return hasXbenchInteractive;
	}
	/**
	 * @param hasXbenchInteractive the hasXbenchInteractive to set
	 */
	public void setHasXbenchInteractive(boolean hasXbenchInteractive) {
		this.hasXbenchInteractive = hasXbenchInteractive;
	}
	/**
	 * @return the hasXliff
	 */
	public boolean isHasXliff() {
		return hasXliff;
	}
	/**
	 * @param hasXliff the hasXliff to set
	 */
	public void setHasXliff(boolean hasXliff) {
		this.hasXliff = hasXliff;
	}
	
	
}
