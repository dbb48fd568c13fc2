/*
 * Wraps one user's set of term right abbreviations and answers each permission question by
 * checking the set for a TermRightsAbbreviations constant, except modify, which needs several
 * rights at once.
 */
package com.calrario.webappcommon.urlrestriction;

import com.calrario.common.text.ArrayUtils;

import java.io.Serializable;
import java.util.Set;

public class UserTermRights implements Serializable {
  private static final long serialVersionUID = -1084080433590399583L;
  
	/**
	 * Left null by the no-arg constructor; every can-getter calls contains on it directly, so it
	 * must be set before they are used.
	 */
	private Set<String> termRights;
	
	public UserTermRights() {
		
	}
	
	public UserTermRights(Set<String> termRights) {
		this.termRights = termRights;
	}
  /**
   * @return the canView
   */
  public boolean getCanView() {
    return termRights.contains(TermRightsAbbreviations.VIEW);
  }

  /**
   * @return the canAdd
   */
  public boolean getCanAdd() {
    return termRights.contains(TermRightsAbbreviations.ADD);
  }

  /**
   * @return the canModify
   */
  public boolean getCanModify() {
    // Modify is derived, not stored: SUGGEST, UPDATE_APPROVE and DELETE must all be present. For
    // example, {SUGGEST, DELETE} gives false, while {SUGGEST, UPDATE_APPROVE, DELETE, VIEW} gives
    // true. The deprecated MODIFY abbreviation is not checked.
    boolean result = (termRights.contains(TermRightsAbbreviations.SUGGEST) &&
                termRights.contains(TermRightsAbbreviations.UPDATE_APPROVE) &&
                termRights.contains(TermRightsAbbreviations.DELETE)
                );
    
    return result;
  }

  /**
   * @return the canImport
   */
  public boolean getCanImport() {
    return termRights.contains(TermRightsAbbreviations.IMPORT);
  }

  /**
   * @return the canExport
   */
  public boolean getCanExport() {
    return termRights.contains(TermRightsAbbreviations.EXPORT);
  }
  
  public boolean getCanSuggest() {
    return termRights.contains(TermRightsAbbreviations.SUGGEST);
  }

  public boolean getCanApprove() {
	return termRights.contains(TermRightsAbbreviations.UPDATE_APPROVE);
  }
  
  public boolean getCanDelete() {
	    return termRights.contains(TermRightsAbbreviations.DELETE);
	  }
  
	public Set<String> getTermRights() {
		return termRights;
	}
  
  /**
   * Returns fallback only while the set is null, as on a fresh no-arg instance; a set, even an
   * empty one, is returned as is.
   */
  public Set<String> getTermRights(Set<String> fallback) {
    return termRights == null ? fallback : termRights;
  }

	public void setTermRights(Set<String> termRights) {
		this.termRights = termRights;
	}
  
  /**
   * Check if there are no rights at all
   */
  public boolean isEmpty() {
    return ArrayUtils.isEmpty(termRights);
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append("UserTermRights [termRights=");
    builder.append(termRights);
    builder.append("]");
    return builder.toString();
  }

}
