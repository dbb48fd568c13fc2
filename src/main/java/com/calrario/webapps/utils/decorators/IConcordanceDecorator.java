/*
 * Contract for turning a list of translation-unit records into decorated HTML for a target
 * language, driven by ConcordanceSearchDecorateOptionsTO. decorate must run first.
 * getTuRecordsAfterDecoration then returns the records as that call left them, so the two calls
 * form a stateful pair on one instance.
 */
package com.calrario.webapps.utils.decorators;

import com.calrario.tm.db.tu.Tu;
import com.calrario.webapps.utils.common.decorators.ConcordanceSearchDecorateOptionsTO;

import java.util.List;

public interface IConcordanceDecorator
{
  /**
   * <p>
   * Decorate concordance tags and return decorated html.
   * </p>
   * <p>
   * Tu records after decoration can be obtained using getTuRecordsAfterDecoration method.
   * </p>
   * 
   * @param tuRecords
   *          list of records to decorate
   * @param targetLangCode
   *          target language code needed to build decorated text
   * @param decorateParameters
   *          search decorate options
   * @return decorated html
   */
  String decorate(List<Tu> tuRecords, String targetLangCode, ConcordanceSearchDecorateOptionsTO decorateParameters);

  /**
   * Decorated tu records. Returns objects after the call of the decorate() method.
   * 
   * @return List<Tu>
   */
  List<Tu> getTuRecordsAfterDecoration();

}
