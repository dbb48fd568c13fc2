/*
 * The errors met while decorating an XLIFF document, handed on to the analysis listeners. No code
 * of this tree fills or reads it yet, so it carries nothing.
 */
package com.calrario.tm.api.specifications.decorator;

import java.io.Serializable;

public class XliffDecoratorErrorsContainer implements Serializable {
  private static final long serialVersionUID = 1L;
}
