/*
 * Groups matching tags from a stream of start and end events. The first outermost tag with the
 * configured namespace and name opens a new group, and nested matching tags fold their attributes
 * into it. reset must run before any events, because it sets the id prefix, zeroes the counter and
 * creates both maps. setChoosenAttr picks one attribute whose values are also kept per group in a
 * separate list. Group keys are the prefix plus a counter, and a depth count tells outermost tags
 * from nested ones.
 */
package com.calrario.common.xml.squeezer;

import com.calrario.common.collections.Tuple;
import com.calrario.common.text.TextCompareUtils;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TagsSqueezer {

	private String identificator;

	private String tagNs;

	private String tagName;

	private String choosenAttrNs;

	private String choosenAttrName;

	/**
	 * Nesting depth counted among matching tags only; zero means no group is open, so the next
	 * matching start opens a new one.
	 */
	private int deep;

	private Integer currentTagNumber;

	private SqueezedTag currentTag;

	private List<String> currentChoosenAttrValues;

	private Map<String, SqueezedTag> tagsMap;

	/**
	 * Per group key, the chosen attribute's values: one entry per matching tag in document order,
	 * with null where a tag lacks the attribute.
	 */
	private Map<String, List<String>> tagsMapForAttr;

	public TagsSqueezer(String tagNs, String tagName) {
		this.tagNs = tagNs;
		this.tagName = tagName;
	}

	public void reset(String identificator) {
		this.identificator = identificator;
		this.currentTagNumber = 0;
		this.tagsMap = new LinkedHashMap<String, SqueezedTag>();
		this.tagsMapForAttr = new LinkedHashMap<String, List<String>>();
	}

	public Integer startTag(String tagNs, String tagName,
	        Map<Tuple<String, String>, String> tagAttrs) {
		Integer tagNumber = null;
		if (this.isTheSqueezerTag(tagNs, tagName)) {
			tagNumber = currentTagNumber;
			// Only an outermost matching tag gets a new number; with prefix "1_" the first becomes
			// key "1_1" and the next outermost "1_2".
			if (deep == 0) {
				currentTagNumber++;
				tagNumber = currentTagNumber;
				currentTag = new SqueezedTag(currentTagNumber, tagNs, tagName);
				currentChoosenAttrValues = new ArrayList<String>();
				tagsMap.put(identificator + currentTagNumber, currentTag);
				tagsMapForAttr.put(identificator + currentTagNumber,
				        currentChoosenAttrValues);
			}

			boolean chosenAttributeFound = false;
			// Nested matching tags reuse currentTag, so their attributes land in the outer group;
			// tagAttrs must be non-null for matching tags.
			for (Tuple<String, String> attrName : tagAttrs.keySet()) {
				String attrValue = tagAttrs.get(attrName);
				currentTag.addAttribute(attrName, attrValue);
				if (TextCompareUtils.equals(attrName.getLeft(), choosenAttrNs) &&
				    attrName.getRight() != null &&
				    attrName.getRight().equals(choosenAttrName)) {
					currentChoosenAttrValues.add(attrValue);
					chosenAttributeFound = true;
				}
			}

			// Adds a null under the chosen attribute so the value list keeps exactly one entry per
			// tag.
			if (!chosenAttributeFound) {
				currentTag.addAttribute(new Tuple<String, String>(choosenAttrNs,
				    choosenAttrName), null);
				currentChoosenAttrValues.add(null);
			}

			deep++;
		}

		return tagNumber;
	}

	public Integer endTag(String tagNs, String tagName) {
		Integer tagNumber = null;
		if (this.isTheSqueezerTag(tagNs, tagName)) {
			tagNumber = currentTagNumber;
			deep--;
		}

		return tagNumber;
	}

	public boolean isTheSqueezerTag(String tagNs, String tagName) {
		// An empty namespace from the caller is treated the same as null before the comparison.
		tagNs = "".equals(tagNs) ? null : tagNs;
		boolean resp = TextCompareUtils.equals(this.tagNs, tagNs) &&
		               (this.tagName != null) && this.tagName.equals(tagName);
		return resp;
	}

	public boolean isFirstLevelTag() {
		return deep == 1;
	}

	public Hashtable<Tuple<String, String>, String> getSqueezedTagAttrs() {
		// Gives the id of the latest group: prefix "1_" and counter 2 give "1_2". Nested tags keep
		// the outer group's id.
		Tuple<String, String> key = new Tuple<String, String>(null, "id");
		Hashtable<Tuple<String, String>, String> hashtable = new Hashtable<Tuple<String, String>, String>();
		hashtable.put(key, identificator + currentTagNumber);
		return hashtable;
	}

	public Hashtable<String, Map<Tuple<String, String>, List<String>>> getAllTagsAttributes() {
		Hashtable<String, Map<Tuple<String, String>, List<String>>> allAttributes = new Hashtable<String, Map<Tuple<String, String>, List<String>>>();
		if (this.tagsMap != null) {
			for (Map.Entry<String, SqueezedTag> tag : this.tagsMap.entrySet()) {
				allAttributes.put(tag.getKey(), tag.getValue().getAttributesMap());
			}
		}
		return allAttributes;
	}

	/**
	 * Metoda pro nastaveni identifikace atributu. Volat bud touto metodou nebo
	 * dvojici metod setChoosenAttrNs a setChoosenAttrName.
	 * 
	 * @param choosenAttrNs
	 *          namespace
	 * @param choosenAttrName
	 *          name
	 */
	public void setChoosenAttr(String choosenAttrNs, String choosenAttrName) {
		this.choosenAttrNs = choosenAttrNs;
		this.choosenAttrName = choosenAttrName;
	}

	public void setChoosenAttrNs(String choosenAttrNs) {
		this.choosenAttrNs = choosenAttrNs;
	}

	public void setChoosenAttrName(String choosenAttrName) {
		this.choosenAttrName = choosenAttrName;
	}

	public Map<String, SqueezedTag> getTagsMap() {
		return tagsMap;
	}

	public Map<String, List<String>> getTagsMapForAttr() {
		return tagsMapForAttr;
	}

}
