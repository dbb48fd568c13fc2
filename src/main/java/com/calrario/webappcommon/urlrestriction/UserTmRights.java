/*
 * Holds one user's TM right abbreviations together with a customer-limited-access flag. Each
 * can-getter checks the set for one TmRightsAbbreviations constant, and all of them treat a null
 * set as granting nothing. The flag is only stored and returned here; no getter combines it with
 * the rights.
 */
package com.calrario.webappcommon.urlrestriction;

import java.io.Serializable;
import java.util.Set;

public class UserTmRights implements Serializable {
  private static final long serialVersionUID = -1084080433590399583L;

  private Set<String> tmRights;

  private boolean customerLimitedAccess;

  public UserTmRights() {
  }

  /**
   * The set is kept by reference, not copied into a new one.
   */
  public UserTmRights(final Set<String> tmRights, final boolean customerLimitedAccess) {
    this.tmRights = tmRights;
    this.customerLimitedAccess = customerLimitedAccess;
  }

  /**
   * @return the canView
   */
  public boolean isCanView() {
    // A null set means no rights, so an instance from the no-arg constructor answers false instead
    // of throwing.
    return tmRights == null ? false : tmRights.contains(TmRightsAbbreviations.VIEW_TM);
  }

  public boolean isEmpty() {
    // True for both a null and an empty set, so callers need not tell the unset case apart.
    return tmRights == null || tmRights.isEmpty();
  }

  /**
   * @return the canModify
   */
  public boolean isCanModify() {
    return tmRights == null ? false : tmRights.contains(TmRightsAbbreviations.MODIFY_TM);
  }

  /**
   * @return the canImport
   */
  public boolean isCanImport() {
    return tmRights == null ? false : tmRights.contains(TmRightsAbbreviations.IMPORT_TM);
  }

  /**
   * @return the canExport
   */
  public boolean getCanExport() {
    return tmRights == null ? false : tmRights.contains(TmRightsAbbreviations.EXPORT_TM);
  }

  public boolean isCanDelete() {
    return tmRights == null ? false : tmRights.contains(TmRightsAbbreviations.DELETE_TM);
  }

  public boolean isCanAlign() {
    return tmRights == null ? false : tmRights.contains(TmRightsAbbreviations.ALIGN_TM);
  }

  public Set<String> getTmRights() {
    return tmRights;
  }

  /**
   * Returns fallback only when the set is null; an empty set is returned unchanged.
   */
  public Set<String> getTmRights (Set<String> fallback) {
    return tmRights == null ? fallback : tmRights;
  }

  public void setTmRights(final Set<String> tmRights) {
    this.tmRights = tmRights;
  }

  public boolean isCustomerLimitedAccess() {
    return customerLimitedAccess;
  }

  public void setCustomerLimitedAccess(final boolean customerLimitedAccess) {
    this.customerLimitedAccess = customerLimitedAccess;
  }

  /**
   * Returns a string representation of the object.
   *
   * @return a string representation of the object.
   */
  @Override
  public String toString() {
    final StringBuilder sb = new StringBuilder("UserTmRights{");
    sb.append("tmRights=").append(tmRights);
    sb.append(", customerLimitedAccess=").append(customerLimitedAccess);
    sb.append('}');
    return sb.toString();
  }
}
