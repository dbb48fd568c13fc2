/*
 * Passes the editor URL, the action and the QA-warnings check parameters unchanged to the
 * WebappPreparator constructor.
 */
package com.calrario.webapps.preparators.editor;

import com.calrario.webapps.preparators.WebappPreparator;

public class EditorQAWarningsCheckPreparator extends WebappPreparator {
  public EditorQAWarningsCheckPreparator(String editorUrl, String editorAction, EditorQAWarningsCheckDTO postParamsDTO) {
    super(editorUrl, editorAction, postParamsDTO);
  }
}
