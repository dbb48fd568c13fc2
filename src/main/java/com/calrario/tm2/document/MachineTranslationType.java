/*
 * The machine translation engines the editor can ask for a translation.
 */
package com.calrario.tm2.document;

public enum MachineTranslationType {
  TAUYOU,
  SMARTMATE,
  BING,
  EUROSCRIPT,
  ONELINER,
  AMAZON
}
