/*
 * Holds two lists of ProjectTag, a general list and a terminology list, together with a
 * TagsForType that says how they apply. The add methods create their list on first use, so they
 * work after the no-argument constructor. When no type has been set, getType derives one from
 * which lists have entries.
 */
package com.calrario.xtmcommon.tags;

import com.google.common.collect.Lists;
import com.calrario.common.text.ArrayUtils;

import java.io.Serializable;
import java.util.List;

public class ProjectTags implements Serializable {

	private static final long serialVersionUID = -4324708385452491848L;

	private TagsForType type;
	
	private List<ProjectTag> tags;
	
	private List<ProjectTag> termTags;
		
	public ProjectTags(List<ProjectTag> tags, List<ProjectTag> termTags) {
		super();
		this.tags = tags;
		this.termTags = termTags;
	}

	public ProjectTags() {
	    super();
	}

	public List<ProjectTag> getTags() {
	    return tags;
	}
	
	public void setTags(List<ProjectTag> tags) {
	    this.tags = tags;
	}
	
	/**
	 * Appends to whatever list is held, so a list given through the constructor or setTags must
	 * allow add.
	 */
	public void addTag(ProjectTag projectTag) {
		if (tags == null) {
			tags = Lists.newArrayList();
		}
		tags.add(projectTag);
	}

	public List<ProjectTag> getTermTags() {
		return termTags;
	}
	
	public void setTermTags(List<ProjectTag> termTags) {
		this.termTags = termTags;
	}

	public void addTermTag(ProjectTag projectTag) {
		if (termTags == null) {
			termTags = Lists.newArrayList();
		}
		termTags.add(projectTag);
	}

	/**
	 * With no explicit type, exactly one non-empty list gives TERMINOLOGY_TM_SEPARATELY, and both
	 * empty or both non-empty gives TERMINOLOGY_TM. For example, tags [a] with termTags null gives
	 * SEPARATELY. The derived value is not stored, so it follows later changes to the lists.
	 */
	public TagsForType getType() {
	    TagsForType result = this.type;
	    if (result == null) {
    	    boolean emptyTags = ArrayUtils.isEmpty(tags);
    	    boolean emptyTermTags = ArrayUtils.isEmpty(termTags);
    	    if (emptyTags ^ emptyTermTags) {
    	        result = TagsForType.TERMINOLOGY_TM_SEPARATELY;
    	    } else {
                result = TagsForType.TERMINOLOGY_TM;
            }
	    }
		return result;
	}
	
	public void setType(TagsForType type) {
	    this.type = type;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("ProjectTags [tags=");
		builder.append(tags);
		builder.append(", termTags=");
		builder.append(termTags);
		builder.append("]");
		return builder.toString();
	}

}
