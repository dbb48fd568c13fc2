/*
 * Carries the penalty settings used in matching as a serializable transfer object: a default
 * penalty profile, a language-variant profile, a String-keyed map of profiles, and the project
 * tags. All four fields are plain mutable references. They are set through the constructors or
 * setters with no validation, and the two-argument constructor leaves the map and the variant
 * profile null. toString hands off to toCustomString, which prints only non-null fields. equals
 * and hashCode both cover all four fields in the same order and treat two nulls as matching.
 */
package com.calrario.xtmcommon.tags;

import com.calrario.common.text.SerializationUtils;
import com.calrario.xtmcommon.tags.profile.PenaltyProfileTO;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class MatchingProfilePenaltiesTO implements Serializable {
	private static final long serialVersionUID = -6430550300043206128L;

	private Map<String, PenaltyProfileTO> targetLanguagePenaltyProfileTOMap;
	private PenaltyProfileTO defaultPenaltyProfileTO;
	private PenaltyProfileTO languageVariantedPenaltyProfileTO;
	private List<ProjectTag> projectTags;

	public MatchingProfilePenaltiesTO(PenaltyProfileTO defaultPenaltyProfileTO, List<ProjectTag> projectTags) {
		this.defaultPenaltyProfileTO = defaultPenaltyProfileTO;
		this.projectTags = projectTags;
	}

	/**
	 * Skips each null field entirely, so an object with every field null prints
	 * "MatchingProfilePenaltiesTO []". Every printed field except the map is followed by ", ", so
	 * when the map is null but another field is set, the text ends with ", ]".
	 */
	public String toCustomString() {
		StringBuilder builder = new StringBuilder();
		builder.append("MatchingProfilePenaltiesTO [");
		if (defaultPenaltyProfileTO != null) {
			builder.append("defaultPenaltyProfileTO=");
			builder.append(defaultPenaltyProfileTO);
			builder.append(", ");
		}
		if (projectTags != null) {
			builder.append("projectTags=");
			// Passes the list with a limit of 3, so the tag list is printed in the reduced form
			// SerializationUtils gives rather than element by element.
			builder.append(SerializationUtils.serializeCollectionWithReducedSize(projectTags, 3));
			builder.append(", ");
		}
		if (languageVariantedPenaltyProfileTO != null) {
			builder.append("languageVariantedPenaltyProfileTO=");
			builder.append(languageVariantedPenaltyProfileTO);
			builder.append(", ");
		}
		if (targetLanguagePenaltyProfileTOMap != null) {
			builder.append("targetLanguagePenaltyProfileTOMap=");
			// Uses the same limit of 3 for the map, so a large map does not blow up the printed
			// text.
			builder.append(SerializationUtils.serializeMapWithReducedSize(targetLanguagePenaltyProfileTOMap, 3));
		}
		builder.append("]");
		return builder.toString();
	}

	@Override
	public String toString() {
		return toCustomString();
	}

	public MatchingProfilePenaltiesTO() {
		super();
	}

	public Map<String, PenaltyProfileTO> getTargetLanguagePenaltyProfileTOMap() {
		return targetLanguagePenaltyProfileTOMap;
	}

	public PenaltyProfileTO getDefaultPenaltyProfileTO() {
		return defaultPenaltyProfileTO;
	}

	public PenaltyProfileTO getLanguageVariantedPenaltyProfileTO() {
		return languageVariantedPenaltyProfileTO;
	}

	public List<ProjectTag> getProjectTags() {
		return projectTags;
	}

	public void setTargetLanguagePenaltyProfileTOMap(Map<String, PenaltyProfileTO> targetLanguagePenaltyProfileTOMap) {
		this.targetLanguagePenaltyProfileTOMap = targetLanguagePenaltyProfileTOMap;
	}

	public void setDefaultPenaltyProfileTO(PenaltyProfileTO defaultPenaltyProfileTO) {
		this.defaultPenaltyProfileTO = defaultPenaltyProfileTO;
	}

	public void setLanguageVariantedPenaltyProfileTO(PenaltyProfileTO languageVariantedPenaltyProfileTO) {
		this.languageVariantedPenaltyProfileTO = languageVariantedPenaltyProfileTO;
	}

	public void setProjectTags(List<ProjectTag> projectTags) {
		this.projectTags = projectTags;
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof MatchingProfilePenaltiesTO)) return false;
		MatchingProfilePenaltiesTO other = (MatchingProfilePenaltiesTO) o;
		// Asking the other object's canEqual keeps equality symmetric if a subclass overrides
		// canEqual to narrow what it accepts.
		if (!other.canEqual((Object) this)) return false;
		Object this$targetLanguagePenaltyProfileTOMap = this.getTargetLanguagePenaltyProfileTOMap();
		Object other$targetLanguagePenaltyProfileTOMap = other.getTargetLanguagePenaltyProfileTOMap();
		if (this$targetLanguagePenaltyProfileTOMap == null ?
			other$targetLanguagePenaltyProfileTOMap != null :
			!this$targetLanguagePenaltyProfileTOMap.equals(other$targetLanguagePenaltyProfileTOMap))
			return false;
		Object this$defaultPenaltyProfileTO = this.getDefaultPenaltyProfileTO();
		Object other$defaultPenaltyProfileTO = other.getDefaultPenaltyProfileTO();
		if (this$defaultPenaltyProfileTO == null ?
			other$defaultPenaltyProfileTO != null :
			!this$defaultPenaltyProfileTO.equals(other$defaultPenaltyProfileTO)) return false;
		Object this$languageVariantedPenaltyProfileTO = this.getLanguageVariantedPenaltyProfileTO();
		Object other$languageVariantedPenaltyProfileTO = other
			.getLanguageVariantedPenaltyProfileTO();
		if (this$languageVariantedPenaltyProfileTO == null ?
			other$languageVariantedPenaltyProfileTO != null :
			!this$languageVariantedPenaltyProfileTO
				.equals(other$languageVariantedPenaltyProfileTO))
			return false;
		Object this$projectTags = this.getProjectTags();
		Object other$projectTags = other.getProjectTags();
		if (this$projectTags == null ?
			other$projectTags != null :
			!this$projectTags.equals(other$projectTags))
			return false;
		return true;
	}

	/**
	 * Subclasses override this hook to refuse equality with plain instances of this class.
	 */
	protected boolean canEqual(Object other) {return other instanceof MatchingProfilePenaltiesTO;}

	@Override
	public int hashCode() {
		final int PRIME = 59;
		int result = 1;
		Object $targetLanguagePenaltyProfileTOMap = this.getTargetLanguagePenaltyProfileTOMap();
		result = result * PRIME +
				 ($targetLanguagePenaltyProfileTOMap == null ?
				  43 :
				  $targetLanguagePenaltyProfileTOMap.hashCode());
		Object $defaultPenaltyProfileTO = this.getDefaultPenaltyProfileTO();
		result = result * PRIME +
				 ($defaultPenaltyProfileTO == null ?
				  43 :
				  $defaultPenaltyProfileTO.hashCode());
		Object $languageVariantedPenaltyProfileTO = this.getLanguageVariantedPenaltyProfileTO();
		result = result * PRIME +
				 ($languageVariantedPenaltyProfileTO == null ?
				  43 :
				  $languageVariantedPenaltyProfileTO.hashCode());
		Object $projectTags = this.getProjectTags();
		result = result * PRIME + ($projectTags == null ? 43 : $projectTags.hashCode());
		return result;
	}
}
