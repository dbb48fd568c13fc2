/*
 * Static helpers for color strings: splitting hex RGB into decimal parts, padding to an
 * eight-digit ARGB value, and mapping basic color names to hex. No state is kept, and a null
 * argument fails on the first String call.
 */
package com.calrario.common.color;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * <p>
 * Common color utilities class.
 * </p>
 * 
 */
public class ColorUtils {
    /**
     * Convert hex rgb color to space separated decimal rgb values.
     * 
     * @param color
     *            - hex rgb color
     * @return decimal red, green and blue values separated by spaces.
     */
    public static String getSeparateRgbValues(final String color) {
        String separateRgbColor = null;
        String colorConv = color;

        // Short values are left-padded with zeros, so "FF" becomes "0000FF" and prints "0 0 255";
        // characters past the sixth are ignored.
        while (colorConv.length() < 6) {
            colorConv = "0" + colorConv;
        }
        String[] baseColors = { colorConv.substring(0, 2),
                colorConv.substring(2, 4), colorConv.substring(4, 6) };
        for (int i = 0; i < baseColors.length; i++) {
            // Radix-16 parsing throws NumberFormatException on non-hex characters, and radix-10
            // output gives plain decimal text.
            baseColors[i] = Long.toString(
                    Long.parseLong(baseColors[i], 16), 10);
        }

        separateRgbColor = StringUtils.join(baseColors, " ");
        return separateRgbColor;
    }

    
    /**
     * Convert rgb color to argb with opacity set to "F" (Full visibility).
     * 
     * @param rgbColor - color
     * @return argb color.
     */
    public static String convertToArgb(final String rgbColor) {
        String argbColor = rgbColor;

        while (argbColor.length() < 6) {
            argbColor = "0" + argbColor;
        }

        // Zero-padding to six comes first and keeps the color digits in place; F then fills up to
        // eight. "FF00" becomes "FF00FF00", and strings of eight or more come back unchanged.
        while (argbColor.length() < 8) {
            argbColor = "F" + argbColor;
        }

        return argbColor;

    }
    
    /**
     * Convert color name to hex rgb color.
     * 
     * @param colorName - color name
     * @return hex rgb color, or the given name if it is not known.
     */
    public static String colorNameToRgb(final String colorName) {
        String colorRgb = null;
        Map<String, String> colorNameToRgb = new HashMap<String, String>();
        colorNameToRgb.put("red", "FF0000");
        colorNameToRgb.put("green", "00FF00");
        colorNameToRgb.put("blue", "0000FF");
        colorNameToRgb.put("yellow", "FFFF00");
        colorNameToRgb.put("magenta", "FF00FF");
        colorNameToRgb.put("cyan", "00FFFF");
        colorNameToRgb.put("white", "FFFFFF");
        colorNameToRgb.put("black", "000000");
        // The map is rebuilt on every call, and the name is lowercased, so "RED" and "Red" both
        // give "FF0000".
        colorRgb = colorNameToRgb.get(colorName.toLowerCase());
        if (colorRgb == null) {
            colorRgb = colorName;
        }
        return colorRgb;
    }
}
