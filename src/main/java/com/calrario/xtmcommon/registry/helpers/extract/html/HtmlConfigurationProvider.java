/*
 * Defines what HTML extraction asks of a configuration: the block tag names, and the translatable
 * attributes per tag name with their conditions. It also defines checks on single tag nodes for
 * non-translatable, explicitly translatable and special non-translatable status. Both
 * implementations return their internal collections, and HtmlConfigurationReader fills these
 * directly.
 */
package com.calrario.xtmcommon.registry.helpers.extract.html;

import com.calrario.common.xml.html.TagNodeWrapper;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Simple provider providing information on how to parse HTML tags and attributes.
 */
public interface HtmlConfigurationProvider {
	
	/**
	 * Shared names used by the implementations: input with type hidden marks a hidden field, and
	 * the translate attribute carries yes or no.
	 */
	public static final String TAG_INPUT = "input";
	public static final String ATTR_TRANSLATE = "translate";
	public static final String ATTR_TYPE = "type";
	public static final String VAL_TYPE_HIDDEN = "hidden";
	
	/**
	 * @return Set of block tags names.
	 */
	public Set<String> obtainBlockTagNames();
	
	/**
	 * @return Map with set of names for translatable attributes based on tag name (key).
	 *  For example: img -> title, alt
	 */
	public Map<String, List<HtmlAttributeToTranslateTO>> obtainAttributesToTranslate();
	
	/**
	 * Decides if html tag should be put into skeleton and attributes as well
	 * @param tagNode Tag Node
	 * @return true if tag is non translatable, otherwise false.
	 */
	public boolean isNonTranslatable(TagNodeWrapper tagNode);

	/**
	 * Check if a tag content should just be treated as translatable.
	 * @param tagNode tag node to be checked
	 * @return true if tag should be treated as translatable, otherwise false.
	 */
	public boolean isExplicitlyTranslatable(TagNodeWrapper tagNode);
	
	/**
	 * Adds non translatable node name
	 * @param tagNodeName Non translatable tag node name
	 */
	public void addNonTranslatableNodeName(String tagNodeName);

	/**
	 *
	 * @param tagNode tag node to be checked
	 * @return true if tag should be treated as special non translatable, otherwise false.
	 */
	public boolean isSpecialNonTranslatable(TagNodeWrapper tagNode);
	
}
