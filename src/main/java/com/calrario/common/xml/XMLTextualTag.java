/*
 * Records one piece of textual markup, either a tag or plain text. It keeps the raw text,
 * namespace, name, a content string, and flags for closing, self-closing and text nodes. isOpening
 * is derived from those three flags, hasAttributes looks only at the content, and toString returns
 * the raw text.
 */
package com.calrario.common.xml;

/**
 *
 * Basic information about textual XML tag.
 * 
 */
public class XMLTextualTag {
	
	
	/** Creates just text node without any tag.  */
	public static XMLTextualTag getTextNode(String content)
	{
		// Content and tagText are both set to the same text, so toString returns the raw text for
		// a text node.
		XMLTextualTag textNode = new XMLTextualTag();
		textNode.setContent(content);
		textNode.setTextNode(true);
		textNode.setTagText(content);
		
		return textNode;
		
	}
	
	
	private String tagText;
	private String tagNS;
	private String tagName;
	private String content;
	private boolean closing;
	private boolean selfClosing;
	private boolean textNode;
	
	private boolean deprecated;
	
	
	public XMLTextualTag() {
		
	}
	
	public XMLTextualTag(String tagText, String tagNS, String tagName, String content, boolean closing, boolean selfClosing,
			boolean textNode) {
		super();
		this.tagText = tagText;
		this.tagNS = tagNS;
		this.tagName = tagName;
		this.content = content;
		this.closing = closing;
		this.selfClosing = selfClosing;
		this.textNode = textNode;
	}

	public boolean isOpening(){
		// Opening means none of the three flags is set. A node from getTextNode is therefore never
		// opening.
		return !isSelfClosing() && !isClosing() && !isTextNode();
	}
	
	public boolean hasAttributes(){
		// Only content is inspected: null, empty or whitespace-only content gives false. For a
		// node from getTextNode, this is the text itself.
		return content != null && !"".equals(content.trim());
	}
	
	@Override
	public String toString()
	{
		// Returns the raw tagText unchanged, which is null when it was never set.
		return tagText;
	}
	
	public String getTagNS() {
		return tagNS;
	}
	public void setTagNS(String tagNS) {
		this.tagNS = tagNS;
	}
	public String getTagName() {
		return tagName;
	}
	public void setTagName(String tagName) {
		this.tagName = tagName;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public boolean isClosing() {
		return closing;
	}
	public void setClosing(boolean closing) {
		this.closing = closing;
	}
	public boolean isSelfClosing() {
		return selfClosing;
	}
	public void setSelfClosing(boolean selfClosing) {
		this.selfClosing = selfClosing;
	}
	public boolean isTextNode() {
		return textNode;
	}
	public void setTextNode(boolean textNode) {
		this.textNode = textNode;
	}
	public String getTagText() {
		return tagText;
	}
	public void setTagText(String tagText) {
		this.tagText = tagText;
	}

	
	/**
	 * Nothing in this class reads this flag.
	 */
	public boolean isDeprecated() {
		return deprecated;
	}


	/** Doesn't affect tag content. */
	public void setDeprecated(boolean deprecated) {
		this.deprecated = deprecated;
	}
}
