/*
 * Static helpers over Aspose Cells that read sheet contents into string arrays and apply
 * formatting to single cells or ranges. Reading starts in createRowData, which calls getRowData to
 * pad column gaps and copyCellData to pad short rows to the sheet width. The formatting setters
 * share one pattern: read the cell's Style, change one property, then write it back with setStyle,
 * so several setters can be applied to the same cell one after another. The class holds no state
 * and cannot be instantiated.
 */
package com.calrario.common.aspose;

import com.aspose.cells.Cell;
import com.aspose.cells.Cells;
import com.aspose.cells.CellsHelper;
import com.aspose.cells.Color;
import com.aspose.cells.Font;
import com.aspose.cells.Range;
import com.aspose.cells.Row;
import com.aspose.cells.Style;
import com.aspose.cells.Workbook;
import com.aspose.cells.Worksheet;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

import org.apache.commons.lang3.StringUtils;

public class CellsUtils {
    private CellsUtils() {}

    /**
     * Collects the string values of the row's cells in iteration order and inserts "" for each
     * skipped column index, so cells at columns 0 and 3 give ["a", "", "", "d"]. Columns after the
     * last cell are not padded, so the result can be shorter than the sheet width.
     */
    public static String[] getRowData(final Row row) {
        Iterator<Cell> cellIterator = row.iterator();
        ArrayList<String> cellList = new ArrayList<String>();
        int lastIdx = -1;
        int idx;
        while (cellIterator.hasNext()) {
            Cell cell = cellIterator.next();
            idx = cell.getColumn();
            fillEmptyCells(cellList, lastIdx, idx);
            lastIdx = idx;
            String content = cell.getStringValue();
            cellList.add(content);
        }
        String[] rowData = new String[0];
        rowData = cellList.toArray(rowData);
        return rowData;
    }

    /**
     * Adds one empty string per column strictly between lastIdx and idx, and adds nothing when idx
     * is not greater than lastIdx + 1.
     */
    private static void fillEmptyCells(ArrayList<String> cellList, int lastIdx, int idx) {
        for (int i = lastIdx + 1; i < idx; i++) {
            cellList.add("");
        }
    }

    /**
     * Builds a rows x columns grid sized from the highest data row and column, where the +1 turns
     * those zero-based indexes into counts. Rows shorter than the width are padded with null, not
     * "": with 5 columns, a row of 3 values gets nulls at positions 3 and 4.
     */
    public static String[][] createRowData(final Cells cells) {
        int columns = cells.getMaxDataColumn() + 1;
        int rows = cells.getMaxDataRow() + 1;

        String[][] rowCells = new String[rows][columns];

        for (int i = 0; i < rows; i++) {
            Row row = cells.getRows().get(i);

            String[] rowData = getRowData(row);

            if (rowData.length < columns) {
                String[] fullRow = new String[columns];
                rowData = copyCellData(rowData, fullRow);
            }

            rowCells[i] = rowData;
        }
        return rowCells;
    }

    /**
     * Writes rowData into fullRow itself and returns that same array. fullRow must be at least as
     * long as rowData, or an ArrayIndexOutOfBoundsException is thrown.
     */
    public static String[] copyCellData(String[] rowData, final String[] fullRow) {
        for (int i = 0, len = rowData.length; i < len; i++) {
            fullRow[i] = rowData[i];
        }
        return fullRow;
    }
    
    public static void setCellColor(Cell cell, Color color) {
        Style style = cell.getStyle();
        style.setForegroundColor(color);
        // solid background pattern
        style.setPattern(1);
        cell.setStyle(style);
    }
    
    public static void setCellsColor(Color color, Cell ... cells) {
      for (Cell cell : cells) {
        Style style = cell.getStyle();
        style.setForegroundColor(color);
        // solid background pattern
        style.setPattern(1);
        cell.setStyle(style);
      }
    }
    
    /**
     * Returns the A1-style name of the cell, so row 0, column 2 gives "C1".
     */
    public static String getCellString(Cell cell) {
      return CellsHelper.cellIndexToName(cell.getRow(), cell.getColumn());
      
    }

    public static void setCellValue(Cell cell, Object value) {
        cell.setValue(value);
    }

    public static void setFontColor(Cell cell, Color color) {
        Style style = cell.getStyle();
        Font font = style.getFont();
        font.setColor(color);
        cell.setStyle(style);
    }

    public static void setFontBold(Cell cell, boolean isBold) {
        Style style = cell.getStyle();
        Font font = style.getFont();
        font.setBold(isBold);
        cell.setStyle(style);
    }

    public static void setFontBold(boolean isBold, Cell ... cells) {
        for (Cell cell : cells) {
            setFontBold(cell, isBold);
        }
    }

    public static void alignHorizontally(Cell cell, int textAlignmentType) {
        Style style = cell.getStyle();
        style.setHorizontalAlignment(textAlignmentType);
        cell.setStyle(style);
    }

    public static void alignHorizontally(Cell cell, int textAlignmentType,
                                         int indent) {
        Style style = cell.getStyle();
        style.setHorizontalAlignment(textAlignmentType);
        style.setIndentLevel(indent);
        cell.setStyle(style);
    }

    public static void alignVertically(Cell cell, int textAlignmentType) {
        Style style = cell.getStyle();
        style.setVerticalAlignment(textAlignmentType);
        cell.setStyle(style);
    }

    public static void setStyleNumber(Cell cell, int styleNumber) {
        Style wordCountValueStyle = cell.getStyle();
        wordCountValueStyle.setNumber(styleNumber);
        cell.setStyle(wordCountValueStyle);
    }

    public static void setDateWithFormat(Cell cell, Date date, String dateFormat) {
        cell.setValue(date);
        Style style = cell.getStyle();
        setDateFormatForCellStyle(style, dateFormat);
        cell.setStyle(style);
    }

    /**
     * Lowercases the whole pattern and then, only if it ends in "a", replaces every "a" with
     * AM/PM. So "hh:mm a" becomes "hh:mm AM/PM", and "HH:mm" becomes "hh:mm". It only changes the
     * given style, and the caller must set that style on the cell.
     */
    public static void setDateFormatForCellStyle(Style style, String dateFormat) {
        dateFormat = dateFormat.toLowerCase();
        if (dateFormat.endsWith("a")) {
            dateFormat = dateFormat.replace("a", "AM/PM");
        }
        style.setCustom(dateFormat);
    }
    
    /**
     * Builds a two-section positive;negative pattern with two decimals and the symbol after the
     * number, so "€" gives "0.00€;-0.00€".
     */
    public static void setPreciseCurrencyFormat(Cell cell, String currencySymbol) {
        Style style = cell.getStyle();
        String currencyFormat = String.format("0.00%s;-0.00%s", currencySymbol, currencySymbol);
        style.setCustom(currencyFormat);
        cell.setStyle(style);
    }

    /**
     * Draws the outline border of a 1x1 range at the cell's own row and column, so only this cell
     * gets a border.
     */
    public static void setCellBorder(Cell cell, final Color borderColor, int cellBorderType) {
    	Cells cells = cell.getWorksheet().getCells();
    	Range range = cells.createRange(cell.getRow(), cell.getColumn(), 1, 1);
        range.setOutlineBorders(cellBorderType, borderColor);
    }

    public static void setTextWrapped(Cell cell, boolean isTextWrapped) {
        Style style = cell.getStyle();
        style.setTextWrapped(isTextWrapped);
        cell.setStyle(style);
    }

    public static void setRtl(Cell cell) {
        Style style = cell.getStyle();
        style.setHorizontalAlignment(8);
        // right-to-left text direction
        style.setTextDirection(2);
        cell.setStyle(style);
    }

    /**
     * The bracketed hours let totals go past 24, so 1.5 days shows as 36:00.
     */
    public static void setHoursMinutesFormat(Cell cell) {
        Style style = cell.getStyle();
        style.setCustom("[h]:mm");
        cell.setStyle(style);
    }

    /**
     * Two places give "0.00", while zero or a negative value gives the integer pattern "0".
     */
    public static void setDecimalFormat(Cell cell, int decimalPlaces) {
        Style style = cell.getStyle();
        String decimalFormat = "0";
        if (decimalPlaces > 0) {
            decimalFormat += "." + StringUtils.repeat("0", decimalPlaces);
        }
        style.setCustom(decimalFormat);
        cell.setStyle(style);
    }

    /**
     * Starts from a new workbook style, not from each cell's existing style, and sets only the
     * font name and size on it before applying it to the whole range.
     */
    public static void setFontStyleForRange(Worksheet worksheet, Range range, String fontName, int fontSize) {
        Workbook workbook = worksheet.getWorkbook();
        Style style = workbook.createStyle();
        Font font = style.getFont();
        font.setName(fontName);
        font.setSize(fontSize);
        range.setStyle(style);
    }

    public static void setFontSize(Cell cell, int size) {
        Style style = cell.getStyle();
        Font font = style.getFont();
        font.setSize(size);
        cell.setStyle(style);
    }

  /**
   * Colours every cell of the range, with columns as the outer loop, rows as the inner loop and
   * exclusive end bounds. A range that starts at row 1, column 1 with 2 rows and 2 columns colours
   * cells (1,1), (2,1), (1,2) and (2,2).
   */
  public static void setCellRangeColor(Cells cells, Range range, Color color) {
    int currentRow = range.getFirstRow();
    int currentColumn = range.getFirstColumn();
    
    int rowCount = range.getRowCount();
    int columnCount = range.getColumnCount();
    
    int lastRow = currentRow + rowCount;
    int lastColumn = currentColumn + columnCount;
    
    for (int i = currentColumn; i < lastColumn; i++) {
      for (int j = currentRow; j < lastRow; j++) {
        Cell cell = cells.get(j, i);
        setCellColor(cell, color);
      } 
    }
  }
}
