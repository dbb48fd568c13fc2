/*
 * Holds a color as four integers on the 0–100 scale that RgbCmykConversion divides by 100. asRGB
 * turns it into RGB by handing itself to that converter. The fields are set only in the
 * constructor, and asCMYK returns the same instance, so callers can treat any IColor alike.
 */
package com.calrario.common.color;

import com.calrario.common.color.conversion.RgbCmykConversion;

public class ColorCMYK implements IColor {

    /**
     * Top of the component scale; the converter divides each component by 100, so 100 maps to 1.0.
     */
    public static final int MAX_COLOR_VALUE = 100;

    private int cyan;
    private int magenta;
    private int yellow;
    private int black;

    public ColorCMYK(final int cyan, final int magenta, final int yellow,
            final int black) {
        this.cyan = cyan;
        this.magenta = magenta;
        this.yellow = yellow;
        this.black = black;
    }

    public int getCyan() {
        return cyan;
    }

    public int getMagenta() {
        return magenta;
    }

    public int getYellow() {
        return yellow;
    }

    public int getBlack() {
        return black;
    }

    @Override
    public ColorRGB asRGB() {
        ColorRGB result = null;
        RgbCmykConversion converter = new RgbCmykConversion();
        // CMYK is the converter's second type, so the second-to-first direction yields RGB, and
        // the result always gets alpha 255.
        result = converter.convertSecondColorToFirst(this);
        return result;
    }

    @Override
    public ColorCMYK asCMYK() {
        return this;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("ColorCMYK [cyan=");
        builder.append(this.cyan);
        builder.append(", magenta=");
        builder.append(this.magenta);
        builder.append(", yellow=");
        builder.append(this.yellow);
        builder.append(", black=");
        builder.append(this.black);
        builder.append("]");
        return builder.toString();

    }
}
