/*
 * Holds one XLIFF path and a set of XLIFF paths side by side. Both start null, and the set is
 * stored and returned as the same object.
 */
package com.calrario.webapps.preparators.editor;

import java.util.Set;

public class ReleaseManagerDTO {
	private String xliffPath;

	private Set<String> xliffPaths;
	
	public String getXliffPath() {
		return xliffPath;
	}

	public void setXliffPath(String xliffPath) {
		this.xliffPath = xliffPath;
	}

	public Set<String> getXliffPaths() {
		return xliffPaths;
	}

	public void setXliffPaths(Set<String> xliffPaths) {
		this.xliffPaths = xliffPaths;
	}

}
