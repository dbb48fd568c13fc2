/*
 * How a pseudo translation is generated when targets are obtained. No code of this tree reads its
 * content yet, so it carries none.
 */
package com.calrario.tmapi;

import java.io.Serializable;

public class PseudoTranslationSettings implements Serializable {
  private static final long serialVersionUID = 1L;
}
