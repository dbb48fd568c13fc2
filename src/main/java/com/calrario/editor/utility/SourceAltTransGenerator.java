package com.calrario.editor.utility;

import com.google.common.collect.ImmutableMap;
import com.calrario.l10n.IMessages;
import com.calrario.tm2.document.TuDTO;

/**
 * Builds HTML snippets for the editor: a two-row table with the original and fuzzy source, a
 * one-cell table with a diff-marked source, and a substitute target message when a forwarded match
 * has an empty target. Texts are inserted without escaping, so callers must pass content that is
 * already valid HTML. The rtl flag only changes the content CSS class.
 */
public class SourceAltTransGenerator {

    public static String generateSourceForFuzzy(String orig, String fuzzy, IMessages messages, boolean rtl) {
        String result;
        // A null original, or texts that are equal, give an empty string, so nothing is shown when
        // there is no difference. A null fuzzy text with a non-null original still renders.
        if (orig != null && !orig.equals(fuzzy)) {
            String contentClass;
            if (rtl) {
                contentClass = "matchContent_rtl fuzzySource";
            } else {
                contentClass = "matchContent fuzzySource";
            }
        	// Row labels come from the EDITOR message bundle, so their wording follows the
        	// interface language.
        	result = "<table width=\"100%\"><tr><td style=\"font-weight: bold;\" width=\"85px\" class=\"fuzzySource\">"	+
                    messages.get("EDITOR", "SOURCE") +	":</td>" +
                    "<td class=\"" + contentClass + "\">" + orig + "</td></tr>"+
            	         "<td style=\"font-weight: bold;\" class=\"fuzzySource\">" + messages.get("EDITOR", "FUZZY_SOURCE__BR")  + ":</td>"+
            	         "<td class=\"" + contentClass + "\">" + fuzzy + "</td></table>";

        } else {
        	result = "";
        }

        return result; 
    }
    public static String generateSourceForFuzzy(String sourceWithDiffs, boolean rtl, IFuzzyClassProvider fuzzyClassProvider) {
        String result;
        // Renders only when the text contains an insert or delete span from the provider, so a
        // diff with no changes gives an empty string.
        if (FuzzySourceTargetUtils.areSomeTrackChangesDecorated(sourceWithDiffs, fuzzyClassProvider)) {
        	String contentClass;
            if (rtl) {
                contentClass = "matchContent_rtl fuzzySource";
            } else {
                contentClass = "matchContent fuzzySource";
            }
        	result = "<table width=\"100%\"><tr><td class=\"" + contentClass + "\">" + sourceWithDiffs + "</td></tr></table>";
        } else {
        	result = "";
        }
        return result; 
    }

	public static String generateTargetForForward(String target, TuDTO tuDTO, String altTransOrigin, IMessages calraRioLocale) {
		// Only an empty target is replaced; a null or non-empty target is returned unchanged.
		if ("".equals(target)) {
			if (tuDTO != null) {
				// An internal repetition names the unit it repeats; any other repetition type gets
				// the generic message about another file.
				if (tuDTO.getRepetitionType() == TuDTO.RepetitionType.INTERNAL)  {
	                String origin = tuDTO.getOrigin();
			        target = calraRioLocale.get("EDITOR", "MATCHED_WITH_UNIT_REPL",  ImmutableMap.of("unit", origin));
				} else {
			        target = calraRioLocale.get("EDITOR", "MATCHED_WITH_ANOTHER_FILE");
				}
			} else {
				// Without a TuDTO the alt-trans origin names the unit; ImmutableMap.of rejects
				// null values, so a null origin throws NullPointerException.
				String origin = altTransOrigin;
		        target = calraRioLocale.get("EDITOR", "MATCHED_WITH_UNIT_REPL", ImmutableMap.of("unit", origin));
			}
		}
		return target;
	}
}
