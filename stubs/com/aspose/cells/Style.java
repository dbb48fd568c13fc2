/*
 * Stand-in for com.aspose.cells.Style: a detached copy of a cell's look (number format, fill,
 * alignment, wrapping, text direction, borders and font). Changing it changes no cell until
 * Cell.setStyle or Range.setStyle hands it back, which finds or makes the matching Apache POI cell
 * style. Two styles are equal when they look the same, in whichever workbook.
 */
package com.aspose.cells;

import org.apache.poi.ss.usermodel.BorderStyle;
import org.apache.poi.ss.usermodel.BuiltinFormats;
import org.apache.poi.ss.usermodel.FillPatternType;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.ReadingOrder;
import org.apache.poi.ss.usermodel.VerticalAlignment;
import org.apache.poi.xssf.usermodel.XSSFCell;
import org.apache.poi.xssf.usermodel.XSSFCellStyle;
import org.apache.poi.xssf.usermodel.XSSFColor;

public class Style {
    static final int TOP = 0;
    static final int RIGHT = 1;
    static final int BOTTOM = 2;
    static final int LEFT = 3;
    /** The code that CellsUtils.setRtl passes for right alignment; other codes follow POI's numbering. */
    private static final int ALIGN_RIGHT = 8;

    private final Workbook workbook;
    private final XSSFCellStyle base;
    private final Font font;
    private String format;
    private FillPatternType pattern;
    private XSSFColor foreground;
    private XSSFColor background;
    private HorizontalAlignment horizontal;
    private VerticalAlignment vertical;
    private short indent;
    private boolean wrapped;
    private ReadingOrder readingOrder;
    private final BorderStyle[] borders = new BorderStyle[4];
    private final XSSFColor[] borderColors = new XSSFColor[4];

    Style(Workbook workbook, XSSFCellStyle base) {
        this.workbook = workbook;
        this.base = base;
        this.font = new Font(base.getFont());
        format = base.getDataFormatString();
        pattern = base.getFillPattern();
        foreground = base.getFillForegroundXSSFColor();
        background = base.getFillBackgroundXSSFColor();
        horizontal = base.getAlignment();
        vertical = base.getVerticalAlignment();
        indent = base.getIndention();
        wrapped = base.getWrapText();
        readingOrder = base.getReadingOrder();
        borders[TOP] = base.getBorderTop();
        borders[RIGHT] = base.getBorderRight();
        borders[BOTTOM] = base.getBorderBottom();
        borders[LEFT] = base.getBorderLeft();
        borderColors[TOP] = base.getTopBorderXSSFColor();
        borderColors[RIGHT] = base.getRightBorderXSSFColor();
        borderColors[BOTTOM] = base.getBottomBorderXSSFColor();
        borderColors[LEFT] = base.getLeftBorderXSSFColor();
    }

    public Font getFont() {
        return font;
    }

    public void setForegroundColor(Color color) {
        foreground = color.toPoi();
    }

    public void setBackgroundColor(Color color) {
        background = color.toPoi();
    }

    /** Fill pattern by the file format's number, 1 being a solid fill. */
    public void setPattern(int pattern) {
        this.pattern = FillPatternType.forInt(pattern);
    }

    public void setHorizontalAlignment(int alignment) {
        horizontal = alignment == ALIGN_RIGHT ? HorizontalAlignment.RIGHT : HorizontalAlignment.forInt(alignment);
    }

    public void setVerticalAlignment(int alignment) {
        vertical = VerticalAlignment.forInt(alignment);
    }

    public void setIndentLevel(int indent) {
        this.indent = (short) indent;
    }

    /** One of the spreadsheet format's built-in number formats, by its number. */
    public void setNumber(int number) {
        format = BuiltinFormats.getBuiltinFormat(number);
    }

    /** A number format pattern such as "0.00". */
    public void setCustom(String custom) {
        format = custom;
    }

    public void setTextWrapped(boolean wrapped) {
        this.wrapped = wrapped;
    }

    /** Reading order by the file format's number: 0 by context, 1 left to right, 2 right to left. */
    public void setTextDirection(int direction) {
        readingOrder = ReadingOrder.forLong(direction);
    }

    void setBorder(int side, BorderStyle border, XSSFColor color) {
        borders[side] = border;
        borderColors[side] = color;
    }

    private String look() {
        StringBuilder look = new StringBuilder().append(format).append('|').append(pattern).append('|')
                .append(colorKey(foreground)).append('|').append(colorKey(background)).append('|')
                .append(horizontal).append('|').append(vertical).append('|').append(indent).append('|')
                .append(wrapped).append('|').append(readingOrder);
        for (int side = 0; side < 4; side++) {
            look.append('|').append(borders[side]).append(colorKey(borderColors[side]));
        }
        return look.append('|').append(font.look()).toString();
    }

    static String colorKey(XSSFColor color) {
        if (color == null) {
            return "-";
        }
        return color.getARGBHex() != null ? color.getARGBHex() : "t" + color.getTheme() + "/" + color.getTint() + "/" + color.getIndexed();
    }

    /** Gives the cell a POI style with this look, made once per workbook from the style it was read from. */
    void applyTo(XSSFCell cell) {
        String look = look();
        if (new Style(workbook, cell.getCellStyle()).look().equals(look)) {
            return;
        }
        String key = base.getIndex() + "#" + look;
        XSSFCellStyle target = workbook.styles.get(key);
        if (target == null) {
            target = workbook.poi.createCellStyle();
            target.cloneStyleFrom(base);
            target.setDataFormat(workbook.poi.createDataFormat().getFormat(format));
            target.setFillPattern(pattern);
            // a colour is null only where the base style has none, so there is nothing to change
            if (foreground != null) {
                target.setFillForegroundColor(foreground);
            }
            if (background != null) {
                target.setFillBackgroundColor(background);
            }
            target.setAlignment(horizontal);
            target.setVerticalAlignment(vertical);
            target.setIndention(indent);
            target.setWrapText(wrapped);
            target.setReadingOrder(readingOrder);
            target.setBorderTop(borders[TOP]);
            target.setBorderRight(borders[RIGHT]);
            target.setBorderBottom(borders[BOTTOM]);
            target.setBorderLeft(borders[LEFT]);
            if (borderColors[TOP] != null) {
                target.setTopBorderColor(borderColors[TOP]);
            }
            if (borderColors[RIGHT] != null) {
                target.setRightBorderColor(borderColors[RIGHT]);
            }
            if (borderColors[BOTTOM] != null) {
                target.setBottomBorderColor(borderColors[BOTTOM]);
            }
            if (borderColors[LEFT] != null) {
                target.setLeftBorderColor(borderColors[LEFT]);
            }
            if (!font.look().equals(new Font(base.getFont()).look())) {
                target.setFont(font.toPoi(workbook));
            }
            workbook.styles.put(key, target);
        }
        cell.setCellStyle(target);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Style && look().equals(((Style) other).look());
    }

    @Override
    public int hashCode() {
        return look().hashCode();
    }
}
