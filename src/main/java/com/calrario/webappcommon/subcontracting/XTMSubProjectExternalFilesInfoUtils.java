/*
 * Static helper that searches a chain of nested external-info objects for a project history id;
 * the private constructor keeps it from being instantiated.
 */
package com.calrario.webappcommon.subcontracting;

import com.calrario.common.text.IMapObjectAdapter;

import java.io.Serializable;

public class XTMSubProjectExternalFilesInfoUtils {

  private XTMSubProjectExternalFilesInfoUtils() {

  }

  /**
   * Return true, if the external additional info has project_history_id defined either in itself
   * or in any nested externalAdditionalInfo
   *
   * @param externalAdditionalInfo
   * @return
   */
  public static boolean hasProjectHistoryIdInExternalAdditionalInfo(IMapObjectAdapter<String, Serializable> externalAdditionalInfo) {

    boolean result = false;
    if (externalAdditionalInfo != null) {
      // Any other IMapObjectAdapter implementation passed here throws ClassCastException.
      XTMSubProjectExternalFilesInfo subExternalInfo = (XTMSubProjectExternalFilesInfo) externalAdditionalInfo;
      Long projectHistoryId = subExternalInfo.getProjectHistoryId();
      if (projectHistoryId != null) {
        result = true;
      } else if (subExternalInfo.getExternalAdditionalInfo() != null) {
        result = hasProjectHistoryIdInExternalAdditionalInfo(subExternalInfo.getExternalAdditionalInfo());
      }

    }

    return result;
  }

}
