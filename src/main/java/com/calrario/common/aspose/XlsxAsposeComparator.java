/*
 * Loads two workbooks, recalculates their formulas and compares one worksheet from each, cell by
 * cell, with an option to compare chart data series too. compare drives the flow: it loads the
 * sheets, rewrites mapped column values in the actual sheet, and turns each sheet into a list of
 * per-row maps from column index to CellToTest. It then compares the two lists row by row. Cells
 * chosen through the ignore methods are left out of both maps, and ignoreStyle picks a cell type
 * that compares values only. Mismatch text gathers in diff as a side effect of CellToTest.equals
 * and of chart comparison, so set ignores, mappings and flags before calling compare.
 */
package com.calrario.common.aspose;

import com.aspose.cells.Cell;
import com.aspose.cells.Cells;
import com.aspose.cells.CellsHelper;
import com.aspose.cells.Chart;
import com.aspose.cells.ChartCollection;
import com.aspose.cells.Series;
import com.aspose.cells.SeriesCollection;
import com.aspose.cells.Style;
import com.aspose.cells.Workbook;
import com.aspose.cells.Worksheet;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.calrario.common.collections.Tuple;
import com.calrario.common.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * A class to test two XLSX (Excel) spreadsheets for equality in structure and content. 
 * <br><br>
 * With this class you will be able to test if two XSLX files have the same data in the same place and order. By default
 * it will only compare the first Worksheet on each file, compare the content and the style of each cell on the first
 * worksheet and in the same order. Charts of each file can be compared as well.
 *  <br><br>
 *  You can also configure the behavior of the tester by ignoring individual cells:
 *  <br>Tester.ignoreCell(1,1); // Will ignore the cell at row 1, column 1 (indices are zero based)
 *  <br>Tester.ignoreColumn(4, 5, 10); // Will ignore column 4 from row 5 up to, but not including, row 10
 *  
 *  You can ignore style comparison if you don't care about that and compare the value only:
 * <br>Tester.setIgnoreStyle(true);
 * 
 * To use charts comparison, set:
 * <br>Tester.setCompareCharts(true);
 */

public class XlsxAsposeComparator {

    /**
     * Grows across every compare call and is never cleared, so read it with getDifferences after
     * the call you care about; a row-count or chart-count mismatch returns false without adding
     * text here.
     */
    private StringBuilder diff;

    private String expectedFilePath;

    private String actualFilePath;

    /**
     * Column index to a map from original string value to replacement; replacements must parse as
     * integers, since mapValues passes them to Integer.valueOf, which throws NumberFormatException
     * otherwise.
     */
    private Map<Integer, Map<String, String>> columnValueMapping;

    /**
     * Row and column pairs left out of comparison; duplicates may occur and do no harm, but every
     * check scans the whole list.
     */
    private List<Tuple<Integer, Integer>> cellsToIgnore = new ArrayList<>();

    private boolean ignoreStyle;

    private boolean compareCharts;

    private Workbook actualWorkbook;

    private Worksheet actualWorksheet;

    private Worksheet expectedWorksheet;

    private Workbook expectedWorkbook;

    /**
     * Holds the result of the latest compare call.
     */
    private boolean equals;

    public XlsxAsposeComparator(File expected, File actual) {
        this(expected.getAbsolutePath(), actual.getAbsolutePath());
    }

    public XlsxAsposeComparator(String expectedFilePath, String actualFilePath) {
        columnValueMapping = new HashMap<>();
        this.expectedFilePath = expectedFilePath;
        this.actualFilePath = actualFilePath;
        this.diff = new StringBuilder();
    }

    public String getDifferences() {
        return this.diff.toString();
    }

    public boolean compare() throws Exception {
        return compare(0);
    }

    /**
     * Reloads both files on every call, so values rewritten by an earlier mapValues are discarded.
     * Sheets with different row counts fail at once, and their charts are not compared.
     */
    public boolean compare(int worksheetIndex) throws Exception {
        prepare(worksheetIndex);
        mapValues(actualWorksheet, columnValueMapping);
        List<Map<Integer, CellToTest>> actualWorksheetTransformed = transformWorksheet(actualWorksheet);
        List<Map<Integer, CellToTest>> expectedWorksheetTransformed = transformWorksheet(expectedWorksheet);
        if (actualWorksheetTransformed.size() == expectedWorksheetTransformed.size()) {
            equals = compareRowsInOrder(actualWorksheetTransformed, expectedWorksheetTransformed);
            if (compareCharts) {
                // The &= still calls compareCharts when the cells already differ, so chart
                // mismatches are recorded in diff as well.
                equals &= compareCharts();
            }
        } else {
            equals = false;
        }
        return equals;
    }

    /**
     * Compares the data series of the charts on both worksheets, chart by chart in the same order.
     */
    private boolean compareCharts() {
        boolean result = true;
        ChartCollection actualCharts = this.actualWorksheet.getCharts();
        ChartCollection expectedCharts = this.expectedWorksheet.getCharts();
        // Charts are paired by index; differing counts give false with no text in diff.
        if (actualCharts.getCount() == expectedCharts.getCount()) {
            for(int i = 0; i < actualCharts.getCount();i++) {
                Chart actualChart = actualCharts.get(i);
                Chart expectedChart = expectedCharts.get(i);
                SeriesCollection actualSeries = actualChart.getNSeries();
                SeriesCollection expectedSeries = expectedChart.getNSeries();
                if (!compareSeriesCollection(actualSeries, expectedSeries)) {
                    result = false;
                    diff.append("Chart ");
                    diff.append(i);
                    diff.append("\n");
                }
            }
        } else {
            result = false;
        }
        return result;
    }

    private boolean compareSeriesCollection(SeriesCollection actualSeries, SeriesCollection expectedSeries) {
        boolean result = true;
        if (actualSeries.getCount() == expectedSeries.getCount()) {
            for(int i = 0; i < actualSeries.getCount(); i++) {
                Series actual = actualSeries.get(i);
                Series expected = expectedSeries.get(i);
                // Each series pair is compared with equals on its values; the caller reports only
                // the chart index, not which series differed.
                if (!actual.getValues().equals(expected.getValues())) {
                    result = false;
                }
            }
        } else {
            result = false;
        }
        return result;
    }

    public void ignoreCell(int row, int column) {
        Tuple<Integer, Integer> toIgnore = new Tuple<>(row, column);
        this.cellsToIgnore.add(toIgnore);
    }

    /**
     * Half-open row range: ignoreColumn(4, 5, 10) adds rows 5 to 9 of column 4, and rowFrom >=
     * rowTo adds nothing.
     */
    public void ignoreColumn(int column, int rowFrom, int rowTo) {
        for(int i = rowFrom; i < rowTo; i++) {
            Tuple<Integer, Integer> toIgnore = new Tuple<>(i, column);
            this.cellsToIgnore.add(toIgnore);
        }
    }

    /**
     * Reads the expected sheet only, loading sheet 0 first if no compare has run yet; a cell whose
     * display text is empty counts as empty.
     */
    public boolean isCellEmpty(int row, int column) throws Exception{
        if(expectedWorksheet ==null) prepare(0);
        Cell cell = expectedWorksheet.getCells().checkCell(row, column);
        // a cell that was never created is empty
        if (cell == null) return true;
        String value = cell.getDisplayStringValue();
        return TextUtils.isEmpty(value);
    }

    public void ignoreRow(int row, int columnFrom, int columnTo) {
        for(int i = columnFrom; i < columnTo; i++) {
            Tuple<Integer, Integer> toIgnore = new Tuple<>(row, i);
            this.cellsToIgnore.add(toIgnore);
        }
    }

    /**
     * Ignores a rectangle with exclusive upper bounds, e.g. ignoreRows(0, 2, 1, 3) adds (0,1),
     * (0,2), (1,1) and (1,2).
     */
    public void ignoreRows(int rowFrom, int rowTo, int columnFrom, int columnTo) {
        for(int row = rowFrom; row < rowTo; row++) {
            ignoreRow(row, columnFrom, columnTo);
        }
    }

    public boolean isIgnoreStyle() {
        return ignoreStyle;
    }

    public void setIgnoreStyle(boolean ignoreStyle) {
        this.ignoreStyle = ignoreStyle;
    }
    
    /** Whether charts comparison is enabled.*/
    public boolean isCompareCharts() {
        return compareCharts;
    }
    
    /** Enable or disable charts comparison during test.*/
    public void setCompareCharts(boolean compareCharts) {
        this.compareCharts = compareCharts;
    }

    /**
     * Replaces any earlier mapping for the same column; mappings are applied to the actual
     * workbook only.
     */
    public void mapColumn(int column, Map<String, String> mappedValues) {
        this.columnValueMapping.put(column, mappedValues);
    }

    /**
     * Does nothing; compare and isCellEmpty load the workbooks themselves.
     */
    @Deprecated
    public void prepare() {

    }

    /**
     * calculateFormula runs before any cell is read, so formula cells are compared by their
     * calculated results.
     */
    private void prepare(int worksheetIndex) throws Exception {
        this.actualWorkbook = new Workbook(actualFilePath);
        this.actualWorkbook.calculateFormula();
        this.actualWorksheet = this.actualWorkbook.getWorksheets().get(worksheetIndex);

        this.expectedWorkbook = new Workbook(expectedFilePath);
        this.expectedWorkbook.calculateFormula();
        this.expectedWorksheet = expectedWorkbook.getWorksheets().get(worksheetIndex);
    }

    /**
     * Two nulls are equal and the XOR rejects exactly one null, so first is non-null when equals
     * is called.
     */
    protected <T> boolean elementEqual(T first, T second) {
        if (first == null && second == null) return true;
        if (first == null ^ second == null) return false;
        boolean equals = first.equals(second);
        return equals;
    }

    /**
     * Compares the rows of both worksheets pairwise, in the same order.
     */
    private boolean compareRowsInOrder(List<Map<Integer, XlsxAsposeComparator.CellToTest>> actual,
            List<Map<Integer, XlsxAsposeComparator.CellToTest>> expected) {
        boolean result = true;
        // Callers guarantee equal list sizes. &= keeps evaluating later rows after a mismatch, so
        // every differing row can add to diff. Map equality checks size first and then calls each
        // actual cell's equals with the expected cell at the same column. It stops at the first
        // differing cell, so at most one cell per row is reported, and a column missing from the
        // expected row reaches equals as null.
        for (int i = 0; i < actual.size(); i++) {
            Map<Integer, XlsxAsposeComparator.CellToTest> actualRow = actual.get(i);
            Map<Integer, XlsxAsposeComparator.CellToTest> expectedRow = expected.get(i);
            result &= actualRow.equals(expectedRow);
        }
        return result;
    }

    /**
     * Covers rows 0 to getMaxRow and columns 0 to getMaxColumn inclusive, so a sheet with max row
     * 2 and max column 1 yields 3 maps of up to 2 entries each. Ignored cells are omitted rather
     * than blanked, so they never affect map equality; a sheet with a wider used range gives
     * larger maps and unequal rows.
     */
    private List<Map<Integer, CellToTest>> transformWorksheet(Worksheet worksheet) {
        List<Map<Integer, CellToTest>> result = Lists.<Map<Integer, CellToTest>> newArrayList();
        Cells cells = worksheet.getCells();
        int maxColumn = cells.getMaxColumn();
        int maxRow = cells.getMaxRow();
        for (int row = 0; row <= maxRow; row++) {
            Map<Integer, CellToTest> transformedRow = Maps.newHashMap();
            for (int column = 0; column <= maxColumn; column++) {
                if (checkIgnore(row, column)) {
                    Cell cell = cells.get(row, column);
                    String value = cell.getStringValue();
                    // The cell class is chosen from ignoreStyle as it stands when compare runs,
                    // not when the flag was set.
                    CellToTest cellToTest = newCellToTest(row, column);
                    cellToTest.style = cell.getStyle();
                    cellToTest.value = value;
                    transformedRow.put(column, cellToTest);
                }
            }
            result.add(transformedRow);
        }
        return result;
    }

    /**
     * Returns true when the cell is to be compared, that is, when it is not in cellsToIgnore.
     */
    private boolean checkIgnore(int row, int column) {
        Tuple<Integer, Integer> cellToCheck = new Tuple<Integer, Integer>(row, column);
        return !this.cellsToIgnore.contains(cellToCheck);
    }

    /**
     * Rewrites the actual sheet in memory before it is transformed, so an actual value found in
     * the column's map is compared as its mapped integer. For example, with mapColumn(2,
     * {"Yes":"1"}) an actual "Yes" in column 2 becomes 1. Values not in the map are left as they
     * are.
     */
    private void mapValues(Worksheet worksheet, Map<Integer, Map<String, String>> columnValueMapping) {
        Iterator<Map.Entry<Integer, Map<String, String>>> columnIterator = columnValueMapping.entrySet().iterator();
        Cells cells = worksheet.getCells();
        int maxRow = cells.getMaxRow();
        while (columnIterator.hasNext()) {
            Map.Entry<Integer, Map<String, String>> column = columnIterator.next();
            Integer index = column.getKey();
            Map<String, String> values = column.getValue();
            for (int i = 0; i <= maxRow; i++) {
                Cell cell = cells.get(i, index.intValue());
                String originalValue = cell.getStringValue();
                String mappedValue = values.get(originalValue);
                if (mappedValue != null) {
                    cell.putValue(Integer.valueOf(mappedValue));
                }
            }
        }
    }

    /**
     * Sets the value of each listed cell to null in the given worksheet.
     */
    private void clearIgnoredCells(Worksheet worksheet, List<Tuple<Integer, Integer>> cellsToIgnore) {
        Cells cells = worksheet.getCells();
        for (Tuple<Integer, Integer> cellToIgnore : cellsToIgnore) {
            int row = cellToIgnore.getLeft().intValue();
            int column = cellToIgnore.getRight().intValue();
            Cell cell = cells.get(row, column);
            cell.setValue(null);
        }

    }

    /**
     * Inner class, so equals can write to the enclosing diff and use elementEqual; its equals
     * records each mismatch as a side effect.
     */
    class CellToTest {

        String value;

        Style style;

        int row;

        int column;

        public CellToTest(int row, int column) {
            this.row = row;
            this.column = column;
        }

        @Override
        public boolean equals(Object obj) {
            // Null arrives here when the expected row lacks the column, and the message then ends
            // with null.
            if ((obj == null) || (obj.getClass() != this.getClass())) {
                diff.append("Null or different class " + obj);
                
                return false;
            }
            CellToTest objToTest = (CellToTest) obj;
            boolean objectEq = testObjects(objToTest);
            if (!objectEq) {
                diff.append("\n");
                diff.append(this);
                diff.append(" != ");
                diff.append(objToTest);
            }
            return objectEq;
        }

        boolean testObjects(CellToTest objToTest) {
            return elementEqual(value, objToTest.value) && elementEqual(style, objToTest.style);
        }

        @Override
        public int hashCode() {
            return super.hashCode();
        }

        @Override
        public String toString() {
            // Gives an A1-style name plus the value, e.g. row 0, column 1 gives B1 Value: x.
            return CellsHelper.cellIndexToName(row, column) + " Value: " + value;
        }

    }

    /**
     * Appends every cell's string value, comma-separated within a row with one line per row, and
     * returns the builder's whole content, including anything already in it.
     */
    @SuppressWarnings("unused")
    private static String worksheetToString(StringBuilder sb, Worksheet worksheet) {
        Cells cells = worksheet.getCells();
        int maxColumn = cells.getMaxColumn();
        int numRows = cells.getMaxRow();
        for (int r = 0; r <= numRows; r++) {
            for (int c = 0; c <= maxColumn; c++) {
                Cell cell = cells.get(r, c);
                sb.append(cell.getStringValue());
                if (c < maxColumn) {
                    sb.append(", ");
                }
            }
            sb.append("\n");
        }
        return sb.toString();
    }

    private CellToTest newCellToTest(int row, int column) {
        if (ignoreStyle) {
            return new CellToTestNoStyle(row, column);
        }
        return new CellToTest(row, column);
    }

    /**
     * Value-only cell: overriding testObjects drops the style check.
     */
    class CellToTestNoStyle extends CellToTest {

        public CellToTestNoStyle(int row, int column) {
            super(row, column);
        }

        @Override
        boolean testObjects(CellToTest objToTest) {
            return elementEqual(value, objToTest.value);
        }

    }

}
