/*
 * Stand-in for com.aspose.cells.Row: one row of a sheet, iterated over the cells it holds, left to
 * right; a row that does not exist holds none.
 */
package com.aspose.cells;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.poi.xssf.usermodel.XSSFRow;

public class Row implements Iterable<Cell> {
    private final Worksheet worksheet;
    private final int index;

    Row(Worksheet worksheet, int index) {
        this.worksheet = worksheet;
        this.index = index;
    }

    @Override
    public Iterator<Cell> iterator() {
        return cells().iterator();
    }

    List<Cell> cells() {
        List<Cell> cells = new ArrayList<>();
        XSSFRow row = worksheet.sheet.getRow(index);
        if (row != null) {
            row.forEach(cell -> cells.add(new Cell(worksheet, (org.apache.poi.xssf.usermodel.XSSFCell) cell)));
        }
        return cells;
    }
}
