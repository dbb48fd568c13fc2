/*
 * Shared string constants: paired start and end placeholder markers for the head, scripts and
 * styles sections, plus a group name and two keys used for hidden segments.
 */
package com.calrario.xtmcommon.htmleditor;

public interface HtmlEditorConstants {

	String HEAD_SECTION_START_PLACEHOLDER = "XTM_EDITOR_HEAD_SECTION_START";
	String HEAD_SECTION_END_PLACEHOLDER = "XTM_EDITOR_HEAD_SECTION_END";
	String SCRIPTS_START_PLACEHOLDER = "XTM_EDITOR_SCRIPTS_START";
	String SCRIPTS_END_PLACEHOLDER = "XTM_EDITOR_SCRIPTS_END";
	String STYLES_START_PLACEHOLDER = "XTM_EDITOR_STYLES_START";
	String STYLES_END_PLACEHOLDER = "XTM_EDITOR_STYLES_END";
	
	String HIDDEN_SEGMENTS_GROUP = "HTML";
	String HIDDEN_SEGMENTS_HEADER_KEY = "HIDDEN_SEGMENTS";
	String HIDDEN_SEGMENTS_HEADER_TOOLTIP_KEY = "HIDDEN_SEGMENTS_TOOLTIP";

}
