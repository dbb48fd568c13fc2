/*
 * The QA checks chosen for a project, handed by the project manager to the editor and the TM
 * manager in their login data. No code of this tree reads its content yet, so it carries none.
 */
package com.calrario.qa.qatest;

import java.io.Serializable;

public class QATestsSettings implements Serializable {
  private static final long serialVersionUID = 1L;
}
