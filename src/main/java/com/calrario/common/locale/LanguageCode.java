/*
 * A language code (such as en_US) with its description for display. Equal codes make equal
 * objects; the natural order follows the descriptions as the default collator orders them, then
 * the codes. The collation key of the description is made once per object, so sorting needs no
 * calls into the shared, synchronized collator.
 */
package com.calrario.common.locale;

import java.io.Serializable;
import java.text.CollationKey;
import java.util.Objects;

import com.calrario.common.text.CollatorComparators;

public class LanguageCode implements Comparable<LanguageCode>, Serializable {

	private static final long serialVersionUID = 1L;

	private final String languageCode;
	private final String languageDescription;
	/** Not serialized; made again on the first comparison after deserialization. */
	private transient CollationKey descriptionKey;

	public LanguageCode(String languageCode, String languageDescription) {
		this.languageCode = languageCode;
		this.languageDescription = languageDescription;
		this.descriptionKey = createDescriptionKey();
	}

	public String getLanguageCode() {
		return languageCode;
	}

	public String getLanguageDescription() {
		return languageDescription;
	}

	private CollationKey createDescriptionKey() {
		return CollatorComparators.getDefaultCollator().getCollationKey(languageDescription == null ? "" : languageDescription);
	}

	private CollationKey getDescriptionKey() {
		if (descriptionKey == null) {
			descriptionKey = createDescriptionKey();
		}
		return descriptionKey;
	}

	@Override
	public int compareTo(LanguageCode other) {
		int result = getDescriptionKey().compareTo(other.getDescriptionKey());
		return result != 0 ? result : Objects.toString(languageCode, "").compareTo(Objects.toString(other.languageCode, ""));
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof LanguageCode && Objects.equals(languageCode, ((LanguageCode) obj).languageCode);
	}

	@Override
	public int hashCode() {
		return Objects.hashCode(languageCode);
	}

	@Override
	public String toString() {
		return "[LCode=" + languageCode + "]";
	}
}
