/*
 * Keeps calls to Hibernate's deprecated Criteria list and uniqueResult in one place. Both return
 * null for a null criteria and cast the result, unchecked, to the type the caller assigns it to.
 */
package com.calrario.common.hibernate;

import org.hibernate.Criteria;

public class CriteriaWrapper {

  /**
   * Make usage of Hibernate deprecated method list()
   * 
   * @param criteria
   * @return result of list action
   */
  @SuppressWarnings("deprecation")
  public static <X> X list(Criteria criteria) {
    // Because the cast is unchecked, a wrong target type fails at the caller's use of the value,
    // not here.
    X list = criteria == null ? null : (X) criteria.list();
    return list;
  }

  /**
   * Make usage of Hibernate deprecated method uniqueResult()
   * 
   * @param criteria
   * @return unique result
   */
  @SuppressWarnings("deprecation")
  public static <X> X uniqueResult(Criteria criteria) {
    X list = criteria == null ? null : (X) criteria.uniqueResult();
    return list;
  }
}
