/*
 * One node of a memory unit's source or target tree: a text node (type 1) holding encoded text
 * as content, or a tag (type 2) with a name, its attributes as written, and the nodes inside it.
 */
package com.calrario.webservices.mediators.tmmanager.objects;

import java.util.ArrayList;
import java.util.List;

public class MemoryTag {

	private int tagType;
	private String tagName;
	private String attributes;
	private String content;
	private final List<MemoryTag> elements = new ArrayList<MemoryTag>();

	public int getTagType() {
		return tagType;
	}

	public void setTagType(int tagType) {
		this.tagType = tagType;
	}

	public String getTagName() {
		return tagName;
	}

	public void setTagName(String tagName) {
		this.tagName = tagName;
	}

	public String getAttributes() {
		return attributes;
	}

	public void setAttributes(String attributes) {
		this.attributes = attributes;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public List<MemoryTag> getElements() {
		return elements;
	}
}
