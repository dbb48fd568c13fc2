/*
 * Passes the editor URL, the action and the recreate-memory parameters unchanged to the
 * WebappPreparator constructor.
 */
package com.calrario.webapps.preparators.editor;

import com.calrario.webapps.preparators.WebappPreparator;

public class EditorRecreateMemoryPreparator extends WebappPreparator {
  public EditorRecreateMemoryPreparator(String editorUrl, String editorAction, EditorRecreateMemoryDTO postParamsDTO) {
    super(editorUrl, editorAction, postParamsDTO);
  }
}
