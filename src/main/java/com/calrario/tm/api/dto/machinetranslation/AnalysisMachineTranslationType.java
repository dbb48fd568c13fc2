/*
 * Names the engine kinds a config reports through getType; each config subclass returns exactly
 * one constant.
 */
package com.calrario.tm.api.dto.machinetranslation;

public enum AnalysisMachineTranslationType {
  ASIA_ONLINE,
  KANTAN,
  CROSSLANG,
  TAUYOU,
  BING,
  EUROSCRIPT, 
  LETS_MT,
  LINGO24,
  ONELINER,
  XTM_MT,
  GEO_FLUENT, 
  SYSTRAN,
  GOOGLE,
  AMAZON
  ;
}
