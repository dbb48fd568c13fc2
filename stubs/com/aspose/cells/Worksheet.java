/*
 * Stand-in for com.aspose.cells.Worksheet: one Apache POI sheet with its cells, charts, page setup
 * and column/row auto-fit.
 */
package com.aspose.cells;

import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;

public class Worksheet {
    final Workbook workbook;
    final XSSFSheet sheet;
    private final Cells cells;
    private final ChartCollection charts;

    Worksheet(Workbook workbook, XSSFSheet sheet) {
        this.workbook = workbook;
        this.sheet = sheet;
        this.cells = new Cells(this);
        this.charts = new ChartCollection(this);
    }

    public Cells getCells() {
        return cells;
    }

    public ChartCollection getCharts() {
        return charts;
    }

    public ShapeCollection getShapes() {
        return new ShapeCollection(this);
    }

    public Workbook getWorkbook() {
        return workbook;
    }

    public PageSetup getPageSetup() {
        return new PageSetup(sheet);
    }

    /** Fits every used column to its content (POI measures the text with the JDK's fonts). */
    public void autoFitColumns() {
        int lastColumn = cells.getMaxColumn();
        for (int column = 0; column <= lastColumn; column++) {
            sheet.autoSizeColumn(column);
        }
    }

    public void autoFitColumn(int column) {
        sheet.autoSizeColumn(column);
    }

    /** Drops the row's fixed height, so the row takes the height its content needs. */
    public void autoFitRow(int row) {
        XSSFRow poiRow = sheet.getRow(row);
        if (poiRow != null) {
            poiRow.setHeight((short) -1);
        }
    }
}
