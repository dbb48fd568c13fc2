/*
 * Final subtype of SegmentInfoProviderException that always carries the same fixed message and no
 * cause.
 */
package com.calrario.common.text.segment;

public final class SegmentIdNewConfigurationException extends SegmentInfoProviderException {

	public SegmentIdNewConfigurationException() {
		super("New segment ID configuration detected, new ID provider will be used instead old.");
	}

}
