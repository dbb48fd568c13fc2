/*
 * Assembles the chain of responsibility that locates an ITS file: custom configuration first, then
 * the default configuration, then a NullLink end. This class's own serve always returns null, so
 * every request passes straight to the chain it wraps.
 */
package com.calrario.common.its;

import com.calrario.common.its.chain.CustomConfigurationLink;
import com.calrario.common.its.chain.DefaultConfigurationLink;
import com.calrario.common.its.chain.ItsConfiguration;
import com.calrario.common.its.chain.ItsSelectorLink;
import com.calrario.common.its.chain.ItsSelectorTO;
import com.calrario.common.its.chain.NullLink;

public class ItsSelectorChain extends ItsSelectorLink {
	/*
	 * Used for prepare chain of responsibility for search ITS configuration.
	 * Custom paths will be searched first,
	 * Default configuration in the end.
	 */

	public ItsSelectorChain() {
		super(getChain());
	}

	/**
	 * The chain is built back to front, with each new link wrapping the previous one, so the last
	 * one created (custom) is asked first. NullLink gets a null next, which works only because its
	 * serve never returns null.
	 */
	private static ItsSelectorLink getChain() {
		ItsSelectorLink chain = null;
		chain = new NullLink(chain);
		chain = new DefaultConfigurationLink(chain);
		chain = new CustomConfigurationLink(chain);

		return chain;
	}

	@Override
	protected String serve(ItsSelectorTO itsSelectorTO, ItsConfiguration irh) {
		return null;
	}
}
