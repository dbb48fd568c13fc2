/*
 * Enumerates the date patterns offered, each pairing a java.text.SimpleDateFormat pattern with a
 * jQuery UI Datepicker pattern, a sample date and a flag for listing it to users. Callers pick a
 * constant and read these immutable strings through the four getters.
 */
package com.calrario.common.locale;

/**
 * The enum of possible date formats.
 */
public enum PMDateFormat {

    /**
     * Six field orders repeat in four groups: numeric month with dashes, then with slashes, then
     * abbreviated month with dashes and with slashes. In Datepicker syntax yy is a four-digit
     * year, y two digits and mm a two-digit month, so yyyy here becomes yy in the second string.
     */
    DAY_MONTH_LONGYEAR("dd-MM-yyyy", "dd-mm-yy", "31-12-1999", true),
    MONTH_DAY_LONGYEAR("MM-dd-yyyy","mm-dd-yy", "12-31-1999", true),
    LONGYEAR_MONTH_DAY("yyyy-MM-dd", "yy-mm-dd", "1999-12-31", true),
    SHORTYEAR_MONTH_DAY("yy-MM-dd", "y-mm-dd", "99-12-31", true),
    DAY_MONTH_SHORTYEAR("dd-MM-yy", "dd-mm-y", "31-12-99", true),
    MONTH_DAY_YEAR("MM-dd-yy", "mm-dd-y", "12-31-1999",true),
    
    DAY_MONTH_LONGYEAR_SLASH("dd/MM/yyyy", "dd/mm/yy", "31/12/1999", true),
    MONTH_DAY_LONGYEAR_SLASH("MM/dd/yyyy","mm/dd/yy", "12/31/1999", true),
    LONGYEAR_MONTH_DAY_SLASH("yyyy/MM/dd", "yy/mm/dd", "1999/12/31", true),
    SHORTYEAR_MONTH_DAY_SLASH("yy/MM/dd", "y/mm/dd", "99/12/31", true),
    DAY_MONTH_SHORTYEAR_SLASH("dd/MM/yy", "dd/mm/y", "31/12/99", true),
    MONTH_DAY_YEAR_SLASH("MM/dd/yy", "mm/dd/y", "12/31/1999", true),

    /**
     * MMM prints the locale's abbreviated month name, Dec in the sample, and Datepicker's M is
     * likewise the short month name.
     */
    DAY_MEDIUMMONTH_LONGYEAR("dd-MMM-yyyy","dd-M-yy", "31-Dec-1999", true),
    MEDIUMMONTH_DAY_LONGYEAR("MMM-dd-yyyy","M-dd-yy", "Dec-31-1999", true),
    LONGYEAR_MEDIUMMONTH_DAY("yyyy-MMM-dd", "yy-M-dd", "1999-Dec-31", true),
    SHORTYEAR_MEDIUMMONTH_DAY("yy-MMM-dd", "y-M-dd", "99-Dec-31", true),
    DAY_MEDIUMMONTH_SHORTYEAR("dd-MMM-yy","dd-M-y", "31-Dec-99", true),
    MEDIUMMONTH_DAY_YEAR("MMM-dd-yy","M-dd-y", "Dec-31-1999", true),
    
    DAY_MEDIUMMONTH_LONGYEAR_SLASH("dd/MMM/yyyy","dd/M/yy", "31/Dec/1999", true),
    MEDIUMMONTH_DAY_LONGYEAR_SLASH("MMM/dd/yyyy","M/dd/yy", "Dec/31/1999", true),
    LONGYEAR_MEDIUMMONTH_DAY_SLASH("yyyy/MMM/dd", "yy/M/dd", "1999/Dec/31", true),
    SHORTYEAR_MEDIUMMONTH_DAY_SLASH("yy/MMM/dd", "y/M/dd", "99/Dec/31", true),
    DAY_MEDIUMMONTH_SHORTYEAR_SLASH("dd/MMM/yy","dd/M/y", "31/Dec/99", true),
    MEDIUMMONTH_DAY_YEAR_SLASH("MMM/dd/yy","M/dd/y", "Dec/31/1999", true),

    // UTC is always longyear-month-day
    UTC("yyyy-MM-dd", "yy-mm-dd", "1999-12-31", false),
    /**
     * The quoted 'T' and 'Z' are literal text, so no real zone offset is written; SSS adds
     * milliseconds, as in 1999-12-31T00:12:32.000Z.
     */
    LONGYEAR_MONTH_DAY_TIME_UTC("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yy-mm-dd 'T'HH:mm:ss'Z'", "1999-12-31T00:12:32Z", false),
    
    PROJECT_ACTIONS_HISTORY_LOG("yyyy-MM-dd HH:mm:ss,SSS", "yyyy-MM-dd HH:mm:ss,SSS", "2014-02-05 09:37:05,475", false),

    /**
     * kk is the hour from 1 to 24 and z the zone name, GMT in the sample.
     */
    EDITOR_SIMPLE_DATE_FORMAT("yyyy-MM-dd kk:mm:ss z","yyyy-MM-dd kk:mm:ss z", "2014-02-05 09:37:05 GMT", false),

    /**
     * Only underscores separate the fields, so the output has no slash or colon; S is
     * milliseconds, 132 in the sample.
     */
    FORMAT_LONG_DATE_FILE_SYSTEM_WRITABLE("yyyy_MM_dd_HH_mm_ss_S","yyyy_MM_dd_HH_mm_ss_S", "2016_05_05_12_23_23_132", false);
    
    /**
     * The format string for java.text.SimpleDateFormat
     */
    private final String format;
    /**
     * The format for JQuery UI Datepicker.
     */
    private final String jQueryUIFormat;
    /**
     * An example date string for this format.
     */
    private final String example;
    
    /**
     * False only for the last five constants, the fixed UTC, log, editor and file-name patterns.
     */
    private final boolean showInInterface;

    private PMDateFormat(String format, String jQueryUIFormat, String example, boolean showInInterface)
    {
        this.format = format;
        this.jQueryUIFormat = jQueryUIFormat;
        this.example = example;
        this.showInInterface = showInInterface;
    }

	/**
	 * @return the example
	 */
	public String getExample() {
		return example;
	}

	/**
	 * @return the jQueryUIFormat
	 */
	public String getJQueryUIFormat() {
		return jQueryUIFormat;
	}

	/**
	 * @return the format
	 */
	public String getFormat() {
		return format;
	}

	/**
	 * @return the showInInterface
	 */
	public boolean isShowInInterface() {
		return showInInterface;
	}
}
