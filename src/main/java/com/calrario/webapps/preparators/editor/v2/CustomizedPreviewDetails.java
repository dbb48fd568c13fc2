/*
 * Carries the set of preview and generation URLs the editor can offer for a document: standard PDF
 * and HTML previews, each as a single view or side by side, a target-generation link, and three
 * custom preview links. It is a plain bean with no defaults or checks, so any URL that is never
 * set stays null and callers must treat null as not available. toString lists every field for
 * logging.
 */
package com.calrario.webapps.preparators.editor.v2;

public class CustomizedPreviewDetails {
	/**
	 * The first four fields form a grid: format (PDF or HTML) by layout (single or side by side).
	 * Each one is set on its own, so any mix may be present.
	 */
	private String pdfPreviewURL;
	private String pdfSideBySideURL;
	private String htmlPreviewURL;
	private String htmlSideBySideURL;
	/**
	 * Kept apart from the previews, since it names the link that generates the target document
	 * rather than one that shows it.
	 */
	private String generateTargetURL;
	/**
	 * The custom links are independent of the standard ones, so a custom HTML or PDF preview may
	 * exist while the matching standard one is null.
	 */
	private String customPreviewURL;
	private String customHtmlPreviewURL;
	private String customPdfPreviewURL;
	
	public String getPdfPreviewURL() {
		return pdfPreviewURL;
	}
	public void setPdfPreviewURL(String pdfPreviewURL) {
		this.pdfPreviewURL = pdfPreviewURL;
	}
	public String getPdfSideBySideURL() {
		return pdfSideBySideURL;
	}
	public void setPdfSideBySideURL(String pdfSideBySideURL) {
		this.pdfSideBySideURL = pdfSideBySideURL;
	}
	public String getHtmlPreviewURL() {
		return htmlPreviewURL;
	}
	public void setHtmlPreviewURL(String htmlPreviewURL) {
		this.htmlPreviewURL = htmlPreviewURL;
	}
	public String getHtmlSideBySideURL() {
		return htmlSideBySideURL;
	}
	public void setHtmlSideBySideURL(String htmlSideBySideURL) {
		this.htmlSideBySideURL = htmlSideBySideURL;
	}
	public String getGenerateTargetURL() {
		return generateTargetURL;
	}
	public void setGenerateTargetURL(String generateTargetURL) {
		this.generateTargetURL = generateTargetURL;
	}
	public String getCustomPreviewURL() {
		return customPreviewURL;
	}
	public void setCustomPreviewURL(String customPreviewURL) {
		this.customPreviewURL = customPreviewURL;
	}
	public String getCustomHtmlPreviewURL() {
		return customHtmlPreviewURL;
	}
	public void setCustomHtmlPreviewURL(String customHtmlPreviewURL) {
		this.customHtmlPreviewURL = customHtmlPreviewURL;
	}
	public String getCustomPdfPreviewURL() {
		return customPdfPreviewURL;
	}
	public void setCustomPdfPreviewURL(String customPdfPreviewURL) {
		this.customPdfPreviewURL = customPdfPreviewURL;
	}
	/**
	 * Every URL is printed in declaration order, and unset ones appear as the text null.
	 */
	@Override
	public String toString() {
		return "CustomizedPreviewDetails [pdfPreviewURL=" + pdfPreviewURL + ", pdfSideBySideURL=" + pdfSideBySideURL
				+ ", htmlPreviewURL=" + htmlPreviewURL + ", htmlSideBySideURL=" + htmlSideBySideURL
				+ ", generateTargetURL=" + generateTargetURL + ", customPreviewURL=" + customPreviewURL
				+ ", customHtmlPreviewURL=" + customHtmlPreviewURL + ", customPdfPreviewURL=" + customPdfPreviewURL
				+ "]";
	}
}
