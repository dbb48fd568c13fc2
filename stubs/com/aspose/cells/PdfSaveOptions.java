/*
 * Stand-in for com.aspose.cells.PdfSaveOptions: how a workbook is saved as PDF.
 */
package com.aspose.cells;

public class PdfSaveOptions {
    private boolean allColumnsInOnePagePerSheet;

    /** With true, each sheet's columns are scaled to fit the page width. */
    public void setAllColumnsInOnePagePerSheet(boolean allColumnsInOnePagePerSheet) {
        this.allColumnsInOnePagePerSheet = allColumnsInOnePagePerSheet;
    }

    boolean isAllColumnsInOnePagePerSheet() {
        return allColumnsInOnePagePerSheet;
    }
}
