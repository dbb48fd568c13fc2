/*
 * Binds the ID adapter to a StandardCommentsProvider for the given extension; the configuration it
 * loads decides which node values form the ID.
 */
package com.calrario.common.text.segment.id;

import com.calrario.common.text.segment.comments.StandardCommentsProvider;

/**
 * Provides for segment ID for<br/>
 * comments based on {@link StandardCommentsProvider}.
 * Nodes can be configured through
 * {@link StandardCommentsProvider}
 * from "external" configuration file.
 * 
 *
 */
public final class IdsProviderStandardCommentsProviderAdapter 
		extends IdsProviderCommentsProviderAdapter {

	/**
	 * The extension passes through unchanged; the tests use xml.
	 */
	public IdsProviderStandardCommentsProviderAdapter(String extension) {
		super(new StandardCommentsProvider(extension));
	}

}
