/*
 * Serializable holder for one custom attribute's allowed options, its chosen default and its
 * column display settings. The default must be one of the options: the two-argument constructor
 * and setDefaultOption throw otherwise. When no default is set, getDefaultOption falls back to the
 * first option, or to an empty string.
 */
package com.calrario.tmapi;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CustomAttirbuteInfoTO implements Serializable {

	private static final long serialVersionUID = -2495030096723948261L;
	
	private List<String> options;
	private String defaultOption;
	private Integer columnOrderNum;
	private String columnWidth;
	private String columnDisplayName;
	
	
	
	public CustomAttirbuteInfoTO() {
		super();
		// Starts with an empty, mutable list so callers can add options before they pick a
		// default.
		options = new ArrayList<String>();
	}

	public CustomAttirbuteInfoTO(List<String> options, String defaultOption) throws IllegalArgumentException {
		this.options = options;
		
		// The list is stored as given, not copied, and it must be non-null, or this contains call
		// throws NullPointerException.
		if(options.contains(defaultOption)) {
			this.defaultOption = defaultOption;
		} else {
			throw new IllegalArgumentException("This attribute doesn't contain option \"" + defaultOption + "\" passed as defaultOption.");
		}
	}

	public List<String> getOptions() {
		return options;
	}

	public void setOptions(List<String> options) {
		this.options = options;
	}

	/**
	 * Example: options [a, b] with no default set returns "a"; with no options it returns "".
	 */
	public String getDefaultOption() {
		if(defaultOption != null) {
			return defaultOption;
		} 
		if(options != null && !options.isEmpty()) {
			return options.get(0);
		}
		return "";
	}

	public void setDefaultOption(String defaultOption) throws IllegalArgumentException {

			// A value that is not in the list throws and leaves the previous default in place.
			if(options.contains(defaultOption)) {
				this.defaultOption = defaultOption;
			} else {
				throw new IllegalArgumentException("This attribute doesn't contain option \"" + defaultOption + "\" passed as defaultOption.");
			}
	}
	
	/**
	 * Resets the default to the first option, or to null when there are none; getDefaultOption
	 * then yields "".
	 */
	public void setDefaultValueForDefaultOption()  {
		if(options != null && !options.isEmpty()) {
			this.defaultOption = options.get(0);
		} else {
			this.defaultOption = null;
		}
	}

	public Integer getColumnOrderNum() {
		return columnOrderNum;
	}

	public void setColumnOrderNum(Integer columnOrderNum) {
		this.columnOrderNum = columnOrderNum;
	}

	public String getColumnWidth() {
		return columnWidth;
	}

	public void setColumnWidth(String columnWidth) {
		this.columnWidth = columnWidth;
	}
	
	public String getColumnDisplayName() {
		return columnDisplayName;
	}

	public void setColumnDisplayName(String columnDisplayName) {
		this.columnDisplayName = columnDisplayName;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("CustomAttirbuteInfoTO [options=");
		builder.append(options);
		builder.append(", defaultOption=");
		builder.append(defaultOption);
		builder.append(", columnOrderNum=");
		builder.append(columnOrderNum);
		builder.append(", columnWidth=");
		builder.append(columnWidth);
		builder.append(", columnDisplayName=");
		builder.append(columnDisplayName);
		builder.append("]");
		return builder.toString();
	}

	
}
