/*
 * Loads per-language text-processing data from the classpath and answers lookups on ordinals,
 * measurement units, abbreviations, non-breaking abbreviations and stop words. The constructor
 * reads locale/<language>/lang.xml, whose elements point through xlink:href attributes to more XML
 * files in the same directory. Each of those files is parsed into a set or array of its value
 * attributes. Instances are built only through getLocaleData, which caches them in a static
 * WeakHashMap keyed by normalized locale code. If a language has no lang.xml, the English files
 * are used instead.
 */
package com.calrario.common.locale;

import com.calrario.common.XTMLogger;
import com.calrario.common.text.TextUtils;
import com.calrario.common.text.TextUtilsException;
import com.calrario.common.xml.XMLUtils;
import com.calrario.common.xml.XMLUtilsException;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.WeakHashMap;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class LocaleData {

	private static XTMLogger logger = new XTMLogger(LocaleData.class);

	private String locale = null;
	private String languageCode = null;
	private String countryCode = null;
	private String basicPath = null;
	private Set<String> ordinals;
	private Set<String> metrics;
	private String [] abbreviations = null;
	private Set<String> stopWords;
	private String [] nonBreakAbbrev = null;
	private Document langDoc = null;

	private static final String ERROR_PREFIX = "ERROR from " + LocaleData.class.getName() + ".";

	/**
	 * The keys are weak, so an entry may be dropped once its key string is no longer strongly
	 * reachable; getLocaleData then builds the data again.
	 */
	private static WeakHashMap<String, LocaleData> localeDataMap = new WeakHashMap<>();

	public static synchronized LocaleData getLocaleData(String theLocale)
		throws LocaleException {
		// Keying on the normalized code lets different spellings of one locale share one instance,
		// while the constructor still receives the raw argument.
		String normalizedLocale = LocaleUtils.getNormalizedLangCode(theLocale);
		LocaleData ld = localeDataMap.get(normalizedLocale);
		if(ld == null){
			ld = new LocaleData(theLocale);
			localeDataMap.put(normalizedLocale, ld);
		}
		return ld;
	}

	private String readContents(String fileName)
		throws LocaleException {
        String contents = null;
		try {
			ClassLoader classLoader = getClass().getClassLoader();
			contents = TextUtils.readFileFromClasspath(fileName, classLoader);

			// fall back to the English locale data
			if(contents == null) {
				// Changing basicPath here also makes findNodes read every referenced file from the
				// English directory; the fileName argument plays no part in the fallback.
				basicPath = "locale/en/";
				String filePath = basicPath + "lang.xml";
				contents = TextUtils.readFileFromClasspath(filePath, classLoader);
			}
			
		} catch (TextUtilsException err) {
		    logger.error(err);
			throw new LocaleException(ERROR_PREFIX + "readContents(): " + err.getMessage(), err);
		}

		return contents;
	}

	private LocaleData(String theLocale)
		throws LocaleException {
		this.locale = LocaleUtils.getNormalizedLangCode(theLocale);
		this.languageCode = LocaleUtils.getLanguageCode(theLocale);
		this.countryCode = LocaleUtils.getCountryCode(theLocale);

		// basicPath must be set before readContents, which may overwrite it. langDoc must be
		// parsed before the readin calls, because findNodes looks up elements in it. For language
		// code fr this reads locale/fr/lang.xml.
		this.basicPath = "locale/" + languageCode + "/";
		String langDocPath = basicPath + "lang.xml";

		String fileContents = readContents(langDocPath);

		try {
			this.langDoc = XMLUtils.readDocumentFromString(fileContents, true );
		} catch(XMLUtilsException err) {
		    logger.error(err);
			throw new LocaleException(ERROR_PREFIX + "LocaleData(): " + err.getMessage(), err);
		}

		this.metrics = readinData("measurements", false);
		this.ordinals = readinData("ordinals", false);
		this.stopWords = readinData("stopwords", true);
		readinAbbrev();
	}

	/**
	 * Returns the first element with this tag, or null when there is none; findNodes then fails on
	 * the null and reports it as a LocaleException.
	 */
	private Element getElement(String name) {
		NodeList nodes = langDoc.getElementsByTagName(name);
		return (Element)nodes.item(0);
	}

	private void readinAbbrev() throws LocaleException {
		ArrayList<String> abbrevArray = new ArrayList<>();
		ArrayList<String> nbabbrevArray = new ArrayList<>();
		NodeList nodes = findNodes("abbreviations");
		int len = nodes.getLength();
		for(int i = 0; i < len; i++) {
			Node node = nodes.item(i);
			if (node.getNodeType() == Node.ELEMENT_NODE) {
				Element elm = (Element)node;
				// Values are stored lowercased, so isAbbrev and isNonBreakAbbrev match only
				// lowercase input.
				String value = elm.getAttribute("value").toLowerCase();
				abbrevArray.add(value);
				String breakAttrib = elm.getAttribute("break");
				// An entry whose break attribute is no goes into both arrays.
				if("no".equals(breakAttrib))
					nbabbrevArray.add(value);
			}
		}
		String [] dummy = {""};
		this.abbreviations = abbrevArray.toArray(dummy);
		this.nonBreakAbbrev = nbabbrevArray.toArray(new String [] {""});
	}

	private NodeList findNodes(String name)
		throws LocaleException {
		Document doc = null;
		NodeList nodes = null;
		try {
			Element theElm = getElement(name);
			String filePath = theElm.getAttribute("xlink:href");
			String fullFileName = basicPath + filePath;
			String fileContents = TextUtils.readFileFromClasspath(fullFileName, this.getClass().getClassLoader());
			doc = XMLUtils.readDocumentFromString(fileContents, false);
			Element root = doc.getDocumentElement();
			// The child nodes include text nodes between elements, which is why callers keep only
			// ELEMENT_NODE entries.
			nodes = root.getChildNodes();

			return nodes;
		} catch(Exception err) {
		    logger.error(err);
			throw new LocaleException(ERROR_PREFIX + "findNodes(): "+  err.getMessage());
		}
	}

	private Set<String> readinData(String name, boolean lowercase)
		throws LocaleException {
		Set<String> result = new HashSet<>();
		NodeList nodes =  findNodes(name);
		int len = nodes.getLength();
		for(int i = 0; i < len; i++) {
			Node node = nodes.item(i);
			if (Node.ELEMENT_NODE == node.getNodeType()) {
				Element elm = (Element)node;
				String value = elm.getAttribute("value");
				// Only stop words are lowercased, to match isStopWord; ordinals and measurements
				// are matched case-sensitively. Duplicate values collapse in the HashSet.
				if(lowercase)
					value = value.toLowerCase();
				result.add(value);
			}
		}

		return result;
	}

	public String getLocale() {
		return locale;
	}

	public boolean isOrdinal(String ordinal) {
		boolean result = ordinals.contains(ordinal);
		return result;
	}


	/**
	 * Scans the array in order using equals, so candidate must not be null.
	 */
	private boolean findString(String [] array, String candidate) {
		boolean found = false;
		int len = array.length;
		for(int i = 0; i < len; i++) {
			if(candidate.equals(array[i])) {
				found = true;
				break;
			}
		}
		return found;
	}

	public boolean isAbbrev(String abbrev) {
		return findString(this.abbreviations, abbrev);
	}

	public boolean isNonBreakAbbrev(String abbrev) {
		return findString(this.nonBreakAbbrev, abbrev);
	}

	public String getThisAbbrev(String abbrev, int offset) {
		String abbreviation = null;
		// Both sides are uppercased, so the match ignores case, and the first stored abbreviation
		// in file order that is a prefix of the text from offset wins. With text (etc.) and offset
		// 1, a stored etc. matches ETC.) and is returned in its stored lowercase form; the result
		// is null when nothing matches.
		String compAbbrev = abbrev.substring(offset).toUpperCase();

		int len = abbreviations.length;
		for(int i = 0; i < len; i++) {
			String theAbbrev = abbreviations[i];
			if(theAbbrev != null && compAbbrev.startsWith(theAbbrev.toUpperCase())) {
				abbreviation = theAbbrev;
				break;
			}
		}

		return abbreviation;
	}

	public boolean isLanguage(String theLanguage) {
		boolean lang = false;
		// A plain prefix test on the normalized code, so de matches any locale that starts with
		// de.
		if(this.locale.startsWith(theLanguage))
			lang = true;
		return lang;
	}

	public boolean isComplexOrdinal(String candidate) {
		// Apart from the listed ordinals, German locales accept exactly five characters: digit,
		// period, a non-alphanumeric character, digit, period, as in 4. 7. A form such as 4. 12.
		// is rejected by the length check.
		boolean ordinal = false;
		// 31st etc.
		if(isOrdinal(candidate))
			ordinal = true;
		//German format: 4. 7.
		else if(isLanguage("de") && Character.isDigit(candidate.charAt(0))
				   && candidate.length() == 5 && Character.isDigit(candidate.charAt(0))
				   && candidate.charAt(1) == '.' && !Character.isLetterOrDigit(candidate.charAt(2))
				   && Character.isDigit(candidate.charAt(3)) && candidate.charAt(4) == '.')
			ordinal = true;

		return ordinal;
	}

	public boolean isMetric(String metric) {
		boolean result = metrics.contains(metric);
		return result;
	}

	public boolean isStopWord(String stopWord) {

		String lowerCasedStopWord = stopWord.toLowerCase();
		boolean result = stopWords.contains(lowerCasedStopWord);
		return result;
	}

	public boolean periodDecimalSeparator() {
		boolean periodDec = false;
		// Returns true only for locales starting with en or ja; every other locale is reported as
		// not using a period.
		if(this.locale.startsWith("en") || this.locale.startsWith("ja"))
			periodDec = true;
		return periodDec;
	}

	/**
	 * Is this language data for one of the Chinese, Japanese or Korean languages? If it is, we return true.
	 * @return is CJK language data?
	 */
	public boolean isCJK() {
		boolean cjk = false;
		String localeCode = getLocale();
		if(localeCode.startsWith("ja") || localeCode.startsWith("zh") || localeCode.startsWith("ko"))
			cjk = true;
		return cjk;
	}

	/**
	 * IANA locale code: the language code, followed by a dash and the country code if there is one.
	 * 
	 * @return IANA locale
	 */
	@Deprecated
	public String getIANALocale() {
		String ianaLocale = this.languageCode;
		if (this.countryCode != null) {
			ianaLocale = this.languageCode + '-' + this.countryCode;
		}

		return ianaLocale;
	}

	public LocaleIANACodes.LANGUAGE_CODE getLanguageCodeEnum() {
		final String normalizedLangCode = LocaleUtils.getNormalizedLangCode(this.getIANALocale());
		// Enum.valueOf throws IllegalArgumentException when no constant has exactly the normalized
		// name.
		final LocaleIANACodes.LANGUAGE_CODE code = LocaleIANACodes.LANGUAGE_CODE.valueOf(normalizedLangCode);

		return code;
	}

	public static synchronized int getLocaleDataMapSize(){
		// Counts only the entries the weak map still holds.
		return localeDataMap.size();
	}

	public static synchronized boolean localeDataExists(String theLocale){
		String normalizedLocale = LocaleUtils.getNormalizedLangCode(theLocale);
		// Checks only the cache and never loads data, so the result is false before the first
		// getLocaleData call for that locale or after its entry is dropped.
		return localeDataMap.get(normalizedLocale) != null;
	}

	public boolean isFrenchLocale() {
		boolean isFrenchLocale = false;
		String localeCode = getLocale();
		// A prefix test, so any fr variant counts.
		if (localeCode.startsWith("fr"))
			isFrenchLocale = true;

		return isFrenchLocale;
	}
}
