/*
 * Character auto-conversion options. It adds no state of its own, so every flag lives in
 * AutoConversionGeneralOptions, and its toString only wraps the parent's text.
 */
package com.calrario.tm.api.dto.autoConversion;

import java.util.EnumSet;

/**
 * specific options class for Characters Auto-conversion.
 *
 *
 */
public class AutoCharacterConversionOptions extends AutoConversionGeneralOptions {
	private static final long serialVersionUID = -5192692439986980018L;

	/**
	 * default constructor
	 */
	@Deprecated
	public AutoCharacterConversionOptions() {
		super();
	}

	/**
	 * constructor
	 *
	 * @param forAllSegments
	 * @param forCharacters
	 * @param autoConversionRunEnum
	 */
	public AutoCharacterConversionOptions(boolean forAllSegments, boolean forCharacters,
			EnumSet<AutoConversionRunEnum> autoConversionRunEnum) {
		// The parent turns the run-context set into flags. A null set leaves both run flags false.
		super(forAllSegments, autoConversionRunEnum);

	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("AutoCharacterConversionOptions [toString()=");
		builder.append(super.toString());
		builder.append("]");
		return builder.toString();
	}

}
