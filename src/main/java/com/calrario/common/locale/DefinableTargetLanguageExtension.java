/*
 * Rewrites a file name so that it ends with a target language code in place of the source language
 * code, using either the short ISO 639 form or the long form. addOrUpdateLanguageCodeToFileName
 * returns the name unchanged when source and target are equal and the name already ends with that
 * code. Otherwise addOrUpdateFileName strips the extension and finds the separator just before the
 * source code. It then cuts the code off, appends the target code with a matching separator and
 * restores the extension. Every decision rests on the end-of-name tests
 * isFileNameEndOfLongLanguageCode and isFileNameEndOfShortLanguageCode. The class keeps no state
 * beyond static constants.
 */
package com.calrario.common.locale;

import com.google.common.collect.Lists;
import com.calrario.common.FileExtensionsUtils;
import com.calrario.common.text.TextUtils;

import java.util.List;

import org.apache.commons.lang3.BooleanUtils;

public class DefinableTargetLanguageExtension {

	/**
	 * Only these two characters count as separators. obtainSeparateChar returns null for any other
	 * character before the code, and addLanguageToFileName then falls back to an underscore.
	 */
	private static List<String> accessCharToSeparate = Lists.newArrayList("-", "_");
	private static final String DEFAULT_SEPARATE_CHAR = "_";
	private static final String UDERSCORE = "_";
	private static final String DASH = "-";

	/**
	 * Returns the separator character ("_" or "-") used inside the source language code found at the end of the
	 * file name, or null when the file name does not end with the code or the code has no separator.
	 * 
	 * @param fileNameWithoutExtension
	 * @param sourceLanguageCode
	 * @return separator character or null
	 */
	public static String prepareTaretLanguageCodeToFileName(String fileNameWithoutExtension, String sourceLanguageCode) {
		// Both indices start at 0 and the tests need a value above 0, so a missing tail and a
		// separator at position 0 both give null. For ("guide-en-US", "en-US") the tail is
		// "en-US", the underscore index is -1 and the dash index is 2, so "-" is returned.
		// Underscore is tested first, so a code holding both characters gives "_".
		int indexOfUnderscore = 0;
		int indexOfDash = 0;
		// The tail is cut from the file name itself, so it carries the separator the file actually
		// uses.
		String obtainLanguageCodeFromFileName = obtainLanguageCodeFromFileName(fileNameWithoutExtension, sourceLanguageCode);
		if (TextUtils.isNotEmpty(obtainLanguageCodeFromFileName)) {
			indexOfUnderscore = obtainLanguageCodeFromFileName.indexOf(UDERSCORE);
			indexOfDash = obtainLanguageCodeFromFileName.indexOf(DASH);
		}
		String separateCharInFileName = null;
		if (indexOfUnderscore > 0) {
			separateCharInFileName = UDERSCORE;
		} else if (indexOfDash > 0) {
			separateCharInFileName = DASH;
		}
		return separateCharInFileName;
	}

	/**
	 * Obtain fileneame with language code according to the conditions
	 * <ul>
	 * <li>Modifies the language code in the name of the <b>file</b> with the language <b>code</b> of <b>target</b>.
	 * <li>Add the language code in the name of the <b>file</b> with the language <b>code</b> of <b>target</b>.
	 * </ul>
	 * Returns null when any of the arguments is empty.
	 * 
	 * @param isShortLanguageCode
	 * @param fileName
	 * @param sourceLanguageCode
	 * @param targetLanguageCode
	 * @return file name with the target language code
	 */
	public static String addOrUpdateLanguageCodeToFileName(boolean isShortLanguageCode, String fileName, String sourceLanguageCode, String targetLanguageCode) {
		String newFileName = null;
		if (TextUtils.isAllNotEmpty(fileName, sourceLanguageCode, targetLanguageCode)) {
			// When source equals target but the name does not yet end with that code, the call
			// falls through and the code is appended. In long mode, for example, ("guide.txt",
			// "en_US", "en_US") ends up as "guide_" plus the normalized code, followed by the
			// original extension.
			boolean isReturnSameFileName = sourceLanguageCode.equals(targetLanguageCode) && isCorrectLanguage(fileName, sourceLanguageCode, isShortLanguageCode);
			if (isReturnSameFileName) {
				newFileName = fileName;
			} else {
				newFileName = addOrUpdateFileName(isShortLanguageCode, fileName, sourceLanguageCode, targetLanguageCode);
			}
		}
		return newFileName;
	}

	private static String addOrUpdateFileName(boolean isShortCode, String fileNameWithoutExtension, String sourceLanguageCode, String targetLanguageCode) {
		String newFileName = null;
		// The file name is kept when it already ends with the target language code
		boolean isIncorretTargetLanguaget = !isCorrectLanguage(fileNameWithoutExtension, targetLanguageCode, isShortCode);
		if (isIncorretTargetLanguaget) {
			String fileNameWithoutExtensionLocal = removeExtension(fileNameWithoutExtension);
			// In short mode both codes are reduced to their ISO 639 form first, so the name is
			// searched for the short source code and receives the short target code.
			String sourceLanguageCodeToCheck = obtainLanguagCode(isShortCode, sourceLanguageCode);
			// For example, "guide_en_US" with source "en_US" yields separator "_", the name is cut
			// back to "guide", and the result is "guide_" plus the target code and the original
			// extension.
			String separateChar = obtainSeparateChar(fileNameWithoutExtensionLocal, sourceLanguageCodeToCheck);
			// Obtain filename without source language code
			String filenameWithoutLanguageCode = removeLanguageCodeIfExistInFileName(fileNameWithoutExtensionLocal, sourceLanguageCodeToCheck, isShortCode, separateChar);
			String targetLanguageCodeToAdd = obtainLanguagCode(isShortCode, targetLanguageCode);
			// For long codes the target code uses the same separator as the source code in the file name
			if (BooleanUtils.negate(isShortCode)) {
				String separateCharInLangCode = TextUtils.emptyIfNull(prepareTaretLanguageCodeToFileName(fileNameWithoutExtensionLocal, sourceLanguageCodeToCheck));
				// A dash inside the source code as written in the file selects the dash form of
				// the target. An underscore, or no separator at all, selects the normalized form.
				targetLanguageCodeToAdd = separateCharInLangCode.equals(DASH) ? LocaleUtils.convertToDash(targetLanguageCode) : LocaleUtils.getNormalizedLangCode(targetLanguageCode);
			}
			newFileName = addLanguageToFileName(isShortCode, filenameWithoutLanguageCode, targetLanguageCodeToAdd, separateChar);
			// Add the extension of the original file name
			newFileName += TextUtils.emptyIfNull(FileExtensionsUtils.getExtension(fileNameWithoutExtension));
		} else {
			// This branch returns the name exactly as passed, extension included, while the other
			// branch rebuilds it from its parts.
			newFileName = fileNameWithoutExtension;
		}
		return newFileName;
	}

	private static String removeLanguageCodeIfExistInFileName(String fileNameWithoutExtension, String languageCode, boolean isShortCode, String separateChar) {
		String filenameWithoutLanguageCode = null;
		// Cutting assumes the name ends with the code preceded by exactly one separator, which a
		// non-empty separateChar from obtainSeparateChar ensures.
		if (TextUtils.isNotEmpty(separateChar)) {
			// A trailing space in the file name is counted as part of the language code
			if (isLastCharEmpty(fileNameWithoutExtension)) {
				// For example, "guide_en " with code "en" turns the code into "en " (length 3).
				// The cut point is 9 - 3 = 6, and substring(0, 5) returns "guide".
				languageCode = languageCode + " ";
			}
			int languageCodeLenght = TextUtils.isNotEmpty(languageCode) ? languageCode.length() : 0;
			// When the cut point is 0 or below, the code spans the whole name and the name is kept
			// whole.
			int lastIndexOf = fileNameWithoutExtension.length() - languageCodeLenght;
			// We removed the language code along with the separating character.
			filenameWithoutLanguageCode = lastIndexOf > 0 ? fileNameWithoutExtension.substring(0, lastIndexOf - 1) : fileNameWithoutExtension;
		} else {
			// Without a separator only a file name equal to the language code is removed
			if (fileNameWithoutExtension.equals(languageCode)) {
				// A name "en" with code "en" becomes empty, and addLanguageToFileName then adds
				// the target code with no separator.
				filenameWithoutLanguageCode = "";
			} else {
				filenameWithoutLanguageCode = fileNameWithoutExtension;
			}
		}
		return filenameWithoutLanguageCode;
	}

	/**
	 * Returns true when the file name (without extension) ends with the short or long form of the given language code.
	 * 
	 * @param fileName
	 * @param targetLanguageCode
	 * @param isShortLanguageCode
	 * @return true when the file name ends with the language code
	 */
	public static boolean isCorrectLanguage(String fileName, String targetLanguageCode, boolean isShortLanguageCode) {
		String fileNameWithoutExtension = removeExtension(fileName);
		// In short mode the target must be the exact name of a LocaleIANACodes.LANGUAGE_CODE
		// constant, because obtainShortLanguageCode calls valueOf on it. In long mode the code is
		// compared as given, plus its dash form.
		String languageCodeSearchInFileName = obtainLanguagCode(isShortLanguageCode, targetLanguageCode);
		boolean isCorrect = isShortLanguageCode ? isFileNameEndOfShortLanguageCode(fileNameWithoutExtension, languageCodeSearchInFileName) : isFileNameEndOfLongLanguageCode(fileNameWithoutExtension, languageCodeSearchInFileName);
		return isCorrect;
	}

	/**
	 * Obtain the separator character ("_" or "-") placed just before the language code at the end of the file name,
	 * or null when there is none.
	 * 
	 * @param fileNameWithoutExtension
	 * @param languageCodeToCheck
	 * @return separator character or null
	 */
	private static String obtainSeparateChar(String fileNameWithoutExtension, String languageCodeToCheck) {
		String separateChar = null;
		Character cutOffSeparateChar = null;
		if (isLastCharEmpty(fileNameWithoutExtension)) {
			// A trailing space is treated as part of the code, so the separator is still found in
			// front of it.
			languageCodeToCheck = languageCodeToCheck + " ";
		}
		boolean isExcpeted = isFileNameEndOfLongLanguageCode(fileNameWithoutExtension + ".", languageCodeToCheck + ".");
		if (isExcpeted) {
			int languageCodeLenght = TextUtils.isNotEmpty(languageCodeToCheck) ? languageCodeToCheck.length() : 0;
			int fileNameLenght = TextUtils.isNotEmpty(fileNameWithoutExtension) ? fileNameWithoutExtension.length() : 0;
			// For "guide_en_US" (11 characters) and "en_US" (5), endIndex is 6 and the character
			// at index 5 is "_". For a name equal to the code, endIndex is 0, the index is -1, and
			// no character is read.
			int endIndex = fileNameLenght - languageCodeLenght;
			// We queried the separation character - 1 from the initial position pointed by the index position calculated above
			int indexOfSeparateChar = endIndex - 1;
			if (indexOfSeparateChar > -1) {
				cutOffSeparateChar = fileNameWithoutExtension.charAt(indexOfSeparateChar);
			}
		}
		// String.valueOf on a null Character gives the text "null", which is not in
		// accessCharToSeparate, so an unmatched name still returns null.
		separateChar = String.valueOf(cutOffSeparateChar);
		return accessCharToSeparate.contains(separateChar) ? separateChar : null;
	}

	private static String addLanguageToFileName(boolean isShortCode, String fileName, String languageCode, String separateChar) {
		String fileNameWithTargetLanguageCode = null;
		// With no separator found, the target is joined with "_", or with nothing when the
		// remaining name is empty. For example, "guideen" with code "en" has "e" before the code,
		// not a separator, so the name stays whole and becomes "guideen_" plus the target code.
		if (TextUtils.isEmpty(separateChar)) {
			if (fileName.equals("")) {
				separateChar = "";
			} else {
				separateChar = UDERSCORE;
			}
		}
		fileNameWithTargetLanguageCode = String.format("%s%s%s", fileName, separateChar, languageCode);
		return fileNameWithTargetLanguageCode;
	}

	/**
	 * Return short or long lang code
	 * 
	 * @param isShortCode
	 * @param languageCode
	 * @return
	 */
	private static String obtainLanguagCode(boolean isShortCode, String languageCode) {
		String languageCodeToCheck = isShortCode ? obtainShortLanguageCode(languageCode) : languageCode;
		return languageCodeToCheck;
	}

	/**
	 * Obtain short ISO 639 code for the language code, or an empty string.
	 * 
	 * @param languageCode
	 * @return
	 */
	private static String obtainShortLanguageCode(String languageCode) {
		String shortLanguageCode = null;
		if (TextUtils.isNotEmpty(languageCode)) {
			// valueOf throws IllegalArgumentException when the text is not a LANGUAGE_CODE
			// constant name, so short mode accepts only exact constant names.
			LocaleIANACodes.LANGUAGE_CODE languageCodeEnum = LocaleIANACodes.LANGUAGE_CODE.valueOf(languageCode);
			shortLanguageCode = LocaleUtils.getIso639Language(languageCodeEnum);
		}
		return TextUtils.emptyIfNull(shortLanguageCode);
	}

	private static String removeExtension(String fileNameToRemoveExtension) {
		String fileNameWithoutExtension = FileExtensionsUtils.getFileNameWithoutExtension(fileNameToRemoveExtension);
		// If TextUtils does not consider the helper's result non-empty, the original name is
		// returned instead.
		return TextUtils.isNotEmpty(fileNameWithoutExtension) ? fileNameWithoutExtension : fileNameToRemoveExtension;
	}

	/**
	 * Does the file name end with a space?
	 * 
	 * @param fileNameWithoutExtension
	 * @return
	 */
	private static boolean isLastCharEmpty(String fileNameWithoutExtension) {
		// The name must be non-empty; on an empty string charAt(-1) throws
		// StringIndexOutOfBoundsException.
		String lastCharIsEmpty = String.valueOf(fileNameWithoutExtension.charAt(fileNameWithoutExtension.length() - 1));
		return lastCharIsEmpty.equals(" ");
	}

	/**
	 * Obtain language code from the end of the filename, or null when it is not there.
	 * 
	 * @param fileNameWithoutExtension
	 * @param languageCode
	 * @return
	 */
	private static String obtainLanguageCodeFromFileName(String fileNameWithoutExtension, String languageCode) {
		String languageCodeFromFileName = null;
		if (isFileNameEndOfLongLanguageCode(fileNameWithoutExtension, languageCode)) {
			int langCodeLenght = TextUtils.isNotEmpty(languageCode) ? languageCode.length() : 0;
			int fileNameLenght = TextUtils.isNotEmpty(fileNameWithoutExtension) ? fileNameWithoutExtension.length() : 0;
			// "guide_en_US" with "en_US" gives 11 - 5 = 6 and the tail "en_US". A name equal to
			// the code gives 0, and therefore null.
			int startIndex = fileNameLenght - langCodeLenght;
			languageCodeFromFileName = startIndex > 0 ? fileNameWithoutExtension.substring(startIndex) : null;
		}
		return languageCodeFromFileName;
	}

	/**
	 * Return true when languageCode is in end of fileNameWithoutExtension (long code)
	 * <ul>
	 * <li>(file_en, en) return TRUE
	 * <li>(file_en_frFR, en) return FALSE
	 * <li>(file.txt, en) return FALSE
	 * </ul>
	 * @param fileNameWithoutExtension
	 * @param languageCode
	 * @return
	 */
	static boolean isFileNameEndOfLongLanguageCode(String fileNameWithoutExtension, String languageCode) {
		String convertToDash = LocaleUtils.convertToDash(languageCode);
		// Right seeks "_" and "-"
		boolean isNormalizedCode = fileNameWithoutExtension.endsWith(UDERSCORE + languageCode) || fileNameWithoutExtension.endsWith(DASH + languageCode);
		boolean isDashCode = fileNameWithoutExtension.endsWith(UDERSCORE + convertToDash) || fileNameWithoutExtension.endsWith(DASH + convertToDash);
		// The last clause accepts a name equal to the code, so ("en", "en") is true; otherwise
		// a "_" or "-" must stand before the code.
		return isNormalizedCode || isDashCode || fileNameWithoutExtension.equals(languageCode);
	}

	/**
	 * Return true when languageCode is in end of fileNameWithoutExtension (short code)
	 * <ul>
	 * <li>(file_en, en) return TRUE
	 * <li>(file_en_frFR, en) return FALSE
	 * <li>(file.txt, en) return FALSE
	 * </ul>
	 * @param fileNameWithoutExtension
	 * @param languageCode
	 * @return
	 */
	static boolean isFileNameEndOfShortLanguageCode(String fileNameWithoutExtension, String languageCode) {
		// The last clause accepts a name equal to the code; otherwise a "_" or "-" must stand
		// before the code.
		return fileNameWithoutExtension.endsWith(UDERSCORE + languageCode) || fileNameWithoutExtension.endsWith(DASH + languageCode) || fileNameWithoutExtension.equals(languageCode);
	}

	/**
	 * Use this method but using isShortLanguageCode(String fileName, String languageCode, String targetLanguage) is more safe
	 * @param fileName
	 * @param languageCode
	 * @return true when fileName has a short language code in end.
	 */
	private static boolean isShortLanguageCode(String fileName, String languageCode) {
		String fileNameWithoutExtension = removeExtension(fileName);
		// A dot is appended so the short code is matched only at the very end of the name
		fileNameWithoutExtension += ".";
		LocaleIANACodes.LANGUAGE_CODE languageCodeEnum = null;
		boolean isShortCode = false;
		if (TextUtils.isNotEmpty(languageCode)) {
			// An empty code returns false. A non-empty code must be an exact LANGUAGE_CODE
			// constant name, or valueOf throws IllegalArgumentException.
			languageCodeEnum = LocaleIANACodes.LANGUAGE_CODE.valueOf(languageCode);
			String shortLanguageCode = LocaleUtils.getIso639Language(languageCodeEnum);
			String shortLangCodeWithDot = shortLanguageCode + ".";
			// When a constant's name equals its ISO 639 code, the short and long forms look
			// identical in a file name, so that language is never reported as short.
			if (!isSameLongAndShortLanguageCode(languageCode)) {
				isShortCode = isFileNameEndOfShortLanguageCode(fileNameWithoutExtension, shortLangCodeWithDot);
			}
		}
		return isShortCode;
	}

	/**
	 * Checks whether the file name ends with the short code of the source or of the target language.
	 * @param fileName
	 * @param languageCode
	 * @param targetLanguage
	 * @return if one of both checks true the result will be true.
	 */
	public static boolean isShortLanguageCode(String fileName, String languageCode, String targetLanguage) {
		boolean isShortForSourceLang = false;
		boolean isShortFortargetLang = false;
		// Both checks always run, so each code must be empty or a valid constant name; otherwise
		// valueOf throws.
		isShortForSourceLang = isShortLanguageCode(fileName, languageCode);
		isShortFortargetLang = isShortLanguageCode(fileName, targetLanguage);
		return isShortForSourceLang || isShortFortargetLang;
	}

	/**
	 * Returns true when the long code (enum name) equals its short ISO 639 code.
	 * 
	 * @param languageCode
	 * @return
	 */
	private static boolean isSameLongAndShortLanguageCode(String languageCode) {
		// There is no empty check here, so valueOf throws for null or unknown text. The only call
		// sits inside the non-empty guard of the two-argument isShortLanguageCode.
		LocaleIANACodes.LANGUAGE_CODE languageCodeEnum = LocaleIANACodes.LANGUAGE_CODE.valueOf(languageCode);
		String shortLanguageCode = LocaleUtils.getIso639Language(languageCodeEnum);
		boolean isEqualsCodes = languageCodeEnum.name().equals(shortLanguageCode);
		return isEqualsCodes;
	}
}
