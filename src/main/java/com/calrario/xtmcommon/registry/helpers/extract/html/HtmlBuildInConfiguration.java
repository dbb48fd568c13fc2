/*
 * Supplies a fixed default HTML configuration: ten block tags, img alt as the only translatable
 * attribute with no condition, style and script as non-translatable, plus the special tags.
 * Everything is set up in the constructor. The getters return the live collections, and
 * addNonTranslatableNodeName can extend the non-translatable set later.
 */
package com.calrario.xtmcommon.registry.helpers.extract.html;

import com.calrario.common.xml.html.TagNodeWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 *	Implementation of {@link HtmlConfigurationProvider} based on build-in configuration.
 */
public class HtmlBuildInConfiguration implements HtmlConfigurationProvider {
	/** Set of build-in block tags names. */
	private final Set<String> tagsNames;
	/** Set of build-in translatable attribute names. */
	private final Map<String, List<HtmlAttributeToTranslateTO>> attributeNames;
	/** Set of build-in non translatable tags names. */
	private final Set<String> nonTranslatableTagNames;
	/**
	 * Special tags checked by isSpecialNonTranslatable; the names are compared against the
	 * lowercased tag name.
	 */
	private final Set<String> specialNonTranslatable;
	
	/**
	 * Constructor. Inits all collections for configuration.
	 */
	public HtmlBuildInConfiguration() {
		tagsNames = new HashSet<String>();
		tagsNames.add("html");
		tagsNames.add("body");
		tagsNames.add("head");
		tagsNames.add("title");
		tagsNames.add("h1");
		tagsNames.add("h2");
		tagsNames.add("h3");
		tagsNames.add("p");
		tagsNames.add("td");
		tagsNames.add("div");

		attributeNames = new HashMap<String, List<HtmlAttributeToTranslateTO>>();
		List<HtmlAttributeToTranslateTO> list = new ArrayList<>();
		// create without a condition gives the always-true predicate, so alt is translated on
		// every img.
		list.add(HtmlAttributeToTranslateTO.create("alt"));
		attributeNames.put("img", list);
		
		nonTranslatableTagNames = new HashSet<String>();
		nonTranslatableTagNames.add("style");
		nonTranslatableTagNames.add("script");
		
		specialNonTranslatable = new HashSet<>();
		specialNonTranslatable.add("%@");
		specialNonTranslatable.add("%=");
		specialNonTranslatable.add("?");
		specialNonTranslatable.add("!doctype");
	}
	
	@Override
	public Set<String> obtainBlockTagNames() {
		return tagsNames;
	}

	@Override
	public Map<String, List<HtmlAttributeToTranslateTO>> obtainAttributesToTranslate() {
		return attributeNames;
	}

	@Override
	public boolean isNonTranslatable(TagNodeWrapper tagNode) {
		boolean result = false;
		String tagName = tagNode.getTagName().toLowerCase();
		// The translate value no is matched ignoring case, so translate="No" also makes the tag
		// non-translatable here.
		String translateAttr = tagNode.getAttribute(ATTR_TRANSLATE);
		result = nonTranslatableTagNames.contains(tagName) // Check if just custom non translatable
				|| "no".equalsIgnoreCase(translateAttr); // OR translate attribute is set to no
		return result;
	}
	
	@Override
	public boolean isExplicitlyTranslatable(TagNodeWrapper tagNode) {
		boolean result = false;
		String translateAttr = tagNode.getAttribute(ATTR_TRANSLATE);
		// yes is matched ignoring case, so translate="YES" counts, as does the no check above.
		result = "yes".equalsIgnoreCase(translateAttr);
		return result;
	}
	
	@Override
	public void addNonTranslatableNodeName(String tagNodeName) {
		nonTranslatableTagNames.add(tagNodeName);
	}
	
	@Override
	public boolean isSpecialNonTranslatable(TagNodeWrapper tagNode) {
		String tagName = tagNode.getTagName().toLowerCase();
		// The raw tag name is compared ignoring case, so INPUT with type hidden is also treated as
		// hidden here.
		boolean isHidden = TAG_INPUT.equalsIgnoreCase(tagNode.getRawTagName())
				&& VAL_TYPE_HIDDEN.equals(tagNode.getAttribute(ATTR_TYPE)); // Is hidden
		return isHidden // Is hidden
				|| specialNonTranslatable.contains(tagName); // OR Built in special non-translatable tag
	}
}
