/*
 * Ordered, growable list of cells for one row; getCells returns the live list, so callers can
 * change it in place.
 */
package com.calrario.common.html.table;

import java.util.ArrayList;
import java.util.List;

public class TableRow {
	private List<ITableCell> cells = new ArrayList<>();

	public void add(ITableCell cell) {
		cells.add(cell);
	}

	public List<ITableCell> getCells() {
		return cells;
	}
}
