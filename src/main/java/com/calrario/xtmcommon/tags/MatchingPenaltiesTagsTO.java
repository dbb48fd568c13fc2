/*
 * Serializable wrapper that pairs one matching profile penalty set with a tag mapping and project
 * info. MatchingPenaltiesTO builds one for TM penalties and one for term penalties.
 */
package com.calrario.xtmcommon.tags;

import com.calrario.xtmcommon.tags.projecttags.TagsTO;

import java.io.Serializable;

/**
 * There is no equals or hashCode override, so two instances are equal only when they are the same
 * object.
 */
public class MatchingPenaltiesTagsTO implements Serializable {

	private static final long serialVersionUID = 504590335478270936L;

	private MatchingProfilePenaltiesTO matchingPenaltiesTO;

	private TagsTO tagsMapping;

	private TagsProjectInfoTO projectInfoTO;

	public MatchingPenaltiesTagsTO() {
		super();
	}

	/**
	 * Keeps the given references without copying them; any of them may be null.
	 */
	public MatchingPenaltiesTagsTO(MatchingProfilePenaltiesTO matchingPenaltiesTO, TagsTO tagsMapping,
			TagsProjectInfoTO projectInfoTO) {
		super();
		this.matchingPenaltiesTO = matchingPenaltiesTO;
		this.tagsMapping = tagsMapping;
		this.projectInfoTO = projectInfoTO;
	}

	public MatchingProfilePenaltiesTO getMatchingPenaltiesTO() {
		return matchingPenaltiesTO;
	}

	public void setMatchingPenaltiesTO(MatchingProfilePenaltiesTO matchingPenaltiesTO) {
		this.matchingPenaltiesTO = matchingPenaltiesTO;
	}

	public TagsTO getTagsMapping() {
		return tagsMapping;
	}

	public void setTagsMapping(TagsTO tagsMapping) {
		this.tagsMapping = tagsMapping;
	}

	public TagsProjectInfoTO getProjectInfoTO() {
		return projectInfoTO;
	}

	public void setProjectInfoTO(TagsProjectInfoTO projectInfoTO) {
		this.projectInfoTO = projectInfoTO;
	}

	/**
	 * Prints each field through its own toString, and null fields print as "null".
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("MatchingPenaltiesTO [");
		builder.append("matchingPenaltiesTO=");
		builder.append(matchingPenaltiesTO);
		builder.append(", tagsMapping=");
		builder.append(tagsMapping);
		builder.append(", projectInfoTO=");
		builder.append(projectInfoTO);
		builder.append("]");
		return builder.toString();
	}

}
