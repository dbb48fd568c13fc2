/*
 * Holds a language selection made of two all-languages flags, a list of languages usable on either
 * side, separate source and target lists, and explicit source-to-target pairs. The add methods
 * create their list on first use, while the setters store the list passed in. The query and obtain
 * methods read whichever of these are set, each with its own precedence or union, and turn enum
 * values into LanguageCode through LocaleUtils and a localization provider. prepareForTransport
 * swaps the pair list for a colon-joined string of integer indices, and
 * convertLanguageCombinationsFromTransportDTO swaps it back, so the two calls must be made in that
 * order around the transfer.
 */
package com.calrario.xtmcommon.tmapi;

import com.google.common.collect.Lists;
import com.calrario.common.collections.Tuple;
import com.calrario.common.locale.LanguageCode;
import com.calrario.common.locale.LocaleIANACodes;
import com.calrario.common.locale.LocaleIANACodes.LANGUAGE_CODE;
import com.calrario.common.locale.LocaleUtils;
import com.calrario.common.text.ArrayUtils;
import com.calrario.xtmcommon.configuration.helpers.ILocalizationProvider;

import java.io.Serializable;
import java.util.List;
import java.util.SortedSet;
import java.util.TreeSet;

/**
 * Class specify source, target languages and language combinations
 * 
 *
 */
public class LanguageCombinationSpec implements Serializable {

	/**
	 * Joins the encoded pair indices in languageCombinationsDTO; it is also passed to
	 * String.split, where a colon is matched literally.
	 */
	private static final String SEPARATOR = ":";
	/**
	 * Count of LANGUAGE_CODE constants and the base of the pair encoding: every ordinal is below
	 * it, so source * LANGUAGES_LENGTH + target gives each ordered pair its own integer.
	 */
	public static final int LANGUAGES_LENGTH = LANGUAGE_CODE.values().length;

	private static final long serialVersionUID = 3019532477086234470L;
	private List<LANGUAGE_CODE> sourceAndTargetLanguages;
	private boolean allSourceLanguage;
	private boolean allTargetLanguage;
	private List<LANGUAGE_CODE> sourceLanguages;
	private List<LANGUAGE_CODE> targetLanguages;
	/**
	 * Sorted set of the left elements of languageCombinations, built on the first
	 * isLanguageCombinationSource call and not rebuilt afterwards.
	 */
	private SortedSet<LANGUAGE_CODE> sourceLansFromCombinations;
	private List<Tuple<LANGUAGE_CODE, LANGUAGE_CODE>> languageCombinations;
	/**
	 * Colon-separated pair indices; non-null only between prepareForTransport and the conversion
	 * back, or when set directly.
	 */
	private String languageCombinationsDTO;

	/**
	 * The String overloads resolve the code through LocaleUtils.getLanguageEnum and delegate to
	 * the enum overload.
	 */
	public void addSimpleLanguage(String code) {
		LocaleIANACodes.LANGUAGE_CODE languageEnum = LocaleUtils.getLanguageEnum(code);
		this.addSimpleLanguage(languageEnum);
	}

	/**
	 * Creates the list on first use; if a list was passed to setSourceAndTargetLanguages, the code
	 * is appended to that same list.
	 */
	public void addSimpleLanguage(LANGUAGE_CODE code) {
		this.prepareSourceAndTargetSimpleLanguages();
		this.sourceAndTargetLanguages.add(code);
	}

	public boolean isAllSourceLanguage() {
		return allSourceLanguage;
	}

	public void setAllSourceLanguage(boolean allSourceLanguage) {
		this.allSourceLanguage = allSourceLanguage;
	}

	public boolean isAllTargetLanguage() {
		return allTargetLanguage;
	}

	public void setAllTargetLanguage(boolean allTargetLanguage) {
		this.allTargetLanguage = allTargetLanguage;
	}

	public void addSourceLanguage(LANGUAGE_CODE source) {
		this.prepareSourceLanguages();
		this.sourceLanguages.add(source);
	}

	public void addSourceLanguage(String code) {
		LocaleIANACodes.LANGUAGE_CODE languageEnum = LocaleUtils.getLanguageEnum(code);
		this.addSourceLanguage(languageEnum);
	}

	public void addTargetLanguage(String code) {
		LocaleIANACodes.LANGUAGE_CODE languageEnum = LocaleUtils.getLanguageEnum(code);
		this.addTargetLanguage(languageEnum);
	}

	public void addTargetLanguage(LANGUAGE_CODE target) {
		this.prepareTargetLanguages();
		this.targetLanguages.add(target);
	}

	public List<LANGUAGE_CODE> getSourceAndTargetLanguages() {
		return sourceAndTargetLanguages;
	}

	public void setSourceAndTargetLanguages(List<LANGUAGE_CODE> sourceAndTargetLanguages) {
		this.sourceAndTargetLanguages = sourceAndTargetLanguages;
	}

	@SuppressWarnings("WeakerAccess")
	public List<LANGUAGE_CODE> getSourceLanguages() {
		return sourceLanguages;
	}

	public void setSourceLanguages(List<LANGUAGE_CODE> sourceLanguages) {
		this.sourceLanguages = sourceLanguages;
	}

	public List<LANGUAGE_CODE> getTargetLanguages() {
		return targetLanguages;
	}

	public void setTargetLanguages(List<LANGUAGE_CODE> targetLanguages) {
		this.targetLanguages = targetLanguages;
	}

	@SuppressWarnings("WeakerAccess")
	public List<Tuple<LANGUAGE_CODE, LANGUAGE_CODE>> getLanguageCombinations() {
		return languageCombinations;
	}

	public void setLanguageCombinations(List<Tuple<LANGUAGE_CODE, LANGUAGE_CODE>> languageCombinations) {
		this.languageCombinations = languageCombinations;
	}

	public boolean isSource(String code) {
		LocaleIANACodes.LANGUAGE_CODE sourceLanguageEnum = LocaleUtils.getLanguageEnum(code);
		return isSource(sourceLanguageEnum);
	}

	/**
	 * True when any one rule applies, checked in order: the all-source flag, the either-side list,
	 * the source list, then the left side of any pair. The pair check runs only when
	 * languageCombinations is non-null, because its helper iterates that list.
	 */
	public boolean isSource(LANGUAGE_CODE code) {
		boolean isSource = this.allSourceLanguage
				|| (this.sourceAndTargetLanguages != null && this.sourceAndTargetLanguages.contains(code))
				|| (this.sourceLanguages != null && this.sourceLanguages.contains(code))
				|| (this.languageCombinations != null && isLanguageCombinationSource(code));
		return isSource;
	}

	/**
	 * Method create list of target languages for specious source language
	 * 
	 * @param calraRioLocale
	 * @param srcLanguageCode *
	 * @return List of target languages, specious for source language
	 */
	public List<LanguageCode> obtainTargetLanguagesForSource(ILocalizationProvider calraRioLocale, String srcLanguageCode) {

		// Stays null when allTargetLanguage is set, so callers get null rather than a full list in
		// that case.
		List<LanguageCode> targetLanguageCodesForSource = null;

		if (!this.allTargetLanguage) {
			List<LANGUAGE_CODE> targetLanguages = Lists.newArrayList();

			// Only the first non-null collection is used: pairs, then the either-side list, then
			// the target list. A non-null but empty pair list gives an empty result even when the
			// other lists hold languages.
			if (this.languageCombinations != null) {
				for (Tuple<LANGUAGE_CODE, LANGUAGE_CODE> languageCode : this.languageCombinations) {
					LANGUAGE_CODE source = languageCode.getLeft();
					// Compares the enum constant name exactly with srcLanguageCode, with no
					// LocaleUtils lookup; with pairs X→Y, X→Z and W→Y, source "X" yields [Y, Z].
					if (source.name().equals(srcLanguageCode)) {
						targetLanguages.add(languageCode.getRight());
					}
				}
			} else if (this.sourceAndTargetLanguages != null) {
				// The either-side list is returned whole, whatever the source.
				for (LANGUAGE_CODE code : this.sourceAndTargetLanguages) {
					targetLanguages.add(code);
				}
			} else if (this.targetLanguages != null) {
				for (LANGUAGE_CODE code : this.targetLanguages) {
					targetLanguages.add(code);
				}
			}

			targetLanguageCodesForSource = LocaleUtils.obtainLanguageCodesList(targetLanguages, calraRioLocale);
		}

		return targetLanguageCodesForSource;
	}

	public List<LanguageCode> obtainTargetLanguages(ILocalizationProvider calraRioLocale) {

		List<LanguageCode> languageCodes = Lists.newArrayList();

		// With the all-target flag, the full language list from LocaleUtils is returned and the
		// lists are ignored.
		if (this.allTargetLanguage) {
			languageCodes = LocaleUtils.obtainLanguageCodesList(calraRioLocale);
		} else {

			// Otherwise builds the union of the either-side list, the target list and the right
			// side of every pair, in that order; duplicates are not removed here.
			List<LANGUAGE_CODE> targetLanguages = Lists.newArrayList();
			if (ArrayUtils.isNotEmpty(this.sourceAndTargetLanguages)) {
				targetLanguages.addAll(this.sourceAndTargetLanguages);
			}
			if (ArrayUtils.isNotEmpty(this.targetLanguages)) {
				targetLanguages.addAll(this.targetLanguages);
			}
			if (ArrayUtils.isNotEmpty(this.languageCombinations)) {
				for (Tuple<LANGUAGE_CODE, LANGUAGE_CODE> languageCombination : this.languageCombinations) {
					targetLanguages.add(languageCombination.getRight());
				}
			}

			languageCodes = LocaleUtils.obtainLanguageCodesList(targetLanguages, calraRioLocale);
		}

		return languageCodes;

	}

	public List<LanguageCode> obtainSourceLanguagees(ILocalizationProvider calraRioLocale) {

		List<LanguageCode> languageCodes = Lists.newArrayList();
		if (this.allSourceLanguage) {
			languageCodes = LocaleUtils.obtainLanguageCodesList(calraRioLocale);
		} else {

			// Mirrors obtainTargetLanguages on the source side: the either-side list, the source
			// list, then the left side of every pair.
			List<LANGUAGE_CODE> targetLanguages = Lists.newArrayList();
			if (ArrayUtils.isNotEmpty(this.sourceAndTargetLanguages)) {
				targetLanguages.addAll(this.sourceAndTargetLanguages);
			}
			if (ArrayUtils.isNotEmpty(this.sourceLanguages)) {
				targetLanguages.addAll(this.sourceLanguages);
			}
			if (ArrayUtils.isNotEmpty(this.languageCombinations)) {
				for (Tuple<LANGUAGE_CODE, LANGUAGE_CODE> languageCombination : this.languageCombinations) {
					targetLanguages.add(languageCombination.getLeft());
				}
			}

			languageCodes = LocaleUtils.obtainLanguageCodesList(targetLanguages, calraRioLocale);
		}

		return languageCodes;

	}

	public List<LanguageCode> obtainSumOfLanguages(ILocalizationProvider calraRioLocale, boolean nullWhenAll) {
		List<LanguageCode> languageCodes = null;
		// Either flag alone counts as all languages; nullWhenAll chooses between null and the full
		// list from LocaleUtils.
		if (this.allTargetLanguage || this.allSourceLanguage) {
			if (nullWhenAll) {
				languageCodes = null;
			} else {
				languageCodes = LocaleUtils.obtainLanguageCodesList(calraRioLocale);
			}
		} else {

			// Otherwise every list is merged and both sides of each pair are added, so a pair X→Y
			// contributes X and then Y.
			languageCodes = Lists.newArrayList();
			List<LANGUAGE_CODE> languages = Lists.newArrayList();
			if (ArrayUtils.isNotEmpty(this.sourceAndTargetLanguages)) {
				languages.addAll(this.sourceAndTargetLanguages);
			}
			if (ArrayUtils.isNotEmpty(this.sourceLanguages)) {
				languages.addAll(this.sourceLanguages);
			}
			if (ArrayUtils.isNotEmpty(this.targetLanguages)) {
				languages.addAll(this.targetLanguages);
			}
			if (ArrayUtils.isNotEmpty(this.languageCombinations)) {
				for (Tuple<LANGUAGE_CODE, LANGUAGE_CODE> languageCombination : this.languageCombinations) {
					languages.add(languageCombination.getLeft());
					languages.add(languageCombination.getRight());
				}
			}

			languageCodes = LocaleUtils.obtainLanguageCodesList(languages, calraRioLocale);
		}

		return languageCodes;
	}

	private boolean isLanguageCombinationSource(LANGUAGE_CODE code) {
		boolean contains = false;
		// Built lazily from languageCombinations, so callers must ensure that list is non-null, as
		// isSource does.
		if (this.sourceLansFromCombinations == null) {
			this.sourceLansFromCombinations = new TreeSet<LANGUAGE_CODE>();
			for (Tuple<LANGUAGE_CODE, LANGUAGE_CODE> langaugeCombination : this.languageCombinations) {
				this.sourceLansFromCombinations.add(langaugeCombination.getLeft());
			}
		}

		contains = this.sourceLansFromCombinations.contains(code);
		return contains;
	}

	/**
	 * Each prepare helper creates an empty list only when its field is null, so existing entries
	 * are kept.
	 */
	private void prepareSourceAndTargetSimpleLanguages() {
		if (this.sourceAndTargetLanguages == null) {
			this.sourceAndTargetLanguages = Lists.newArrayList();
		}
	}

	private void prepareSourceLanguages() {
		if (this.sourceLanguages == null) {
			this.sourceLanguages = Lists.newArrayList();
		}
	}

	private void prepareTargetLanguages() {
		if (this.targetLanguages == null) {
			this.targetLanguages = Lists.newArrayList();
		}
	}

	/**
	 * Encodes each combination as source ordinal * LANGUAGES_LENGTH + target ordinal, joined by the separator
	 */
	@SuppressWarnings("WeakerAccess")
	public void prepareForTransport() {
		// Does nothing when there are no pairs, and any existing DTO string is left as it is.
		if (this.languageCombinations != null) {
			StringBuilder transporter = new StringBuilder();
			boolean appendSeparator = false;
			for (Tuple<LANGUAGE_CODE, LANGUAGE_CODE> languageCombination : this.languageCombinations) {
				LANGUAGE_CODE source = languageCombination.getLeft();
				LANGUAGE_CODE target = languageCombination.getRight();
				// Example: if LANGUAGES_LENGTH were 100, source ordinal 3 and target ordinal 7
				// would give 307, and pairs 307 and 1204 would become "307:1204".
				int bitsetIndex = (source.ordinal() * LANGUAGES_LENGTH) + target.ordinal();

				if (appendSeparator) {
					transporter.append(SEPARATOR);
				}
				transporter.append(bitsetIndex);
				appendSeparator = true;
			}
			this.languageCombinationsDTO = transporter.toString();
			// Clears the pair list so only the compact string remains; until the conversion back,
			// isSource and the obtain methods see no pairs.
			this.languageCombinations = null;
		}
	}

	/**
	 * Method to convert the separated combination indices back into language pairs
	 */
	@SuppressWarnings("WeakerAccess")
	public void convertLanguageCombinationsFromTransportDTO() {
		// Does nothing when no DTO string is held, and languageCombinations is left as it is.
		if (this.languageCombinationsDTO != null) {
			this.languageCombinations = Lists.newArrayList();
			// An empty string yields an empty, non-null pair list.
			if (!this.languageCombinationsDTO.isEmpty()) {

				String[] langaugeCombinationsIds = this.languageCombinationsDTO.split(SEPARATOR);
				for (String langaugeCombinationsIdStr : langaugeCombinationsIds) {
					// A non-numeric piece throws NumberFormatException; a piece that is too large
					// or negative gives an index outside the enum and throws
					// ArrayIndexOutOfBoundsException.
					int langaugeCombinationsId = Integer.valueOf(langaugeCombinationsIdStr);

					// Reverses the encoding: 307 with a base of 100 gives source ordinal 3 and
					// target ordinal 7.
					int sourceIndex = langaugeCombinationsId / LANGUAGES_LENGTH;
					int targetIndex = langaugeCombinationsId % LANGUAGES_LENGTH;

					LANGUAGE_CODE sourceLanguage = LANGUAGE_CODE.values()[sourceIndex];
					LANGUAGE_CODE targetLanguage = LANGUAGE_CODE.values()[targetIndex];
					Tuple<LANGUAGE_CODE, LANGUAGE_CODE> langaugeCombination = new Tuple<LANGUAGE_CODE, LANGUAGE_CODE>(sourceLanguage,
							targetLanguage);
					this.languageCombinations.add(langaugeCombination);
				}
			}

			// Clearing the string leaves the object holding pairs only, so a second call does
			// nothing.
			this.languageCombinationsDTO = null;
		}
	}

	/**
	 * Leaves out languageCombinationsDTO and the cached source set, so after prepareForTransport
	 * the pairs print as null.
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("LanguageCombinationSpec [sourceAndTargetLanguages=");
		builder.append(sourceAndTargetLanguages);
		builder.append(", allSourceLanguage=");
		builder.append(allSourceLanguage);
		builder.append(", allTargetLanguage=");
		builder.append(allTargetLanguage);
		builder.append(", sourceLanguages=");
		builder.append(sourceLanguages);
		builder.append(", targetLanguages=");
		builder.append(targetLanguages);
		builder.append(", languageCombinations=");
		builder.append(languageCombinations);
		builder.append("]");
		return builder.toString();
	}

	public String getLanguageCombinationsDTO() {
		return languageCombinationsDTO;
	}

	public void setLanguageCombinationsDTO(String languageCombinationsDTO) {
		this.languageCombinationsDTO = languageCombinationsDTO;
	}

}
