/*
 * Picks the penalty profile for a language pair from a MatchingProfilePenaltiesTO, trying the most
 * specific source first.
 */
package com.calrario.xtmcommon.tags;

import com.calrario.common.locale.LocaleUtils;
import com.calrario.common.text.ArrayUtils;
import com.calrario.xtmcommon.tags.profile.PenaltyProfileTO;

import java.util.Map;

public class MatchingPenaltiesUtils {

	/**
	 * Order: an exact target-language map entry, then the varianted profile if the target or the
	 * source is varianted, then the default. A null holder returns null.
	 */
	public static PenaltyProfileTO obtainProperPenaltyProfile(MatchingProfilePenaltiesTO matchingProfilePenaltiesTO, String targetLanguage, String sourceLanguage) {
		PenaltyProfileTO penaltyProfileTO = null;
		if (matchingProfilePenaltiesTO != null) {
			final Map<String, PenaltyProfileTO> targetLanguagePenaltyProfileTOMap = matchingProfilePenaltiesTO.getTargetLanguagePenaltyProfileTOMap();
			final boolean notEmpty = ArrayUtils.isNotEmpty(targetLanguagePenaltyProfileTOMap);
			// containsKey is checked before get, so a key mapped to null returns null and does not
			// fall back.
			if (notEmpty && targetLanguagePenaltyProfileTOMap.containsKey(targetLanguage)) {
				penaltyProfileTO = targetLanguagePenaltyProfileTOMap.get(targetLanguage);
			} else if (LocaleUtils.isVarianted(targetLanguage) && matchingProfilePenaltiesTO.getLanguageVariantedPenaltyProfileTO() != null) {
				penaltyProfileTO = matchingProfilePenaltiesTO.getLanguageVariantedPenaltyProfileTO();
			} else if (LocaleUtils.isVarianted(sourceLanguage) && matchingProfilePenaltiesTO.getLanguageVariantedPenaltyProfileTO() != null) {
				penaltyProfileTO = matchingProfilePenaltiesTO.getLanguageVariantedPenaltyProfileTO();
			} else {
				// Also reached when a language is varianted but no varianted profile is set; the
				// default itself may be null.
				penaltyProfileTO = matchingProfilePenaltiesTO.getDefaultPenaltyProfileTO();
			}
		}
		return penaltyProfileTO;
	}

}
