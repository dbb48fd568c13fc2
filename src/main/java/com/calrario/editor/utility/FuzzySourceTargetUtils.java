package com.calrario.editor.utility;

import com.calrario.common.locale.LocaleData;
import com.calrario.common.locale.LocaleUtils;
import com.calrario.common.text.token.TokenException;
import com.calrario.common.text.token.Tokens;

/**
 * Produces a track-changes diff between a source text and a fuzzy-match text. Both texts have '<'
 * escaped and their numbered {n} placeholders turned into inline tags before tokenizing, so each
 * placeholder is handled as a tag rather than as plain text. The provider's differ compares the
 * token arrays, and the inline tags in its output are turned back into {n}.
 */
public class FuzzySourceTargetUtils {

	/**
	 * @param locale
	 * @param text
	 * @return
	 */
	static String[] prepareTokensFromText(LocaleData locale, String text)
			throws TokenException {
		String[] result = null;

		// Escaping '<' first keeps literal angle brackets from being read as tags; for example
		// "a<b {0}" becomes "a&lt;b <xtm_inline_0/>".
		text = text.replaceAll("<", "&lt;");
        text = text.replaceAll("\\{([0-9]+)\\}", "<xtm_inline_$1/>");

		if (LocaleUtils.isCJK(locale.getIANALocale()))
			text = text.replaceAll("&lt;xtm_space_tok/>", "<xtm_space_tok/>");

		result = Tokens.tokenizeString(text, locale);

		return result;

	}
	
	public static String markupTrackChangesDiffs(LocaleData locale, String srcText, String fuzzyText, IFuzzyClassProvider fuzzyClassProvider) throws TokenException {
		String result = null;
		
		if(srcText != null && fuzzyText != null){
			String [] srcArray = prepareTokensFromText(locale, srcText);
	        String [] fuzzyArray = prepareTokensFromText(locale, fuzzyText);
	        
	        result = fuzzyClassProvider.getTokensDiff().diff(srcArray, fuzzyArray);
	        result = revertInlinesToOriginalForm(result);
		}
        else
        	result = "";
		
		return result;
	}
	
	public static boolean areSomeTrackChangesDecorated(String text, IFuzzyClassProvider fuzzyClassProvider){
		// Matches only a span opening with exactly this class attribute and nothing else, so a
		// span with extra attributes does not count.
		boolean result = text != null && (text.contains("<span class=\"" + fuzzyClassProvider.getInsertClass() + "\">") || text.contains("<span class=\"" + fuzzyClassProvider.getDeleteClass() + "\">")); 
		return result;
	}
	
    static String revertInlinesToOriginalForm(String text) {
		// Trimming removes whitespace around the differ's output before placeholders are restored;
		// for example " a <xtm_inline_3/> " becomes "a {3}".
		String result = text.trim();
        result = result.replaceAll("<xtm_inline_([0-9]+)/>", "{$1}");
        return result;
    }
    
    
}
