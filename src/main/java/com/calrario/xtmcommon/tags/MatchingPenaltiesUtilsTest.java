/*
 * Covers each branch of obtainProperPenaltyProfile with freshly built profile holders. en_DE
 * serves as a varianted target and aa_ET as a map key.
 */
package com.calrario.xtmcommon.tags;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.google.common.collect.Maps;
import com.calrario.common.locale.LocaleIANACodes.LANGUAGE_CODE;
import com.calrario.xtmcommon.tags.profile.PenaltyProfileTO;

import java.util.Map;

import org.junit.Test;

public class MatchingPenaltiesUtilsTest {

	/**
	 * A null holder short-circuits, so the language arguments are never examined.
	 */
	@Test
	public void nullTest() {
		final PenaltyProfileTO properProfile = MatchingPenaltiesUtils.obtainProperPenaltyProfile(null, null, null);
		assertNull(properProfile);
	}

	/**
	 * With no map, no varianted profile and null languages, only the default branch can match.
	 */
	@Test
	public void testForDefaultPenaltyProfile() {
		final PenaltyProfileTO penaltyProfileTO = new PenaltyProfileTO();
		final MatchingProfilePenaltiesTO matchingProfilePenaltiesTO = new MatchingProfilePenaltiesTO();
		matchingProfilePenaltiesTO.setDefaultPenaltyProfileTO(penaltyProfileTO);

		final PenaltyProfileTO properProfile = MatchingPenaltiesUtils.obtainProperPenaltyProfile(matchingProfilePenaltiesTO, null, null);
		assertEquals(penaltyProfileTO, properProfile);
	}

	/**
	 * en_DE is varianted, but with no varianted profile set the code falls through to the default.
	 */
	@Test
	public void testForVariantedLanguageWithoutVariantedProfile() {
		final PenaltyProfileTO penaltyProfileTO = new PenaltyProfileTO();
		final MatchingProfilePenaltiesTO matchingProfilePenaltiesTO = new MatchingProfilePenaltiesTO();
		matchingProfilePenaltiesTO.setDefaultPenaltyProfileTO(penaltyProfileTO);
		final PenaltyProfileTO properProfile = MatchingPenaltiesUtils.obtainProperPenaltyProfile(
				matchingProfilePenaltiesTO,
				LANGUAGE_CODE.en_DE.name(),
				null);

		assertNotNull(properProfile);
		assertEquals(penaltyProfileTO, properProfile);
	}

	/**
	 * The varianted profile wins even though no default is set. defaultPenaltyProfileTO is never
	 * attached and only serves for the inequality check.
	 */
	@Test
	public void testForVariantedLanguage() {
		final PenaltyProfileTO defaultPenaltyProfileTO = new PenaltyProfileTO();
		final PenaltyProfileTO penaltyProfileTO = new PenaltyProfileTO();
		final MatchingProfilePenaltiesTO matchingProfilePenaltiesTO = new MatchingProfilePenaltiesTO();
		matchingProfilePenaltiesTO.setLanguageVariantedPenaltyProfileTO(penaltyProfileTO);
		final PenaltyProfileTO properProfile = MatchingPenaltiesUtils.obtainProperPenaltyProfile(
				matchingProfilePenaltiesTO,
				LANGUAGE_CODE.en_DE.name(),
				null);

		assertNotNull(properProfile);
		assertEquals(penaltyProfileTO, properProfile);
		assertNotEquals(defaultPenaltyProfileTO, properProfile);
	}

	/**
	 * en_DE is not a key in the map and no varianted profile is set, so the first call returns the
	 * default. aa_ET is a key, so the second call returns the mapped profile.
	 */
	@Test
	public void testForTargetLanguageProfile() {
		final PenaltyProfileTO defaultPenaltyProfileTO = new PenaltyProfileTO();
		final PenaltyProfileTO aaETPenaltyProfileTO = new PenaltyProfileTO();
		final Map<String, PenaltyProfileTO> targetLanguagePenaltyProfileTOMap = Maps.newHashMap();
		targetLanguagePenaltyProfileTOMap.put(LANGUAGE_CODE.aa_ET.name(), aaETPenaltyProfileTO);

		final MatchingProfilePenaltiesTO matchingProfilePenaltiesTO = new MatchingProfilePenaltiesTO();
		matchingProfilePenaltiesTO.setDefaultPenaltyProfileTO(defaultPenaltyProfileTO);
		matchingProfilePenaltiesTO.setTargetLanguagePenaltyProfileTOMap(targetLanguagePenaltyProfileTOMap );

		PenaltyProfileTO properProfile = MatchingPenaltiesUtils.obtainProperPenaltyProfile(matchingProfilePenaltiesTO, LANGUAGE_CODE.en_DE.name(), null);
		assertNotNull(properProfile);
		assertEquals(defaultPenaltyProfileTO, properProfile);
		assertNotEquals(aaETPenaltyProfileTO, properProfile);

		PenaltyProfileTO aaETProfile = MatchingPenaltiesUtils.obtainProperPenaltyProfile(matchingProfilePenaltiesTO, LANGUAGE_CODE.aa_ET.name(), null);
		assertEquals(aaETPenaltyProfileTO, aaETProfile);
	}

}
