/*
 * Defines the inline text formatting types. Each type has the attribute value that names it, an
 * HTML tag, the text shown for it in HTML and whether it needs closing. Every constructor
 * registers its constant in a lookup map keyed by attribute value. getByAttrValue and from use
 * that map to turn a value back into a type.
 */
package com.calrario.xtmcommon.textformatting;

import com.google.common.collect.ImmutableSet;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.w3c.dom.Element;

public enum TextFormattingTypeEnum {
	/**
	 * The third argument is the text shown in place of the marker. For example,
	 * replaceTempITagsWithHtmlTextForm shows BOLD as B inside braces.
	 */
	BOLD("bold", "b", "B"),
	ITALIC("italic", "i", "I"),
	STRIKE("strike", "del", "abc"),
	UNDERLINE("underline", "ins", "U"),
	SUP("superscript", "sup", "x\u00B2"), //sup
	SUB("subscript", "sub", "x\u2082"), //sub
	/**
	 * This replacement is raw icon markup, and it is inserted into the output as it stands.
	 */
	URL("url", "a", "<i class=\"fa fa-link\" aria-hidden=\"true\"></i>"),
	/**
	 * NEW_LINE is the only type that needs no closing tag, and the only member of
	 * EMPTY_FORMATTING_TYPES.
	 */
	NEW_LINE("new-line", "br", "\u21B5", false),
	;

	final private String attrValue;
	final private String htmlTag;
	final private String htmlTextReplacement;
	final private boolean requiresClosing;

	public final static Set<TextFormattingTypeEnum> EMPTY_FORMATTING_TYPES = ImmutableSet.of(NEW_LINE);

	// Holder for the lookup map, so that it can be filled from the enum constructors
	private static interface Inner {
		/**
		 * The enum's own static fields are initialised only after all its constants are built. A
		 * map declared in the enum would still be null when the constructors run. Putting it in a
		 * nested interface initialises it on first access, from inside the first constructor.
		 */
		public final static Map<String, TextFormattingTypeEnum> ATTR_VALUES_MAPPING = new HashMap<>();
	}

	private TextFormattingTypeEnum(String attrValue, String htmlTag, String htmlTextReplacement) {
		this(attrValue, htmlTag, htmlTextReplacement, true);
	}

	private TextFormattingTypeEnum(String attrValue, String htmlTag, String htmlTextReplacement, boolean requiresClosing) {
		this.attrValue = attrValue;
		this.htmlTag = htmlTag;
		this.htmlTextReplacement = htmlTextReplacement;
		this.requiresClosing = requiresClosing;
		// A repeated attrValue would overwrite the earlier constant. The values declared here are
		// all distinct.
		Inner.ATTR_VALUES_MAPPING.put(attrValue, this);
	}

	public String getAttrValue() {
		return attrValue;
	}

	public String getHtmlTag() {
		return htmlTag;
	}

	public String getHtmlTextReplacement() {
		return htmlTextReplacement;
	}

	public boolean isRequiresClosing() {
		return requiresClosing;
	}

	public static TextFormattingTypeEnum getByAttrValue(String attrValue) {
		// The match is exact and case-sensitive: bold finds BOLD, but Bold gives null, as does
		// null.
		return Inner.ATTR_VALUES_MAPPING.get(attrValue);
	}

	/**
	 * <p>
	 * Process Formatting element for a given XML document. Returns the formatting type matching the value of the
	 * <code>type</code> attribute of <code>formattingNode</code>, or <code>null</code> if that value matches no formatting type.
	 * </p>
	 * 
	 * @param formattingNode
	 *            <code>Element</code> instance whose <code>type</code> attribute holds the formatting attribute value.
	 * @return a <code>TextFormattingTypeEnum</code> instance representing text formatting defined in <code>formattingNode</code> or <code>null</code>.
	 */
	public static TextFormattingTypeEnum from(Element formattingNode) {
		// This reads the type attribute of a DOM element. obtainTagTypeFromString instead reads
		// data-inlinename from iTag strings. Both resolve through the same map.
		String formattingAttrVal = formattingNode.getAttribute("type");
		TextFormattingTypeEnum formatting = TextFormattingTypeEnum.getByAttrValue(formattingAttrVal);

		return formatting;
	}
}
