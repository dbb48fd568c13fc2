/*
 * Holds the inputs for an authoring check: an XML DOM document, a locale code, a registry context
 * and custom ITS configuration files. The ITS selector chain and the default ITS priority are set
 * afterwards through setters. verify() checks the inputs in a fixed order, and each step runs only
 * while the earlier ones passed: the locale must be a valid IANA code, the document must be
 * non-null, then the ITS settings must agree with the priority.
 */
package com.calrario.tm.api.specifications;

import com.calrario.common.cfg.IRegistryContext;
import com.calrario.common.locale.LocaleUtils;
import com.calrario.tm.api.dto.Specification;
import com.calrario.tm.api.its.CustomItsSelectorLink;
import com.calrario.tm.api.its.DefaultItsPriority;

import java.io.File;
import java.util.List;

import org.w3c.dom.Document;

public class AuthoringSpec implements Specification {
	private final Document document;
	private final String locale;
	private CustomItsSelectorLink itsChainLinks = null;
	/**
	 * Starts at FIRST, so a fresh instance needs a non-null tmContext to pass verify() unless the
	 * priority is changed to NONE.
	 */
	private DefaultItsPriority defaultItsPriority = DefaultItsPriority.FIRST;
	private final IRegistryContext tmContext;
	private final List<File> customItsConfigFiles;

	/**
	 * Constructor
	 *
	 * @param document
	 *            the XML {@link Document} to be checked
	 * @param locale
	 *            the locale, as an IANA code.
	 * @param globalContext
	 *            the global registry context.
	 * @param customItsConfigFiles
	 *            the custom ITS configuration files
	 */
	public AuthoringSpec(final Document document, final String locale,
			final IRegistryContext globalContext, List<File> customItsConfigFiles) {
		this.document = document;
		this.locale = locale;
		this.tmContext = globalContext;
		this.customItsConfigFiles=customItsConfigFiles;
	}

	@Override
	public boolean verify() {
		boolean result = LocaleUtils.isValidIANACode(locale);

		if (result) {
			if (document == null) {
				result = false;
			}
		}

		// The priority decides which of the two next checks can fail.
		final boolean noDefault = DefaultItsPriority.NONE == defaultItsPriority;

		if (result) {

			// If the priority is NONE, there is no fallback, so custom chain links are required.
			// For example, priority NONE with setItsChainLinks never called gives false. Any
			// setter must therefore be called before verify().
			if (noDefault && itsChainLinks == null) {
				result = false;
			}
		}

		if (result) {
			// Any priority other than NONE, including the default FIRST, requires a non-null
			// tmContext. Chain links may then stay null.
			if (!noDefault && tmContext == null) {
				result = false;
			}
		}

		return result;
	}

	public CustomItsSelectorLink getItsChainLinks() {
		return itsChainLinks;
	}

	public DefaultItsPriority getDefaultItsPriority() {
		return defaultItsPriority;
	}

	public void setItsChainLinks(final CustomItsSelectorLink itsChainLinks) {
		this.itsChainLinks = itsChainLinks;
	}

	public Document getDocument() {
		return document;
	}

	public void setDefaultItsPriority(
			final DefaultItsPriority defaultItsPriority) {
		this.defaultItsPriority = defaultItsPriority;
	}

	public String getLocale() {
		return locale;
	}

	public IRegistryContext getTmContext() {
		return tmContext;
	}

	public List<File> getCustomItsConfigFiles() {
		return customItsConfigFiles;
	}
}
