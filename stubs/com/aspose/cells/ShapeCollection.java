/*
 * Stand-in for com.aspose.cells.ShapeCollection: the shapes of one sheet, here only for copying one.
 */
package com.aspose.cells;

public class ShapeCollection {
    private final Worksheet worksheet;

    ShapeCollection(Worksheet worksheet) {
        this.worksheet = worksheet;
    }

    /** Copies the shape onto this sheet with its upper left corner at the given cell and pixel offsets. */
    public Shape addCopy(Shape source, int upperLeftRow, int top, int upperLeftColumn, int left) {
        return source.copyTo(worksheet, upperLeftRow, top, upperLeftColumn, left);
    }
}
