/*
 * Stand-in for com.aspose.cells.Range: a block of cells on one sheet. It styles, outlines and sizes
 * its cells, and copies another block into itself: values, styles, merged cells, and formulas with
 * their relative references moved by the distance between the blocks.
 */
package com.aspose.cells;

import java.util.ArrayList;
import java.util.List;

import org.apache.poi.ss.SpreadsheetVersion;
import org.apache.poi.ss.formula.FormulaParser;
import org.apache.poi.ss.formula.FormulaRenderer;
import org.apache.poi.ss.formula.FormulaShifter;
import org.apache.poi.ss.formula.FormulaType;
import org.apache.poi.ss.formula.ptg.Ptg;
import org.apache.poi.ss.usermodel.BorderStyle;
import org.apache.poi.ss.usermodel.CellCopyPolicy;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.util.CellRangeAddress;
import org.apache.poi.xssf.usermodel.XSSFCell;
import org.apache.poi.xssf.usermodel.XSSFColor;
import org.apache.poi.xssf.usermodel.XSSFEvaluationWorkbook;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;

public class Range {
    private final Worksheet worksheet;
    private final int firstRow;
    private final int firstColumn;
    private final int rowCount;
    private final int columnCount;

    Range(Worksheet worksheet, int firstRow, int firstColumn, int rowCount, int columnCount) {
        this.worksheet = worksheet;
        this.firstRow = firstRow;
        this.firstColumn = firstColumn;
        this.rowCount = rowCount;
        this.columnCount = columnCount;
    }

    public int getFirstRow() {
        return firstRow;
    }

    public int getFirstColumn() {
        return firstColumn;
    }

    public int getRowCount() {
        return rowCount;
    }

    public int getColumnCount() {
        return columnCount;
    }

    public void setStyle(Style style) {
        for (int row = firstRow; row < firstRow + rowCount; row++) {
            for (int column = firstColumn; column < firstColumn + columnCount; column++) {
                worksheet.getCells().get(row, column).setStyle(style);
            }
        }
    }

    /** Draws a border of the given line style (POI's numbering, 1 being thin) around the block. */
    public void setOutlineBorders(int borderType, Color color) {
        BorderStyle border = BorderStyle.valueOf((short) borderType);
        XSSFColor poiColor = color.toPoi();
        int lastRow = firstRow + rowCount - 1;
        int lastColumn = firstColumn + columnCount - 1;
        for (int row = firstRow; row <= lastRow; row++) {
            for (int column = firstColumn; column <= lastColumn; column++) {
                if (row != firstRow && row != lastRow && column != firstColumn && column != lastColumn) {
                    continue;
                }
                Cell cell = worksheet.getCells().get(row, column);
                Style style = cell.getStyle();
                if (row == firstRow) {
                    style.setBorder(Style.TOP, border, poiColor);
                }
                if (row == lastRow) {
                    style.setBorder(Style.BOTTOM, border, poiColor);
                }
                if (column == firstColumn) {
                    style.setBorder(Style.LEFT, border, poiColor);
                }
                if (column == lastColumn) {
                    style.setBorder(Style.RIGHT, border, poiColor);
                }
                cell.setStyle(style);
            }
        }
    }

    /** Height in points of every row of the block. */
    public void setRowHeight(double height) {
        for (int row = firstRow; row < firstRow + rowCount; row++) {
            XSSFRow poiRow = worksheet.sheet.getRow(row);
            (poiRow != null ? poiRow : worksheet.sheet.createRow(row)).setHeightInPoints((float) height);
        }
    }

    /** Height in points of the block's first row. */
    public double getRowHeight() {
        XSSFRow poiRow = worksheet.sheet.getRow(firstRow);
        return poiRow == null ? worksheet.sheet.getDefaultRowHeightInPoints() : poiRow.getHeightInPoints();
    }

    /** Copies the source block, from its upper left cell, into this block's place on this sheet. */
    public void copy(Range source) {
        XSSFSheet sheet = worksheet.sheet;
        int rowShift = firstRow - source.firstRow;
        int columnShift = firstColumn - source.firstColumn;
        CellCopyPolicy policy = new CellCopyPolicy();
        for (int row = 0; row < source.rowCount; row++) {
            XSSFRow sourceRow = source.worksheet.sheet.getRow(source.firstRow + row);
            XSSFRow targetRow = sheet.getRow(firstRow + row);
            if (targetRow == null) {
                targetRow = sheet.createRow(firstRow + row);
            }
            for (int column = 0; column < source.columnCount; column++) {
                XSSFCell from = sourceRow == null ? null : sourceRow.getCell(source.firstColumn + column);
                XSSFCell to = targetRow.getCell(firstColumn + column);
                if (from == null) {
                    if (to != null) {
                        targetRow.removeCell(to);
                    }
                    continue;
                }
                to = to != null ? to : targetRow.createCell(firstColumn + column);
                to.copyCellFrom(from, policy);
                if (from.getCellType() == CellType.FORMULA) {
                    to.setCellFormula(moveFormula(sheet, from.getCellFormula(), from, rowShift, columnShift));
                }
            }
        }
        copyMergedRegions(source, rowShift, columnShift);
    }

    private void copyMergedRegions(Range source, int rowShift, int columnShift) {
        XSSFSheet sheet = worksheet.sheet;
        List<Integer> replaced = new ArrayList<>();
        for (int i = 0; i < sheet.getNumMergedRegions(); i++) {
            if (inside(sheet.getMergedRegion(i), this)) {
                replaced.add(i);
            }
        }
        List<CellRangeAddress> copies = new ArrayList<>();
        for (CellRangeAddress region : source.worksheet.sheet.getMergedRegions()) {
            if (inside(region, source)) {
                copies.add(new CellRangeAddress(region.getFirstRow() + rowShift, region.getLastRow() + rowShift,
                        region.getFirstColumn() + columnShift, region.getLastColumn() + columnShift));
            }
        }
        sheet.removeMergedRegions(replaced);
        copies.forEach(sheet::addMergedRegion);
    }

    private static boolean inside(CellRangeAddress region, Range range) {
        return region.getFirstRow() >= range.firstRow && region.getLastRow() < range.firstRow + range.rowCount
                && region.getFirstColumn() >= range.firstColumn && region.getLastColumn() < range.firstColumn + range.columnCount;
    }

    private static String moveFormula(XSSFSheet sheet, String formula, XSSFCell from, int rowShift, int columnShift) {
        XSSFEvaluationWorkbook book = XSSFEvaluationWorkbook.create(sheet.getWorkbook());
        int sheetIndex = sheet.getWorkbook().getSheetIndex(sheet);
        Ptg[] ptgs = FormulaParser.parse(formula, book, FormulaType.CELL, sheetIndex, from.getRowIndex());
        if (rowShift != 0) {
            FormulaShifter.createForRowCopy(sheetIndex, sheet.getSheetName(), from.getRowIndex(), from.getRowIndex(),
                    rowShift, SpreadsheetVersion.EXCEL2007).adjustFormula(ptgs, sheetIndex);
        }
        if (columnShift != 0) {
            FormulaShifter.createForColumnCopy(sheetIndex, sheet.getSheetName(), from.getColumnIndex(), from.getColumnIndex(),
                    columnShift, SpreadsheetVersion.EXCEL2007).adjustFormula(ptgs, sheetIndex);
        }
        return FormulaRenderer.toFormulaString(book, ptgs);
    }
}
