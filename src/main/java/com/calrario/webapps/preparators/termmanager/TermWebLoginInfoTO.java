/*
 * Describes an immutable TermWeb login, holding the client login name, the user name, the XTM
 * client, the term rights and a language code. Gson serialises the fields under one-letter keys.
 * The static factories fill any field they are not given with null. equals and hashCode both cover
 * all five fields, comparing nulls safely, so equal objects always hash alike.
 */
package com.calrario.webapps.preparators.termmanager;

import com.google.gson.annotations.SerializedName;
import com.calrario.webappcommon.urlrestriction.UserTermRights;
import com.calrario.xtmterm.to.TermWebConfigurationTO;

public final class TermWebLoginInfoTO {

  public static final String PARAM_NAME = "termWebInfo";

  /**
   * Gson writes this field under "ln" and the others under "u", "c", "r" and "l". Renaming a Java
   * field leaves the JSON unchanged, but changing a key changes the JSON form. With Gson's default
   * settings, null fields are left out of the output.
   */
  @SerializedName("ln")
  private final String termWebClientLoginName;

  @SerializedName("u")
  private final String userName;

  @SerializedName("c")
  private final String xtmClient;

  @SerializedName("r")
  private final UserTermRights termRights;

  @SerializedName("l")
  private final String userLanguageCode;

  /**
   * Only the login name is set; the user name, client, rights and language code stay null.
   */
  public static TermWebLoginInfoTO create(String termWebClientLoginName) {
    return new TermWebLoginInfoTO(termWebClientLoginName, null, null, null, null);
  }

  public static TermWebLoginInfoTO create(String termWebClientLoginName, String userName) {
    return new TermWebLoginInfoTO(termWebClientLoginName, userName, null, null, null);
  }

  /**
   * The configuration's company name becomes the client login name, and its username becomes
   * userName. A null configuration throws a NullPointerException on the first getter call.
   */
  public static TermWebLoginInfoTO create(TermWebConfigurationTO termWebConfiguration,
                                          String xtmClient, UserTermRights termRights, String userLanguageCode) {
    return new TermWebLoginInfoTO(termWebConfiguration.getCompanyName(),
                                  termWebConfiguration.getUsername(),
                                  xtmClient, termRights, userLanguageCode);
  }

  /**
   * Delegates with a null client, null rights and a null language code, so only the two
   * configuration values are filled.
   */
  public static TermWebLoginInfoTO create(TermWebConfigurationTO termWebConfiguration) {
    return create(termWebConfiguration, null, null, null);
  }

  public TermWebLoginInfoTO(String termWebClientLoginName, String userName, String xtmClient,
                            UserTermRights termRights, String userLanguageCode) {
    this.termWebClientLoginName = termWebClientLoginName;
    this.userName = userName;
    this.xtmClient = xtmClient;
    this.termRights = termRights;
    this.userLanguageCode = userLanguageCode;
  }

  public String getTermWebClientLoginName() {
    return this.termWebClientLoginName;
  }

  public String getUserName() {
    return this.userName;
  }

  public String getXtmClient() {
    return this.xtmClient;
  }

  public UserTermRights getTermRights() {
    return this.termRights;
  }

  public String getUserLanguageCode() {
    return this.userLanguageCode;
  }

  /**
   * Two nulls count as equal for each field. Because the class is final, the instanceof test
   * admits only this exact type.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof TermWebLoginInfoTO))
      return false;
    TermWebLoginInfoTO other = (TermWebLoginInfoTO) o;

    Object this$termWebClientLoginName = getTermWebClientLoginName();
    Object other$termWebClientLoginName = other.getTermWebClientLoginName();
    if (this$termWebClientLoginName == null ?
        other$termWebClientLoginName != null :
        !this$termWebClientLoginName.equals(other$termWebClientLoginName))
      return false;
    Object this$userName = getUserName();
    Object other$userName = other.getUserName();
    if (this$userName == null ?
        other$userName != null :
        !this$userName.equals(other$userName))
      return false;
    Object this$xtmClient = getXtmClient();
    Object other$xtmClient = other.getXtmClient();
    if (this$xtmClient == null ?
        other$xtmClient != null :
        !this$xtmClient.equals(other$xtmClient))
      return false;
    Object this$termRights = getTermRights();
    Object other$termRights = other.getTermRights();
    if (this$termRights == null ?
        other$termRights != null :
        !this$termRights.equals(other$termRights))
      return false;
    Object this$userLanguageCode = getUserLanguageCode();
    Object other$userLanguageCode = other.getUserLanguageCode();
    return this$userLanguageCode == null ?
           other$userLanguageCode == null :
           this$userLanguageCode.equals(other$userLanguageCode);
  }

  /**
   * Starts at 1 and, for each field in turn, multiplies by 59 and adds the field's hash, or 43
   * when the field is null. With all fields null this runs 102, 6061, 357642, 21100921 and ends at
   * 1244954382.
   */
  @Override
  public int hashCode() {
    int PRIME = 59;
    int result = 1;
    Object $termWebClientLoginName = getTermWebClientLoginName();
    result = result * 59 + ($termWebClientLoginName == null ? 43 : $termWebClientLoginName.hashCode());
    Object $userName = getUserName();
    result = result * 59 + ($userName == null ? 43 : $userName.hashCode());
    Object $xtmClient = getXtmClient();
    result = result * 59 + ($xtmClient == null ? 43 : $xtmClient.hashCode());
    Object $termRights = getTermRights();
    result = result * 59 + ($termRights == null ? 43 : $termRights.hashCode());
    Object $userLanguageCode = getUserLanguageCode();
    result = result * 59 + ($userLanguageCode == null ? 43 : $userLanguageCode.hashCode());
    return result;
  }

  @Override
  public String toString() {
    return "TermWebLoginInfoTO(termWebClientLoginName=" +
           getTermWebClientLoginName() + ", userName=" +
           getUserName() + ", xtmClient=" +
           getXtmClient() + ", termRights=" +
           getTermRights() + ", userLanguageCode=" +
           getUserLanguageCode() + ")";
  }

}
