/*
 * Stand-in for com.aspose.cells.Cells: the cell grid of one Apache POI sheet. get creates a cell
 * that is not there yet, checkCell does not; rows and columns are deleted by shifting the rest.
 */
package com.aspose.cells;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.util.CellRangeAddress;
import org.apache.poi.ss.util.CellReference;
import org.apache.poi.util.Units;
import org.apache.poi.xssf.usermodel.XSSFCell;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;

public class Cells implements Iterable<Cell> {
    private final Worksheet worksheet;
    private final XSSFSheet sheet;

    Cells(Worksheet worksheet) {
        this.worksheet = worksheet;
        this.sheet = worksheet.sheet;
    }

    public Cell get(int row, int column) {
        XSSFRow poiRow = sheet.getRow(row);
        if (poiRow == null) {
            poiRow = sheet.createRow(row);
        }
        XSSFCell cell = poiRow.getCell(column);
        return new Cell(worksheet, cell != null ? cell : poiRow.createCell(column));
    }

    /** A cell by its A1-style name, such as "C5". */
    public Cell get(String cellName) {
        CellReference reference = new CellReference(cellName);
        return get(reference.getRow(), reference.getCol());
    }

    /** The cell if it exists, else null. */
    public Cell checkCell(int row, int column) {
        XSSFRow poiRow = sheet.getRow(row);
        XSSFCell cell = poiRow == null ? null : poiRow.getCell(column);
        return cell == null ? null : new Cell(worksheet, cell);
    }

    public RowCollection getRows() {
        return new RowCollection(worksheet);
    }

    /** The existing cells, row by row, left to right. */
    @Override
    public Iterator<Cell> iterator() {
        List<Cell> all = new ArrayList<>();
        for (org.apache.poi.ss.usermodel.Row row : sheet) {
            all.addAll(new Row(worksheet, row.getRowNum()).cells());
        }
        return all.iterator();
    }

    /** Index of the last row that holds a cell, or -1. */
    public int getMaxRow() {
        return lastIndex(false, true);
    }

    /** Index of the last column that holds a cell, or -1. */
    public int getMaxColumn() {
        return lastIndex(false, false);
    }

    /** Index of the last row that holds a value, or -1. */
    public int getMaxDataRow() {
        return lastIndex(true, true);
    }

    /** Index of the last column that holds a value, or -1. */
    public int getMaxDataColumn() {
        return lastIndex(true, false);
    }

    private int lastIndex(boolean valuesOnly, boolean rowIndex) {
        int last = -1;
        for (org.apache.poi.ss.usermodel.Row row : sheet) {
            for (org.apache.poi.ss.usermodel.Cell cell : row) {
                if (!valuesOnly || cell.getCellType() != CellType.BLANK) {
                    last = Math.max(last, rowIndex ? cell.getRowIndex() : cell.getColumnIndex());
                }
            }
        }
        return last;
    }

    public Range createRange(int firstRow, int firstColumn, int totalRows, int totalColumns) {
        return new Range(worksheet, firstRow, firstColumn, totalRows, totalColumns);
    }

    /** A range by its A1-style address, such as "B23:H26". */
    public Range createRange(String address) {
        CellRangeAddress range = CellRangeAddress.valueOf(address);
        return createRange(range.getFirstRow(), range.getFirstColumn(),
                range.getLastRow() - range.getFirstRow() + 1, range.getLastColumn() - range.getFirstColumn() + 1);
    }

    /** Removes the row and moves the rows below it up by one. */
    public void deleteRow(int row) {
        XSSFRow poiRow = sheet.getRow(row);
        if (poiRow != null) {
            sheet.removeRow(poiRow);
        }
        if (row < sheet.getLastRowNum()) {
            sheet.shiftRows(row + 1, sheet.getLastRowNum(), -1);
        }
    }

    /** Removes the column and moves the columns right of it left by one. */
    public void deleteColumn(int column) {
        for (org.apache.poi.ss.usermodel.Row row : sheet) {
            org.apache.poi.ss.usermodel.Cell cell = row.getCell(column);
            if (cell != null) {
                row.removeCell(cell);
            }
        }
        int maxColumn = getMaxColumn();
        if (column < maxColumn) {
            sheet.shiftColumns(column + 1, maxColumn, -1);
        }
    }

    public int getRowHeightPixel(int row) {
        XSSFRow poiRow = sheet.getRow(row);
        float points = poiRow == null ? sheet.getDefaultRowHeightInPoints() : poiRow.getHeightInPoints();
        return Units.pointsToPixel(points);
    }

    public void setRowHeightPixel(int row, int pixels) {
        XSSFRow poiRow = sheet.getRow(row);
        if (poiRow == null) {
            poiRow = sheet.createRow(row);
        }
        poiRow.setHeightInPoints((float) Units.pixelToPoints(pixels));
    }

    public void setColumnWidthPixel(int column, int pixels) {
        sheet.setColumnWidth(column, Math.round(pixels / Units.DEFAULT_CHARACTER_WIDTH * 256));
    }

    /** Merges the block of totalRows x totalColumns cells whose upper left cell is (firstRow, firstColumn). */
    public void merge(int firstRow, int firstColumn, int totalRows, int totalColumns) {
        sheet.addMergedRegion(new CellRangeAddress(firstRow, firstRow + totalRows - 1,
                firstColumn, firstColumn + totalColumns - 1));
    }
}
