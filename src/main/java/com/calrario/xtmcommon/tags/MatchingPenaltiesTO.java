/*
 * Serializable holder for the TM and term matching profile penalties plus a tag mapping and
 * project info that both share. The two derived getters pair either penalty set with that shared
 * context. Equality and hashing cover all four fields.
 */
package com.calrario.xtmcommon.tags;

import com.calrario.xtmcommon.tags.projecttags.TagsTO;

import java.io.Serializable;

public class MatchingPenaltiesTO implements Serializable {

	private static final long serialVersionUID = 504590335478270936L;

	/**
	 * Penalties used for TM matching; paired with the shared context by
	 * getTmMatchingPenaltiesTagsTO.
	 */
	private MatchingProfilePenaltiesTO tmMatchingPenaltiesTO;

	/**
	 * Penalties used for term matching; paired with the shared context by
	 * getTermMatchingPenaltiesTagsTO.
	 */
	private MatchingProfilePenaltiesTO termMatchingPenaltiesTO;

	/**
	 * Shared by both derived views; the same reference is passed to each one.
	 */
	private TagsTO tagsMapping;

	private TagsProjectInfoTO projectInfoTO;

	/**
	 * Builds a new wrapper on every call, so changes to the returned object never reach this one,
	 * but the tag mapping and project info are the same objects.
	 */
	public MatchingPenaltiesTagsTO getTmMatchingPenaltiesTagsTO() {
		return new MatchingPenaltiesTagsTO(tmMatchingPenaltiesTO, tagsMapping, projectInfoTO);
	}

	public MatchingPenaltiesTagsTO getTermMatchingPenaltiesTagsTO() {
		return new MatchingPenaltiesTagsTO(termMatchingPenaltiesTO, tagsMapping, projectInfoTO);
	}

	@Override
	public String toString() {
		// Delegates so that the printed form stays in one place; null fields print as "null".
		return toCustomString();
	}

	private String toCustomString() {
        StringBuilder builder = new StringBuilder();
        builder.append("MatchingPenaltiesTO [tm=");
        builder.append(tmMatchingPenaltiesTO);
        builder.append(", term=");
        builder.append(termMatchingPenaltiesTO);
        builder.append(", tagsMapping=");
        builder.append(tagsMapping);
        builder.append(", projectInfoTO=");
        builder.append(projectInfoTO);
        builder.append("]");
        return builder.toString();
    }

    /**
     * Stores the given references as they are; any argument may be null.
     */
    public MatchingPenaltiesTO(MatchingProfilePenaltiesTO tmMatchingPenaltiesTO,
			MatchingProfilePenaltiesTO termMatchingPenaltiesTO, TagsTO tagsMapping,
			TagsProjectInfoTO projectInfoTO) {
		super();
		this.tmMatchingPenaltiesTO = tmMatchingPenaltiesTO;
		this.termMatchingPenaltiesTO = termMatchingPenaltiesTO;
		this.tagsMapping = tagsMapping;
		this.projectInfoTO = projectInfoTO;
	}

	/**
	 * No-argument constructor leaves all fields null; the setters fill them later.
	 */
	public MatchingPenaltiesTO() {
		super();
	}

	public MatchingProfilePenaltiesTO getTmMatchingPenaltiesTO() {
		return tmMatchingPenaltiesTO;
	}

	public MatchingProfilePenaltiesTO getTermMatchingPenaltiesTO() {
		return termMatchingPenaltiesTO;
	}

	public TagsTO getTagsMapping() {
		return tagsMapping;
	}

	public TagsProjectInfoTO getProjectInfoTO() {
		return projectInfoTO;
	}

	public void setTmMatchingPenaltiesTO(MatchingProfilePenaltiesTO tmMatchingPenaltiesTO) {
		this.tmMatchingPenaltiesTO = tmMatchingPenaltiesTO;
	}

	public void setTermMatchingPenaltiesTO(MatchingProfilePenaltiesTO termMatchingPenaltiesTO) {
		this.termMatchingPenaltiesTO = termMatchingPenaltiesTO;
	}

	public void setTagsMapping(TagsTO tagsMapping) {
		this.tagsMapping = tagsMapping;
	}

	public void setProjectInfoTO(TagsProjectInfoTO projectInfoTO) {
		this.projectInfoTO = projectInfoTO;
	}

	@Override
	public boolean equals(final Object o) {
		if (o == this) return true;
		if (!(o instanceof MatchingPenaltiesTO)) return false;
		final MatchingPenaltiesTO other = (MatchingPenaltiesTO)o;
		// canEqual lets a subclass refuse equality with this base type, so a.equals(b) and
		// b.equals(a) stay in agreement.
		if (!other.canEqual((Object)this)) return false;
		// Fields are read through the getters, so a subclass that overrides them changes what is
		// compared; two null fields count as equal.
		final Object this$tmMatchingPenaltiesTO = this.getTmMatchingPenaltiesTO();
		final Object other$tmMatchingPenaltiesTO = other.getTmMatchingPenaltiesTO();
		if (this$tmMatchingPenaltiesTO == null ? other$tmMatchingPenaltiesTO != null : !this$tmMatchingPenaltiesTO.equals(other$tmMatchingPenaltiesTO)) return false;
		final Object this$termMatchingPenaltiesTO = this.getTermMatchingPenaltiesTO();
		final Object other$termMatchingPenaltiesTO = other.getTermMatchingPenaltiesTO();
		if (this$termMatchingPenaltiesTO == null ? other$termMatchingPenaltiesTO != null : !this$termMatchingPenaltiesTO.equals(other$termMatchingPenaltiesTO)) return false;
		final Object this$tagsMapping = this.getTagsMapping();
		final Object other$tagsMapping = other.getTagsMapping();
		if (this$tagsMapping == null ? other$tagsMapping != null : !this$tagsMapping.equals(other$tagsMapping)) return false;
		final Object this$projectInfoTO = this.getProjectInfoTO();
		final Object other$projectInfoTO = other.getProjectInfoTO();
		if (this$projectInfoTO == null ? other$projectInfoTO != null : !this$projectInfoTO.equals(other$projectInfoTO)) return false;
		return true;
	}

	/**
	 * Subclasses that add state should override this to accept only their own type.
	 */
	protected boolean canEqual(final Object other) {
		return other instanceof MatchingPenaltiesTO;
	}

	@Override
	public int hashCode() {
		// Each field folds in as result*59 plus its hash, or 43 when null. With all four fields
		// null: 1*59+43=102, 102*59+43=6061, 6061*59+43=357642, 357642*59+43=21100921.
		final int PRIME = 59;
		int result = 1;
		final Object $tmMatchingPenaltiesTO = this.getTmMatchingPenaltiesTO();
		result = result * PRIME + ($tmMatchingPenaltiesTO == null ? 43 : $tmMatchingPenaltiesTO.hashCode());
		final Object $termMatchingPenaltiesTO = this.getTermMatchingPenaltiesTO();
		result = result * PRIME + ($termMatchingPenaltiesTO == null ? 43 : $termMatchingPenaltiesTO.hashCode());
		final Object $tagsMapping = this.getTagsMapping();
		result = result * PRIME + ($tagsMapping == null ? 43 : $tagsMapping.hashCode());
		final Object $projectInfoTO = this.getProjectInfoTO();
		result = result * PRIME + ($projectInfoTO == null ? 43 : $projectInfoTO.hashCode());
		return result;
	}

}
