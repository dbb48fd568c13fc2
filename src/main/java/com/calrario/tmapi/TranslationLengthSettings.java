/*
 * The length limits of translations in a project, handed to the editor and the workbench in the
 * project data. No code of this tree reads its content yet, so it carries none.
 */
package com.calrario.tmapi;

import java.io.Serializable;

public class TranslationLengthSettings implements Serializable {
  private static final long serialVersionUID = 1L;
}
