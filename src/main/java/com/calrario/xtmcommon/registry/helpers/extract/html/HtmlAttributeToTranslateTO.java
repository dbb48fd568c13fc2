/*
 * Pairs an attribute name with a Predicate that decides, for each tag node, whether that
 * attribute's value is translated. The static create methods are the only way to build an
 * instance. Without a condition, the shared always-true predicate is used; otherwise the text is
 * parsed by HtmlAttributeToTranslateConditionParser. Both fields are final once the object is
 * built.
 */
package com.calrario.xtmcommon.registry.helpers.extract.html;

import com.calrario.common.XTMLogger;
import com.calrario.common.xml.html.TagNodeWrapper;

import java.util.function.Predicate;

/**
 * Properties of the attribute which value should be sent
 * to translation and might be updated after translation is made.
 */
public class HtmlAttributeToTranslateTO {

	private static final XTMLogger logger = new XTMLogger(HtmlAttributeToTranslateTO.class);
	/** Predicate causing the attribute to translate */
	private static final Predicate<TagNodeWrapper> TRUE_PREDICATE = tag -> true;
	
	/** Name of attribute which should be translated */
	private final String name;
	/** Condition to satisfy for translation to take place */
	private final Predicate<TagNodeWrapper> condition;

	/**
	 * Returns instance of {@link HtmlAttributeToTranslateTO} with specified
	 * attribute name and {@link #TRUE_PREDICATE} predicate.
	 * 
	 * @param attributeName Attribute name
	 * @return {@link HtmlAttributeToTranslateTO} instance.
	 */
	public static HtmlAttributeToTranslateTO create(String attributeName) {
		return HtmlAttributeToTranslateTO.create(attributeName, null);
	}

	/**
	 * Returns instance of {@link HtmlAttributeToTranslateTO} with specified
	 * attribute name and parsed condition predicate.
	 * 
	 * @param attributeName Attribute name
	 * @return {@link HtmlAttributeToTranslateTO} instance.
	 */
	public static HtmlAttributeToTranslateTO create(String attributeName, String conditionAsString) {
		// Only a null condition selects TRUE_PREDICATE; an empty or malformed string still goes to
		// parse, which falls back to TRUE_PREDICATE if an exception is thrown.
		Predicate<TagNodeWrapper> condition = conditionAsString != null ? parse(conditionAsString) : TRUE_PREDICATE;
		HtmlAttributeToTranslateTO attributeToTranslate = new HtmlAttributeToTranslateTO(attributeName, condition);
		return attributeToTranslate;
	}

	/**
	 * Parses the given String condition into a Predicate object. Default
	 * condition {@code TRUE_PREDICATE} is returned if for some reason
	 * parsing fails.
	 * 
	 * @param conditionAsString concatenation of nodes conditions in XPath format
	 *        e.g {@code self::node()[@name='description' or @name='keywords']}
	 * @return {@link Predicate} instance
	 */
	private static Predicate<TagNodeWrapper> parse(String conditionAsString) {
		// Any exception from parsing is logged as a warning and replaced by TRUE_PREDICATE, so a
		// bad configuration entry translates the attribute unconditionally instead of failing the
		// read. A condition with no brackets is one such case.
		try {
			HtmlAttributeToTranslateConditionParser parser = new HtmlAttributeToTranslateConditionParser();
			Predicate<TagNodeWrapper> predicate = parser.parse(conditionAsString);
			return predicate;
		} catch (Exception e) {
			logger.warn("Could not parse condition: " + conditionAsString, e);
			return TRUE_PREDICATE;
		}
	}

	private HtmlAttributeToTranslateTO(String attributeName, Predicate<TagNodeWrapper> condition) {
		this.name = attributeName;
		this.condition = condition;
	}

	public String getName() {
		return name;
	}

	public Predicate<TagNodeWrapper> getCondition() {
		return condition;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("HtmlAttributeToTranslateTO [name=");
		builder.append(name);
		builder.append(", condition=");
		// The predicate is a lambda, so this prints its default Object form, not the condition
		// text.
		builder.append(condition);
		builder.append("]");
		return builder.toString();
	}

}
