/*
 * Stand-in for com.aspose.cells.PageSetup: the print fitting of one sheet, kept in the Apache POI
 * sheet's print setup, which the saved XLSX and the PDF output both follow.
 */
package com.aspose.cells;

import org.apache.poi.xssf.usermodel.XSSFSheet;

public class PageSetup {
    private final XSSFSheet sheet;

    PageSetup(XSSFSheet sheet) {
        this.sheet = sheet;
    }

    public void setFitToPagesTall(int pages) {
        sheet.setFitToPage(true);
        sheet.getPrintSetup().setFitHeight((short) pages);
    }

    public void setFitToPagesWide(int pages) {
        sheet.setFitToPage(true);
        sheet.getPrintSetup().setFitWidth((short) pages);
    }
}
