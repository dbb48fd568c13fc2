/*
 * Holds subproject external-file data: an LSP id, job-to-history-item ids, a project history id,
 * an anonymization flag and an optional nested instance of the same class. It converts to and from
 * a string-keyed map using the XTMSubProjectStatics keys. The nesting forms a chain that
 * isProjectHistoryInSubcontractorsDefined walks to find any project history id. Every map value,
 * including the nested instance, must be Serializable.
 */
package com.calrario.webappcommon.subcontracting;

import com.calrario.common.text.IMapObjectAdapter;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class XTMSubProjectExternalFilesInfo implements IMapObjectAdapter<String, Serializable>, XTMSubProjectStatics, Serializable {

  private static final long serialVersionUID = 4756498725555018385L;

  private Long lspId;

  /**
   * toMap casts this to Serializable, so the map must be a serializable implementation such as
   * HashMap, or toMap throws ClassCastException.
   */
  private Map<Long, Long> jobIdToHistoryItemIdMap;

  private Long projectHistoryId;

  /**
   * Not written by toMap or read by toObject, so it does not survive a map round trip.
   */
  private Map<String, Long> languageHistoryIds;

  /**
   * Forms a singly linked chain; each level may carry its own project history id.
   */
  private XTMSubProjectExternalFilesInfo externalAdditionalInfo;

  private Boolean anonymization;

  @Override
  public Map<String, Serializable> toMap() {
    // All five keys are always written; unset fields go in as null values, which HashMap accepts.
    Map<String, Serializable> additionalInfo = new HashMap<String, Serializable>();
    additionalInfo.put(LSP_ID, lspId);
    additionalInfo.put(JOB_EXTERNAL_ID_TO_HISTORY_ITEM_ID_MAPPING, (Serializable) jobIdToHistoryItemIdMap);
    additionalInfo.put(PROJECT_HISTORY_ID, projectHistoryId);
    additionalInfo.put(EXTERNAL_ADDITIONAL_INFO, externalAdditionalInfo);
    additionalInfo.put(ANONYMIZATION, anonymization);

    return additionalInfo;
  }

  @Override
  public void toObject(Map<String, Serializable> map) {
    // A missing key leaves the field null; a value of the wrong type throws ClassCastException.
    lspId = (Long) map.get(LSP_ID);
    // Unchecked cast: the element types of the stored map are not verified here.
    jobIdToHistoryItemIdMap = (Map<Long, Long>) map.get(JOB_EXTERNAL_ID_TO_HISTORY_ITEM_ID_MAPPING);
    projectHistoryId = (Long) map.get(PROJECT_HISTORY_ID);
    externalAdditionalInfo = (XTMSubProjectExternalFilesInfo) map.get(EXTERNAL_ADDITIONAL_INFO);
    anonymization = (Boolean) map.get(ANONYMIZATION);
  }

  /**
   * Returns true if this object or any nested one has a project history id. Example: this and its
   * child have none and the grandchild has 7; the loop checks the child, moves to the grandchild,
   * finds 7 and returns true.
   */
  public boolean isProjectHistoryInSubcontractorsDefined() {
    boolean projectHistoryIdAvailable = getProjectHistoryId() != null;
    if (!projectHistoryIdAvailable) {
      XTMSubProjectExternalFilesInfo tempExternalAdditionalInfo = externalAdditionalInfo;
      // Stops at the first non-null id or at the end of the chain.
      while (tempExternalAdditionalInfo != null) {
        projectHistoryIdAvailable = tempExternalAdditionalInfo.getProjectHistoryId() != null;
        if (projectHistoryIdAvailable) {
          break;
        }
        tempExternalAdditionalInfo = tempExternalAdditionalInfo.getExternalAdditionalInfo();
      }
    }

    return projectHistoryIdAvailable;
  }

  public Long getLspId() {
    return lspId;
  }

  public void setLspId(Long lspId) {
    this.lspId = lspId;
  }

  public Map<Long, Long> getJobIdToHistoryItemIdMap() {
    return jobIdToHistoryItemIdMap;
  }

  public void setJobIdToHistoryItemIdMap(Map<Long, Long> jobIdToHistoryItemIdMap) {
    this.jobIdToHistoryItemIdMap = jobIdToHistoryItemIdMap;
  }

  public Long getProjectHistoryId() {
    return projectHistoryId;
  }

  public void setProjectHistoryId(Long projectHistoryId) {
    this.projectHistoryId = projectHistoryId;
  }

  public XTMSubProjectExternalFilesInfo getExternalAdditionalInfo() {
    return externalAdditionalInfo;
  }

  public void setExternalAdditionalInfo(XTMSubProjectExternalFilesInfo externalAdditionalInfo) {
    this.externalAdditionalInfo = externalAdditionalInfo;
  }

  public void setLanguageHistoryIds(Map<String, Long> languageHistoryIds) {
    this.languageHistoryIds = languageHistoryIds;
  }

  public Map<String, Long> getLanguageHistoryIds() {
    return languageHistoryIds;
  }

  public Boolean getAnonymization() {
    return anonymization;
  }

  public void setAnonymization(Boolean anonymization) {
    this.anonymization = anonymization;
  }

  @Override
  public String toString() {
    return "XTMSubProjectExternalFilesInfo [lspId=" + lspId + ", jobIdToHistoryItemIdMap=" + jobIdToHistoryItemIdMap + ", projectHistoryId="
        + projectHistoryId + ", languageHistoryIds=" + languageHistoryIds + ", externalAdditionalInfo=" + externalAdditionalInfo + ", anonymization="
        + anonymization + "]";
  }

}
