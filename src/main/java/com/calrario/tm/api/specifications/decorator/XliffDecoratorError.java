/*
 * An error met while decorating an XLIFF document, such as a failed machine translation. No code
 * of this tree reads its content yet, so it carries none.
 */
package com.calrario.tm.api.specifications.decorator;

import java.io.Serializable;

public class XliffDecoratorError implements Serializable {
  private static final long serialVersionUID = 1L;
}
