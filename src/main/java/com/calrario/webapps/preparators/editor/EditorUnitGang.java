/*
 * A gang of the editor document: its id and the numbers of its first and last unit.
 */
package com.calrario.webapps.preparators.editor;

import java.io.Serializable;

public class EditorUnitGang implements Serializable {

	private static final long serialVersionUID = 1L;

	private long id;
	private Integer start;
	private Integer end;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public Integer getStart() {
		return start;
	}

	public void setStart(Integer start) {
		this.start = start;
	}

	public Integer getEnd() {
		return end;
	}

	public void setEnd(Integer end) {
		this.end = end;
	}
}
