/*
 * Describes one compared item, such as a type or an operation, with a severity and a list of child
 * elements that each describe a single change. display renders the item and its direct changes as
 * indented lines. isAnyChanges decides whether the item counts as changed in WsdlReport.
 */
package com.calrario.common.wsdl.report;

import com.google.common.collect.Lists;
import com.calrario.common.text.ArrayUtils;

import java.util.List;

/**
 * Nie inicjowac awaryjnie changes z pominieciem metod set
 */
public class WsdlReportElement {
	/**
	 * Name for element technicly
	 */
	private String name;

	/**
	 * Descriptio for element
	 */
	private String description;

	/**
	 * Level for description business level
	 */
	private WsdlDifferneceLevel level;

	private List<WsdlReportElement> changes = Lists.newLinkedList();

	public WsdlReportElement(String name, String description, WsdlDifferneceLevel level) {
		this.name = name;
		this.description = description;
		this.level = level;
	}

	/**
	 * Returns "" when there are no changes; otherwise a header line with this element's own level,
	 * then one tab-indented line per change. Changes nested inside a change aren't printed, and a
	 * null level throws.
	 */
	public String display() {
		if (ArrayUtils.isNotEmpty(changes)) {
			StringBuilder sb = new StringBuilder();
			sb.append(level.name()).append(" ");
			sb.append("Name Element: " + this.name);
			sb.append(" CHANGE ");
			sb.append("\n");
			for (WsdlReportElement e : changes) {
				sb.append("\t");
				sb.append(e.getLevel().name()).append(" ");
				sb.append(e.getName() + " " + e.getDescription());
				sb.append("\n");
			}
			return sb.toString();
		} else {
			return "";
		}
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public WsdlDifferneceLevel getLevel() {
		return level;
	}

	public void setLevel(WsdlDifferneceLevel level) {
		this.level = level;
	}

	public List<WsdlReportElement> getChanges() {
		return changes;
	}

	public void setChanges(List<WsdlReportElement> changes) {
		this.changes = changes;
	}

	/**
	 * INFO changes alone don't count: [INFO, WARN] gives true, [INFO] gives false, and a change
	 * with a null level counts as non-INFO.
	 */
	public boolean isAnyChanges() {
		return ArrayUtils.isNotEmpty(changes)
				&& changes.stream().filter(change -> change.getLevel() != WsdlDifferneceLevel.INFO).count() > 0;
	}

}
