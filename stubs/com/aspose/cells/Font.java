/*
 * Stand-in for com.aspose.cells.Font: the font part of a detached Style (name, size, bold, italic,
 * underline, strike-out, colour), turned into an Apache POI font when the style is applied.
 */
package com.aspose.cells;

import org.apache.poi.xssf.usermodel.XSSFColor;
import org.apache.poi.xssf.usermodel.XSSFFont;

/**
 * Unlike Aspose.Cells, whose Font can also change italic, underline and strike-out, these three
 * are only copied from the POI font and kept as they are.
 */
public class Font {
    private String name;
    private double size;
    private boolean bold;
    private final boolean italic;
    private final boolean strikeout;
    private final byte underline;
    private XSSFColor color;

    Font(XSSFFont font) {
        name = font.getFontName();
        size = font.getFontHeightInPoints();
        bold = font.getBold();
        italic = font.getItalic();
        strikeout = font.getStrikeout();
        underline = font.getUnderline();
        color = font.getXSSFColor();
    }

    public void setColor(Color color) {
        this.color = color.toPoi();
    }

    public void setBold(boolean bold) {
        this.bold = bold;
    }

    public void setName(String name) {
        this.name = name;
    }

    /** Size in points. */
    public void setSize(int size) {
        this.size = size;
    }

    String look() {
        return name + "|" + size + "|" + bold + "|" + italic + "|" + strikeout + "|" + underline + "|" + Style.colorKey(color);
    }

    XSSFFont toPoi(Workbook workbook) {
        return workbook.fonts.computeIfAbsent(look(), key -> {
            XSSFFont font = workbook.poi.createFont();
            font.setFontName(name);
            font.setFontHeight(size);
            font.setBold(bold);
            font.setItalic(italic);
            font.setStrikeout(strikeout);
            font.setUnderline(underline);
            if (color != null) {
                font.setColor(color);
            }
            return font;
        });
    }
}
