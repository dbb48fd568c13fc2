/*
 * Builds one translation unit from a stream of text and tag events, keeping each side both as a
 * display string and as a tree of MemoryTag elements. A depth counter per side places new content:
 * opening a tag adds it at the current depth and moves one level down, and closing moves one level
 * up. The tagInstructions map chooses between raw markup and escaped tags wrapped in a
 * caller-supplied span prefix.
 */
package com.calrario.webservices.mediators.tmmanager.objects;

import com.calrario.common.text.TextUtils;
import com.calrario.common.text.TextWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*************************************************************************
 * Memory unit 
 * (pair of source - target) 
 *
 ************************************************************************/
public class MemoryUnit  {
	
	private long id = 0;
	private String tuId;
	private String source = new String();
	private List<MemoryTag> sourceEleements = new ArrayList<MemoryTag> ();
	/**
	 * Depth of the currently open source tag. At 0, text and tags go straight into
	 * sourceEleements.
	 */
	private int sourceInternalNumber = 0;
	private String target = new String();
	private List<MemoryTag> targetEleements = new ArrayList<MemoryTag> ();
	private int targetInternalNumber = 0;
	private String state;
	Map<String,String> tagInstructions;
	
	public MemoryUnit(){
		tagInstructions = new HashMap<String,String>();
	}
	
	public MemoryUnit(Map<String,String> tagInstructions){
		this.tagInstructions = tagInstructions;
	}

	public void addSourceText(String text){
		// Null or empty text is ignored. Otherwise the same encoded text goes to both the string
		// and the tree, so the two stay in step.
		if (text != null && text.length() > 0){
			text = TextUtils.encodeXMLSpecials(text);
			source = source + text;
			MemoryTag textTag = createTextTag(text);
			getInternalTag(sourceEleements, sourceInternalNumber).add(textTag);
		}
	}
	
	public void addSourceTag(String tagName, String tagAttributes){
		MemoryTag tag = createTag(tagName,tagAttributes);
		source =  source + spanTheStartTag("SOURCE", tag);
		getInternalTag(sourceEleements, sourceInternalNumber).add(tag);
		// The counter is incremented after the add so that later content lands inside this tag's
		// element list rather than beside it.
		sourceInternalNumber++;
	}
	
	public void closeSourceTag(String tagName){
		source =  source + spanTheEndTag("SOURCE", tagName);
		// Only the counter and the string change here. The tree already holds the tag, and later
		// content is added after it at the outer level.
		sourceInternalNumber--;
	}

	public void addTargetText(String text){
		if (text != null && text.length() > 0){
			text = TextUtils.encodeXMLSpecials(text);
			target = target + text;
			MemoryTag textTag = createTextTag(text);
			getInternalTag(targetEleements,targetInternalNumber).add(textTag);
		}
	}
	
	public void addTargetTag(String tagName, String tagAttributes){
		MemoryTag tag = createTag(tagName,tagAttributes);
		target =  target + spanTheStartTag("TARGET", tag);
		getInternalTag(targetEleements,targetInternalNumber).add(tag);
		targetInternalNumber++;
	}
	
	public void closeTargetTag(String tagName){
		target =  target + spanTheEndTag("TARGET", tagName);
		targetInternalNumber--;
	}
	
	private MemoryTag createTag(String tagName, String tagAttributes){
		MemoryTag  tag = new MemoryTag ();
		tag.setTagType(2);
		tag.setTagName(tagName);
		tag.setAttributes(tagAttributes);
		return tag;
	}
	
	private MemoryTag createTextTag(String text){
		MemoryTag  tag = new MemoryTag ();
		tag.setTagType(1);
		tag.setContent(text);
		return tag;
	}
	
	// descends through the last element of each level to the currently open tag
	private List<MemoryTag> getInternalTag(List<MemoryTag> firstLevelTags, int internalTagNumber){
		List<MemoryTag>  tagsList = firstLevelTags;
		// Example: depth 2 takes the children of the last top-level element, then the children of
		// that element's last child. Each level must be non-empty, or get(size-1) throws
		// IndexOutOfBoundsException.
		for(int i = 0;i<internalTagNumber;i++){
			tagsList = tagsList.get(tagsList.size()-1).getElements();
		}
		return tagsList;
	}
	
	private String spanTheStartTag(String parentTag, MemoryTag tag){
		StringBuffer spanTag = new StringBuffer();
		String spanTemplate = tagInstructions.get(parentTag);

		// With a template for SOURCE or TARGET, tag b with attributes x="1" becomes the template
		// followed by &lt;b x="1"&gt;<wbr /></span>, so the template must open the span that this
		// closes. Without a template, the tag becomes <b x="1">.
		if(spanTemplate!=null){
			spanTag
			.append(spanTemplate)
			.append("&lt;")
			.append(tag.getTagName())
			.append(" ")
			.append(tag.getAttributes())
			.append("&gt;")
			.append("<wbr /></span>");
		}else{
			spanTag
				.append("<")		
				.append(tag.getTagName())
				.append(" ")
				.append(tag.getAttributes())
				.append(">");
		}
		return spanTag.toString();
	}
	
	private String spanTheEndTag(String parentTag, String tagName){
		StringBuffer spanTag = new StringBuffer();
		String spanTemplate = tagInstructions.get(parentTag);
		
		if(spanTemplate!=null){
			spanTag
			.append(spanTemplate)
			.append("&lt;/")
			.append(tagName)
			.append("&gt;")
			.append("<wbr /></span>");
		}else{
			spanTag
				.append("</")		
				.append(tagName)
				.append(">");
		}
		return spanTag.toString();
	}
	
	public String getSource() {
		return source;
	}
	
	public String getState() {
		return state;
	}


	public void setState(String state) {
		this.state = state;
	}
	
	public String getTarget() {
		return target;
	}

	
	public String serializeMemoryUnit() {
		// Example: id 5, tuId t1, state new, source a and target b give
		// id:5-tuId:t1-statenew-sourcea-target:b.
		String unitValue = new String("id:"+this.getId()+"-tuId:"+this.getTuId()+"-state"+this.getState()+"-source"+this.getSource()+"-target:"+this.getTarget());
		return unitValue;
	}

	public String toString(String separator) {
		StringBuffer xml = new StringBuffer();
		xml.append("<unit");
		xml.append(" id=\""+this.getId()+"\"");
		xml.append(" tuId=\""+this.getTuId()+"\"");
		xml.append(" state=\""+this.getState()+"\"");
		xml.append(">");
		xml.append("<target>");
		xml.append(TextWrapper.wrapText(this.getTarget(), separator));
		xml.append("</target>");
		xml.append("<source>");
		xml.append(TextWrapper.wrapText(this.getSource(), separator));
		xml.append("</source>");
		xml.append("</unit>");
		return xml.toString();
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setId(String id) {
		// Long.parseLong throws NumberFormatException for null or non-numeric text, and id is then
		// left unchanged.
		this.id = Long.parseLong(id);
	}

	public String getTuId() {
		return tuId;
	}

	public void setTuId(String tuId) {
		this.tuId = tuId;
	}

}
