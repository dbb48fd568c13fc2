/*
 * The former form of LanguageCode, kept for LanguageCodeTest to compare against: the same order,
 * but every comparison goes through the shared default collator, which synchronizes each call.
 */
package com.calrario.common.locale;

import java.util.Objects;

import com.calrario.common.text.CollatorComparators;

public class LanguageCodeOld implements Comparable<LanguageCodeOld> {

	private final String languageCode;
	private final String languageDescription;

	public LanguageCodeOld(String languageCode, String languageDescription) {
		this.languageCode = languageCode;
		this.languageDescription = languageDescription;
	}

	@Override
	public int compareTo(LanguageCodeOld other) {
		int result = CollatorComparators.getDefaultCollator().compare(Objects.toString(languageDescription, ""),
				Objects.toString(other.languageDescription, ""));
		return result != 0 ? result : Objects.toString(languageCode, "").compareTo(Objects.toString(other.languageCode, ""));
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof LanguageCodeOld && Objects.equals(languageCode, ((LanguageCodeOld) obj).languageCode);
	}

	@Override
	public int hashCode() {
		return Objects.hashCode(languageCode);
	}
}
