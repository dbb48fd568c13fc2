/*
 * Remembers, for each source XML file, the backup XLIFF path per target language and the matching
 * per-language continuous project data, so that later lookups with the same file URL can find
 * them. addFile records both maps together under the URL's URI form, and the two getters read each
 * map back using the same conversion. A URL that cannot be turned into a URI is logged as a
 * warning instead of thrown, and a lookup that finds nothing or fails that conversion returns
 * null.
 */
package com.calrario.tm.api.specifications;

import com.google.common.collect.Maps;
import com.calrario.common.XTMLogger;
import com.calrario.common.exception.ExceptionUtil;
import com.calrario.common.locale.LocaleIANACodes.LANGUAGE_CODE;
import com.calrario.tm.api.dto.ContinuousProjectFileDataTO;

import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Map;

public class PrevDocumentInformatorsFactory {
  /**
   * Keys are URIs rather than URLs, so equality is based on their text, whereas URL.equals and
   * hashCode can resolve host names.
   */
  private Map<URI, Map<LANGUAGE_CODE, String>> xmlFileToXliffPathPerLanguageMap =
      Maps.newHashMap();
  private Map<URI, Map<LANGUAGE_CODE, ContinuousProjectFileDataTO>>
      targetLanguageToContinuousProjectFilesData = Maps.newHashMap();
  private static final XTMLogger LOGGER =
      new XTMLogger(PrevDocumentInformatorsFactory.class);

  public void addFile(URL xmlFileURL,
      Map<LANGUAGE_CODE, String> backupXliffPathPerLanguageMap,
      Map<LANGUAGE_CODE, ContinuousProjectFileDataTO> continuousProjectFilesData) {
    // A null backup map skips both puts, so the continuous project data for that URL is also
    // dropped; with a non-null backup map, the second map is stored even if it is null.
    if (backupXliffPathPerLanguageMap != null) {
      try {
        // If toURI throws here, neither map changes; calling addFile again with an equal URL
        // replaces both earlier entries.
        xmlFileToXliffPathPerLanguageMap.put(xmlFileURL.toURI(),
            backupXliffPathPerLanguageMap);
        targetLanguageToContinuousProjectFilesData.put(xmlFileURL.toURI(),
            continuousProjectFilesData);
      } catch (URISyntaxException e) {
        LOGGER.warn(ExceptionUtil.getStackTrace(
            "Unable to put url to map for continuous project backup map.", e));
      }
    }
  }

  public Map<LANGUAGE_CODE, String> getBackupXliffPathPerLanguageMap(
      URL xmlFileURL) {
    // Stays null when no entry exists or the URL cannot be converted; a null URL throws
    // NullPointerException at toURI.
    Map<LANGUAGE_CODE, String> backupXliffPathPerLanguageMap = null;
    try {
      backupXliffPathPerLanguageMap =
          xmlFileToXliffPathPerLanguageMap.get(xmlFileURL.toURI());
    } catch (URISyntaxException e) {
      LOGGER.warn(ExceptionUtil.getStackTrace(
          "Unable to put url to map for continuous project backup map.", e));
    }
    return backupXliffPathPerLanguageMap;
  }

  public Map<LANGUAGE_CODE, ContinuousProjectFileDataTO>
      getTargetLanguageToContinuousProjectFilesData(URL xmlFileURL) {
    // Same contract as the backup lookup: null when the URI is absent or the conversion fails.
    Map<LANGUAGE_CODE, ContinuousProjectFileDataTO> continuousProjectFilesData =
        null;
    try {
      continuousProjectFilesData =
          targetLanguageToContinuousProjectFilesData.get(xmlFileURL.toURI());
    } catch (URISyntaxException e) {
      LOGGER.warn(ExceptionUtil.getStackTrace(
          "Unable to put url to map for continuous project backup map.", e));
    }
    return continuousProjectFilesData;
  }
}
