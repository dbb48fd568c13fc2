/*
 * Holds an HTML configuration that starts with no block tags, no translatable attributes and no
 * custom non-translatable tags. HtmlConfigurationReader fills it through the mutable collections
 * its getters return and through addNonTranslatableNodeName. Only the built-in special tags are
 * present from the start. Tag checks lowercase the tag name and look up the translate attribute
 * ignoring case.
 */
package com.calrario.xtmcommon.registry.helpers.extract.html;

import com.calrario.common.xml.html.TagNodeWrapper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.htmlparser.Attribute;

/**
 * Empty HTML configuration class. Helper class to read HTML configuration from file.
 * 
 */
public class EmptyHtmlConfiguration implements HtmlConfigurationProvider {

	/** Custom translatable HTML attributes */
	private final Map<String, List<HtmlAttributeToTranslateTO>> attributes;
	/** Block HTML tags */
	private final Set<String> tags;
	/** Custom non translatable HTML tags */
	private final Set<String> nonTranslatable;
	/** Special non translatable HTML tags */
	private final Set<String> specialNonTranslatable;

	public EmptyHtmlConfiguration() {
		attributes = new HashMap<>();
		tags = new HashSet<>();
		nonTranslatable = new HashSet<>();
		specialNonTranslatable = new HashSet<>();
		
		// These names are lowercase because isSpecialNonTranslatable compares them against the
		// lowercased tag name.
		specialNonTranslatable.add("%@");
		specialNonTranslatable.add("%=");
		specialNonTranslatable.add("?");
		specialNonTranslatable.add("!doctype");
	}

	@Override
	public Map<String, List<HtmlAttributeToTranslateTO>> obtainAttributesToTranslate() {
		// Returns the live map, not a copy, so the reader's additions land here.
		return attributes;
	}

	@Override
	public Set<String> obtainBlockTagNames() {
		return tags;
	}

	@Override
	public boolean isNonTranslatable(TagNodeWrapper tagNode) {
		String tagName = tagNode.getTagName().toLowerCase();
		Attribute translateAttribute = tagNode.findAttributeIgnoringCase(HtmlConfigurationProvider.ATTR_TRANSLATE);

		// Since && binds tighter than ||, the result is true for a listed tag name, or for a
		// translate attribute equal to no in any case, such as translate="NO".
		boolean result = nonTranslatable.contains(tagName) // Check if just custom non translatable
				|| translateAttribute != null && "no".equalsIgnoreCase(translateAttribute.getValue());
		return result;
	}

	@Override
	public boolean isExplicitlyTranslatable(TagNodeWrapper tagNode) {
		Attribute translateAttribute = tagNode.findAttributeIgnoringCase(HtmlConfigurationProvider.ATTR_TRANSLATE);
		boolean result = translateAttribute != null && "yes".equalsIgnoreCase(translateAttribute.getValue());
		return result;
	}

	@Override
	public void addNonTranslatableNodeName(String tagNodeName) {
		nonTranslatable.add(tagNodeName);
	}

	@Override
	public boolean isSpecialNonTranslatable(TagNodeWrapper tagNode) {
		String tagName = tagNode.getTagName().toLowerCase();
		// A hidden input needs the raw tag name to be input in any case and the type to be exactly
		// hidden, so type="HIDDEN" does not qualify.
		boolean isHidden = TAG_INPUT.equalsIgnoreCase(tagNode.getRawTagName())
				&& VAL_TYPE_HIDDEN.equals(tagNode.getAttribute(ATTR_TYPE)); // Is hidden
		return isHidden // Is hidden
				|| specialNonTranslatable.contains(tagName); // OR Built in special non-translatable tag
	}

}
