/*
 * Describes one table cell: an id, optional header text, an insertion-ordered set of values and a
 * CSS class that defaults to "data". Only the presence of header text marks an item as a header.
 */
package com.calrario.common.tableTOs;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

public class TableItemTO {

	private final String itemId;

	private final String headerText;

	/**
	 * LinkedHashSet keeps values in the order they were added. It ignores any value equal, by
	 * TableValueTO's equals, to one already held.
	 */
	private final Set<TableValueTO> values;

	private String cssClass = "data";

	public TableItemTO(String itemID) {
		this.values = new LinkedHashSet<TableValueTO>();
		this.itemId = itemID;
		this.headerText = null;
	}

	public TableItemTO(String itemID, String header) {
		this.values = new LinkedHashSet<TableValueTO>();
		this.itemId = itemID;
		this.headerText = header;
	}

	/**
	 * @return the cssClass
	 */
	public String getCssClass() {
		return cssClass;
	}

	/**
	 * @param cssClass the cssClass to set
	 */
	public void setCssClass(String cssClass) {
		this.cssClass = cssClass;
	}

	/**
	 * Builds a non-header item that starts with one value.
	 */
	public TableItemTO(String itemID, TableValueTO value) {
		this.values = new LinkedHashSet<TableValueTO>();
		this.itemId = itemID;
		this.headerText = null;
		this.values.add(value);
	}

	public void addValue(TableValueTO value){
		this.values.add(value);
	}

	public void addAllValues(Collection<TableValueTO> values){
		this.values.addAll(values);
	}

	/**
	 * An empty header string still counts as a header; only null does not.
	 */
	public boolean getIsHeader(){
		return headerText!=null;
	}

	public String getHeaderText() {
		return headerText;
	}

	/**
	 * Returns the live set, so changes made by callers alter this item.
	 */
	public Set<TableValueTO> getValues() {
		return values;
	}

	public TableValueTO getFirstValue(){
		// Null when no values are held; otherwise the first value that was added.
		return this.values.size()>0?this.values.iterator().next():null;
	}

	public String getItemId() {
		return itemId;
	}

}
