/*
 * Contract for naming an application and listing the entity classes it maps with Hibernate.
 */
package com.calrario.common.hibernate;

import com.calrario.common.db.DbException;

import java.util.List;

public interface ClassesConfigurator {

  String getApplicationName();

  /**
   * Returns mapped and detected hibernate entities
   * 
   * @return
   * @throws DbException
   */
  List<Class<?>> getAnnotatedClasses() throws DbException;
}
