/*
 * Stand-in for com.aspose.cells.WorksheetCollection: the sheets of a Workbook, each wrapped once in a
 * Worksheet so that the same sheet always gives the same wrapper.
 */
package com.aspose.cells;

import java.util.IdentityHashMap;
import java.util.Map;

import org.apache.poi.xssf.usermodel.XSSFSheet;

public class WorksheetCollection {
    private final Workbook workbook;
    private final Map<XSSFSheet, Worksheet> wrappers = new IdentityHashMap<>();

    WorksheetCollection(Workbook workbook) {
        this.workbook = workbook;
    }

    public Worksheet get(int index) {
        return wrappers.computeIfAbsent(workbook.poi.getSheetAt(index), sheet -> new Worksheet(workbook, sheet));
    }

    int getCount() {
        return workbook.poi.getNumberOfSheets();
    }
}
