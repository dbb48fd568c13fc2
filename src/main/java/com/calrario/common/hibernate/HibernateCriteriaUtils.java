/*
 * Builds case-insensitive Hibernate criteria restrictions that treat an empty search value as also
 * matching null columns.
 */
package com.calrario.common.hibernate;

import com.calrario.common.text.TextUtils;

import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.MatchMode;
import org.hibernate.criterion.Restrictions;

public class HibernateCriteriaUtils {

  /**
   * Create a criteria for parent entity, in addition to verify the parent with null value return
   * criteria restriction. The name and value are made for a child member of parent.
   * 
   * @param parentName the parent entity name
   * @param name the name of searched entity
   * @param value the value associated with name
   * @return see desc
   */
  public static Criterion createILikeRestrictions(String parentName, String name, String value) {
    Criterion result = null;
    // With an empty value, a row matches when its parent association is null as well as when the
    // child restriction matches.
    if (TextUtils.isEmpty(value)) {
      result = Restrictions.or(Restrictions.isNull(parentName),
          createILikeRestrictions(name, value));
    } else {
      result = createILikeRestrictions(name, value);
    }
    return result;
  }

  /**
   * Create a criteria for some entity, in addition to verify the entity with null value return
   * criteria restriction.
   * 
   * @param name the name of searched entity
   * @param value the value associated with name
   * @return the restriction
   */
  public static Criterion createILikeRestrictions(String name, String value) {
    Criterion result = null;
    if (TextUtils.isEmpty(value)) {
      // With an empty value, a row matches when name is null or equals the value
      // case-insensitively. Otherwise the match is a case-insensitive substring, so "ab" matches
      // "xABy".
      result = Restrictions.or(Restrictions.isNull(name),
          Restrictions.ilike(name, value, MatchMode.EXACT));
    } else {
      result = Restrictions.ilike(name, value, MatchMode.ANYWHERE);
    }
    return result;
  }
}
