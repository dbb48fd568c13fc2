/*
 * Callback for each configuration entry, giving its raw name attribute and collected rules text.
 */
package com.calrario.common.text.segment.cssrules;

interface ICssRulesParserListener
{

	void confEntryFound(String nameAttributeValue, String cssRulesText);

}
