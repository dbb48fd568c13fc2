/*
 * Converts 0–255 RGB to and from 0–100 CMYK integers through floats normalized to 0–1, rounding
 * each component to the nearest integer at the end. An instance keeps no state.
 */
package com.calrario.common.color.conversion;

import com.calrario.common.color.ColorCMYK;
import com.calrario.common.color.ColorRGB;

public class RgbCmykConversion implements IColorConversion<ColorRGB, ColorCMYK> {

    @Override
    public ColorCMYK convertFirstColorToSecond(final ColorRGB sourceColor) {
        ColorCMYK result = null;
        float redNormalized = sourceColor.getRed() / 255f;
        float greenNormalized = sourceColor.getGreen() / 255f;
        float blueNormalized = sourceColor.getBlue() / 255f;

        // Black is what the brightest channel lacks, and the other inks are scaled by the
        // remaining range. For (20,50,99), black is 1−99/255≈0.612, the denominator ≈0.388, and
        // cyan ≈0.310/0.388≈0.798.
        float black = 1 - Math.max(Math.max(redNormalized, greenNormalized),
                blueNormalized);
        float denominator = 1 - black;
        float cyan = (1 - redNormalized - black) / denominator;
        float magenta = (1 - greenNormalized - black) / denominator;
        float yellow = (1 - blueNormalized - black) / denominator;

        result = new ColorCMYK(Math.round(cyan * 100), Math.round(magenta * 100),
                Math.round(yellow * 100), Math.round(black * 100));

        return result;
    }

    @Override
    public ColorRGB convertSecondColorToFirst(final ColorCMYK sourceColor) {
        ColorRGB result = null;
        float cyanNormalized = sourceColor.getCyan() / 100f;
        float magentaNormalized = sourceColor.getMagenta() / 100f;
        float yellowNormalized = sourceColor.getYellow() / 100f;
        float blackNormalized = sourceColor.getBlack() / 100f;
        float blackFactor = 1 - blackNormalized;
        // Each channel is 255 times its ink's complement times the black factor; (80,49,0,61)
        // gives red 255×0.2×0.39≈19.9, which rounds to 20.
        float red = 255 * (1 - cyanNormalized) * blackFactor;
        float green = 255 * (1 - magentaNormalized) * blackFactor;
        float blue = 255 * (1 - yellowNormalized) * blackFactor;
        result = new ColorRGB(Math.round(red), Math.round(green), Math.round(blue));
        return result;
    }

}
