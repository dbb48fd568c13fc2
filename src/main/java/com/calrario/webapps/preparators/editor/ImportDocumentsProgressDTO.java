/*
 * Holds a set of XLIFF file ids, so each id appears at most once; the set is stored and returned
 * by reference.
 */
package com.calrario.webapps.preparators.editor;

import java.util.Set;

public class ImportDocumentsProgressDTO {

	private Set<String> xliffFileId;

    public Set<String> getXliffFileId() {
		return xliffFileId;
	}

	public void setXliffFileId(Set<String> xliffFileId) {
		this.xliffFileId = xliffFileId;
	}

	@Override
	public String toString() {
		return "ImportDocumentsProgressDTO [xliffFileId=" + xliffFileId + "]";
	}

}
