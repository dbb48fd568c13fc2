/*
 * Settings for the GeoFluent engine. Only the engine type and the typed view are defined; the shared
 * settings come from the base class.
 */
package com.calrario.tm.api.dto.machinetranslation;

public class GeoFluentConfigTO extends AMachineTranslationConfigTO {
  private static final long serialVersionUID = 1L;

  @Override
  public AnalysisMachineTranslationType getType() {
    return AnalysisMachineTranslationType.GEO_FLUENT;
  }

  @Override
  public GeoFluentConfigTO asGeoFluentConfig() {
    return this;
  }
}
