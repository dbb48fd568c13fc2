/*
 * Rules provider that yields, for any file extension, a fresh SRXRules with empty break and
 * non-break lists, so segmenting with it applies no rule.
 */
package com.calrario.common.text.segment;

import java.io.Serializable;
import java.util.LinkedList;

/**
 * Provides empty break and non-break rules for every file extension.
 */
public class TranscreationSRXRulesProvider implements IExtensionAwareSRXRulesProvider, Serializable {
	private static final long serialVersionUID = -8762476554527423447L;

	public TranscreationSRXRulesProvider() {
		super();
	}

	@Override
	public ISRXRulesProvider getSRXRulesProviderForExtension(String fileExtension) {
		// The extension is ignored. The setters are needed because the no-argument SRXRules
		// constructor leaves both lists null, and a new object per call means callers never share
		// lists.
		final SRXRules srxRules = new SRXRules();
		srxRules.setBreakRules(new LinkedList<>());
		srxRules.setNonBreakRules(new LinkedList<>());
		return srxRules;
	}

}
