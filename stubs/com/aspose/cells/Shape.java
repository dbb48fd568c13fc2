/*
 * Stand-in for com.aspose.cells.Shape: something drawn on a sheet that can be copied to another
 * place; charts are the only shapes the callers handle.
 */
package com.aspose.cells;

public abstract class Shape {
    Shape() {
    }

    abstract Shape copyTo(Worksheet target, int upperLeftRow, int top, int upperLeftColumn, int left);
}
