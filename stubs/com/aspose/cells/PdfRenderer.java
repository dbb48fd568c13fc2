/*
 * Part of the stand-in for com.aspose.cells: writes a Workbook as PDF through Apache PDFBox. Each
 * visible sheet's used cells are drawn as a table (fills, borders, text in the cell's font, size,
 * colour and alignment, merged cells, wrapped text) on A4 pages, formulas calculated first. The
 * columns are scaled to the page width, and the rows too where the sheet is set to fit one page
 * tall. Fonts come from the CellsHelper font folder, else Helvetica, which shows characters it
 * cannot encode as "?".
 */
package com.aspose.cells;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDFont;
import org.apache.pdfbox.pdmodel.font.PDType0Font;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.poi.ss.usermodel.BorderStyle;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.FillPatternType;
import org.apache.poi.ss.usermodel.FormulaEvaluator;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.VerticalAlignment;
import org.apache.poi.ss.util.CellRangeAddress;
import org.apache.poi.xssf.usermodel.XSSFCell;
import org.apache.poi.xssf.usermodel.XSSFCellStyle;
import org.apache.poi.xssf.usermodel.XSSFColor;
import org.apache.poi.xssf.usermodel.XSSFFont;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;

/**
 * Unlike the PDF output of Aspose.Cells, which also draws charts and pictures and honours print
 * areas and manual page breaks, only the fills, borders and text of the used cells are drawn, and
 * a new page starts only when the next row no longer fits above the bottom margin.
 */
class PdfRenderer {
    private static final float MARGIN = 36;
    private static final float PADDING = 2;

    private final Workbook workbook;
    private final boolean allColumnsInOnePage;
    private final Map<String, PDFont> fonts = new HashMap<>();
    private final FormulaEvaluator evaluator;
    private PDDocument document;

    PdfRenderer(Workbook workbook, boolean allColumnsInOnePage) {
        this.workbook = workbook;
        this.allColumnsInOnePage = allColumnsInOnePage;
        this.evaluator = workbook.poi.getCreationHelper().createFormulaEvaluator();
    }

    void write(OutputStream out) throws IOException {
        try (PDDocument pdf = new PDDocument()) {
            document = pdf;
            WorksheetCollection sheets = workbook.getWorksheets();
            for (int i = 0; i < sheets.getCount(); i++) {
                if (!workbook.poi.isSheetHidden(i)) {
                    drawSheet(sheets.get(i));
                }
            }
            if (pdf.getNumberOfPages() == 0) {
                pdf.addPage(new PDPage(PDRectangle.A4));
            }
            pdf.save(out);
        }
    }

    private void drawSheet(Worksheet worksheet) throws IOException {
        XSSFSheet sheet = worksheet.sheet;
        int lastRow = worksheet.getCells().getMaxDataRow();
        int lastColumn = worksheet.getCells().getMaxDataColumn();
        if (lastRow < 0) {
            return;
        }
        float[] widths = new float[lastColumn + 1];
        float[] heights = new float[lastRow + 1];
        float tableWidth = 0;
        float tableHeight = 0;
        for (int c = 0; c <= lastColumn; c++) {
            widths[c] = sheet.isColumnHidden(c) ? 0 : sheet.getColumnWidthInPixels(c) * 0.75f;
            tableWidth += widths[c];
        }
        for (int r = 0; r <= lastRow; r++) {
            XSSFRow row = sheet.getRow(r);
            heights[r] = row == null ? sheet.getDefaultRowHeightInPoints() : row.getZeroHeight() ? 0 : row.getHeightInPoints();
            tableHeight += heights[r];
        }
        // The page is always A4, turned for landscape, whatever paper size the sheet sets, where
        // Aspose.Cells follows the sheet's paper size.
        PDRectangle size = sheet.getPrintSetup().getLandscape()
                ? new PDRectangle(PDRectangle.A4.getHeight(), PDRectangle.A4.getWidth()) : PDRectangle.A4;
        float scale = 1;
        // Whenever the sheet is set to fit the page, its columns are scaled into one page width,
        // whatever number of pages wide it asks for, where Aspose.Cells spreads them over that
        // number of pages.
        if ((allColumnsInOnePage || sheet.getFitToPage()) && tableWidth > 0) {
            scale = Math.min(scale, (size.getWidth() - 2 * MARGIN) / tableWidth);
        }
        // Fitting tall is applied only for exactly one page; any other height setting leaves the
        // rows unscaled and paged at the bottom of each page.
        if (sheet.getFitToPage() && sheet.getPrintSetup().getFitHeight() == 1 && tableHeight > 0) {
            scale = Math.min(scale, (size.getHeight() - 2 * MARGIN) / tableHeight);
        }
        List<CellRangeAddress> mergedRegions = sheet.getMergedRegions();
        PDPageContentStream content = null;
        float top = 0;
        try {
            for (int r = 0; r <= lastRow; r++) {
                float height = heights[r] * scale;
                if (content == null || top - height < MARGIN) {
                    if (content != null) {
                        content.close();
                    }
                    PDPage page = new PDPage(size);
                    document.addPage(page);
                    content = new PDPageContentStream(document, page);
                    top = size.getHeight() - MARGIN;
                }
                XSSFRow row = sheet.getRow(r);
                float left = MARGIN;
                for (int c = 0; c <= lastColumn; c++) {
                    XSSFCell cell = row == null ? null : row.getCell(c);
                    float textWidth = widths[c] * scale;
                    for (CellRangeAddress merged : mergedRegions) {
                        if (merged.getFirstRow() == r && merged.getFirstColumn() == c) {
                            for (int m = c + 1; m <= Math.min(merged.getLastColumn(), lastColumn); m++) {
                                textWidth += widths[m] * scale;
                            }
                        } else if (merged.isInRange(r, c)) {
                            // only the upper left cell of merged cells is shown
                            textWidth = 0;
                        }
                    }
                    if (cell != null && textWidth > 0 && height > 0) {
                        drawCell(content, cell, left, top - height, textWidth, height, scale);
                    }
                    // A sheet wider than the page that is not scaled runs past the page's right
                    // edge instead of going on to further pages, as it would in Aspose.Cells.
                    left += widths[c] * scale;
                }
                top -= height;
            }
        } finally {
            if (content != null) {
                content.close();
            }
        }
    }

    /** width spans all columns of merged cells. */
    private void drawCell(PDPageContentStream content, XSSFCell cell, float x, float y, float width, float height,
            float scale) throws IOException {
        XSSFCellStyle style = cell.getCellStyle();
        XSSFColor fill = style.getFillPattern() == FillPatternType.SOLID_FOREGROUND ? style.getFillForegroundXSSFColor() : null;
        if (fill != null && fill.getRGB() != null) {
            content.setNonStrokingColor(awt(fill));
            content.addRect(x, y, width, height);
            content.fill();
        }
        // Every border that is not NONE is drawn as the same thin solid black line, while
        // Aspose.Cells draws dashed, thick, double and coloured borders as they are set.
        content.setStrokingColor(java.awt.Color.BLACK);
        content.setLineWidth(0.5f * scale);
        line(content, style.getBorderTop(), x, y + height, x + width, y + height);
        line(content, style.getBorderBottom(), x, y, x + width, y);
        line(content, style.getBorderLeft(), x, y, x, y + height);
        line(content, style.getBorderRight(), x + width, y, x + width, y + height);

        if (cell.getCellType() == CellType.FORMULA) {
            try {
                evaluator.evaluateFormulaCell(cell);
            } catch (RuntimeException e) {
                // a formula POI cannot evaluate shows its last stored result
            }
        }
        String text = new Cell(null, cell).getStringValue();
        if (text.isEmpty()) {
            return;
        }
        XSSFFont poiFont = style.getFont();
        PDFont font = font(poiFont.getFontName(), poiFont.getBold());
        float fontSize = poiFont.getFontHeightInPoints() * scale;
        List<String> lines = new ArrayList<>();
        for (String paragraph : text.split("\r?\n")) {
            paragraph = encodable(font, paragraph.replace('\t', ' '));
            if (style.getWrapText()) {
                wrap(font, fontSize, paragraph, width - 2 * PADDING * scale, lines);
            } else {
                lines.add(paragraph);
            }
        }
        if (!style.getWrapText()) {
            lines = List.of(String.join(" ", lines));
        }
        HorizontalAlignment alignment = style.getAlignment();
        CellType type = cell.getCellType() == CellType.FORMULA ? cell.getCachedFormulaResultType() : cell.getCellType();
        boolean right = alignment == HorizontalAlignment.RIGHT || alignment == HorizontalAlignment.GENERAL && type == CellType.NUMERIC;
        boolean center = alignment == HorizontalAlignment.CENTER || alignment == HorizontalAlignment.CENTER_SELECTION;
        float lineHeight = fontSize * 1.2f;
        float block = lines.size() * lineHeight;
        VerticalAlignment vertical = style.getVerticalAlignment();
        float blockTop = vertical == VerticalAlignment.TOP ? y + height
                : vertical == VerticalAlignment.CENTER ? y + (height + block) / 2 : y + block;
        XSSFColor color = poiFont.getXSSFColor();
        content.setNonStrokingColor(color != null && color.getRGB() != null ? awt(color) : java.awt.Color.BLACK);
        float baseline = blockTop - fontSize;
        for (String line : lines) {
            float lineWidth = font.getStringWidth(line) / 1000 * fontSize;
            float lineX = right ? x + width - lineWidth - PADDING * scale
                    : center ? x + (width - lineWidth) / 2 : x + (PADDING + style.getIndention() * 9) * scale;
            content.beginText();
            content.setFont(font, fontSize);
            content.newLineAtOffset(lineX, baseline);
            content.showText(line);
            content.endText();
            baseline -= lineHeight;
        }
    }

    private static void line(PDPageContentStream content, BorderStyle border, float x1, float y1, float x2, float y2) throws IOException {
        if (border != BorderStyle.NONE) {
            content.moveTo(x1, y1);
            content.lineTo(x2, y2);
            content.stroke();
        }
    }

    private static java.awt.Color awt(XSSFColor color) {
        byte[] rgb = color.getRGB();
        return new java.awt.Color(rgb[0] & 0xFF, rgb[1] & 0xFF, rgb[2] & 0xFF);
    }

    /** Breaks the text at spaces, or inside a word that is wider than the cell. */
    private static void wrap(PDFont font, float fontSize, String text, float width, List<String> lines) throws IOException {
        StringBuilder line = new StringBuilder();
        for (String word : text.split(" ", -1)) {
            String candidate = line.length() == 0 ? word : line + " " + word;
            if (line.length() > 0 && font.getStringWidth(candidate) / 1000 * fontSize > width) {
                lines.add(line.toString());
                line.setLength(0);
                candidate = word;
            }
            while (candidate.length() > 1 && font.getStringWidth(candidate) / 1000 * fontSize > width) {
                int cut = candidate.length() - 1;
                while (cut > 1 && font.getStringWidth(candidate.substring(0, cut)) / 1000 * fontSize > width) {
                    cut--;
                }
                lines.add(candidate.substring(0, cut));
                candidate = candidate.substring(cut);
            }
            line.setLength(0);
            line.append(candidate);
        }
        lines.add(line.toString());
    }

    private PDFont font(String name, boolean bold) throws IOException {
        String key = name + "|" + bold;
        PDFont font = fonts.get(key);
        if (font == null) {
            File file = CellsHelper.findFont(name, bold);
            font = file != null ? PDType0Font.load(document, file) : bold ? PDType1Font.HELVETICA_BOLD : PDType1Font.HELVETICA;
            fonts.put(key, font);
        }
        return font;
    }

    private static String encodable(PDFont font, String text) {
        StringBuilder result = new StringBuilder();
        text.codePoints().forEach(codePoint -> {
            String character = new String(Character.toChars(codePoint));
            try {
                font.encode(character);
                result.append(character);
            } catch (IOException | IllegalArgumentException e) {
                result.append('?');
            }
        });
        return result.toString();
    }
}
