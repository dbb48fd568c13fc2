/*
 * Lets callers choose the target element for one segment. transformTarget receives the segment's
 * skeleton attribute values, the segment element, its current translation and its candidate match
 * elements, and returns the element to use as the translation.
 */
package com.calrario.tm.api.specifications;

import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;

public interface ITranslationTransformer {
	/**
	 * 
	 * @param sklSegmentValues - attribute values set of a segment element
	 * @param e - singular segment element (<segment></segment>)
	 * @param currentTranslation 
	 * @param matches - list of matches for this segment.
	 * @return current translation for this element
	 */
	public Element transformTarget(final Map<String, String> sklSegmentValues, final Element e, final Element currentTranslation, final List<Element> matches);
}
