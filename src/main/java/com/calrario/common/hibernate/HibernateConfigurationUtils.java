/*
 * Builds registry contexts for Hibernate in which the boolean entry hibernate.safe.naming_strategy
 * is true. getDBContextWithSafeNamingStrategy converts connection properties into a DynamicContext
 * and writes each entry from getSafeNamingStrategy into it. The single-entry and list helpers also
 * let callers add the same setting to other contexts.
 */
package com.calrario.common.hibernate;

import com.calrario.common.cfg.ContextEntry;
import com.calrario.common.cfg.DynamicContext;
import com.calrario.common.cfg.IRegistryContext;
import com.calrario.common.db.DBConnectionProps;
import com.calrario.common.db.DBConnectionPropsConverter;

import java.util.ArrayList;
import java.util.List;

public class HibernateConfigurationUtils {

  public static List<ContextEntry> getSafeNamingStrategy() {
    List<ContextEntry> contextEntries = new ArrayList<>();

    ContextEntry entry = getSafeNamingStrategyEntry();

    contextEntries.add(entry);

    return contextEntries;
  }

  public static ContextEntry getSafeNamingStrategyEntry() {
    ContextEntry entry = new ContextEntry("hibernate.safe.naming_strategy");
    entry.setBoolean(true);
    return entry;
  }

  public static IRegistryContext getDBContextWithSafeNamingStrategy(
      DBConnectionProps dbConnectionProps) {
    DynamicContext dynamicContext = DBConnectionPropsConverter.convert(dbConnectionProps);

    List<ContextEntry> additionalEntries = getSafeNamingStrategy();

    // getSafeNamingStrategy always returns a list with one entry, so this loop writes exactly that
    // entry.
    if (additionalEntries != null) {
      for (ContextEntry contextEntry : additionalEntries) {
        dynamicContext.updateEntry(contextEntry);
      }
    }

    return dynamicContext;
  }
}
