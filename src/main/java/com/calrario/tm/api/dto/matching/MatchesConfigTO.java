/*
 * The match search settings of a project, handed to the editor, the workbench, the analysis and
 * the matching of XLIFF files. No code of this tree reads its content yet, so it carries none.
 */
package com.calrario.tm.api.dto.matching;

import java.io.Serializable;

public class MatchesConfigTO implements Serializable {
  private static final long serialVersionUID = 1L;
}
