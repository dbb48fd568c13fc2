/*
 * Read-only view of the QA test switches: boolean checks for punctuation, spacing, numbers,
 * brackets, terms and spelling, plus forbidden characters and grammar categories, given both as
 * collections and as JSON strings. Jackson writes the concrete class name into a "clazz" property
 * so that the matching implementation is recreated on reading. Unknown properties are ignored, so
 * JSON that carries extra fields still deserializes.
 */
package com.calrario.xtmcommon.qa;

import java.util.List;
import java.util.Map;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonTypeInfo;

/**
 * Because of Id.CLASS, renaming or moving an implementing class stops JSON written under the old
 * class name from being read back.
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.CLASS, include = JsonTypeInfo.As.PROPERTY, property = "clazz")
@JsonIgnoreProperties(ignoreUnknown = true)
public interface IQATest {
	public boolean isIdenticalSourceAndTarget();

	public boolean isMissingSpacesAfterPunctuationMarks();

	public boolean isMultiplePunctuationMarks();

	public boolean isMultipleSpaces();

	public boolean isNumbersInWords();

	public boolean isTrailingTabsAndSpaces();

	public boolean isUnevenNumberOfOpeningAngClosingBrackets();

	public boolean isTermsTranslation();

	public boolean isSpacesBeforePunctuationMarksFrench();

	/**
	 * Unlike the other checks this returns a Boolean object, so it may be null and callers must
	 * handle that before unboxing.
	 */
	public Boolean getSpacesBeforePunctuationMarksFrenchCH();

	public boolean isSpacesBeforePunctuationMarks();

	public boolean isLanguageSpecificNumbers();

	public boolean isCurlyBracketsFallback();

	public boolean isSpacesNearInlinesFallback();

	public boolean isSpacesAroundDoubleBytesFallback();

	public boolean isRepeatedWordsFallback();

	public List<String> getForbiddenCharacters();

	public boolean isTermsRejectedFallback();

	public boolean isSpellcheckingEnabledFallback();

	/** Returns grammar categories list for a language. */
	public List<String> getGrammarCategories();

	/** Returns grammar language specific categories list string. */
	public String getGrammarLanguageSpecificJSON();

	/** Returns grammar categories list string. */
	public String getGrammarCategoriesJSON();

	/** Returns grammar language specific categories map. */
	public Map<String, List<String>> getGrammarLanguageSpecificCategories();

	public boolean isNumbersInTextFallback();

	public boolean isTermsForbiddenFallback();

	public boolean isTermsExistingFallback();
}
