/*
 * Collects editor gangs in insertion order: each addEditorGang call builds an EditorUnitGang from
 * the id and start and end numbers and appends it to the list that getGangs returns.
 */
package com.calrario.webapps.preparators.editorworkflow;

import com.calrario.webapps.preparators.editor.EditorUnitGang;

import java.util.ArrayList;
import java.util.List;

public class EditorGangProvider implements IEditorGangProvider {

	private List<EditorUnitGang> gangs = new ArrayList<>();

	@Override
	public void addEditorGang(long id, int start, int end, boolean isStarted, boolean isFinished) {
		EditorUnitGang gang = new EditorUnitGang();
		gang.setId(id);
		gang.setStart(start);
		gang.setEnd(end);

		gangs.add(gang);

	}

	public List<EditorUnitGang> getGangs() {
		return gangs;
	}

}
