/*
 * Checks RgbCmykConversion in both directions on fixed colors. Results are compared component by
 * component through two overloaded assertDetails helpers, one for each color type. A fresh
 * converter is built before each test.
 */
package com.calrario.common.color.conversion;

import com.calrario.common.color.ColorCMYK;
import com.calrario.common.color.ColorRGB;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

public class RgbCmykConversionTest {

    /**
     * Typed by the interface, so the tests reach only the two conversion methods.
     */
    private IColorConversion<ColorRGB, ColorCMYK> colorConversion;

    @Before
    public void setUp() {
        colorConversion = new RgbCmykConversion();
    }

    @Test
    public void test1ConvertFirstColorToSecond() {
        ColorRGB sourceColor = new ColorRGB(20, 50, 99);
        // Expected values come from rounding: cyan 0.798 to 80, magenta
        // (1−0.196−0.612)/0.388≈0.495 to 49, yellow exactly 0, black 0.612 to 61.
        ColorCMYK targetExpectedColor = new ColorCMYK(80, 49, 0, 61);
        ColorCMYK targetResultColor = colorConversion
                .convertFirstColorToSecond(sourceColor);
        assertDetails(targetExpectedColor, targetResultColor);
    }

    @Test
    public void test2ConvertFirstColorToSecond() {
        ColorRGB sourceColor = new ColorRGB(20, 51, 99);
        // Green 51 moves magenta to about 0.485, which rounds to 48; the other components match
        // the first test.
        ColorCMYK targetExpectedColor = new ColorCMYK(80, 48, 0, 61);
        ColorCMYK targetResultColor = colorConversion
                .convertFirstColorToSecond(sourceColor);
        assertDetails(targetExpectedColor, targetResultColor);
    }

    /**
     * Compares each getter; neither color class defines equals, so assertEquals on whole objects
     * would compare identity.
     */
    private void assertDetails(final ColorCMYK targetExpectedColor,
            final ColorCMYK targetResultColor) {
        Assert.assertEquals(targetExpectedColor.getCyan(), targetResultColor.getCyan());
        Assert.assertEquals(targetExpectedColor.getMagenta(), targetResultColor.getMagenta());
        Assert.assertEquals(targetExpectedColor.getYellow(), targetResultColor.getYellow());
        Assert.assertEquals(targetExpectedColor.getBlack(), targetResultColor.getBlack());
    }

    @Test
    public void testConvertSecondColorToFirst() {
        ColorCMYK sourceColor = new ColorCMYK(80, 49, 0, 61);
        // Converting back gives green 51, not the 50 of the first test, because the percent
        // rounding loses precision. Alpha is 255 on both sides.
        ColorRGB targetExpectedColor = new ColorRGB(20, 51, 99);
        ColorRGB targetResultColor = colorConversion
                .convertSecondColorToFirst(sourceColor);
        assertDetails(targetExpectedColor, targetResultColor);
    }

    private void assertDetails(final ColorRGB targetExpectedColor,
            final ColorRGB targetResultColor) {
        Assert.assertEquals(targetExpectedColor.getRed(), targetResultColor.getRed());
        Assert.assertEquals(targetExpectedColor.getGreen(), targetResultColor.getGreen());
        Assert.assertEquals(targetExpectedColor.getBlue(), targetResultColor.getBlue());
        Assert.assertEquals(targetExpectedColor.getAlpha(), targetResultColor.getAlpha());
    }
}
