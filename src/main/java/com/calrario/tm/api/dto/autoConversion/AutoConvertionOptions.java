/*
 * Holds one numeric and one character auto-conversion option set, each built through its setter
 * from raw flags, char settings and run contexts. The getters never return null. An unset part
 * yields a newly built disabled instance on each call, and that instance is not stored back.
 * toString shows the stored fields, so unset parts print as null. The main method builds both
 * parts with both run contexts and prints the JSON string produced by JsonUtils.toGson.
 */
package com.calrario.tm.api.dto.autoConversion;

import com.google.common.collect.Lists;
import com.google.common.collect.Sets;
import com.calrario.common.text.JsonUtils;

import java.io.Serializable;
import java.util.EnumSet;
import java.util.HashMap;

/**
 * container for auto-conversion options.
 *
 *
 */
public class AutoConvertionOptions implements Serializable {
	private static final long serialVersionUID = -932598284191910845L;

	/**
	 * {@link AutoNumericConversionOptions}
	 */
	private AutoNumericConversionOptions autoNumbersConversionOptions;
	/**
	 * {@link AutoCharacterConversionOptions}
	 */
	private AutoCharacterConversionOptions autoCharactersConversionOptions;

	/**
	 * @return the autoNumbersConversionOptions, or disabled options if not set
	 */
	public AutoNumericConversionOptions getAutoNumbersConversionOptions() {
		// Disabled default: both switches false, with null char settings and null run contexts, so
		// both run flags are false.
		return this.autoNumbersConversionOptions == null
				? new AutoNumericConversionOptions(false, false, null, null)
				: this.autoNumbersConversionOptions;
	}

	/**
	 * sets the numeric auto-conversion options
	 *
	 * @param autoConvertionForAll
	 * @param autoConvertionForNumeric
	 * @param charSettings
	 * @param autoConversionRunEnum
	 */
	public void setAutoNumbersConversionOptions(boolean autoConvertionForAll, boolean autoConvertionForNumeric,
			AutoNumericConversionCharSettings charSettings, EnumSet<AutoConversionRunEnum> autoConversionRunEnum) {

		// Replaces any earlier numeric options as a whole. charSettings is kept by reference and
		// may be null.
		autoNumbersConversionOptions = new AutoNumericConversionOptions(autoConvertionForAll, autoConvertionForNumeric,
				charSettings, autoConversionRunEnum);
	}

	/**
	 * @return the autoCharactersConversionOptions, or disabled options if not set
	 */
	public AutoCharacterConversionOptions getAutoCharactersConversionOptions() {

		// Same pattern as the numeric getter: a fresh all-false instance that callers can query
		// without a null check.
		return this.autoCharactersConversionOptions == null ? new AutoCharacterConversionOptions(false, false, null)
				: this.autoCharactersConversionOptions;
	}

	/**
	 * sets the character auto-conversion options
	 *
	 * @param autoConvertionForAll
	 * @param autoConvertionForCharacters
	 * @param autoConversionRunEnum
	 */
	public void setAutoCharactersConversionOptions(boolean autoConvertionForAll, boolean autoConvertionForCharacters,
			EnumSet<AutoConversionRunEnum> autoConversionRunEnum) {

		autoCharactersConversionOptions = new AutoCharacterConversionOptions(autoConvertionForAll,
				autoConvertionForCharacters, autoConversionRunEnum);
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("AutoConvertionOptions [autoNumbersConversionOptions=");
		builder.append(this.autoNumbersConversionOptions);
		builder.append(", autoCharactersConversionOptions=");
		builder.append(this.autoCharactersConversionOptions);
		builder.append("]");
		return builder.toString();
	}

	//TEST
	public static void main(String[] args) {
		AutoConvertionOptions autoConvertionOptions = new AutoConvertionOptions();

		// Guava builds an EnumSet from the list, so both contexts end up enabled in each part.
		EnumSet<AutoConversionRunEnum> autoConversionRunEnum = Sets
				.newEnumSet(
						Lists.newArrayList(AutoConversionRunEnum.EDITOR_MATCH_UPDATE,
								AutoConversionRunEnum.ANALYSIS),
						AutoConversionRunEnum.class);

		autoConvertionOptions.setAutoCharactersConversionOptions(true, true, autoConversionRunEnum);

		// An empty language map. fillLanguageSettings later creates entries and fills missing
		// characters from Java locale data.
		AutoNumericConversionCharSettings charSettings = AutoNumericConversionCharSettings.builder().charSettingsPerLanguage(new HashMap<>()).build();
		autoConvertionOptions.setAutoNumbersConversionOptions(true, true, charSettings, autoConversionRunEnum);

		String gson = JsonUtils.toGson(autoConvertionOptions);
		System.out.println(gson);
	}

}
