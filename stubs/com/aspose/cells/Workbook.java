/*
 * Stand-in for com.aspose.cells.Workbook, which no reachable registry serves. It holds an Apache POI
 * XSSFWorkbook: it opens .xlsx files and streams, reads separated text (CSV) through TxtLoadOptions,
 * recalculates formulas, and saves as XLSX (format 6) or, through Apache PDFBox, as PDF (format 13),
 * the two save formats its callers use.
 */
package com.aspose.cells;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.apache.poi.xssf.usermodel.XSSFCellStyle;
import org.apache.poi.xssf.usermodel.XSSFFont;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

public class Workbook {
    private static final int SAVE_FORMAT_XLSX = 6;
    private static final int SAVE_FORMAT_PDF = 13;
    private static final Pattern NUMBER = Pattern.compile("-?\\d+(\\.\\d+)?([eE][-+]?\\d+)?");

    final XSSFWorkbook poi;
    /** Cell styles and fonts made by Style.applyTo, by look, so that equal styles share one entry. */
    final Map<String, XSSFCellStyle> styles = new HashMap<>();
    final Map<String, XSSFFont> fonts = new HashMap<>();
    private final WorksheetCollection worksheets;

    public Workbook(String file) throws IOException {
        this(open(file));
    }

    public Workbook(InputStream stream) throws IOException {
        this(new XSSFWorkbook(stream));
    }

    public Workbook(InputStream stream, TxtLoadOptions options) throws IOException {
        this(readText(stream, options));
    }

    private Workbook(XSSFWorkbook poi) {
        this.poi = poi;
        this.worksheets = new WorksheetCollection(this);
    }

    private static XSSFWorkbook open(String file) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            return new XSSFWorkbook(in);
        }
    }

    public WorksheetCollection getWorksheets() {
        return worksheets;
    }

    /** Evaluates every formula and stores the results in the cells. */
    public void calculateFormula() {
        poi.getCreationHelper().createFormulaEvaluator().evaluateAll();
    }

    /** A style with the workbook's default look. */
    public Style createStyle() {
        return new Style(this, poi.getCellStyleAt(0));
    }

    public void save(String file, int saveFormat) throws IOException {
        try (OutputStream out = new FileOutputStream(file)) {
            save(out, saveFormat);
        }
    }

    public void save(OutputStream out, int saveFormat) throws IOException {
        if (saveFormat == SAVE_FORMAT_XLSX) {
            poi.write(out);
        } else if (saveFormat == SAVE_FORMAT_PDF) {
            new PdfRenderer(this, false).write(out);
        } else {
            throw new IllegalArgumentException("Save format " + saveFormat + " is not supported");
        }
    }

    public void save(OutputStream out, PdfSaveOptions options) throws IOException {
        new PdfRenderer(this, options.isAllColumnsInOnePagePerSheet()).write(out);
    }

    /**
     * One sheet, one row a line; an empty field leaves its cell out, and with convertNumericData a
     * field that is a plain number becomes a numeric cell.
     */
    private static XSSFWorkbook readText(InputStream stream, TxtLoadOptions options) throws IOException {
        String text = new String(stream.readAllBytes(), options.getEncoding().charset);
        if (text.startsWith("\uFEFF")) {
            text = text.substring(1);
        }
        XSSFWorkbook workbook = new XSSFWorkbook();
        XSSFSheet sheet = workbook.createSheet("Sheet1");
        List<List<String>> rows = splitText(text, options.getSeparator());
        for (int r = 0; r < rows.size(); r++) {
            XSSFRow row = sheet.createRow(r);
            List<String> fields = rows.get(r);
            for (int c = 0; c < fields.size(); c++) {
                String field = fields.get(c);
                if (options.isConvertNumericData() && NUMBER.matcher(field).matches()) {
                    row.createCell(c).setCellValue(Double.parseDouble(field));
                } else if (!field.isEmpty()) {
                    row.createCell(c).setCellValue(field);
                }
            }
        }
        return workbook;
    }

    /** Splits lines and fields; a field in double quotes may hold separators, line breaks and "" for a quote. */
    private static List<List<String>> splitText(String text, char separator) {
        List<List<String>> rows = new ArrayList<>();
        List<String> row = new ArrayList<>();
        StringBuilder field = new StringBuilder();
        boolean quoted = false;
        for (int i = 0; i < text.length(); i++) {
            char ch = text.charAt(i);
            if (quoted) {
                if (ch == '"' && i + 1 < text.length() && text.charAt(i + 1) == '"') {
                    field.append(ch);
                    i++;
                } else if (ch == '"') {
                    quoted = false;
                } else {
                    field.append(ch);
                }
            } else if (ch == '"' && field.length() == 0) {
                quoted = true;
            } else if (ch == separator) {
                row.add(field.toString());
                field.setLength(0);
            } else if (ch == '\n' || ch == '\r') {
                if (ch == '\r' && i + 1 < text.length() && text.charAt(i + 1) == '\n') {
                    i++;
                }
                row.add(field.toString());
                field.setLength(0);
                rows.add(row);
                row = new ArrayList<>();
            } else {
                field.append(ch);
            }
        }
        if (field.length() > 0 || !row.isEmpty()) {
            row.add(field.toString());
            rows.add(row);
        }
        return rows;
    }
}
