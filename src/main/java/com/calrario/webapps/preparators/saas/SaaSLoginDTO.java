/*
 * Carries a SaaS user's login and profile data, and is handed to SaaSPreparator as the object it
 * stores. It is a plain mutable bean with no validation. Fields stay null, 0 or false until they
 * are set. Besides the accessors, it derives a display name from the first and last names and
 * prints every field in toString.
 */
package com.calrario.webapps.preparators.saas;

import com.calrario.common.datetime.DataFormatterTO;
import com.calrario.common.hibernate.components.AddressBase;
import com.calrario.common.hibernate.components.PersonalBaseDetails;

public class SaaSLoginDTO {

  private String client;

  private String username;

  private long id;

  private String localeCode;

  private String applicationLink;

  private String applicationActionName;

  private String requestId;

  private PersonalBaseDetails personalBaseDetails;

  private AddressBase address;

  private boolean limited;

  private String firstname;

  private String lastname;

  private DataFormatterTO dataFormatterTO;

  public String getClient() {
    return client;
  }

  public void setClient(String client) {
    this.client = client;
  }

  public String getLocaleCode() {
    return localeCode;
  }

  public void setLocaleCode(String localeCode) {
    this.localeCode = localeCode;
  }

  public String getUsername() {
    return username;
  }

  public void setUsername(String username) {
    this.username = username;
  }

  public long getId() {
    return id;
  }

  public void setId(long id) {
    this.id = id;
  }

  public String getApplicationLink() {
    return applicationLink;
  }

  public void setApplicationLink(String applicationLink) {
    this.applicationLink = applicationLink;
  }

  public String getApplicationActionName() {
    return applicationActionName;
  }

  public void setApplicationActionName(String applicationActionName) {
    this.applicationActionName = applicationActionName;
  }

  public String getRequestId() {
    return requestId;
  }

  public void setRequestId(String requestId) {
    this.requestId = requestId;
  }

  public PersonalBaseDetails getPersonalBaseDetails() {
    return personalBaseDetails;
  }

  public void setPersonalBaseDetails(PersonalBaseDetails personalBaseDetails) {
    this.personalBaseDetails = personalBaseDetails;
  }

  public boolean isLimited() {
    return limited;
  }

  public void setLimited(boolean limited) {
    this.limited = limited;
  }

  public AddressBase getAddress() {
    return address;
  }

  public void setAddress(AddressBase address) {
    this.address = address;
  }

  public String getFirstname() {
    return firstname;
  }

  public void setFirstname(String firstname) {
    this.firstname = firstname;
  }

  public String getLastname() {
    return lastname;
  }

  public void setLastname(String lastname) {
    this.lastname = lastname;
  }

  public DataFormatterTO getDataFormatterTO() {
    return dataFormatterTO;
  }

  public void setDataFormatterTO(DataFormatterTO dataFormatterTO) {
    this.dataFormatterTO = dataFormatterTO;
  }

  /**
   * Joins firstname and lastname with one space, adding the space only if something was already
   * appended. For example, "Ann" and "Lee" give "Ann Lee", and "" and "Lee" give "Lee" with no
   * leading space. StringBuilder appends a null as the four characters "null", so a null firstname
   * with "Lee" gives "null Lee". A null lastname gives "Ann null".
   */
  public String getFullName() {
    StringBuilder fullName = new StringBuilder();
    fullName.append(firstname);
    fullName.append(fullName.length() == 0 ? "" : " ");
    fullName.append(lastname);
    return fullName.toString();
  }

  /**
   * Lists all fields in declaration order. Nested objects are printed through their own toString,
   * and unset references print as "null".
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append("SaaSLoginDTO [client=");
    builder.append(client);
    builder.append(", username=");
    builder.append(username);
    builder.append(", id=");
    builder.append(id);
    builder.append(", localeCode=");
    builder.append(localeCode);
    builder.append(", applicationLink=");
    builder.append(applicationLink);
    builder.append(", applicationActionName=");
    builder.append(applicationActionName);
    builder.append(", requestId=");
    builder.append(requestId);
    builder.append(", personalBaseDetails=");
    builder.append(personalBaseDetails);
    builder.append(", address=");
    builder.append(address);
    builder.append(", limited=");
    builder.append(limited);
    builder.append(", firstname=");
    builder.append(firstname);
    builder.append(", lastname=");
    builder.append(lastname);
    builder.append(", dataFormatterTO=");
    builder.append(dataFormatterTO);
    builder.append("]");
    return builder.toString();
  }

}
