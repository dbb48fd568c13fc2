/*
 * Serializable set of three flags that apply to all custom attributes: show as columns, copy
 * attributes to every segment in a paragraph, and use attributes in matches.
 */
package com.calrario.tmapi;

import java.io.Serializable;

public class CustomAttributesGlobalInfoTO implements Serializable {

	private static final long serialVersionUID = 5293330023890571293L;

	private boolean showAsColumns = false;
	
	private boolean copyAttrsToAllSegmentsInParagraph = false;
	
	/**
	 * Unlike the other two flags, this one starts as true, so a configuration that leaves out its
	 * element keeps attributes in matching.
	 */
	private boolean useAttrsInMatches = true;
	
	
	public boolean isShowAsColumns() {
		return showAsColumns;
	}
	public void setShowAsColumns(boolean showAsColumns) {
		this.showAsColumns = showAsColumns;
	}
	public boolean isCopyAttrsToAllSegmentsInParagraph() {
		return copyAttrsToAllSegmentsInParagraph;
	}
	public void setCopyAttrsToAllSegmentsInParagraph(boolean copyAttrsToAllSegmentsInParagraph) {
		this.copyAttrsToAllSegmentsInParagraph = copyAttrsToAllSegmentsInParagraph;
	}
	public boolean isUseAttrsInMatches() {
		return useAttrsInMatches;
	}
	public void setUseAttrsInMatches(boolean useAttrsInMatches) {
		this.useAttrsInMatches = useAttrsInMatches;
	}
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("CustomAttributesGlobalInfoTO [showAsColumns=");
		builder.append(showAsColumns);
		builder.append(", copyAttrsToAllSegmentsInParagraph=");
		builder.append(copyAttrsToAllSegmentsInParagraph);
		builder.append(", useAttrsInMatches=");
		builder.append(useAttrsInMatches);
		builder.append("]");
		return builder.toString();
	}
	
	
	
}
