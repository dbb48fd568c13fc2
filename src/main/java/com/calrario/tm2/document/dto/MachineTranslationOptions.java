/*
 * The machine translation options of a project, handed to the editor and the workbench. No code
 * of this tree reads its content yet, so it carries none.
 */
package com.calrario.tm2.document.dto;

import java.io.Serializable;

public class MachineTranslationOptions implements Serializable {
  private static final long serialVersionUID = 1L;
}
