/*
 * Holds the shared auto-conversion switches. The constructor collapses a set of run contexts into
 * one boolean per context, and checkForRunOptions maps a context back to its boolean. There are no
 * setters, so the flags are fixed once the object is built. Subclasses add their own settings and
 * nest this toString inside theirs.
 */
package com.calrario.tm.api.dto.autoConversion;

import java.io.Serializable;
import java.util.EnumSet;

/**
 * General parent options class for auto-conversion.
 *
 *
 */
public class AutoConversionGeneralOptions implements Serializable {

	private static final long serialVersionUID = 7805435022552087967L;

	private boolean runInAnalysis;
	private boolean runInEditor;
	private boolean useAutoConvertionForAllSegments;

	/**
	 *
	 * default constructor
	 */
	@Deprecated
	public AutoConversionGeneralOptions() {
	}

	/**
	 *
	 * constructor
	 *
	 *
	 * @param useAutoConvertionForAllSegments
	 * @param autoConversionRunEnum contexts to run in; null means none
	 *
	 */
	public AutoConversionGeneralOptions(boolean useAutoConvertionForAllSegments,
			EnumSet<AutoConversionRunEnum> autoConversionRunEnum) {
		super();
		// init all properties according to input:
		this.useAutoConvertionForAllSegments = useAutoConvertionForAllSegments;
		// Example: a set of {ANALYSIS} gives runInAnalysis true and runInEditor false, while a
		// null or empty set gives both false.
		this.runInAnalysis = autoConversionRunEnum == null ? false
				: autoConversionRunEnum.contains(AutoConversionRunEnum.ANALYSIS);
		this.runInEditor = autoConversionRunEnum == null ? false
				: autoConversionRunEnum.contains(AutoConversionRunEnum.EDITOR_MATCH_UPDATE);
	}

	/**
	 * is option selected for context provided in enum?
	 *
	 * @param autoConversionRunEnum
	 * @return true if the option is active for the given context
	 */
	public boolean checkForRunOptions(AutoConversionRunEnum autoConversionRunEnum) {
		boolean check = false;
		// A null argument throws NullPointerException here, because the switch dereferences the
		// enum.
		switch (autoConversionRunEnum) {
		case ANALYSIS:
			check = this.runInAnalysis;
			break;
		case EDITOR_MATCH_UPDATE:
			check = this.runInEditor;
			break;
		// Reached only by a constant added to AutoConversionRunEnum without a case here, so a new
		// context counts as off until it is mapped.
		default:
			// stay false!
			break;

		}
		return check;
	}

	/**
	 * @return the runInAnalysis
	 */
	public boolean isRunInAnalysis() {
		return runInAnalysis;
	}

	/**
	 * @return the runInEditor
	 */
	public boolean isRunInEditor() {
		return runInEditor;
	}

	/**
	 * @return the useAutoConvertionForAllSegments
	 */
	public boolean isUseAutoConvertionForAllSegments() {
		return useAutoConvertionForAllSegments;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		// Prints the raw flags, which subclasses embed through super.toString().
		builder.append("AutoConversionGeneralOptions [runInAnalysis=");
		builder.append(this.runInAnalysis);
		builder.append(", runInEditor=");
		builder.append(this.runInEditor);
		builder.append(", useAutoConvertionForAllSegments=");
		builder.append(this.useAutoConvertionForAllSegments);
		builder.append("]");
		return builder.toString();
	}

}
