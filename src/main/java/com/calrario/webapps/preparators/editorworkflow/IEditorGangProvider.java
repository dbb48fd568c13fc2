/*
 * Callback taking one gang's id, its start and end units, and two flags.
 */
package com.calrario.webapps.preparators.editorworkflow;

public interface IEditorGangProvider {

	void addEditorGang(long gangId, int gangStart, int gangEnd,
			boolean lastUnitGang, boolean guidelineCorrections);

}
