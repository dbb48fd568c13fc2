/*
 * Defines the map keys shared by XTMSubProjectExternalFilesInfo.toMap and toObject; both must use
 * identical strings for a round trip to work.
 */
package com.calrario.webappcommon.subcontracting;

public interface XTMSubProjectStatics {

  String EXTERNAL_ADDITIONAL_INFO = "external_additional_info";

  // Hashmap<Long, Long>: Job Id, Historyitem id
  String JOB_EXTERNAL_ID_TO_HISTORY_ITEM_ID_MAPPING = "job_external_id_to_history_item_id_mapping";

  String PROJECT_HISTORY_ID = "project_history_id";

  String LSP_ID = "LSP_ID";

  String ANONYMIZATION = "anonymization";

}
