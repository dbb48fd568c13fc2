package com.calrario.common.enums;

/**
 * 
 * Defines segmentation method for providing translation
 *
 */
public enum TranslationSegmentationEnum {
	/**
	 * Translate content structured in paragraphs
	 */
	PARAGRAPH_SEGMENTATION,
	
	/**
	 * Translate content structured on sentences
	 */
	SENTECE_SEGMENTATION
}
