/*
 * Numeric auto-conversion options: the parent's all-segments and run-context flags plus a numeric
 * switch and per-language char settings. isUseAutoConversionForAllOrNumerics combines the two
 * switches. The run contexts are checked separately through the parent's checkForRunOptions. The
 * deprecated setters are the only way to change state after construction.
 */
package com.calrario.tm.api.dto.autoConversion;

import java.util.EnumSet;

/**
 * specific options class for Number Auto-conversion.
 *
 *
 */
public class AutoNumericConversionOptions extends AutoConversionGeneralOptions {
	private static final long serialVersionUID = -3161263066672154104L;

	/**
	 * should numeric automatic conversion be turned on?
	 */
	private boolean useAutoConvertionForNumeric;
	/**
	 * containing all settings that will determine behavior of auto-conversion
	 */
	private AutoNumericConversionCharSettings charSettings;

	/**
	 * default constructor
	 */
	@Deprecated
	public AutoNumericConversionOptions() {
		super();
	}

	/**
	 * constructor
	 *
	 * @param useAutoConvertionForAllSegments
	 * @param useAutoConvertionForNumeric
	 * @param charSettings
	 * @param autoConversionRunEnum
	 */
	public AutoNumericConversionOptions(boolean useAutoConvertionForAllSegments, boolean useAutoConvertionForNumeric,
			AutoNumericConversionCharSettings charSettings, EnumSet<AutoConversionRunEnum> autoConversionRunEnum) {
		super(useAutoConvertionForAllSegments, autoConversionRunEnum);
		this.useAutoConvertionForNumeric = useAutoConvertionForNumeric;
		// Stored as given, so a null charSettings stays null and the caller's instance is shared.
		this.charSettings = charSettings;
	}

	/**
	 * helper method
	 *
	 * @return true if auto-conversion is on for all segments or for numerics
	 */
	public boolean isUseAutoConversionForAllOrNumerics() {
		// Either flag is enough: all-segments false with numeric true gives true, and both false
		// gives false.
		boolean turnedOn = isUseAutoConvertionForAllSegments() || isUseAutoConvertionForNumeric();
		return turnedOn;
	}

	/**
	 * @return the useAutoConvertionForNumeric
	 */
	public boolean isUseAutoConvertionForNumeric() {
		return useAutoConvertionForNumeric;
	}

	/**
	 * @return the charSettings
	 */
	public AutoNumericConversionCharSettings getCharSettings() {
		return charSettings;
	}

	/**
	 * set autoconversion for numerics.
	 *
	 * @param useAutoConvertionForNumeric true for on - false for off.
	 */
	@Deprecated
	public void setUseAutoConvertionForNumeric(boolean useAutoConvertionForNumeric) {
		this.useAutoConvertionForNumeric = useAutoConvertionForNumeric;
	}

	/**
	 * set auto-conversion char-settings. might be null.
	 *
	 * @param charSettings the charSetting to set
	 */
	@Deprecated
	public void setCharSettings(AutoNumericConversionCharSettings charSettings) {
		this.charSettings = charSettings;
	}

	@Override
	public String toString() {
		// Delegates so the output nests the parent's text: the numeric flag, then the char
		// settings (or null), then the general flags.
		return toCustomString();
	}

	private String toCustomString() {
		StringBuilder builder = new StringBuilder();
		builder.append("AutoNumericConversionOptions [useAutoConvertionForNumeric=");
		builder.append(this.useAutoConvertionForNumeric);
		builder.append(", charSettings=");
		// A null charSettings prints as null. Otherwise its own toString prints the language map
		// through SerializationUtils.
		builder.append(this.charSettings);
		builder.append(", toString()=");
		builder.append(super.toString());
		builder.append("]");
		return builder.toString();
	}

}
