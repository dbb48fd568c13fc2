/*
 * Enumerates time patterns, each with a SimpleDateFormat pattern, a jQuery-side pattern, optional
 * user-facing text and a flag for listing it to users.
 */
package com.calrario.common.locale;

public enum PMTimeFormat {
	
    /**
     * Each SimpleDateFormat pattern starts with a space that prints literally, while the jQuery
     * pattern has none; H is the hour from 0 to 23, and HH pads it to two digits.
     */
    SHORTHOUR_MINUTES(" H:mm", "H:mm", true), LONGHOUR_MINUTES(" HH:mm", "HH:mm", true), LONGHOUR_MINUTES_SECONDS(" HH:mm:ss", "HH:mm:ss", true),
    
    /**
     * The a marker prints AM or PM, so these constants carry explicit display text naming AM/PM.
     */
    SHORTHOUR_MINUTES_AM_PM(" h:mm a", "h:mm TT", "h:mm AM/PM", true), LONGHOUR_MINUTES_AM_PM(" hh:mm a", "hh:mm TT", "hh:mm AM/PM", true), LONGHOUR_MINUTES_SECONDS_AM_PM(" hh:mm:ss a", "hh:mm:ss TT", "hh:mm:ss AM/PM", true),

    /**
     * No leading space; appended to the UTC date pattern it gives yyyy-MM-dd'T'HH:mm:ss'Z'.
     */
    UTC("'T'HH:mm:ss'Z'", "'T'HH:mm:ss'Z'", false);
    
    /**
     * The format string for java.text.SimpleDateFormat
     */
    private final String format;
    /**
     * The format for JQuery UI Datepicker.
     */
    private final String jQueryUIFormat;
    /**
     * The format for display to a user.
     */
    private final String displayFormat;
    
    /**
     * Whether this format should be shown in the interface to the user.
     */
    private final boolean showInInterface;

    /**
     * Stores a null displayFormat, which getDisplayFormat replaces with format.
     */
    private PMTimeFormat(String format, String jQueryUIFormat, boolean showInInterface)
    {
    	this(format, jQueryUIFormat, null, showInInterface);
    }
    
    private PMTimeFormat(String format, String jQueryUIFormat, String displayFormat, boolean showInInterface)
    {
        this.format = format;
        this.jQueryUIFormat = jQueryUIFormat;
        this.displayFormat = displayFormat;
        this.showInInterface = showInInterface;
    }

    /**
     * @return the simple date format
     */
    public String getFormat()
    {
        return format;
    }

    /**
     * @return the format compatible with JQuery UI Datepicker
     */
    public String getJQueryUIFormat()
    {
        return jQueryUIFormat;
    }
    
    /**
     * @return the format used for display to a user, or the simple date format if none is set.
     */
    public String getDisplayFormat()
    {
    	// For example SHORTHOUR_MINUTES has no display text, so this returns " H:mm" with its
    	// leading space.
    	return displayFormat == null ? format : displayFormat;
    }

    /**
	 * Whether this format should be shown in the interface to the user.
     *
	 * @return the showInInterface
	 */
	public boolean isShowInInterface() {
		return showInInterface;
	}
}
