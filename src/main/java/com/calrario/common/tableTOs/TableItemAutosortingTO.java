/*
 * A table item that sorts by position group first, with header 0, general 1 and value 2. Within
 * one group, header items come before non-header items, and items of the same kind follow the
 * natural string order of their sorting property.
 */
package com.calrario.common.tableTOs;

public class TableItemAutosortingTO extends TableItemTO implements Comparable<TableItemAutosortingTO>{

	public static final int HEADER_ELEMENT = 0;

	public static final int GENERAL_ELEMENT = 1;

	public static final int VALUE_ELEMENT = 2;

	private final String sortingProperty;

	private final int position;

	/**
	 * The position defaults to VALUE_ELEMENT.
	 */
	public TableItemAutosortingTO(String itemID, String sortingProperty) {
		this(VALUE_ELEMENT, itemID, sortingProperty);
	}

	public TableItemAutosortingTO(int position, String itemID, String sortingProperty) {
		super(itemID);

		this.sortingProperty 	= sortingProperty;
		this.position 			= position;

	}

	public TableItemAutosortingTO(int position, String itemID, String header, String sortingProperty) {
		super(itemID, header);
		this.position 			= position;
		this.sortingProperty 	= sortingProperty;
	}

	/**
	 * A null other item, or a null sorting property on either side, compares as equal (0).
	 * Different positions return their difference, so HEADER_ELEMENT against VALUE_ELEMENT gives 0
	 * - 2 = -2.
	 */
	@Override
	public int  compareTo(TableItemAutosortingTO o) {

		if (o == null)
			return 0;

		if (this.position != o.getPosition())
			return this.position - o.getPosition();
		else {

			if (this.sortingProperty == null || o.getSortingProperty() == null)
				return 0;

			// Header-ness comes from non-null header text. For two non-header value items "b" and
			// "a", "b".compareTo("a") is positive, so "a" sorts first.
			if (this.getIsHeader()) {
				if (o.getIsHeader())
					return this.sortingProperty.compareTo(o.getSortingProperty());
				else
					return -1;
			}
			else {

				if (o.getIsHeader())
					return 1;
				else
					return this.sortingProperty.compareTo(o.getSortingProperty());
			}
		}
	}

	public String getSortingProperty() {
		return sortingProperty;
	}

	public int getPosition() {
		return position;
	}
}
