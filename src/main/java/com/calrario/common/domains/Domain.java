/*
 * Enumerates subject domains and maps each to a TAUS industry id and name. A static block fills an
 * EnumMap once when the class loads. getTausIndustryIdOrDefault looks up one domain's id, and
 * getTausIndustryMapping turns the whole table into id-to-name strings. Several domains share an
 * industry, so that mapping has fewer entries than there are domains.
 */
package com.calrario.common.domains;

import com.google.common.collect.Maps;
import com.calrario.common.collections.Tuple;

import java.util.EnumMap;
import java.util.Map;

/**
 * Declaration order is also the iteration order of the EnumMap, and it fixes the order of keys
 * returned by getTausIndustryMapping.
 */
public enum Domain
{
   AEROSPACE,
   AGRICULTURE,
   AUTOMOTIVE,
   PRINTING,
   BUILDING_AND_CONSTRUCTION,
   BUISNESS_AND_COMMERCE,
   CONSULTING,
   ECONOMICS,
   EDUCATION,
   ELECTRICAL_GOODS,
   ENGINEERING,
   FINANCE,
   INFORMATION_TECHNOLOGY,
   LAW,
   MEDICAL,
   MUSIC_AND_ARTS,
   PHARMACEUTICAL,
   REAL_ESTATE,
   RETAIL,
   SPORTS_RECREATION,
   TELECOMMUNICATIONS,
   TRANSPORT,
   TRAVEL,
   OTHER,
   CONSTRUCTION_AND_ARCHITECTURE,
   CHEMISTRY_AND_PHYSICS,
   ARTS_AND_CULTURE,
   LOGISTICS_AND_TRANSPORT,
   ENVIRONMENT,
   GENERAL,
   TECHNOLOGY,
   EU,
   MILITARY_AND_CIVIL_DEFENCE,
   MINING;

   /**
    * Returned for any domain without an entry. It equals the value given to OTHER, GENERAL and
    * MINING.
    */
   private final static Tuple<Integer, String> DEFAULT_TAUS_INDUSTRY_VALUE = new Tuple<>(24, "Undefined Sector");
   /**
    * Every constant is put into this map below, so only a null domain falls back to the default:
    * EnumMap reports null as absent rather than throwing. A new constant added without a put here
    * would also get the default.
    */
   private final static EnumMap<Domain, Tuple<Integer, String>> TAUS_INDUSTRUY_VALUES = new EnumMap<>(Domain.class);

   static
   {
      TAUS_INDUSTRUY_VALUES.put(Domain.AEROSPACE, new Tuple<Integer, String>(1, "Aerospace / Aviation"));
      TAUS_INDUSTRUY_VALUES.put(Domain.AGRICULTURE, new Tuple<Integer, String>(12, "Food Services / Agriculture"));
      TAUS_INDUSTRUY_VALUES.put(Domain.AUTOMOTIVE, new Tuple<Integer, String>(2, "Automotive"));
      // PRINTING shares id 3 with BUISNESS_AND_COMMERCE and CONSULTING. Each shared id always
      // carries the same name, and getTausIndustryMapping relies on that when it merges
      // duplicates.
      TAUS_INDUSTRUY_VALUES.put(Domain.PRINTING, new Tuple<Integer, String>(3, "Business Services"));
      TAUS_INDUSTRUY_VALUES.put(Domain.BUILDING_AND_CONSTRUCTION, new Tuple<Integer, String>(5, "Construction / Real Estate"));
      TAUS_INDUSTRUY_VALUES.put(Domain.BUISNESS_AND_COMMERCE, new Tuple<Integer, String>(3, "Business Services"));
      TAUS_INDUSTRUY_VALUES.put(Domain.CONSULTING, new Tuple<Integer, String>(3, "Business Services"));
      TAUS_INDUSTRUY_VALUES.put(Domain.ECONOMICS, new Tuple<Integer, String>(11, "Financial Services"));
      TAUS_INDUSTRUY_VALUES.put(Domain.EDUCATION, new Tuple<Integer, String>(7, "Education"));
      TAUS_INDUSTRUY_VALUES.put(Domain.ELECTRICAL_GOODS, new Tuple<Integer, String>(6, "Consumer Goods / Electronics & Hardware"));
      TAUS_INDUSTRUY_VALUES.put(Domain.ENGINEERING, new Tuple<Integer, String>(9, "Engineering"));
      TAUS_INDUSTRUY_VALUES.put(Domain.FINANCE, new Tuple<Integer, String>(11, "Financial Services"));
      TAUS_INDUSTRUY_VALUES.put(Domain.INFORMATION_TECHNOLOGY, new Tuple<Integer, String>(16, "Cloud Services & Computer Software"));
      TAUS_INDUSTRUY_VALUES.put(Domain.LAW, new Tuple<Integer, String>(17, "Legal Services"));
      TAUS_INDUSTRUY_VALUES.put(Domain.MEDICAL, new Tuple<Integer, String>(13, "Healthcare / Medical Equipment & Supplies"));
      TAUS_INDUSTRUY_VALUES.put(Domain.MUSIC_AND_ARTS, new Tuple<Integer, String>(15, "Humanities / Arts / Religion"));
      TAUS_INDUSTRUY_VALUES.put(Domain.PHARMACEUTICAL, new Tuple<Integer, String>(19, "Pharmaceuticals & Biotechnology"));
      TAUS_INDUSTRUY_VALUES.put(Domain.REAL_ESTATE, new Tuple<Integer, String>(5, "Construction / Real Estate"));
      TAUS_INDUSTRUY_VALUES.put(Domain.RETAIL, new Tuple<Integer, String>(21, "Retail & Wholesale Distribution / E-Commerce"));
      TAUS_INDUSTRUY_VALUES.put(Domain.SPORTS_RECREATION, new Tuple<Integer, String>(10, "Entertainment"));
      TAUS_INDUSTRUY_VALUES.put(Domain.TELECOMMUNICATIONS, new Tuple<Integer, String>(22, "Telecommunication"));
      TAUS_INDUSTRUY_VALUES.put(Domain.TRANSPORT, new Tuple<Integer, String>(23, "Transportation / Logistics"));
      TAUS_INDUSTRUY_VALUES.put(Domain.TRAVEL, new Tuple<Integer, String>(14, "Hospitality / Travel / Tourism"));
      TAUS_INDUSTRUY_VALUES.put(Domain.OTHER, new Tuple<Integer, String>(24, "Undefined Sector"));
      TAUS_INDUSTRUY_VALUES.put(Domain.CONSTRUCTION_AND_ARCHITECTURE, new Tuple<Integer, String>(5, "Construction / Real Estate"));
      TAUS_INDUSTRUY_VALUES.put(Domain.CHEMISTRY_AND_PHYSICS, new Tuple<Integer, String>(4, "Chemicals"));
      TAUS_INDUSTRUY_VALUES.put(Domain.ARTS_AND_CULTURE, new Tuple<Integer, String>(15, "Humanities / Arts / Religion"));
      TAUS_INDUSTRUY_VALUES.put(Domain.LOGISTICS_AND_TRANSPORT, new Tuple<Integer, String>(23, "Transportation / Logistics"));
      TAUS_INDUSTRUY_VALUES.put(Domain.ENVIRONMENT, new Tuple<Integer, String>(8, "Energy, Water & Utilities"));
      TAUS_INDUSTRUY_VALUES.put(Domain.GENERAL, new Tuple<Integer, String>(24, "Undefined Sector"));
      TAUS_INDUSTRUY_VALUES.put(Domain.TECHNOLOGY, new Tuple<Integer, String>(9, "Engineering"));
      TAUS_INDUSTRUY_VALUES.put(Domain.EU, new Tuple<Integer, String>(20, "Public Sector / Non-Profit"));
      TAUS_INDUSTRUY_VALUES.put(Domain.MILITARY_AND_CIVIL_DEFENCE, new Tuple<Integer, String>(20, "Public Sector / Non-Profit"));
      TAUS_INDUSTRUY_VALUES.put(Domain.MINING, new Tuple<Integer, String>(24, "Undefined Sector"));
   }

   /**
    * Get the TAUS industry id of the <code>Domain</code> from the map 'TAUS_INDUSTRUY_VALUES'; if the value does not exist, use the default one - 'DEFAULT_TAUS_INDUSTRY_VALUE'.
    * 
    * @param domain
    *           the entry.
    * @return the TAUS industry id
    */
   public static Integer getTausIndustryIdOrDefault(final Domain domain)
   {
      final Tuple<Integer, String> industryValue = TAUS_INDUSTRUY_VALUES.getOrDefault(domain, DEFAULT_TAUS_INDUSTRY_VALUE);
      // getLeft holds the numeric id and getRight the display name. For example, LAW gives 17.
      final Integer tausIndustryId = industryValue.getLeft();
      return tausIndustryId;
   }

   /**
    * Builds a map with the TAUS industry id as key and the TAUS industry name as value.
    * 
    * @return the mapping
    */
   public static Map<String, String> getTausIndustryMapping()
   {
      // A new LinkedHashMap is built on every call, so callers get insertion order and may change
      // their copy freely.
      final Map<String, String> tausMapping = Maps.newLinkedHashMap();
      // The default goes in first, so "24" / "Undefined Sector" is always the first entry. Later
      // puts with key 24 only rewrite the same value and keep its position.
      tausMapping.put(DEFAULT_TAUS_INDUSTRY_VALUE.getLeft().toString(), DEFAULT_TAUS_INDUSTRY_VALUE.getRight());
      // Values come in enum declaration order, and a repeated id overwrites its own key with the
      // same name. The first keys are therefore "24", "1", "12", "2", "3". Ids 1 to 24 except 18
      // occur, giving 23 entries.
      TAUS_INDUSTRUY_VALUES.values().stream().forEach(taus -> tausMapping.put(taus.getLeft().toString(), taus.getRight()));

      return tausMapping;
   }

}
