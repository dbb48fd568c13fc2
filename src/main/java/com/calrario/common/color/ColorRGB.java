/*
 * Holds red, green, blue and alpha as integers, built either from numbers or from a hex string
 * such as "FF8000" or "FF800080". Conversion to CMYK goes through a new RgbCmykConversion on each
 * call, with RGB as its first type; asRGB returns the instance itself.
 */
package com.calrario.common.color;

import com.google.code.regexp.Pattern;
import com.calrario.common.color.conversion.RgbCmykConversion;

public class ColorRGB implements IColor {

    /**
     * matches() is used below, so the whole string must be 6 or 8 hex digits in either letter
     * case; a leading "#" or "0x" fails.
     */
    private static final Pattern HEX_DESCRIPTION_PATTERN = Pattern
            .compile("[0-9A-Fa-f]{6}(?:[0-9A-Fa-f]{2})?");

    public static final int MAX_COLOR_VALUE = 255;

    private int red;
    private int green;
    private int blue;
    private int alpha;

    public ColorRGB(final int red, final int green, final int blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;
        // With no alpha argument, alpha defaults to 255, the top of the range.
        this.alpha = MAX_COLOR_VALUE;
    }

    public ColorRGB(final int red, final int green, final int blue,
            final int alpha) {
        this.red = red;
        this.green = green;
        this.blue = blue;
        this.alpha = alpha;
    }

    public ColorRGB(final String hexColorDescription)
            throws IllegalArgumentException {
        // Validation runs first, so the substring calls below never see a string shorter than six
        // characters.
        boolean valid = validateHexString(hexColorDescription);
        if (!valid) {
            throw new IllegalArgumentException("Input HEX string is not valid.");
        }
        String redDescription = hexColorDescription.substring(0, 2);
        // Each two-digit pair is read as hex through the 0x prefix, so "FF8000" gives red 255,
        // green 128 and blue 0.
        this.red = Integer.decode("0x" + redDescription);
        String greenDescription = hexColorDescription.substring(2, 4);
        this.green = Integer.decode("0x" + greenDescription);
        String blueDescription = hexColorDescription.substring(4, 6);
        this.blue = Integer.decode("0x" + blueDescription);
        // Only an eight-digit string takes alpha from its last pair, so "FF800080" gives alpha
        // 128; any other length gets 255.
        if (hexColorDescription.length() == 8) {
            String alphaDescription = hexColorDescription.substring(6, 8);
            this.alpha = Integer.decode("0x" + alphaDescription);
        } else {
            this.alpha = MAX_COLOR_VALUE;
        }
    }

    private boolean validateHexString(final String hexColorDescription) {
        boolean valid = HEX_DESCRIPTION_PATTERN.matcher(hexColorDescription).matches();
        return valid;
    }

    public int getRed() {
        return red;
    }

    public int getGreen() {
        return green;
    }

    public int getBlue() {
        return blue;
    }

    public int getAlpha() {
        return alpha;
    }

    @Override
    public ColorRGB asRGB() {
        return this;
    }

    @Override
    public ColorCMYK asCMYK() {
        ColorCMYK result = null;
        RgbCmykConversion converter = new RgbCmykConversion();
        // The converter reads only red, green and blue, so alpha does not reach the CMYK result.
        result = converter.convertFirstColorToSecond(this);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("ColorRGB [red=");
        builder.append(this.red);
        builder.append(", green=");
        builder.append(this.green);
        builder.append(", blue=");
        builder.append(this.blue);
        builder.append(", alpha=");
        builder.append(this.alpha);
        builder.append("]");
        return builder.toString();
    }
}
