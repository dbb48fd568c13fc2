/*
 * Translates the machine translation engine names used in this code into the id and display name
 * the service expects. A static HashMap filled at class load holds the known engines. Both lookups
 * fall back to the shared OTHER entry, with id 40 and name "Other", so they never return null for
 * an unknown or null engine name. getMappedMtEngines exposes the known keys.
 */
package com.calrario.xtmcommon.taus;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class TausMachineTranslationMapping {

  private static final Map<String,TausMachineTranslation> MAP = new HashMap<>();
  
  static {
    MAP.put("google", new TausMachineTranslation(13, "Google Translate"));
    MAP.put("smartMate", new TausMachineTranslation(41, "SmartMATE"));
    MAP.put("bing", new TausMachineTranslation(5, "Bing Translator"));
    MAP.put("tauyou", new TausMachineTranslation(34, "Tauyou"));
    MAP.put("asiaOnline", new TausMachineTranslation(4, "Asia Online"));
    MAP.put("kantan", new TausMachineTranslation(15, "KantanMT"));
    MAP.put("crosslang", new TausMachineTranslation(9, "CrossLang"));
    MAP.put("letsMt", new TausMachineTranslation(43, "LetsMT"));
  }
  
  /**
   * For example, "google" gives 13, while "Google", "unknownEngine" or null all fall back to 40
   * through OTHER, because the keys are case-sensitive. Every stored id is non-null, so unboxing
   * to int cannot fail.
   */
  public static int getTausIdOfMTEngine(final String machineTranslationType) {
    Integer tausId = MAP.getOrDefault(machineTranslationType, TausMachineTranslation.OTHER).getId();
    return tausId;
  }
  
  public static String getTausNameOfMTEngine(final String machineTranslationType) {
    String tausName = MAP.getOrDefault(machineTranslationType, TausMachineTranslation.OTHER).getName();
    return tausName;
  }
  
  /**
   * Returns the map's live key set view, not a copy, so removing an element from it also removes
   * that engine from MAP.
   */
  public static Set<String> getMappedMtEngines() {
    Set<String> result = MAP.keySet();
    return result;
  }
  
  /**
   * Immutable pair of id and name; OTHER is the value used for any engine name not in MAP.
   */
  private static class TausMachineTranslation {
    public static final TausMachineTranslation OTHER = new TausMachineTranslation(40, "Other");
    
    private final Integer id;
    
    private final String name;

    public TausMachineTranslation(Integer id, String name) {
      this.id = id;
      this.name = name;
    }

    public Integer getId() {
      return id;
    }

    public String getName() {
      return name;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("TausMachineTranslation [id=");
      builder.append(id);
      builder.append(", name=");
      builder.append(name);
      builder.append("]");
      return builder.toString();
    }
  }
}
