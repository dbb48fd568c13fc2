/*
 * Maps error category names to integer ids through one static HashMap. The map is filled once when
 * the class loads and only read afterwards. Top-level categories take ids 1 to 8, and their
 * subcategories follow with ids 9 to 41, grouped under each parent in the initializer. The map
 * keeps no link from a subcategory to its parent, so a lookup returns only the id.
 */
package com.calrario.xtmcommon.taus;

import java.util.HashMap;
import java.util.Map;

public class TausErrorCategoryMapping {

  /**
   * Keys are case-sensitive and use underscores in place of spaces, as in "Over_translation".
   * "Truncation__text_expansion" contains two underscores and must be matched exactly.
   */
  private static final Map<String,Integer> MAPPING = new HashMap<>();
  
  static {
    // Parent names are held in local variables only as labels for each group; they go into the map
    // like any other key.
    final String accuracy = "Accuracy";
    MAPPING.put(accuracy, 1); 
    MAPPING.put("Addition", 9); 
    MAPPING.put("Omission", 10); 
    MAPPING.put("Mistranslation", 11); 
    MAPPING.put("Over_translation", 12); 
    MAPPING.put("Under_translation", 13); 
    MAPPING.put("Untranslated", 14); 
    MAPPING.put("Improper_exact_TM_match", 15); 
    
    final String fluency = "Fluency";
    MAPPING.put(fluency, 2); 
    MAPPING.put("Punctuation", 16); 
    MAPPING.put("Spelling", 17); 
    MAPPING.put("Grammar", 18); 
    MAPPING.put("Grammatical_register", 19); 
    MAPPING.put("Inconsistency", 20); 
    MAPPING.put("Link_cross_reference", 21); 
    MAPPING.put("Character_encoding", 22); 
    
    final String terminology = "Terminology";
    MAPPING.put(terminology, 3); 
    MAPPING.put("Inconsistent_with_termbase", 23);
    MAPPING.put("Inconsistent_use_of_terminology", 24);
    
    final String style = "Style";
    MAPPING.put(style, 4); 
    MAPPING.put("Awkward", 25); 
    MAPPING.put("Company_style", 26); 
    MAPPING.put("Inconsistent_style", 27); 
    MAPPING.put("Third_party_style", 28); 
    MAPPING.put("Unidiomatic", 29);
    
    final String design = "Design";
    MAPPING.put(design, 5); 
    MAPPING.put("Length", 30);
    MAPPING.put("Local_formatting", 31);
    MAPPING.put("Markup", 32);
    MAPPING.put("Missing_text", 33);
    MAPPING.put("Truncation__text_expansion", 34);
    
    final String localeConvention = "Locale_convention";
    MAPPING.put(localeConvention, 6);
    MAPPING.put("Address_format", 35);
    MAPPING.put("Date_format", 36);
    MAPPING.put("Currency_format", 37);
    MAPPING.put("Measurement_format", 38);
    MAPPING.put("Shortcut_key", 39);
    MAPPING.put("Telephone_format", 40);
    
    final String verity = "Verity";
    MAPPING.put(verity, 7); 
    MAPPING.put("Culture_specific_reference", 41);
    
    final String other = "Other";
    MAPPING.put(other, 8);
  }
  
  /**
   * Returns the id for an exact key: "Spelling" gives 17 and "Fluency" gives 2. An unknown key, a
   * key in different case, or null gives null rather than an exception, so callers must check for
   * null before unboxing to int.
   */
  public static Integer getIdForKey(String key) {
    Integer id =  MAPPING.get(key);
    return id;
  }
}
