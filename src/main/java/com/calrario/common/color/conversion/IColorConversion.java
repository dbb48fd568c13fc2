/*
 * Two-way conversion between color types X and Y, one method per direction.
 */
package com.calrario.common.color.conversion;

import com.calrario.common.color.IColor;

public interface IColorConversion<X extends IColor, Y extends  IColor> {

    public Y convertFirstColorToSecond(X color);
   
    public X convertSecondColorToFirst(Y color);

}
