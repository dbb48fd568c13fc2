/*
 * Picks one SRX rules file from a base directory by language and parses it once, at construction.
 * It then serves the parsed break and non-break rules through read-only views. The language code
 * is normalized, then reduced with LocaleUtils.getLanguageCode. The file named after that code
 * plus ".xml" is used if it exists; otherwise en.xml in the same directory is used. Both fields
 * are final and set only in the constructor, so an instance always refers to the one file chosen
 * there.
 */
package com.calrario.common.text.segment;

import com.calrario.common.XTMLogger;
import com.calrario.common.locale.LocaleException;
import com.calrario.common.locale.LocaleUtils;

import java.io.File;
import java.io.Serializable;
import java.util.Collections;
import java.util.List;

/**
 * DefaultSRXRulesProvider is a default implementation of {@link ISRXRulesProvider} that
 * takes SRX rules file by base path and language, falling back to "en.xml" when no file
 * for the language exists.
 *
 */
public class DefaultSRXRulesProvider implements ISRXRulesProvider, Serializable {
	private static XTMLogger logger = new XTMLogger(DefaultSRXRulesProvider.class);
	private static final long serialVersionUID = -5458081079511917538L;
	private final SRXRules srxRules;
	private final File srxFile;

	/**
	 * Creates SRX rules with given parameters.
	 *
	 * @param srxBasePath base path to SRX rules
	 * @param langCode        language code
	 */
	public DefaultSRXRulesProvider(String srxBasePath, String langCode) throws LocaleException {
		super();
		// A null path or language is treated as a configuration error. It is logged and thrown as
		// LocaleException, so no instance exists without loaded rules.
		if (srxBasePath != null && langCode != null) {
			String normalizedLangCode = LocaleUtils.getNormalizedLangCode(langCode);
			String languageCode = LocaleUtils.getLanguageCode(normalizedLangCode);
			File langSRX = new File(srxBasePath, languageCode + ".xml");
			File defaultSRX = new File(srxBasePath, "en.xml");
			if (langSRX.exists()) {
				srxFile = langSRX;
			} else {
				// Only the language file's existence is tested; en.xml is handed to SRXRules
				// without a check.
				srxFile = defaultSRX;
			}
			srxRules = new SRXRules(srxFile);
		} else {
			logger.error("System configured incorrectly. srx-base-path should be added to TM Context.");
			throw new LocaleException("System configured incorrectly. srx-base-path should be added to TM Context.");
		}
	}

	/**
	 * Provides unmodifiable List of Break-Rules (list may be empty).
	 */
	@Override
	public List<Rule> getBreakRules() {
		// The wrapper stops callers from changing the list, but it still shows any later change
		// SRXRules makes to its own list.
		return Collections.unmodifiableList(srxRules.getBreakRules());
	}

	/**
	 * Provides unmodifiable List of Non-break-Rules (list may be empty).
	 */
	@Override
	public List<Rule> getNonBreakRules() {
		return Collections.unmodifiableList(srxRules.getNonBreakRules());
	}

	/**
	 * Returns file from which rules have been loaded.
	 *
	 * @return file provided rules have been loaded from.
	 */
	public File getSrxFile() {
		return srxFile;
	}

}
