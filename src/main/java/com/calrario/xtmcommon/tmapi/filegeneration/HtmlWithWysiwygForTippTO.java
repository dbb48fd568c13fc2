/*
 * Mutable holder pairing an HTML string with a boolean flag. Lombok generates the getters, naming
 * the boolean one isWysiwygWithDxTags, and the setters are written by hand to follow the same
 * naming.
 */
package com.calrario.xtmcommon.tmapi.filegeneration;

import lombok.Getter;

public class HtmlWithWysiwygForTippTO {

	public static final String SPECIAL_MARKER_FOR_CONTENT_IN_HTML_TO_ESCAPE = "replace-this-with-unescaped-xliffdoc-content-marker";

	@Getter
	private boolean isWysiwygWithDxTags;

	@Getter
	private String htmlContents;

	public void setWysiwygWithDxTags(boolean isWysiwygWithDxTags) {
		this.isWysiwygWithDxTags = isWysiwygWithDxTags;
	}

	public void setHtmlContents(String htmlContents) {
		this.htmlContents = htmlContents;
	}

}
