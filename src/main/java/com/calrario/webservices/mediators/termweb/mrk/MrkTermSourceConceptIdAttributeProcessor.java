/*
 * Applies the concept-id handling to term:sourceConceptId, so it writes the same concept-id field
 * and also reports false from shouldBeExcluded.
 */
package com.calrario.webservices.mediators.termweb.mrk;

/**
 * {@code term:sourceConceptId} is handled like {@code term:conceptId}.
 */
public class MrkTermSourceConceptIdAttributeProcessor extends MrkTermConceptIdAttributeProcessor {
	private static final String ATTR_NAME = "term:sourceConceptId";
	
	public MrkTermSourceConceptIdAttributeProcessor() {
		super(ATTR_NAME);
	}
}
