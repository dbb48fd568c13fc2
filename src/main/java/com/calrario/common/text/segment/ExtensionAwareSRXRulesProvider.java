/*
 * Finds and loads the most specific SRX rules file for a file extension, using a base path and the
 * client, customer, template and language given at construction. Each lookup strips a leading dot
 * from the extension and reduces the language to the form LocaleUtils returns. It passes all
 * values to SRXPathsManager and, if that reports an existing file, parses it with SRXRules. Every
 * failure returns null. A missing required value is logged as a warning naming what is absent, and
 * a LocaleException is logged as an error.
 */
package com.calrario.common.text.segment;

import com.calrario.common.XTMLogger;
import com.calrario.common.locale.LocaleException;
import com.calrario.common.locale.LocaleUtils;

import java.io.File;
import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;
import java.util.Optional;

/**
 * ExtensionAwareSRXRulesProvider is implementation of {@link IExtensionAwareSRXRulesProvider}.
 * The {@link #getSRXRulesProviderForExtension(String)} method returns instance of {@link ISRXRulesProvider}
 * configured from the most specific existing SRX configuration for the provided file extension.<br />
 *<br />
 * If no configuration matches then {@link #getSRXRulesProviderForExtension(String)}<br />
 * returns <b>null</b><br>
 * If some of the required parameter (for methods called to find proper SRX config)<br />
 * is <b>null</b> then return <b>null</b>.<br />
 *
 */
public class ExtensionAwareSRXRulesProvider implements IExtensionAwareSRXRulesProvider, Serializable {

	private static final long serialVersionUID = 5346042032562298475L;
	private static XTMLogger logger = new XTMLogger(ExtensionAwareSRXRulesProvider.class);
	/**
	 * Set only by the constructor. Of these, baseSRXPath, client and languageCode are checked for
	 * null on every lookup.
	 */
	private String baseSRXPath;
	private String client;
	private Long customerId;
	private String templateId;
	private String languageCode;

	/**
	 * Constructor
	 *
	 * @param baseSRXPath - base SRX path
	 * @param client - client
	 * @param customerId - customer id
	 * @param templateId - template id
	 * @param languageCode - language code
	 */
	public ExtensionAwareSRXRulesProvider(String baseSRXPath, String client, Long customerId, String templateId, String languageCode) {
		this.baseSRXPath = baseSRXPath;
		this.client = client;
		this.customerId = customerId;
		this.templateId = templateId;
		this.languageCode = languageCode;
	}

	/**
	 * Returns instance of properly configured {@link ISRXRulesProvider}
	 *
	 * @param fileExtension - file extension
	 * @return configured {@link ISRXRulesProvider}
	 */
	@Override
	public ISRXRulesProvider getSRXRulesProviderForExtension(String fileExtension) {
		ISRXRulesProvider srxRulesProvider = null;

		// customerId and templateId are not required, so a lookup still runs with them null, as
		// test01 in the test class relies on.
		if (baseSRXPath != null && client != null && languageCode != null
				&& fileExtension != null) {	
				try {
					// Only one leading dot is removed, so ".pptx" and "pptx" produce the same
					// lookup.
					if (fileExtension.startsWith(".")) {
						fileExtension = fileExtension.substring(1);
					}
					
					final String normalizedLangCode = LocaleUtils.getNormalizedLangCode(languageCode);
					final String languageCode2Chars = LocaleUtils.getLanguageCode(normalizedLangCode);
						
					// SRXPathsManager receives the reduced language code, not the languageCode
					// field as given.
					final SRXPathsManager srxPathsManager = new SRXPathsManager(baseSRXPath, client, customerId, templateId,
							languageCode2Chars, fileExtension);
					final Optional<File> srxFileOptional = srxPathsManager.getMostSpecificExistingConfiguration();
					// An empty Optional leaves the result null; unlike DefaultSRXRulesProvider,
					// there is no fallback to en.xml here.
					if (srxFileOptional.isPresent()) {
						final File srxFile = srxFileOptional.get();
						logger.info("Custom srx file found: " + srxFile.getAbsolutePath());
						srxRulesProvider = new SRXRules(srxFile);
					}
				}
				catch (LocaleException e) {
					logger.error("Can't parse SRX rules", e);
				}
		} else {
			final String warnMessage = prepareWarnAboutMissingParameters(fileExtension);
			logger.warn(warnMessage);
		}
		
		return srxRulesProvider;
	}

	/**
	 * Names the null values in a fixed order, e.g. a null client and extension give "Incomplete
	 * parameters. There is no: client, fileExtension".
	 */
	private String prepareWarnAboutMissingParameters(String fileExtension) {
		final List<String> missingParameters = new LinkedList<>();
		if (baseSRXPath == null) {
			missingParameters.add("baseSRXPath");
		}
		if (client == null) {
			missingParameters.add("client");
		}
		if (languageCode == null) {
			missingParameters.add("languageCode");
		}
		if (fileExtension == null) {
			missingParameters.add("fileExtension");
		}
		final String warnMessage = "Incomplete parameters. There is no: " + String.join(", ", missingParameters);
		return warnMessage;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("ExtensionAwareSRXRulesProvider [baseSRXPath=");
		builder.append(baseSRXPath);
		builder.append(", client=");
		builder.append(client);
		builder.append(", customerId=");
		builder.append(customerId);
		builder.append(", templateId=");
		builder.append(templateId);
		builder.append(", languageCode=");
		builder.append(languageCode);
		builder.append("]");
		return builder.toString();
	}

}
