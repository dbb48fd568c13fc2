/*
 * Stems words through a Hunspell stemmer built from an affix file and a dictionary file on the
 * classpath, chosen by normalized language code. Stemmers are cached in a static map shared by all
 * instances, so files are read only when no stemmer is cached for that language. If loading fails,
 * stemmerFound is cleared and stemmWord returns the trimmed, lowercased word.
 */
package com.calrario.common.text;

import com.calrario.common.XTMLogger;
import com.calrario.common.exception.ExceptionUtil;
import com.calrario.common.locale.LocaleData;
import com.calrario.common.locale.LocaleUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.lucene.analysis.hunspell.HunspellDictionary;
import org.apache.lucene.analysis.hunspell.HunspellStemmer;

public class HLStemmer extends SnowballStemmer {
    private static XTMLogger logger = new XTMLogger(HLStemmer.class);
	/**
	 * Keyed by the locale's normalized language code; an entry is added only after its dictionary
	 * loads.
	 */
	private static Map<String, HunspellStemmer> stemmerMap = new HashMap<String, HunspellStemmer>();
	private HunspellStemmer stemmer = null;
	
	
	public static final String DICTS_DIR = "/dicts/";
	public static final String AFF_EXT= ".aff";
	public static final String DIC_EXT= ".dic";

	public HLStemmer(String langCode) throws TextUtilsException {
		 try {
			locale =  LocaleData.getLocaleData(langCode);
			String localeLang = locale.getIANALocale();
			localeLang = LocaleUtils.getNormalizedLangCode(localeLang);
			String theLang = LocaleUtils.getNormalizedLangCode(langCode);
			if(! localeLang.equals(theLang)) {
				// The locale is kept only when its normalized language equals the requested one,
				// but the stemmer is still looked up under the locale's language.
				locale = null;
			}
			stemmer = stemmerMap.get(localeLang);
			if(stemmer ==  null) {
				// For normalized code "de" this reads "/dicts/de.aff" and "/dicts/de.dic" from the
				// classpath root.
				HunspellDictionary dict = loadDictionary(DICTS_DIR + localeLang + AFF_EXT, DICTS_DIR + localeLang+ DIC_EXT);
				if(dict != null) {
					stemmer = new HunspellStemmer(dict);
					stemmerMap.put(localeLang, stemmer);
				}else {
					stemmerFound = false;
				}
			}

		}catch(Exception err) {
			throw new TextUtilsException(err);
		}		
	}
	
	/**
	 * Loads a HunspellDictionary
	 * @return the loaded HunspellDictionary, or null if a file is missing or cannot be read
	 */
	private HunspellDictionary loadDictionary(String affixFile, String dicFile) {
		HunspellDictionary dictionary = null;
		InputStream affixStream = getClass().getResourceAsStream(affixFile);
		InputStream dictStream = getClass().getResourceAsStream(dicFile);
		// Both files are required; if either is absent, the one that did open is closed and null
		// is returned.
		if (affixStream != null && dictStream != null) {
			try {
				dictionary = new HunspellDictionary(affixStream, dictStream);
			} catch (Exception e) {
				logger.error(ExceptionUtil.getStackTrace(e));
			} finally {
				try {
					affixStream.close();
					dictStream.close();
				} catch (IOException e) {
					logger.error(ExceptionUtil.getStackTrace(e));
				}
			}		
		} else {
			try {
				if (affixStream != null) {
					affixStream.close();
				}
				if (dictStream != null) {
					dictStream.close();
				}
			} catch (IOException e) {
				logger.error(ExceptionUtil.getStackTrace(e));
			}
		}
		return dictionary;
	}
	@Override
	public String stemmWord(String word) throws TextUtilsException {
		String stem = null;
		word = word.trim();
		word = word.toLowerCase();
		stem = word;

		if(!"".equals(word) && stemmerFound) {
			// Drops every character that is not a letter or digit, so "don't," becomes "dont"
			// before lookup.
			word = word.replaceAll("[^\\p{L}\\p{N}]", "");
			List<HunspellStemmer.Stem> stems = stemmer.stem(word);
			stem = word;
			// Only the first stem Hunspell reports is used; with none, the cleaned word is
			// returned.
			if(stems.size() != 0) {
				HunspellStemmer.Stem stemObject = stems.get(0);
				stem = stemObject.getStemString();
			}		
		}
		return stem;
	}

}
