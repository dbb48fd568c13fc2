/*
 * The status rules of a project's translation units, handed to the editor and the workbench in
 * the project data. No code of this tree reads its content yet, so it carries none.
 */
package com.calrario.tm2.document;

import java.io.Serializable;

public class TransUnitStatusSettings implements Serializable {
  private static final long serialVersionUID = 1L;
}
