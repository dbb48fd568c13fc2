/*
 * Stand-in for com.aspose.cells.Color: an RGB colour, with the one named colour that the callers use.
 */
package com.aspose.cells;

import org.apache.poi.xssf.usermodel.XSSFColor;

public class Color {
    private final int red;
    private final int green;
    private final int blue;

    private Color(int red, int green, int blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    /** Light gray, RGB 211, 211, 211. */
    public static Color getLightGray() {
        return new Color(211, 211, 211);
    }

    XSSFColor toPoi() {
        return new XSSFColor(new byte[] {(byte) red, (byte) green, (byte) blue}, null);
    }
}
