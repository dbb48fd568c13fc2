/*
 * Reads the localization files and builds Messages from them. The texts of a domain and locale
 * lie in <locales dir>/<domain>/<locale>.xml:
 *
 *   <localization>
 *     <group name="COMMON">
 *       <message name="EXTENDED_DATE">on {date} at {time}</message>
 *     </group>
 *   </localization>
 *
 * An override resource names a folder under the base data directory holding files laid out the
 * same way; its texts replace those of the locales dir. Parsed files are kept until reload.
 */
package com.calrario.l10n;

import com.calrario.common.cfg.IRegistryContext;
import com.calrario.common.process.ProcessorException;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class Localization {

	private static final String FILE_EXTENSION = ".xml";

	private static Localization instance = null;

	private final String localeDirPath;
	private final String baseDir;
	private final Map<String, Map<String, String>> parsedFiles = new ConcurrentHashMap<String, Map<String, String>>();

	private Localization(String localeDirPath, String baseDir) {
		this.localeDirPath = localeDirPath;
		this.baseDir = baseDir;
	}

	public static synchronized Localization getInstance(IRegistryContext l10nCtx, String localeDirPath, String baseDir) {
		if (instance == null || !Objects.equals(localeDirPath, instance.localeDirPath) || !Objects.equals(baseDir, instance.baseDir)) {
			instance = new Localization(localeDirPath, baseDir);
		}
		return instance;
	}

	/**
	 * Drops all parsed files, so that the next lookups read the files again. Before the first
	 * lookup nothing has been parsed, nothing is dropped and null is returned.
	 */
	public static synchronized Localization getReloadedInstance() throws ProcessorException {
		if (instance != null) {
			instance = new Localization(instance.localeDirPath, instance.baseDir);
		}
		return instance;
	}

	/**
	 * Locale codes that have a file for the domain, sorted.
	 */
	public String[] getLocales(String domainName) {
		List<String> locales = new ArrayList<String>();
		File[] files = new File(localeDirPath, domainName).listFiles();
		if (files != null) {
			for (File file : files) {
				if (file.isFile() && file.getName().endsWith(FILE_EXTENSION)) {
					locales.add(file.getName().substring(0, file.getName().length() - FILE_EXTENSION.length()));
				}
			}
		}
		Collections.sort(locales);
		return locales.toArray(new String[locales.size()]);
	}

	public Messages getMessages(String[] domainNames, String localeCode, String defaultLocaleCode) throws ProcessorException, UnsupportedLocaleException {
		return getMessages(domainNames, localeCode, defaultLocaleCode, null);
	}

	/**
	 * Falls back to the default locale when the requested one has no file in any domain.
	 */
	public Messages getMessages(String[] domainNames, String localeCode, String defaultLocaleCode, String overrideResource) throws ProcessorException, UnsupportedLocaleException {
		Map<String, String> defaultTexts = loadTexts(domainNames, defaultLocaleCode, overrideResource);
		Map<String, String> texts = localeCode == null || localeCode.equals(defaultLocaleCode) ? defaultTexts : loadTexts(domainNames, localeCode, overrideResource);
		String finalLocaleCode = localeCode == null ? defaultLocaleCode : localeCode;
		if (texts == null) {
			texts = defaultTexts;
			finalLocaleCode = defaultLocaleCode;
		}
		if (texts == null) {
			throw new UnsupportedLocaleException("No localization for locale " + localeCode + " nor " + defaultLocaleCode + " in " + localeDirPath);
		}
		return new Messages(finalLocaleCode, texts, defaultTexts);
	}

	/**
	 * @return the texts of all domains for the locale, or null when no domain has a file for it
	 */
	private Map<String, String> loadTexts(String[] domainNames, String localeCode, String overrideResource) throws ProcessorException {
		Map<String, String> texts = null;
		if (localeCode != null) {
			for (String domainName : domainNames) {
				String fileName = domainName + File.separator + localeCode + FILE_EXTENSION;
				Map<String, String> domainTexts = parseFile(new File(localeDirPath, fileName));
				if (domainTexts != null) {
					texts = texts == null ? new HashMap<String, String>() : texts;
					texts.putAll(domainTexts);
				}
				if (overrideResource != null && baseDir != null && texts != null) {
					Map<String, String> overrideTexts = parseFile(new File(new File(baseDir, overrideResource), fileName));
					if (overrideTexts != null) {
						texts.putAll(overrideTexts);
					}
				}
			}
		}
		return texts;
	}

	private Map<String, String> parseFile(File file) throws ProcessorException {
		Map<String, String> texts = parsedFiles.get(file.getAbsolutePath());
		if (texts == null && file.isFile()) {
			texts = new HashMap<String, String>();
			try {
				DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
				factory.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
				factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
				Document document = factory.newDocumentBuilder().parse(file);
				NodeList groups = document.getDocumentElement().getElementsByTagName("group");
				for (int i = 0; i < groups.getLength(); i++) {
					Element group = (Element) groups.item(i);
					NodeList messages = group.getElementsByTagName("message");
					for (int j = 0; j < messages.getLength(); j++) {
						Element message = (Element) messages.item(j);
						texts.put(Messages.entryKey(group.getAttribute("name"), message.getAttribute("name")), message.getTextContent());
					}
				}
			} catch (Exception e) {
				throw new ProcessorException("Cannot read localization file " + file.getAbsolutePath(), e);
			}
			parsedFiles.put(file.getAbsolutePath(), texts);
		}
		return texts;
	}
}
