/*
 * One LQA error category shown in the editor's error tree: its key (localized through the
 * settings' key-to-name mapping) and its sub-categories.
 */
package com.calrario.webapps.preparators.editor.lqa;

import java.util.ArrayList;
import java.util.List;

public class LQAErrorTreeItem {

	private String key;

	private List<LQAErrorTreeItem> children = new ArrayList<>();

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public List<LQAErrorTreeItem> getChildren() {
		return children;
	}

	public void setChildren(List<LQAErrorTreeItem> children) {
		this.children = children;
	}
}
