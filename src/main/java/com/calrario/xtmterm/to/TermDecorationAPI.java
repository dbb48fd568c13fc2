/*
 * Carries the settings of one term decoration request: the text content, a customer and optional
 * additional customers, and flags and filters for stemming, approved or best-quality terms only,
 * allowed statuses, tokenizers and matching penalties. It is a plain mutable bean whose protected
 * fields subclasses can read and write directly, bypassing the setters. Every boolean starts false
 * and every reference null, except decorateTermsWithoutTranslations, which starts true. toString
 * hands over to toCustomString for a summary suited to logging.
 */
package com.calrario.xtmterm.to;

import com.calrario.xtmcommon.services.ServiceUsersData;
import com.calrario.xtmcommon.tags.MatchingPenaltiesTagsTO;
import com.calrario.xtmterm.TermStatus;

import java.util.List;
import java.util.Set;

/**
 * Transfer object for terms decoration API.
 */
public class TermDecorationAPI {

  /**
   * Left out of toCustomString, so the text content never appears in this object's toString
   * output.
   */
  protected String textContent;
  protected String customer;
  /**
   * toCustomString tells null from empty here: null is omitted, an empty list prints as [].
   */
  protected List<String> additionalCustomers;
  protected boolean writeExtraTermInfo;
  protected boolean useTerminologyStemming;
  protected MatchingPenaltiesTagsTO matchingPenaltiesTags;
  protected boolean shouldDecorateIceLeverege;
  /**
   * The only flag initialised to true, so a caller that never sets it gets true while all other
   * booleans stay false.
   */
  protected boolean decorateTermsWithoutTranslations = true;
  protected ServiceUsersData serviceUsersData;
  protected boolean useApprovedTermsOnly;

  /**
   * Null until set, in which case toCustomString prints it as null.
   */
  protected UsedTermsAction usedTermsAction;

  protected boolean useOneIdeogramTokenizer;
  protected boolean useOnlyBestQualityTerms;
  protected boolean checkAllTermTokenTypes;

  /**
   * The setter keeps the caller's set as given, so later changes to that set show through
   * getAllowedStatuses; null is omitted from toCustomString.
   */
  protected Set<TermStatus> allowedStatuses;

  /**
   * @return the textContent
   */
  public String getTextContent() {
    return textContent;
  }

  /**
   * @param textContent the textContent to set
   */
  public void setTextContent(String textContent) {
    this.textContent = textContent;
  }

  /**
   * @return the customer
   */
  public String getCustomer() {
    return customer;
  }

  /**
   * @param customer the customer to set
   */
  public void setCustomer(String customer) {
    this.customer = customer;
  }

  public List<String> getAdditionalCustomers() {
    return additionalCustomers;
  }

  public void setAdditionalCustomers(List<String> additionalCustomers) {
    this.additionalCustomers = additionalCustomers;
  }

  /**
   * @return the writeExtraTermInfo
   */
  public boolean isWriteExtraTermInfo() {
    return writeExtraTermInfo;
  }

  /**
   * @param writeExtraTermInfo the writeExtraTermInfo to set
   */
  public void setWriteExtraTermInfo(boolean writeExtraTermInfo) {
    this.writeExtraTermInfo = writeExtraTermInfo;
  }

  /**
   * @return the useTerminologyStemming
   */
  public boolean isUseTerminologyStemming() {
    return useTerminologyStemming;
  }

  /**
   * @param useTerminologyStemming the useTerminologyStemming to set
   */
  public void setUseTerminologyStemming(boolean useTerminologyStemming) {
    this.useTerminologyStemming = useTerminologyStemming;
  }

  /**
   * @return the matchingPenaltiesTags
   */
  public MatchingPenaltiesTagsTO getMatchingPenaltiesTags() {
    return matchingPenaltiesTags;
  }

  /**
   * @param matchingPenaltiesTags the matchingPenaltiesTags to set
   */
  public void setMatchingPenaltiesTags(MatchingPenaltiesTagsTO matchingPenaltiesTags) {
    this.matchingPenaltiesTags = matchingPenaltiesTags;
  }

  /**
   * @return the shouldDecorateIceLeverege
   */
  public boolean isShouldDecorateIceLeverege() {
    return shouldDecorateIceLeverege;
  }

  /**
   * @param shouldDecorateIceLeverege the shouldDecorateIceLeverege to set
   */
  public void setShouldDecorateIceLeverege(boolean shouldDecorateIceLeverege) {
    this.shouldDecorateIceLeverege = shouldDecorateIceLeverege;
  }

  public boolean isDecorateTermsWithoutTranslations() {
    return decorateTermsWithoutTranslations;
  }

  public void setDecorateTermsWithoutTranslations(boolean decorateTermsWithoutTranslations) {
    this.decorateTermsWithoutTranslations = decorateTermsWithoutTranslations;
  }

  public ServiceUsersData getServiceUsersData() {
    return serviceUsersData;
  }

  /**
   * Stores the argument, named users here, into serviceUsersData.
   */
  public void setServiceUsersData(ServiceUsersData users) {
    this.serviceUsersData = users;
  }

  /**
   * @return true if only approved terms are used in decoration, false otherwise
   */
  public boolean isUseApprovedTermsOnly() {
    return useApprovedTermsOnly;
  }

  /**
   * @param useApprovedTermsOnly : if true only approved terms will be used in decoration
   */
  public void setUseApprovedTermsOnly(boolean useApprovedTermsOnly) {
    this.useApprovedTermsOnly = useApprovedTermsOnly;
  }


  public UsedTermsAction getUsedTermsAction() {
    return usedTermsAction;
  }

  public void setUsedTermsAction(UsedTermsAction usedTermsAction) {
    this.usedTermsAction = usedTermsAction;
  }

  /**
   * @return true if decoration should be performed with additional filter that recognize one Ideogram sequence without white space
   **/
  public boolean isUseOneIdeogramTokenizer() {
    return useOneIdeogramTokenizer;
  }

  /**
   * @param useOneIdeogramTokenizer : True if decoration should be performed with additional filter that recognize one Ideogram sequence without white space
   **/
  public void setUseOneIdeogramTokenizer(boolean useOneIdeogramTokenizer) {
    this.useOneIdeogramTokenizer = useOneIdeogramTokenizer;
  }


  public boolean isUseOnlyBestQualityTerms() {
    return useOnlyBestQualityTerms;
  }

  public void setUseOnlyBestQualityTerms(boolean useOnlyBestQualityTerms) {
    this.useOnlyBestQualityTerms = useOnlyBestQualityTerms;
  }

  /**
   * @return True if we allow to decorate all term tokens with any types.
   **/
  public boolean isCheckAllTermTokenTypes() {
    return checkAllTermTokenTypes;
  }

  /**
   * @param checkAllTermTokenTypes : true if we allow to decorate all term tokens with any types.
   **/
  public void setCheckAllTermTokenTypes(boolean checkAllTermTokenTypes) {
    this.checkAllTermTokenTypes = checkAllTermTokenTypes;
  }

  public Set<TermStatus> getAllowedStatuses() {
    return allowedStatuses;
  }

  public void setAllowedStatuses(Set<TermStatus> allowedStatuses) {
    this.allowedStatuses = allowedStatuses;
  }

  /**
   * Builds a one-line summary of every setting except textContent; StringBuilder.append prints
   * null references as null and booleans as true or false, and nested objects such as
   * matchingPenaltiesTags through their own toString.
   */
  public String toCustomString() {
    StringBuilder builder = new StringBuilder();
    builder.append("TermDecorationAPI [");
    builder.append(", customer=").append(customer);
    // Appended only when present; with one entry A it adds ", additionalCustomers=[A]" right after
    // the customer.
    if (additionalCustomers != null) {
      builder.append(", additionalCustomers=").append(additionalCustomers);
    }
    builder.append(", writeExtraTermInfo=").append(writeExtraTermInfo);
    builder.append(", useTerminologyStemming=").append(useTerminologyStemming);
    builder.append(", matchingPenaltiesTags=").append(matchingPenaltiesTags);
    builder.append(", shouldDecorateIceLeverege=").append(shouldDecorateIceLeverege);
    builder.append(", decorateTermsWithoutTranslations=").append(decorateTermsWithoutTranslations);
    builder.append(", serviceUsersData=").append(serviceUsersData);
    builder.append(", useApprovedTermsOnly=").append(useApprovedTermsOnly);
    builder.append(", usedTermsAction=").append(usedTermsAction);
    builder.append(", useOneIdeogramTokenizer=").append(useOneIdeogramTokenizer);
    builder.append(", useOnlyBestQualityTerms=").append(useOnlyBestQualityTerms);
    builder.append(", checkAllTermTokenTypes=").append(checkAllTermTokenTypes);
    // Appended only when non-null, so an unset filter leaves no trace in the output.
    if (allowedStatuses != null) {
      builder.append(", allowedStatuses=").append(allowedStatuses);
    }
    builder.append("]");
    return builder.toString();
  }

  @Override
  public String toString() {
    // Delegates so that string concatenation and logging of the object produce the summary from
    // toCustomString.
    return toCustomString();
  }
}
