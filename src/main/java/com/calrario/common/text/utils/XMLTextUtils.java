/*
 * Provides string-level XML helpers: removing code points that are not allowed in content, names
 * or attribute values, encoding and decoding entities, building and slicing tags, and escaping
 * angle brackets except around an allowed set of tags. The three stripping entry points share one
 * code-point loop and differ only in the checker object they pass in, which decides per code point
 * whether to keep it or write the replacement. Everything is static, and the only shared state is
 * immutable patterns and stateless checker singletons, so calls need no order.
 */
package com.calrario.common.text.utils;

import com.calrario.common.patterns.GlobalPatterns;
import com.calrario.common.patterns.XMLPatterns;
import com.calrario.common.text.ArrayUtils;
import com.calrario.common.text.TextUtils;
import com.calrario.common.xml.XMLUtils;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.w3c.dom.Element;

public class XMLTextUtils {
	
	private static final String START_EMPTY_TAG_PREFIX = "<";
	private static final String CLOSING_TAG_PREFIX = "</";
	private static final String EMPTY_TAG_POSTFIX = "/>";
	private static final String START_CLOSING_TAG_POSTFIX = ">";
	/**
	 * Matches an ampersand not followed by letters and a semicolon, so in "a & b &amp; &#38;" the
	 * first and last ampersands match and "&amp;" is left alone.
	 */
	private static final Pattern RAW_AMP_PATTERN = Pattern.compile("&(?![a-zA-Z]+;)");
	
	/**
	 * Matches whitespace around a '<', a '<' followed by whitespace, whitespace before a '>',
	 * "<>", and a run of '<' or '>' between two characters from the class [\d+], which holds a
	 * digit or a plus sign (as in "3<4"); encodeGtAndLt encodes only these fragments.
	 */
	private static final Pattern START_CLOSING_TAG_WHITESPACES_PATTERN = Pattern.compile("(([\\s]+<[\\s]+)+|(<[\\s]+)+|([\\s]+>)+|(<>)+|(<[\\s]+)+>|(?<=[\\d+])(<|>)+(?=[\\d+]))", Pattern.DOTALL);
	
	private static final String AMP_ENTITY_TEXT = "&amp;";
	
	// CONSTANTS FOR XML FORMAT CHECKING
	// ------------------------------------------------------------------------------------------------
	
	private static class InvalidContentCharactersChecker implements IInvalidCharactersChecker {
		
		/**
		 * One shared instance is enough because the checker holds no state; it ignores the index
		 * because content validity does not depend on position.
		 */
		static final InvalidContentCharactersChecker INSTANCE = new InvalidContentCharactersChecker();
		
		@Override
		public boolean isInvalidCharacter(int codePoint, int characterIndex) {
			return XMLTextUtils.isInvalidCharacter(codePoint);
		}
	}
	
	private static class InvalidNameCharactersChecker implements IInvalidCharactersChecker {
		
		/**
		 * Only index 0 selects the stricter start-character pattern; every later position uses the
		 * general name pattern.
		 */
		static final InvalidNameCharactersChecker INSTANCE = new InvalidNameCharactersChecker();
		
		@Override
		public boolean isInvalidCharacter(int codePoint, int characterIndex) {
			return isInvalidNameCharacter(codePoint, characterIndex == 0);
		}
	}
	
	private static class InvalidAttributeValueCharactersChecker implements IInvalidCharactersChecker {
		
		/**
		 * The index is ignored because attribute-value validity does not depend on position.
		 */
		static final InvalidAttributeValueCharactersChecker INSTANCE = new InvalidAttributeValueCharactersChecker();
		
		@Override
		public boolean isInvalidCharacter(int codePoint, int characterIndex) {
			return isInvalidAttributeValueCharacter(codePoint);
		}
	}
	
	/**
	 * Every range here is in the Basic Multilingual Plane, so a supplementary code point never
	 * matches and is treated as an invalid name character.
	 */
	public static final Pattern NAME_START_CHARACTER_REGEX = Pattern.compile("[:A-Z_a-z\u00c0-\u00d6\u00d8-\u00f6\u00f8-\u02ff\u0370-\u037d\u037f-\u1fff\u200c-\u200d\u2070-\u218f\u2c00-\u2fef\u3001-\ud7ff\uf900-\ufdcf\ufdf0-\ufffd]");
	/**
	 * The alternation lets a single-character string match either a start character or one of the
	 * extra name characters (hyphen, dot, digits, combining marks).
	 */
	public static final Pattern NAME_CHARACTER_REGEX = Pattern.compile(NAME_START_CHARACTER_REGEX.pattern() + "|[\\-\\.0-9\u00b7\u0300-\u036f\u203f-\u2040]");
	/**
	 * Rejects only '<', '&' and the double quote; an apostrophe counts as valid.
	 */
	public static final Pattern ATTR_VALUE_CHARACTER_REGEX = Pattern.compile("[^<&\"]");
	
	/**
	 * characterIndex is the UTF-16 length of the result built so far, not a count of code points.
	 */
	private interface IInvalidCharactersChecker {
		
		public boolean isInvalidCharacter(int codePoint, int characterIndex);
	}
	
	// CONSTANTS FOR XML FORMAT CHECKING END ----------------------------------------------------------------------------------------------------------------------
	
	// removes all characters in the string that are invalid for XML (depending on their Unicode code points)
	// ! This does not remove invalid numeric character references, only the characters themselves (which can be formed exclusively by numeric character references !)
	public static String stripInvalidXMLCharacters(String utfString) {
		// Invalid characters become a single space, so the result keeps the input's character
		// count except where surrogate pairs are involved.
		String result = stripInvalidXMLCharacters(utfString, " ", InvalidContentCharactersChecker.INSTANCE);
		return result;
	}
	
	// removes all characters in the string that are invalid for XML (depending on their Unicode code points)
	// ! This does not remove invalid numeric character references, only the characters themselves (which can be formed exclusively by numeric character references !)
	public static String stripInvalidXMLCharacters(String utfString, String replacement) {
		String result = stripInvalidXMLCharacters(utfString, replacement, InvalidContentCharactersChecker.INSTANCE);
		return result;
	}
	
	public static String stripInvalidXMLNameCharacters(String utfString) {
		// The index passed to the checker is the length of the result built so far, so the first
		// code point kept is tested against the start pattern; for "1ab" the '1' is dropped and
		// 'a' is tested as a start character, giving "ab".
		String result = stripInvalidXMLCharacters(utfString, "", InvalidNameCharactersChecker.INSTANCE);
		return result;
	}
	
	public static String stripInvalidXMLAttributeValueCharacters(String utfString) {
		// Ampersands are dropped as well, so an entity reference loses its leading '&': "&amp;"
		// becomes "amp;".
		String result = stripInvalidXMLCharacters(utfString, "", InvalidAttributeValueCharactersChecker.INSTANCE);
		return result;
	}
	
	private static String stripInvalidXMLCharacters(String utfString, String replacement, IInvalidCharactersChecker charactersChecker) {
		int length = utfString.length();
		StringBuilder builder = new StringBuilder(utfString.length());
		int characterCount;
		// The index advances by the code point's char count, so a surrogate pair is checked and
		// copied as one code point; an unpaired surrogate is read as itself with count 1. Empty
		// input gives an empty string.
		for (int index = 0; index < length; index += characterCount) {
			int character = utfString.codePointAt(index);
			characterCount = Character.charCount(character);
			if (!charactersChecker.isInvalidCharacter(character, builder.length())) {
				builder.append(Character.toChars(character));
			} else {
				builder.append(replacement);
			}
		}
		return builder.toString();
	}
	
	public static boolean isInvalidCharacter(int character) {
		boolean result = false;
		// Valid code points are tab, LF, CR and the ranges 0x20–0xD7FF, 0xE000–0xFFFD and
		// 0x10000–0x10FFFF; an unpaired surrogate such as 0xD800, 0xFFFE or 0x1F is reported
		// invalid.
		if (character != 0x9 && character != 0xA && character != 0xD && !(character >= 0x20 && character <= 0xD7FF) && !(character >= 0xE000 && character <= 0xFFFD) && !(character >= 0x10000 && character <= 0x10FFFF)) {
			result = true;
		}
		return result;
	}
	
	public static boolean isInvalidNameCharacter(int character, boolean firstNameCharacter) {
		// The code point is turned back into a string so the single-character patterns can be used
		// with matches().
		String characterStr = new String(Character.toChars(character));
		Pattern pattern = firstNameCharacter ? NAME_START_CHARACTER_REGEX : NAME_CHARACTER_REGEX;
		boolean result = !pattern.matcher(characterStr).matches();
		return result;
	}
	
	public static boolean isInvalidAttributeValueCharacter(int character) {
		String characterStr = new String(Character.toChars(character));
		boolean result = !ATTR_VALUE_CHARACTER_REGEX.matcher(characterStr).matches();
		return result;
	}
	
	/**
	 * Replaces relevant XML symbols (lt, gt, ampersand and quot) with HTML escape sequences.
	 * 
	 * @param text
	 * @return
	 */
	public static String encodeTags(String text) {
		if(text != null) {
			// The ampersand must be replaced first; replacing it last would turn the "&lt;" just
			// produced into "&amp;lt;". Null is returned unchanged.
			text = text.replaceAll("&", "&amp;").replaceAll("<", "&lt;").replaceAll(">", "&gt;").replaceAll("\"", "&quot;");
		}
		return text;
	}
	
	/**
	 * 
	 * @param text XML string
	 * @return Returns the string with substituted relevant XML symbols (lt, gt, ampersand) by HTML escape sequences.
	 */
	public static String encodeXMLSpecials(String text) {
		// Unlike encodeTags, quotes are kept and null input is not handled.
		text = text.replaceAll("&", "&amp;").replaceAll("<", "&lt;").replaceAll(">", "&gt;");
		return text;
	}
	
	/**
	 * Converts "br" and "wbr" to self-closing tags.
	 *  
	 * @param text XML string
	 * @return Returns the string substituting SGML openers by XML self-closing tags.
	 */
	public static String closeTags(String text) {
		// Only these exact spellings without attributes or spaces are changed; "<br />" and "<Br>"
		// stay as they are.
		text = text.replaceAll("<br>", "<br/>").replaceAll("<wbr>", "<wbr/>").
					replaceAll("<BR>", "<BR/>").replaceAll("<WBR>", "<WBR/>");
		return text;
	}
	
	/**
	 * Add quotation marks to unquoted attributes of the tags in the given data.
	 * @param text tagged data
	 * @return tagged data with added quotation marks to tags attributes
	 */
	public static String addQuotationMarksToAttributes(String text) {
		StringBuffer outputText = new StringBuffer();
		Matcher m = XMLPatterns.START_TAGS.matcher(text);
		
		// Each start tag is rewritten on its own, so attribute-like text outside tags is never
		// touched.
		while (m.find()) {
			StringBuffer tagTextBuffer = new StringBuffer();
			String tagText = m.group();
			Matcher attrMatcher = XMLPatterns.NO_QUOTE_ATTRIBUTES.matcher(tagText);

			while (attrMatcher.find()) {
				// Inside one tag, group 2 of each unquoted-attribute match is wrapped in double
				// quotes after group 1 and '='.
				attrMatcher.appendReplacement(tagTextBuffer, "$1=\"$2\"");
			}
			attrMatcher.appendTail(tagTextBuffer);
			// appendReplacement reads '$' and backslash in its replacement as group references and
			// escapes, so the rebuilt tag text is passed through escapeRegexpReplaceTo first.
			String replacedTagText = TextUtils.escapeRegexpReplaceTo(tagTextBuffer.toString());
			
			m.appendReplacement(outputText, replacedTagText);
		}
		m.appendTail(outputText);

		return outputText.toString();
	}
	
	public static String removeXmlEntities(String text) {
		// do not remove in &#xA; and &#xD; (ASC 10 and 13)
		
		// The ampersand entity is decoded last, so the text it produces is not decoded again.
		Matcher matcher = TextUtils.APOS_ENTITY.matcher(text);
		text = matcher.replaceAll("'");
		
		matcher = TextUtils.QUOT_ENTITY.matcher(text);
		text = matcher.replaceAll("\"");
		
		matcher = TextUtils.LT_ENTITY.matcher(text);
		text = matcher.replaceAll("<");
		
		matcher = TextUtils.GT_ENTITY.matcher(text);
		text = matcher.replaceAll(">");
		
		matcher = TextUtils.AMP_ENTITY.matcher(text);
		text = matcher.replaceAll("&");
		
		return text;
	}
	
	public static String fixAmpEscaping(String text) {
		// decode ampersand entities
		String result = TextUtils.AMP_ENTITY.matcher(text).replaceAll("&");
		
		// decode ampersands that were escaped twice
		result = TextUtils.AMP_ENTITY.matcher(result).replaceAll("&");
		
		// escape all ampersands once
		result = result.replaceAll("&", "&amp;");
		
		return result;
	}
	
	public static String clearAllEntities(String text) {
		// Only named entities are removed; numeric references such as "&#10;" stay because '#' is
		// not a letter.
		String result = text.replaceAll("&[a-zA-Z]+;", "");
		return result;
	}
	
	public static String encodeStandaloneAmpOnly(String text) {
		// Unlike encodeAmpOnly, ampersands that already start a named entity are left as they are.
		String result = RAW_AMP_PATTERN.matcher(text).replaceAll(AMP_ENTITY_TEXT);
		return result;
	}
	
	public static String encodeAmpOnly(String text) {
		// A literal replace of every ampersand, so "&amp;" becomes "&amp;amp;".
		String result = text.replace("&", "&amp;");
		return result;
	}
	
	public static String decodeAmpOnly(String text) {
		String result = text.replace("&amp;", "&");
		return result;
	}
	
	public static String encodeGtLtOnly(String text) {
		// The order of the two replacements does not matter because neither output contains the
		// other's character.
		String result = text.replace(">", "&gt;");
		result = result.replace("<", "&lt;");
		return result;
	}
	
	public static String decodeGtLtOnly(String text) {
		String result = text.replace("&gt;", ">");
		result = result.replace("&lt;", "<");
		return result;
	}
	
	public static String encodeQuotesOnly(String text) {
		String result = text.replace("\"","&quot;");
		return result;
	}
	
	public static String encodeAposOnly(String text) {
		String result = text.replace("'","&apos;");
		return result;
	}
	
	public static String decodeQuotesOnly(String text) {
		String result = text.replace("&quot;","\"");
		return result;
	}
	
	/**
	 * use when apos needs to be fixed
	 * 
	 * @param text
	 * @return
	 */
	public static String decodeAposOnly(String text) {
		String result = text.replace("&apos;","'");
		return result;
	}
	
	public static String encodeNewlinesForXml(final String textContent) {
		// Decoding in decodeNewlinesForXml matches only these exact lowercase forms, so "&#xA;" is
		// not turned back into a newline there.
		String result = textContent.replace("\n", "&#xa;").replace("\r", "&#xd;");
		return result;
	}
	
	public static String decodeNewlinesForXml(final String textContent) {
		String result = textContent.replace("&#xa;", "\n").replace("&#xd;", "\r");
		return result;
	}
	
	public static String createTextElementOnlyForm(String initialString) {
		return createTextElementOnlyForm(initialString, "");
	}
	
	public static String createTextElementOnlyForm(String initialString, String replacement) {
		String result = createTextElementOnlyFormPreserveSpaces(initialString, replacement);
		// Removing tags can leave several spaces next to each other, so they are collapsed
		// afterwards.
		result = TextUtils.collapseSpaces(result);
		return result;
	}
	
	public static String createTextElementOnlyFormPreserveSpaces(String initialString) {
		return createTextElementOnlyFormPreserveSpaces(initialString, "");
	}
	
	public static String createTextElementOnlyFormPreserveSpaces(String initialString, String replacement) {
		// Removes everything from a '<' to the next '>', so "a < b > c" becomes "a  c", while "<>"
		// stays because at least one character is needed between the brackets.
		String result = initialString.replaceAll("<[^>]+>", replacement);
		return result;
	}
	
	public static String createTextElementOnlyForm(Element initialElement) {
		List<String> textNodes = XMLUtils.findAllTextNodes(initialElement, false);
		StringBuffer buff = new StringBuffer();
		// Text nodes are joined without separators before the spaces are collapsed.
		for(String text : textNodes) {
			buff.append(text);
		}
		return TextUtils.collapseSpaces(buff.toString());
	}
	
	public static String encodeElementEndStartPair(String str){
		// The whitespace between the brackets is kept through $1 and the brackets are
		// double-encoded: "a>\n<b" becomes "a&amp;gt;\n&amp;lt;b".
		String result = str.replaceAll(">([\\s]*)<", "&amp;gt;$1&amp;lt;");
		return result;
	}
	
	public static boolean isXmlTag(String text) {
		// Requiring more than two characters rejects "<>"; opening, closing and empty tags all
		// pass.
		boolean result = text.startsWith(START_EMPTY_TAG_PREFIX) && text.endsWith(START_CLOSING_TAG_POSTFIX) && text.length() > 2;
		return result;
	}
	
	public static boolean isClosingTag(final String tag) {
		boolean result = tag.startsWith(CLOSING_TAG_PREFIX);
		return result;
	}
	
	public static boolean isEmptyTag(final String tag) {
		boolean result = tag.endsWith(EMPTY_TAG_POSTFIX);
		return result;
	}
	
	public static String getTagNameFromClosingTag(String tag) {
		// Drops the leading "</" and the trailing '>', then trims, so "</a >" gives "a"; a string
		// shorter than three characters throws.
		String result = tag.substring(2, tag.length() - 1).trim();
		return result;
	}
	
	public static String createOpeningTagWithName(String tagName) {
		// Neither the name nor attribute values are escaped here or in the other tag builders.
		String result = START_EMPTY_TAG_PREFIX + tagName + START_CLOSING_TAG_POSTFIX;
		return result;
	}
	
	public static String createOpeningTagWithNameAndAttributes(String tagName, Map<String, String> attributes) {
		StringBuilder result = new StringBuilder();
		result.append(START_EMPTY_TAG_PREFIX).append(tagName);
		appendAttributes(attributes, result);
		result.append(START_CLOSING_TAG_POSTFIX);
		return result.toString();
	}
	
	public static String createEmptyTagWithName(String tagName) {
		return createEmptyTagWithNameAndAttributes(tagName, null);
	}
	
	public static String createEmptyTagWithNameAndAttributes(String tagName, Map<String, String> attributes) {
		StringBuilder result = new StringBuilder();
		result.append(START_EMPTY_TAG_PREFIX).append(tagName);
		appendAttributes(attributes, result);
		result.append(EMPTY_TAG_POSTFIX);
		return result.toString();
	}
	
	private static void appendAttributes(Map<String, String> attributes, StringBuilder result) {
		// One space follows the name and one follows each attribute, so the results look like "<a
		// x=\"1\" >" and "<a x=\"1\" />"; attributes with empty values are skipped, but the
		// leading space stays even if all are skipped.
		if (ArrayUtils.isNotEmpty(attributes)) {
			result.append(" ");
			attributes.entrySet().stream().filter(entry -> TextUtils.isNotEmpty(entry.getValue())).forEach(entry -> {
				String attributeName = entry.getKey();
				String attributeValue = entry.getValue();
				result.append(attributeName).append("=\"").append(attributeValue).append("\" ");
			});
		}
	}
	
	public static String createClosingTagWithName(String tagName) {
		String result = CLOSING_TAG_PREFIX + tagName + START_CLOSING_TAG_POSTFIX;
		return result;
	}
	
	public static String getTagNameFromOpeningTag(String tag) {
		// An opening tag without attributes ends in one character ('>') to trim.
		String result = getTagNameFromNonClosingTag(tag, 1);
		return result;
	}
	
	public static String getTagNameFromEmptyTag(final String tag) {
		// An empty tag without attributes ends in two characters ("/>") to trim, so "<br/>" gives
		// "br".
		String result = getTagNameFromNonClosingTag(tag, 2);
		return result;
	}
	
	private static String getTagNameFromNonClosingTag(final String tag, int numberOfEndCharsToTrim) {
		String result = tag.substring(1);
		int firstSpace = result.indexOf(' ');
		// When there is a space the name ends there, so "<a href=\"x\">" gives "a" whatever the
		// ending; otherwise the given number of end characters is cut.
		result = result.substring(0, (firstSpace != -1) ? firstSpace : result.length() - numberOfEndCharsToTrim);
		return result;
	}
	
	public static String addAttribute(String tag, String attributeName, String attributeValue) {
		String result = null;
		
		StringBuilder attributeBuilder = new StringBuilder();
		attributeBuilder.append(" ").append(attributeName).append("=\"").append(attributeValue).append("\"");
		// An empty tag gets the attribute before "/>" and any other tag before '>', so "<a>" with
		// x and 1 becomes "<a x=\"1\">".
		if (isEmptyTag(tag)) {
			result = tag.replace(EMPTY_TAG_POSTFIX, attributeBuilder.toString() + EMPTY_TAG_POSTFIX);
		} else {
			result = tag.replace(START_CLOSING_TAG_POSTFIX, attributeBuilder.toString() + START_CLOSING_TAG_POSTFIX);
		}
		
		return result;
	}
	
	public static String encodeAngleBrackets(String text, final Set<String> allowedTags) {
		StringBuilder resultBuilder = new StringBuilder();
		char[] textAsChars = text.toCharArray();
		// Set when a '<' is kept as an allowed tag, so the next '>' is also kept and then the flag
		// is cleared. With allowed {b}, "<b>x<i>" becomes "<b>x&lt;i&gt;".
		boolean maintainNextClosingBracket = false;
		final boolean someTagsAreAllowed = ArrayUtils.isNotEmpty(allowedTags);
		
		for (int i = 0; i < textAsChars.length; i++) {
			char character = textAsChars[i];
			String textToWrite = Character.toString(character);
			if (character == '<') {
				if (someTagsAreAllowed && isFollowedByAllowedTag(textAsChars, i, allowedTags)) {
					maintainNextClosingBracket = true;
				} else {
					textToWrite = "&lt;";
				}
			} else if (character == '>') {
				// With no allowed tags every bracket is encoded.
				if (someTagsAreAllowed && maintainNextClosingBracket) {
					maintainNextClosingBracket = false;
				} else {
					textToWrite = "&gt;";
				}
			}
			
			resultBuilder.append(textToWrite);
		}
		
		return resultBuilder.toString();
	}

	private static boolean isFollowedByAllowedTag(char[] textAsChars, int currentIndex, final Set<String> allowedTags) {
		boolean result = false;
		// Callers reach this only with a non-empty set; an empty one would make getAsInt throw.
		final int longestAllowedTagName = allowedTags.stream().mapToInt(tagName -> tagName.length()).max().getAsInt();
		
		StringBuilder succedingTextBuilder = new StringBuilder();
		// The scan stops once the collected name is longer than the longest allowed name plus one,
		// or once a match is found. A '/' right after '<' is skipped so closing tags such as
		// "</b>" match.
		for (int i = currentIndex + 1; i < textAsChars.length && succedingTextBuilder.length() <= longestAllowedTagName + 1 && !result; i++) {
			char character = textAsChars[i];
			if (!(i == currentIndex + 1 && character == '/')) {
				succedingTextBuilder.append(character);
			}
			
			if (allowedTags.contains(succedingTextBuilder.toString()) && i + 1 < textAsChars.length) {
				char nextCharacter = textAsChars[i + 1];
				// The name must be followed by '>', '/' or a space, so with allowed "b" the text
				// "<bold>" does not count, and "<b" at the very end of the text is never allowed.
				if (nextCharacter == '>' || nextCharacter == '/' || nextCharacter == ' ') {
					result = true;
				}
			}
		}
		
		return result;
	}

	public static String encodeGtAndLt(String text) {
		Matcher tagMatcher = START_CLOSING_TAG_WHITESPACES_PATTERN.matcher(text);
		StringBuffer buffer = new StringBuffer();
		while(tagMatcher.find()) {
			String group = tagMatcher.group();
			// Only the matched fragment has its brackets encoded: "3<4" becomes "3&lt;4" and " < "
			// becomes " &lt; ".
			String decodeGtLtOnly = encodeGtLtOnly(group);
			tagMatcher.appendReplacement(buffer, decodeGtLtOnly);
		}
		
		tagMatcher.appendTail(buffer);
		return buffer.toString();
	}
	
	public static Map<String, String> findAttributes(String startTag) {
		// LinkedHashMap keeps the order in which attributes appear; for a repeated name the later
		// value wins but the first position is kept.
		LinkedHashMap<String, String> attributes = new LinkedHashMap<>();
		Matcher matcher = GlobalPatterns.ATTRIBUTES_PATTERN.matcher(startTag);
		
		while (matcher.find()) {
			String attributeName = matcher.group("attributeName");
			String attributeValueWithinQuotes = matcher.group("attributeValue");
			int attributeValueWithinQuotesLength = attributeValueWithinQuotes.length();
			// The captured value includes its surrounding quotes, so the first and last characters
			// are cut before entities are decoded.
			String attributeValue = attributeValueWithinQuotes.substring(1, attributeValueWithinQuotesLength - 1);
			String attributeValueWithDecodedXmlEntities = XMLUtils.decodeCharacterEntities(attributeValue);
			
			attributes.put(attributeName, attributeValueWithDecodedXmlEntities);
		}
		
		return attributes;
	}
}
