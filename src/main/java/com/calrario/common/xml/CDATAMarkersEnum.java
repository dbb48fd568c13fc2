/*
 * Pairs the CDATA start and end markers, gives each the text to use when it appears unmatched, and
 * links each marker to the one expected after it.
 */
package com.calrario.common.xml;

import com.calrario.common.text.TextUtils;

public enum CDATAMarkersEnum {

	/**
	 * An unmatched start marker is kept as it is.
	 */
	START_MARKER("<![CDATA[", "<![CDATA["), 
	END_MARKER("]]>", TextUtils.escapeCdataEnd("]]>"));

	private String textRepresentation;
	private String replacementWhenDontMatch;
	private CDATAMarkersEnum nextExpected;

	static {
		// Set here because START_MARKER's constructor runs before END_MARKER exists, so the link
		// can't be passed to the constructor.
		START_MARKER.nextExpected = END_MARKER;
		END_MARKER.nextExpected = START_MARKER;
	}

	private CDATAMarkersEnum(String textRepresentation, String replacementWhenDontMatch) {
		this.textRepresentation = textRepresentation;
		this.replacementWhenDontMatch = replacementWhenDontMatch;
	}

	public String getTextRepresentation() {
		return textRepresentation;
	}

	public String getReplacementWhenDontMatch() {
		return replacementWhenDontMatch;
	}

	public CDATAMarkersEnum getNextExpected() {
		return nextExpected;
	}

}
