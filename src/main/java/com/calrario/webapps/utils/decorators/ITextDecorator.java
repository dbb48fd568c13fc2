/*
 * Single-method contract that maps a plain text string to its decorated form.
 */
package com.calrario.webapps.utils.decorators;

public interface ITextDecorator
{
  /**
   * Decorate
   * 
   * @param text
   *          to decorate
   * @return decorated text
   */
  String decorate(String text);

}
