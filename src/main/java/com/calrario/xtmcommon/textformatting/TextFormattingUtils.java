/*
 * Recognises text formatting markers in three forms: img elements read through StAX or DOM, img
 * iTags inside strings, and temporary {xtmtextformatting-NAME} placeholders. Strings are converted
 * in two steps. replaceFormattingTagsWithTempITagsForm turns each known iTag into a placeholder.
 * replaceTempITagsWithHtmlTextForm then turns each placeholder into nested spans that show the
 * type's replacement text. Both element checks share isTextFormattingElem, which requires the name
 * img and data-inlinetype equal to formatting.
 */
package com.calrario.xtmcommon.textformatting;

import java.util.function.Function;
import java.util.function.Supplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.xml.stream.XMLStreamReader;

import org.w3c.dom.Element;

public class TextFormattingUtils {

	/**
	 * Matches one self-closing img tag, ignoring case, whose attribute text contains
	 * data-inlinetype="formatting". Group 1 holds the attribute text. Excluding < stops a match
	 * from running into the next tag, and the lazy quantifiers end it at the first />.
	 */
	public final static Pattern FORMATTINGS_TAG_PATTERN = Pattern.compile("<img ([^<]*?data-inlinetype=\"formatting\"[^<]*?)/>", Pattern.CASE_INSENSITIVE);
	/**
	 * Captures the data-inlinename value, the key looked up in TextFormattingTypeEnum. Unlike the
	 * tag pattern, this match is case-sensitive.
	 */
	public final static Pattern FORMATTING_NAME_PATTERN = Pattern.compile("data-inlinename=\"([^\"]*)\"");
	public final static Pattern FORMATTING_HREF_PATTERN = Pattern.compile("data-href=\"([^\"]*)\"");
	private final static String TEMP_ITAG_PREFIX = "xtmtextformatting-";

	/**
	 * Built from every constant name, so {xtmtextformatting-BOLD} matches with group 1 equal to
	 * BOLD. New constants join the pattern automatically.
	 */
	public final static Pattern TEMP_ITAGS_PATTERN = Pattern.compile("\\{" + TEMP_ITAG_PREFIX + "("
			+ Stream.of(TextFormattingTypeEnum.values()).map(Enum::name).collect(Collectors.joining("|")) + ")\\}");

	private TextFormattingUtils() { }

	/**
	 * Checks whether current tag on which <code>xmlReader</code> stays is Text Formatting tag <code>img</code>.
	 * 
	 * @param xmlReader
	 *        XML reader
	 * @return true if current tag is Text Formatting tag
	 */
	public static boolean isTextFormattingTag(final XMLStreamReader xmlReader) {
		// The reader must be on a start element, because attribute values can only be read there.
		// On an img end element the name check passes and the attribute read then throws.
		final boolean isTFTag = isTextFormattingElem( //
				() -> xmlReader.getLocalName(), attrName -> xmlReader.getAttributeValue(null, attrName));
		return isTFTag;
	}

	/**
	 * Checks whether the given <code>node</code> is Text Formatting tag <code>img</code>.
	 * 
	 * @param node
	 *        XML node
	 * @return true if node is Text Formatting tag
	 */
	public static boolean isTextFormattingNode(final Element node) {
		final boolean isTFNode = isTextFormattingElem( //
				() -> node.getNodeName(), attrName -> node.getAttribute(attrName));

		return isTFNode;
	}

	/**
	 * Checks whether the given <code>tag</code> is Text Formatting iTag.
	 * 
	 * @param tag
	 *        iTag
	 * @return <code>true</code> if <code>tag</code> is Text Formatting iTag
	 */
	public static boolean isTextFormattingTag(final String tag) {
		// matches() needs the whole string to be one tag, so any surrounding text or whitespace
		// gives false.
		return FORMATTINGS_TAG_PATTERN.matcher(tag).matches();
	}

	/**
	 * Removes Text Formatting iTags from the given <code>text</code>
	 * 
	 * @param text
	 *        input text with iTags
	 * @return extracted text after removing the iTags
	 */
	public static String removeFormattingTags(String text) {
		// Removes every formatting img tag, including ones whose data-inlinename names no known
		// type. replaceFormattingTagsWithTempITagsForm keeps those.
		return FORMATTINGS_TAG_PATTERN.matcher(text) //
				.replaceAll("");
	}

	/**
	 * Returns <code>TextFormattingTypeEnum</code> matching the iTag, or <code>null</code> if no valid formatting iTag is provided.
	 * 
	 * @param tagStr
	 *        iTag string representation
	 * @return enum constant of <code>TextFormattingTypeEnum</code>
	 */
	public static TextFormattingTypeEnum obtainTagTypeFromString(String tagStr) {
		// Only the first data-inlinename in the string is used.
		Matcher m = FORMATTING_NAME_PATTERN.matcher(tagStr);
		String nameAttrVal = "";
		if (m.find()) {
			nameAttrVal = m.group(1);
		}
		TextFormattingTypeEnum tag = TextFormattingTypeEnum.getByAttrValue(nameAttrVal);

		return tag;
	}

	/**
	 * Turns each formatting iTag into a placeholder. For example, an iTag with
	 * data-inlinename="bold" becomes {xtmtextformatting-BOLD}. A tag with an unknown name gets no
	 * appendReplacement call, so the next append or appendTail copies it through unchanged.
	 */
	public static String replaceFormattingTagsWithTempITagsForm(String text) {
		StringBuffer sb = new StringBuffer();
		Matcher m = FORMATTINGS_TAG_PATTERN.matcher(text);
		while (m.find()) {
			TextFormattingTypeEnum tag = obtainTagTypeFromString(m.group());
			if (tag != null) {
				String replacement = "{" + TEMP_ITAG_PREFIX + tag.name() + "}";
				// appendReplacement treats $ and backslash as special. The prefix and the constant
				// names contain neither, so the text is inserted literally.
				m.appendReplacement(sb, replacement);
			}
		}

		m.appendTail(sb);
		return sb.toString();
	}

	/**
	 * Each placeholder becomes an outer span with the classes text-formatting and the constant
	 * name. Inside it, the type's replacement text sits in an inner span wrapped in literal
	 * braces. For example, {xtmtextformatting-SUP} shows x² in braces.
	 */
	public static String replaceTempITagsWithHtmlTextForm(String text) {
		StringBuffer sb = new StringBuffer();

		Matcher m = TEMP_ITAGS_PATTERN.matcher(text);
		while (m.find()) {
			// valueOf cannot fail here because the pattern matches only constant names.
			final TextFormattingTypeEnum tag = TextFormattingTypeEnum.valueOf(m.group(1));
			final String replacement = "<span class=\"text-formatting " + tag.name() + "\">{<span>"
					+ tag.getHtmlTextReplacement() + "</span>}</span>";

			// None of the replacement texts contain $ or backslash, so appendReplacement inserts
			// them literally.
			m.appendReplacement(sb, replacement);
		}

		m.appendTail(sb);

		return sb.toString();
	}

	/**
	 * The name and the attribute are passed in as functions so that the StAX and DOM checks share
	 * one rule. The attribute is read only when the name is img. Both comparisons are exact and
	 * case-sensitive, unlike FORMATTINGS_TAG_PATTERN.
	 */
	private static boolean isTextFormattingElem(final Supplier<String> nodeName, final Function<String, String> attributeProvider) {
		final boolean isTFElem = TextFormattingTagInfo.NODE_NAME.equals(nodeName.get()) &&
				TextFormattingTagInfo.ATTR_VALUE.equals(attributeProvider.apply(TextFormattingTagInfo.ATTR_NAME));

		return isTFElem;
	}
}
