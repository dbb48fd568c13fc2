/*
 * Carries marketing transcreation settings: whether the feature is on, how many alternative
 * translations to produce, which segmentation type to use, and whether anonymization applies.
 * Lombok generates getters, setters, equals and hashCode over all four fields, and both
 * constructors; the all-args constructor takes its arguments in field declaration order.
 */
package com.calrario.tmapi.dto;

import com.calrario.common.enums.TranslationSegmentationEnum;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Getter
@Setter
@EqualsAndHashCode
@NoArgsConstructor
@AllArgsConstructor
public class MarketingTranscreationTO implements Serializable {
	private static final long serialVersionUID = 7737280659421208921L;
	private boolean enabled;
	private int numberOfAlternativeTranslations;
	private TranslationSegmentationEnum  segmentationType;
	private boolean anonymization;

	/**
	 * Written by hand so that every field appears, named, in declaration order.
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("MarketingTranscreationTO{").append("enabled=").append(enabled)
				.append(", numberOfAlternativeTranslations=").append(numberOfAlternativeTranslations)
				.append(", segmentationType=").append(segmentationType)
				.append(", anonymization=").append(anonymization)
				.append('}');
		return sb.toString();
	}

}
