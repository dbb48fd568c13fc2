/*
 * Stand-in for com.aspose.cells.Cell: one Apache POI cell. Values are read as the text the cell
 * shows (formula cells by their last calculated result) or as Java objects, and written from any
 * object; the style is read and written as a detached Style.
 */
package com.aspose.cells;

import java.util.Calendar;
import java.util.Date;

import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.xssf.usermodel.XSSFCell;

public class Cell {
    private static final DataFormatter FORMATTER = new DataFormatter();

    static {
        FORMATTER.setUseCachedValuesForFormulaCells(true);
    }

    private final Worksheet worksheet;
    final XSSFCell cell;

    Cell(Worksheet worksheet, XSSFCell cell) {
        this.worksheet = worksheet;
        this.cell = cell;
    }

    public int getRow() {
        return cell.getRowIndex();
    }

    public int getColumn() {
        return cell.getColumnIndex();
    }

    public Worksheet getWorksheet() {
        return worksheet;
    }

    /** The text the cell shows, "" for an empty cell. */
    public String getStringValue() {
        synchronized (FORMATTER) {
            return FORMATTER.formatCellValue(cell);
        }
    }

    public String getDisplayStringValue() {
        return getStringValue();
    }

    /** null for an empty cell, else a String, Double or Boolean. */
    public Object getValue() {
        CellType type = cell.getCellType() == CellType.FORMULA ? cell.getCachedFormulaResultType() : cell.getCellType();
        switch (type) {
            case STRING:
                return cell.getStringCellValue();
            case NUMERIC:
                return cell.getNumericCellValue();
            case BOOLEAN:
                return cell.getBooleanCellValue();
            case ERROR:
                return cell.getErrorCellString();
            default:
                return null;
        }
    }

    /** The numeric value cut to an int; a cell without a number throws IllegalStateException. */
    public int getIntValue() {
        return (int) cell.getNumericCellValue();
    }

    public void setValue(Object value) {
        if (value == null) {
            cell.setBlank();
        } else if (value instanceof Number) {
            cell.setCellValue(((Number) value).doubleValue());
        } else if (value instanceof Boolean) {
            cell.setCellValue((Boolean) value);
        } else if (value instanceof Date) {
            cell.setCellValue((Date) value);
        } else if (value instanceof Calendar) {
            cell.setCellValue((Calendar) value);
        } else {
            cell.setCellValue(value.toString());
        }
    }

    public void putValue(Object value) {
        setValue(value);
    }

    /** Takes the formula with or without its leading "=". */
    public void setFormula(String formula) {
        cell.setCellFormula(formula.startsWith("=") ? formula.substring(1) : formula);
    }

    public Style getStyle() {
        return new Style(worksheet.workbook, cell.getCellStyle());
    }

    public void setStyle(Style style) {
        style.applyTo(cell);
    }
}
