/*
 * Stand-in for com.aspose.cells.RowCollection: the rows of a sheet by index.
 */
package com.aspose.cells;

public class RowCollection {
    private final Worksheet worksheet;

    RowCollection(Worksheet worksheet) {
        this.worksheet = worksheet;
    }

    public Row get(int index) {
        return new Row(worksheet, index);
    }
}
