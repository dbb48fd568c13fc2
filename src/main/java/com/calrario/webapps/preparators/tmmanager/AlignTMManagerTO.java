/*
 * Holds one AlignAnalysisTO for the align options in the TM manager login data; the accessors
 * store and return that same reference, and toString wraps its text.
 */
package com.calrario.webapps.preparators.tmmanager;

import com.calrario.xtmcommon.aligner.AlignAnalysisTO;

public class AlignTMManagerTO {

	private AlignAnalysisTO analysisTO;

	public AlignAnalysisTO getAnalysisTO() {
		return analysisTO;
	}

	public void setAnalysisTO(final AlignAnalysisTO analysisTO) {
		this.analysisTO = analysisTO;
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		sb.append("AlignTMManagerTO [analysisTO=");
		sb.append(analysisTO);
		sb.append("]");
		return sb.toString();
	}

}
