/*
 * Character auto-conversion options: the parent's all-segments and run-context flags plus a
 * characters switch. Its toString only wraps the parent's text.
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
	 * should characters automatic conversion be turned on?
	 */
	private boolean useAutoConvertionForCharacters;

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
		this.useAutoConvertionForCharacters = forCharacters;
	}

	/**
	 * @return the useAutoConvertionForCharacters
	 */
	public boolean isUseAutoConvertionForCharacters() {
		return useAutoConvertionForCharacters;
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
