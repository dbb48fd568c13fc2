/*
 * Prepares a term manager launch from a TermmanagerLoginDTO and fills in default term rights
 * before storing. The constructor hands the DTO to WebappPreparator and keeps the object returned
 * by getObjectToStore. The overridden preStore hook then writes the defaults onto that object.
 */
package com.calrario.webapps.preparators.termmanager;

import com.calrario.webappcommon.urlrestriction.UserTermRights;
import com.calrario.webapps.preparators.WebappPreparator;

import java.util.LinkedHashSet;
import java.util.Set;

public class TermManagerPreparator extends WebappPreparator {

  private TermmanagerLoginDTO termmanagerDTO;

  public TermManagerPreparator(String termManagerUrl, String startAction,
      TermmanagerLoginDTO termmanagerDTO) {
    super(termManagerUrl, startAction, termmanagerDTO);
    this.termmanagerDTO = (TermmanagerLoginDTO) getObjectToStore();
  }

  @Override
  protected void preStore() {
    setUserTermRights();
  }

  /**
   * Grants all term rights when the stored DTO has no rights set.
   */
  private void setUserTermRights() {
    // The checks short-circuit left to right, so a null rights object, a null set or an empty set
    // each trigger the defaults. Any non-empty set is kept unchanged, even one holding only
    // "VIEW".
    if (termmanagerDTO.getUserTermRights() == null ||
            termmanagerDTO.getUserTermRights().getTermRights() == null ||
            termmanagerDTO.getUserTermRights().getTermRights().isEmpty()) {
      // LinkedHashSet keeps insertion order, so the rights stay in the order listed below.
      Set<String> termRights = new LinkedHashSet<>();
      termRights.add("VIEW");
      termRights.add("ADD");
      termRights.add("SUGGEST");
      termRights.add("UPDT_APPRE");
      termRights.add("DELETE");
      termRights.add("IMPORT");
      termRights.add("EXPORT");
      UserTermRights userTermRights = new UserTermRights(termRights);
      termmanagerDTO.setUserTermRights(userTermRights);
    }
  }

}
