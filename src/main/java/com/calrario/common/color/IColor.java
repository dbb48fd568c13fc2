/*
 * Common view of a color that can give its RGB and CMYK forms.
 */
package com.calrario.common.color;

public interface IColor {

    ColorRGB asRGB();

    ColorCMYK asCMYK();

}
