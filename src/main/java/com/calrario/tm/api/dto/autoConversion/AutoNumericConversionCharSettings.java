package com.calrario.tm.api.dto.autoConversion;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import com.google.common.collect.Maps;
import com.calrario.common.locale.LocaleIANACodes;
import com.calrario.common.locale.LocaleUtils;
import com.calrario.common.text.SerializationUtils;

import java.io.Serializable;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import lombok.ToString;

@JsonDeserialize(builder = AutoNumericConversionCharSettings.AutoNumericConversionCharSettingsBuilder.class)
public class AutoNumericConversionCharSettings implements Serializable {
	private static final long serialVersionUID = 6085926898956963623L;
	private final Map<String, AutoNumericConversionCharLanguageSettings> charSettingsPerLanguage;
	//cache of format symbols per language, shared by all instances
	private static final Map<LocaleIANACodes.LANGUAGE_CODE, DecimalFormatSymbols> FORMAT_SYMBOLS_PER_LANGUAGE_MAP = Maps.newConcurrentMap();

	private String version;

	/**
	 * constructor
	 *
	 * @param charSettingsPerLanguage map: language -> char settings
	 * @param version version
	 */
	AutoNumericConversionCharSettings(Map<String, AutoNumericConversionCharLanguageSettings> charSettingsPerLanguage, String version) {
		this.charSettingsPerLanguage = charSettingsPerLanguage == null ? new HashMap<String, AutoNumericConversionCharLanguageSettings>() : charSettingsPerLanguage;
		this.version = version;
	}

	/**
	 * fill language settings:
	 *
	 * checks for all properties needed in the language settings if they are configured or still need to be filled by java's DecimalFormatSymbols methods
	 *
	 * @param languageCode input language-code. note: this has to be supported by the underlying java.util.Locale.
	 * @return processed/filled settings char instance.
	 */
	public AutoNumericConversionCharLanguageSettings fillLanguageSettings(LocaleIANACodes.LANGUAGE_CODE languageCode) {
		AutoNumericConversionCharLanguageSettings autoNumericConversionCharLanguageSettings = this.charSettingsPerLanguage.get(languageCode.getUnderscoredCode());
		if (autoNumericConversionCharLanguageSettings == null) {
			//create an empty one!
			autoNumericConversionCharLanguageSettings = new AutoNumericConversionCharLanguageSettings();
			this.charSettingsPerLanguage.put(languageCode.getUnderscoredCode(), autoNumericConversionCharLanguageSettings);
		}

		//decimal seperator
		if (autoNumericConversionCharLanguageSettings.getDecimalSeparator() == '\u0000') {
			//not-set - fill from java!
			DecimalFormatSymbols formatSymbols = getFormatSymbols(languageCode);
			char decimalSeparator = formatSymbols.getDecimalSeparator();
			autoNumericConversionCharLanguageSettings.setDecimalSeparator(decimalSeparator);
		}

		//grouping seperator
		if (autoNumericConversionCharLanguageSettings.getGroupingSeparator() == '\u0000') {
			//not-set - fill from java!
			DecimalFormatSymbols formatSymbols = getFormatSymbols(languageCode);
			char groupSeparator = formatSymbols.getGroupingSeparator();
			autoNumericConversionCharLanguageSettings.setGroupingSeparator(groupSeparator);
		}

		//percentChar
		if (autoNumericConversionCharLanguageSettings.getPercentChar() == '\u0000') {
			//not-set - fill from java!
			DecimalFormatSymbols formatSymbols = getFormatSymbols(languageCode);
			char percentChar = formatSymbols.getPercent();
			autoNumericConversionCharLanguageSettings.setPercentChar(percentChar);
		}

		return autoNumericConversionCharLanguageSettings;
	}

	private Locale getJavaLocale(LocaleIANACodes.LANGUAGE_CODE languageCode) {
		java.util.Locale sLocale = LocaleUtils.getJavaLocale(languageCode);
		return sLocale;
	}

	/**
	 * get DecimalFormatSymbols instance for language
	 *
	 * @param languageCode
	 * @return the cached or newly created DecimalFormatSymbols
	 */
	private DecimalFormatSymbols getFormatSymbols(LocaleIANACodes.LANGUAGE_CODE languageCode) {
		DecimalFormatSymbols decimalFormatSymbols = FORMAT_SYMBOLS_PER_LANGUAGE_MAP.get(languageCode);
		if (decimalFormatSymbols == null) {
			Locale javaLocale = getJavaLocale(languageCode);
			decimalFormatSymbols = DecimalFormatSymbols.getInstance(javaLocale);
			FORMAT_SYMBOLS_PER_LANGUAGE_MAP.put(languageCode, decimalFormatSymbols);
		}
		return decimalFormatSymbols;
	}

	/**
	 * @return the settings for languages
	 */
	public Map<String, AutoNumericConversionCharLanguageSettings> getCharSettingsPerLanguage() {
		return this.charSettingsPerLanguage;
	}

	/**
	 * @return the version
	 */
	public String getVersion() {
		return version;
	}

	/**
	 * @param version the version to set
	 */
	public void setVersion(String version) {
		this.version = version;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("AutoNumericConversionCharSettings [charSettingsPerLanguage=");
		builder.append(SerializationUtils.serializeMapWithReducedSize(this.charSettingsPerLanguage, 3));
		builder.append("]");
		return builder.toString();
	}

	/**
	 * @return the builder
	 */
	public static AutoNumericConversionCharSettingsBuilder builder() {
		return new AutoNumericConversionCharSettingsBuilder();
	}

	@JsonPOJOBuilder(withPrefix = "")
	@ToString
	public static final class AutoNumericConversionCharSettingsBuilder {
		private Map<String, AutoNumericConversionCharLanguageSettings> charSettingsPerLanguage;
		private String version;

		AutoNumericConversionCharSettingsBuilder() {
		}

		public AutoNumericConversionCharSettingsBuilder charSettingsPerLanguage(
				Map<String, AutoNumericConversionCharLanguageSettings> charSettingsPerLanguage) {
			this.charSettingsPerLanguage = charSettingsPerLanguage;
			return this;
		}

		public AutoNumericConversionCharSettingsBuilder version(String version) {
			this.version = version;
			return this;
		}

		public AutoNumericConversionCharSettings build() {
			return new AutoNumericConversionCharSettings(charSettingsPerLanguage, version);
		}
	}

}
