/*
 * Settings for the XTM MT engine. Only the engine type and the typed view are defined; the shared
 * settings come from the base class.
 */
package com.calrario.tm.api.dto.machinetranslation;

public class XtmMTConfig extends AMachineTranslationConfigTO {
  private static final long serialVersionUID = 1L;

  @Override
  public AnalysisMachineTranslationType getType() {
    return AnalysisMachineTranslationType.XTM_MT;
  }

  @Override
  public XtmMTConfig asXtmMTConfig() {
    return this;
  }
}
