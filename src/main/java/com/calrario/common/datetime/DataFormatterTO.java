/*
 * Serializable holder for a user's formatting preferences: date and time patterns, first weekday,
 * time zone, language code and total-time format. Both constructors fill everything except
 * totalTimeFormat, which is set only through its setter. equals and hashCode cover all six fields,
 * so two holders with the same settings are interchangeable as map keys. toString gives a
 * bracketed list of the non-null fields.
 */
package com.calrario.common.datetime;

import com.calrario.common.locale.LocaleIANACodes;
import com.calrario.common.locale.PMDateFormat;
import com.calrario.common.locale.PMFirstWeekDay;
import com.calrario.common.locale.PMTimeFormat;
import com.calrario.common.locale.TimeZoneEnum;

import java.io.Serializable;

public class DataFormatterTO implements Serializable {

	/**
	 * Fixed serial version; changing the field set without updating it can break reading
	 * previously serialized instances.
	 */
	private static final long serialVersionUID = 7027511379368411044L;

	private PMDateFormat dateFormat;

	private PMTimeFormat timeFormat;

	private TimeZoneEnum timeZoneEnum;

	private String languageCode;

	/**
	 * Left null by both constructors; it stays null until setTotalTimeFormat is called.
	 */
	private SimpleDataFormatter.PMTotalTimeFormat totalTimeFormat;

	private PMFirstWeekDay firstWeekDay;

	public DataFormatterTO() {
		super();
	}

	/**
	 * Stores the language code as the given string, with no conversion and no null check.
	 */
	public DataFormatterTO(PMDateFormat dateFormat, PMTimeFormat timeFormat, PMFirstWeekDay firstWeekDay,
			TimeZoneEnum timeZoneEnum, String languageCode) {
		super();
		this.dateFormat = dateFormat;
		this.timeFormat = timeFormat;
		this.firstWeekDay = firstWeekDay;
		this.timeZoneEnum = timeZoneEnum;
		this.languageCode = languageCode;
	}

	/**
	 * Defaults the first weekday to MONDAY and stores the language enum's underscored code; a null
	 * language gives a null languageCode rather than an exception.
	 */
	public DataFormatterTO(PMDateFormat dateFormat, PMTimeFormat timeFormat, TimeZoneEnum timeZoneEnum,
			LocaleIANACodes.LANGUAGE_CODE languageCode) {
		this(dateFormat, timeFormat, PMFirstWeekDay.MONDAY, timeZoneEnum,
				languageCode != null ? languageCode.getUnderscoredCode() : null);
	}

	public PMDateFormat getDateFormat() {
		return dateFormat;
	}

	public void setDateFormat(PMDateFormat dateFormat) {
		this.dateFormat = dateFormat;
	}

	public PMTimeFormat getTimeFormat() {
		return timeFormat;
	}

	public void setTimeFormat(PMTimeFormat timeFormat) {
		this.timeFormat = timeFormat;
	}

	public TimeZoneEnum getTimeZoneEnum() {
		return timeZoneEnum;
	}

	/**
	 * Unlike the other setters, this returns the instance so calls can be chained.
	 */
	public DataFormatterTO setTimeZoneEnum(TimeZoneEnum timeZoneEnum) {
		this.timeZoneEnum = timeZoneEnum;
		return this;
	}

	public String getLanguageCode() {
		return languageCode;
	}

	public void setLanguageCode(String languageCode) {
		this.languageCode = languageCode;
	}

	public SimpleDataFormatter.PMTotalTimeFormat getTotalTimeFormat() {
		return totalTimeFormat;
	}

	public void setTotalTimeFormat(SimpleDataFormatter.PMTotalTimeFormat totalTimeFormat) {
		this.totalTimeFormat = totalTimeFormat;
	}

	public PMFirstWeekDay getFirstWeekDay() {
		return firstWeekDay;
	}

	public void setFirstWeekDay(PMFirstWeekDay firstWeekDay) {
		this.firstWeekDay = firstWeekDay;
	}

	/**
	 * Mixes the same six fields that equals compares, with null counted as 0, so equal instances
	 * always get equal hashes.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((languageCode == null) ? 0 : languageCode.hashCode());
		result = prime * result + ((dateFormat == null) ? 0 : dateFormat.hashCode());
		result = prime * result + ((timeFormat == null) ? 0 : timeFormat.hashCode());
		result = prime * result + ((timeZoneEnum == null) ? 0 : timeZoneEnum.hashCode());
		result = prime * result + ((totalTimeFormat == null) ? 0 : totalTimeFormat.hashCode());
		result = prime * result + ((firstWeekDay == null) ? 0 : firstWeekDay.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		DataFormatterTO other = (DataFormatterTO) obj;
		// languageCode is the only field compared with equals, because it is a String; the
		// remaining fields are enum-typed and are compared by reference.
		if (languageCode == null) {
			if (other.languageCode != null) {
				return false;
			}
		} else if (!languageCode.equals(other.languageCode)) {
			return false;
		}
		if (dateFormat != other.dateFormat) {
			return false;
		}
		if (timeFormat != other.timeFormat) {
			return false;
		}
		if (timeZoneEnum != other.timeZoneEnum) {
			return false;
		}
		if (totalTimeFormat != other.totalTimeFormat) {
			return false;
		}
		if (firstWeekDay != other.firstWeekDay) {
			return false;
		}
		return true;
	}

	/**
	 * Skips null fields. Every appended field except firstWeekDay is followed by ", ", so when
	 * firstWeekDay is null the text ends with ", ]".
	 */
	public String toCustomString() {

		final StringBuilder builder = new StringBuilder();
		builder.append("DataFormatterTO [");
		if (dateFormat != null) {
			builder.append("dateFormat=");
			builder.append(dateFormat);
			builder.append(", ");
		}
		if (timeFormat != null) {
			builder.append("timeFormat=");
			builder.append(timeFormat);
			builder.append(", ");
		}
		if (timeZoneEnum != null) {
			builder.append("timeZoneEnum=");
			builder.append(timeZoneEnum);
			builder.append(", ");
		}
		if (languageCode != null) {
			builder.append("languageCode=");
			builder.append(languageCode);
			builder.append(", ");
		}
		if (totalTimeFormat != null) {
			builder.append("totalTimeFormat=");
			builder.append(totalTimeFormat);
			builder.append(", ");
		}
		if (firstWeekDay != null) {
			builder.append("firstWeekDay=");
			builder.append(firstWeekDay);
		}
		builder.append("]");

		return builder.toString();
	}

	@Override
	public String toString() {
		return toCustomString();
	}
}
