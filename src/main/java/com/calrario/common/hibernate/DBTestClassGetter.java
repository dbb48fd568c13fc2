/*
 * Test configurator that maps only DBEntityTest. Its application name is the runtime class's
 * simple name, so a subclass reports its own name.
 */
package com.calrario.common.hibernate;

import com.google.common.collect.Lists;
import com.calrario.common.db.DbException;

import java.util.ArrayList;
import java.util.List;

public class DBTestClassGetter implements ClassesConfigurator {

  /**
   * {@inheritDoc}
   */
  @Override
  public String getApplicationName() {
    return this.getClass().getSimpleName();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public List<Class<?>> getAnnotatedClasses() throws DbException {
    // Builds a new mutable list on each call, so a caller may add entities without affecting later
    // calls.
    List<Class<?>> classes = Lists.newArrayList();
    classes.addAll(getEntities());
    return classes;
  }

  private ArrayList<Class<?>> getEntities() {
    return Lists.newArrayList(DBEntityTest.class);
  }
}
