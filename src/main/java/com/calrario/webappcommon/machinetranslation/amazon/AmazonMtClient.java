package com.calrario.webappcommon.machinetranslation.amazon;

import com.calrario.tm.api.specifications.exceptions.MachineTranslationException;

/**
 * Machine translation client to Amazon platform.
 */
public interface AmazonMtClient {
  /**
   * Obtain the translation of a given text.
   * 
   * @param textToTranslate
   *          The text
   * @return the translated text
   * @throws MachineTranslationException
   *           If translation cannot be obtained.
   */
  public String translate(String textToTranslate) throws MachineTranslationException;
}
