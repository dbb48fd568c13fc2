/*
 * The document open in the editor, as the editor hands it to the preparators: its settings, the
 * users that worked on it (id to name) and whether it holds machine translation matches.
 */
package com.calrario.tm2.document;

import java.util.Map;

public interface IDocumentManager {

  IDocumentSettings getDocumentSettings();

  Map<String, String> getUserMap();

  boolean hasMachineTranslationMatchesInfo();
}
