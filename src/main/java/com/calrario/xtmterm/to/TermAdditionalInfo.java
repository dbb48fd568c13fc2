/*
 * Holds the descriptive data attached to a term as a mutable, serializable bean: definition,
 * remarks, context, abbreviations, last-modification data and status for the source and target
 * sides, plus concept id, customer, domain, tags and several maps of extra and custom-field
 * values. Values arrive through setters, including one that parses tags from JSON, and through the
 * two live extra-data maps, which callers fill in place. equals, hashCode and toString each cover
 * all 27 instance fields, so a new field must be added to all three to keep comparison, hashing
 * and logging consistent.
 */
package com.calrario.xtmterm.to;

import com.calrario.common.text.JsonUtils;
import com.calrario.xtmcommon.termapi.TermTagsPairsTO;

import java.io.Serializable;
import java.util.Date;
import java.util.Map;
import java.util.TreeMap;

/**
 * Terms additional information.
 */
public class TermAdditionalInfo implements Serializable {
  /**
   * Java serialization rejects a stream written under a different value with an
   * InvalidClassException, so changing this stops previously serialized instances from loading.
   */
  private static final long serialVersionUID = 5882465135092716816L;
  private String definition;
  private String externalRef;
  private String sourceLang;
  private String sourceAbbreviation;
  private String sourceContext;
  /**
   * Kept apart from sourceLang: the two are set, compared and hashed independently, so setting one
   * never changes the other.
   */
  private String srcLang;
  private String sourceLastModBy;
  /**
   * The setter keeps the Date object it is given, so later changes to that object show up here and
   * in equals and hashCode.
   */
  private Date sourceLastModDate;
  private String sourceRemarks;
  private String targetAbbreviation;
  private String targetContext;
  private String tgtLang;
  private String targetLastModBy;
  private Date targetLastModDate;
  private String targetRemarks;
  private Status srcStatus;
  private Status tgtStatus;
  private String domain;
  private String sourceTerm;
  /**
   * Serializing an instance succeeds only if the TermTagsPairsTO, Status and CustomFieldTypeValues
   * values held in these fields are serializable too; otherwise writeObject throws
   * NotSerializableException.
   */
  private TermTagsPairsTO tagsTo;
  private String customer;
  /**
   * Final and created with the object, so it is never null; as a TreeMap it keeps String keys in
   * natural order, which fixes the order toString prints them in, and it rejects a null key with
   * NullPointerException.
   */
  private final Map<String, String> additionalData = new TreeMap<>();
  /**
   * Same rules as additionalData: never null, key-ordered, filled only through the map returned by
   * its getter.
   */
  private final Map<String, String> additionalSourceData = new TreeMap<>();
  /**
   * Null until set; equals treats two null maps as equal but null against an empty map as
   * different, although both hash to 0.
   */
  private Map<String, CustomFieldTypeValues> termCustomFields;
  private Map<String, CustomFieldTypeValues> conceptCustomFields;
  private Map<String, CustomFieldTypeValues> sourceTermCustomFields;
  /**
   * Compared with equals rather than ==, so two separate Long objects holding the same number
   * still match.
   */
  private Long conceptId;

  /**
   * Returns true only when obj is a TermAdditionalInfo, subclasses included, and every field pair
   * matches, a pair matching when both sides are null or this side is non-null and equal to the
   * other. result starts false, so null or any other type gives false; each later line ANDs onto
   * it, so after the first mismatch the short-circuit skips the remaining equals calls. Because
   * the fields are mutable, an instance used as a HashMap key or HashSet element must not be
   * changed while stored there.
   */
  @Override
  public boolean equals(Object obj) {
    boolean result = false;
    if (null != obj && obj instanceof TermAdditionalInfo) {
      TermAdditionalInfo other = (TermAdditionalInfo) obj;
      // Example: null against null gives true, "a" against "a" gives true, and "a" against null
      // gives false because "a".equals(null) is false; null against "a" fails both branches.
      result = (null == definition && null == other.definition) || (null != definition && definition.equals(other.definition));
      // && binds tighter than ||, so this form without inner brackets groups exactly like the
      // bracketed test on the line above.
      result = result && (null == externalRef && null == other.externalRef || (null != externalRef && externalRef.equals(other.externalRef)));
      result = result && (null == sourceLang && null == other.sourceLang || (null != sourceLang && sourceLang.equals(other.sourceLang)));
      result = result && (null == sourceAbbreviation && null == other.sourceAbbreviation || (
          null != sourceAbbreviation && sourceAbbreviation.equals(other.sourceAbbreviation)));
      result = result && (null == sourceContext && null == other.sourceContext || (null != sourceContext && sourceContext.equals(other.sourceContext)));
      result = result && (null == srcLang && null == other.srcLang || (null != srcLang && srcLang.equals(other.srcLang)));
      result = result && (null == sourceLastModBy && null == other.sourceLastModBy || (null != sourceLastModBy && sourceLastModBy.equals(other.sourceLastModBy)));
      // Date equality compares the millisecond time values, not the object identity.
      result = result && (null == sourceLastModDate && null == other.sourceLastModDate || (null != sourceLastModDate && sourceLastModDate.equals(other.sourceLastModDate)));
      result = result && (null == sourceRemarks && null == other.sourceRemarks || (null != sourceRemarks && sourceRemarks.equals(other.sourceRemarks)));
      result = result && (null == targetAbbreviation && null == other.targetAbbreviation || (
          null != targetAbbreviation && targetAbbreviation.equals(other.targetAbbreviation)));
      result = result && (null == targetContext && null == other.targetContext || (null != targetContext && targetContext.equals(other.targetContext)));
      result = result && (null == tgtLang && null == other.tgtLang || (null != tgtLang && tgtLang.equals(other.tgtLang)));
      result = result && (null == targetLastModBy && null == other.targetLastModBy || (null != targetLastModBy && targetLastModBy.equals(other.targetLastModBy)));
      result = result && (null == targetLastModDate && null == other.targetLastModDate || (null != targetLastModDate && targetLastModDate.equals(other.targetLastModDate)));
      result = result && (null == targetRemarks && null == other.targetRemarks || (null != targetRemarks && targetRemarks.equals(other.targetRemarks)));
      // Relies on Status.equals for the non-null case.
      result = result && (null == srcStatus && null == other.srcStatus || (null != srcStatus && srcStatus.equals(other.srcStatus)));
      result = result && (null == tgtStatus && null == other.tgtStatus || (null != tgtStatus && tgtStatus.equals(other.tgtStatus)));
      result = result && (null == domain && null == other.domain || (null != domain && domain.equals(other.domain)));
      result = result && (null == sourceTerm && null == other.sourceTerm || (null != sourceTerm && sourceTerm.equals(other.sourceTerm)));
      result = result && (null == customer && null == other.customer || (null != customer && customer.equals(other.customer)));
      result = result && (null == tagsTo && null == other.tagsTo || (null != tagsTo && tagsTo.equals(other.tagsTo)));
      // additionalData is never null, so only the second branch can decide here; Map.equals
      // compares the entries, not the map classes.
      result = result && (null == additionalData && null == other.additionalData || (null != additionalData && additionalData.equals(other.additionalData)));
      result = result && (null == additionalSourceData && null == other.additionalSourceData || (null != additionalSourceData && additionalSourceData.equals(other.additionalSourceData)));
      result = result && (null == termCustomFields && null == other.termCustomFields || (null != termCustomFields && termCustomFields.equals(other.termCustomFields)));
      result = result && (null == conceptCustomFields && null == other.conceptCustomFields || (null != conceptCustomFields && conceptCustomFields.equals(other.conceptCustomFields)));
      result = result && (null == conceptId && null == other.conceptId || (null != conceptId && conceptId.equals(other.conceptId)));
      result = result && (null == sourceTermCustomFields && null == other.sourceTermCustomFields || (null != sourceTermCustomFields && sourceTermCustomFields.equals(other.sourceTermCustomFields)));
    }
    return result;
  }

  /**
   * Folds the same 27 fields as equals into a base-31 polynomial with null counting as 0, so
   * instances that are equal always hash alike; int overflow wraps silently. The field order
   * differs from equals, and reordering these lines would change the numbers but not their
   * consistency with equals. Example: on a fresh instance every term adds 0, since empty maps hash
   * to 0, so the result is 31 to the power 27 wrapped to 32 bits.
   */
  @Override
  public int hashCode() {
    final int prime = 31;
    int result = 1;
    // A map's hash is the sum of its entry hashes, so it is the same whatever order entries were
    // added in.
    result = prime * result + (additionalData == null ? 0 : additionalData.hashCode());
    result = prime * result + (customer == null ? 0 : customer.hashCode());
    result = prime * result + (definition == null ? 0 : definition.hashCode());
    result = prime * result + (domain == null ? 0 : domain.hashCode());
    result = prime * result + (externalRef == null ? 0 : externalRef.hashCode());
    result = prime * result + (sourceAbbreviation == null ? 0 : sourceAbbreviation.hashCode());
    result = prime * result + (sourceContext == null ? 0 : sourceContext.hashCode());
    result = prime * result + (sourceLang == null ? 0 : sourceLang.hashCode());
    result = prime * result + (sourceLastModBy == null ? 0 : sourceLastModBy.hashCode());
    result = prime * result + (sourceLastModDate == null ? 0 : sourceLastModDate.hashCode());
    result = prime * result + (sourceRemarks == null ? 0 : sourceRemarks.hashCode());
    result = prime * result + (sourceTerm == null ? 0 : sourceTerm.hashCode());
    result = prime * result + (srcLang == null ? 0 : srcLang.hashCode());
    result = prime * result + (srcStatus == null ? 0 : srcStatus.hashCode());
    result = prime * result + (tagsTo == null ? 0 : tagsTo.hashCode());
    result = prime * result + (targetAbbreviation == null ? 0 : targetAbbreviation.hashCode());
    result = prime * result + (targetContext == null ? 0 : targetContext.hashCode());
    result = prime * result + (targetLastModBy == null ? 0 : targetLastModBy.hashCode());
    result = prime * result + (targetLastModDate == null ? 0 : targetLastModDate.hashCode());
    result = prime * result + (targetRemarks == null ? 0 : targetRemarks.hashCode());
    result = prime * result + (tgtLang == null ? 0 : tgtLang.hashCode());
    result = prime * result + (tgtStatus == null ? 0 : tgtStatus.hashCode());
    result = prime * result + (termCustomFields == null ? 0 : termCustomFields.hashCode());
    result = prime * result + (conceptCustomFields == null ? 0 : conceptCustomFields.hashCode());
    result = prime * result + (conceptId == null ? 0 : conceptId.hashCode());
    result = prime * result + (sourceTermCustomFields == null ? 0 : sourceTermCustomFields.hashCode());
    result = prime * result + (additionalSourceData == null ? 0 : additionalSourceData.hashCode());
    return result;
  }

  /**
   * Getter for definition.
   *
   * @return the definition
   */
  public String getDefinition() {
    return definition;
  }

  /**
   * Setter for definition.
   *
   * @param definition the definition to set
   */
  public void setDefinition(String definition) {
    this.definition = definition;
  }

  /**
   * Getter for externalRef.
   *
   * @return the externalRef
   */
  public String getExternalRef() {
    return externalRef;
  }

  /**
   * Setter for externalRef.
   *
   * @param externalRef the externalRef to set
   */
  public void setExternalRef(String externalRef) {
    this.externalRef = externalRef;
  }

  /**
   * Getter for sourceLang.
   *
   * @return the sourceLang
   */
  public String getSourceLang() {
    return sourceLang;
  }

  /**
   * Setter for sourceLang.
   *
   * @param sourceLang the sourceLang to set
   */
  public void setSourceLang(String sourceLang) {
    this.sourceLang = sourceLang;
  }

  /**
   * Getter for sourceAbbreviation.
   *
   * @return the sourceAbbreviation
   */
  public String getSourceAbbreviation() {
    return sourceAbbreviation;
  }

  /**
   * Setter for sourceAbbreviation.
   *
   * @param sourceAbbreviation the sourceAbbreviation to set
   */
  public void setSourceAbbreviation(String sourceAbbreviation) {
    this.sourceAbbreviation = sourceAbbreviation;
  }

  /**
   * Getter for sourceContext.
   *
   * @return the sourceContext
   */
  public String getSourceContext() {
    return sourceContext;
  }

  /**
   * Setter for sourceContext.
   *
   * @param sourceContext the sourceContext to set
   */
  public void setSourceContext(String sourceContext) {
    this.sourceContext = sourceContext;
  }

  /**
   * Getter for srcLang.
   *
   * @return the srcLang
   */
  public String getSrcLang() {
    return srcLang;
  }

  /**
   * Setter for srcLang.
   *
   * @param srcLang the srcLang to set
   */
  public void setSrcLang(String srcLang) {
    this.srcLang = srcLang;
  }

  /**
   * Getter for sourceLastModBy.
   *
   * @return the sourceLastModBy
   */
  public String getSourceLastModBy() {
    return sourceLastModBy;
  }

  /**
   * Setter for sourceLastModBy.
   *
   * @param sourceLastModBy the sourceLastModBy to set
   */
  public void setSourceLastModBy(String sourceLastModBy) {
    this.sourceLastModBy = sourceLastModBy;
  }

  /**
   * Getter for sourceLastModDate.
   *
   * @return the sourceLastModDate
   */
  public Date getSourceLastModDate() {
    // Returns the stored Date itself, so a caller changing it alters this object's state and hash.
    return sourceLastModDate;
  }

  /**
   * Setter for sourceLastModDate.
   *
   * @param sourceLastModDate the sourceLastModDate to set
   */
  public void setSourceLastModDate(Date sourceLastModDate) {
    this.sourceLastModDate = sourceLastModDate;
  }

  /**
   * Getter for sourceRemarks.
   *
   * @return the sourceRemarks
   */
  public String getSourceRemarks() {
    return sourceRemarks;
  }

  /**
   * Setter for sourceRemarks.
   *
   * @param sourceRemarks the sourceRemarks to set
   */
  public void setSourceRemarks(String sourceRemarks) {
    this.sourceRemarks = sourceRemarks;
  }

  /**
   * Getter for targetAbbreviation.
   *
   * @return the targetAbbreviation
   */
  public String getTargetAbbreviation() {
    return targetAbbreviation;
  }

  /**
   * Setter for targetAbbreviation.
   *
   * @param targetAbbreviation the targetAbbreviation to set
   */
  public void setTargetAbbreviation(String targetAbbreviation) {
    this.targetAbbreviation = targetAbbreviation;
  }

  /**
   * Getter for targetContext.
   *
   * @return the targetContext
   */
  public String getTargetContext() {
    return targetContext;
  }

  /**
   * Setter for targetContext.
   *
   * @param targetContext the targetContext to set
   */
  public void setTargetContext(String targetContext) {
    this.targetContext = targetContext;
  }

  /**
   * Getter for tgtLang.
   *
   * @return the tgtLang
   */
  public String getTgtLang() {
    return tgtLang;
  }

  /**
   * Setter for tgtLang.
   *
   * @param tgtLang the tgtLang to set
   */
  public void setTgtLang(String tgtLang) {
    this.tgtLang = tgtLang;
  }

  /**
   * Getter for targetLastModBy.
   *
   * @return the targetLastModBy
   */
  public String getTargetLastModBy() {
    return targetLastModBy;
  }

  /**
   * Setter for targetLastModBy.
   *
   * @param targetLastModBy the targetLastModBy to set
   */
  public void setTargetLastModBy(String targetLastModBy) {
    this.targetLastModBy = targetLastModBy;
  }

  /**
   * Getter for targetLastModDate.
   *
   * @return the targetLastModDate
   */
  public Date getTargetLastModDate() {
    // Returns the stored Date itself, as with the source date.
    return targetLastModDate;
  }

  /**
   * Setter for targetLastModDate.
   *
   * @param targetLastModDate the targetLastModDate to set
   */
  public void setTargetLastModDate(Date targetLastModDate) {
    this.targetLastModDate = targetLastModDate;
  }

  /**
   * Getter for targetRemarks.
   *
   * @return the targetRemarks
   */
  public String getTargetRemarks() {
    return targetRemarks;
  }

  /**
   * Setter for targetRemarks.
   *
   * @param targetRemarks the targetRemarks to set
   */
  public void setTargetRemarks(String targetRemarks) {
    this.targetRemarks = targetRemarks;
  }

  /**
   * Getter for srcStatus.
   *
   * @return the srcStatus
   */
  public Status getSrcStatus() {
    return srcStatus;
  }

  /**
   * Setter for srcStatus.
   *
   * @param srcStatus the srcStatus to set
   */
  public void setSrcStatus(Status srcStatus) {
    this.srcStatus = srcStatus;
  }

  /**
   * Getter for tgtStatus.
   *
   * @return the tgtStatus
   */
  public Status getTgtStatus() {
    return tgtStatus;
  }

  /**
   * Setter for tgtStatus.
   *
   * @param tgtStatus the tgtStatus to set
   */
  public void setTgtStatus(Status tgtStatus) {
    this.tgtStatus = tgtStatus;
  }

  /**
   * Getter for domain.
   *
   * @return the domain
   */
  public String getDomain() {
    return domain;
  }

  /**
   * Setter for domain.
   *
   * @param domain the domain to set
   */
  public void setDomain(String domain) {
    this.domain = domain;
  }

  /**
   * Getter for sourceTerm.
   *
   * @return the sourceTerm
   */
  public String getSourceTerm() {
    return sourceTerm;
  }

  /**
   * Setter for sourceTerm.
   *
   * @param sourceTerm the sourceTerm to set
   */
  public void setSourceTerm(String sourceTerm) {
    this.sourceTerm = sourceTerm;
  }

  /**
   * Getter for tagsTo.
   *
   * @return the tagsTo
   */
  public TermTagsPairsTO getTagsTo() {
    return tagsTo;
  }

  /**
   * Setter for tagsTo.
   *
   * @param tagsTo the tagsTo to set
   */
  public void setTagsTo(TermTagsPairsTO tagsTo) {
    this.tagsTo = tagsTo;
  }

  /**
   * Init a TAGS_TO field, which contains a Json string.
   *
   * @param tagsTo Json with tags.
   */
  public void setTagsTo(String tagsTo) {
    // Parses the JSON text into a TermTagsPairsTO and replaces the current tags; what a null,
    // blank or malformed argument yields depends on JsonUtils.fromJson. A bare null literal passed
    // to setTagsTo does not compile because it matches both overloads, so it must be cast to
    // choose one.
    this.tagsTo = JsonUtils.fromJson(tagsTo, TermTagsPairsTO.class);
  }

  /**
   * Getter for customer.
   *
   * @return the customer
   */
  public String getCustomer() {
    return customer;
  }

  /**
   * Setter for customer.
   *
   * @param customer the customer to set
   */
  public void setCustomer(String customer) {
    this.customer = customer;
  }

  /**
   * Getter for additionalData.
   *
   * @return the additionalData
   */
  public Map<String, String> getAdditionalData() {
    // Returns the field itself rather than a copy, so entries put into it change this object's
    // equals, hashCode and toString.
    return additionalData;
  }

  /**
   * Getter for additionalSourceData.
   *
   * @return the additionalSourceData
   */
  public Map<String, String> getAdditionalSourceData() {
    // Returns the live map; entries added by callers become part of this object.
    return additionalSourceData;
  }

  /**
   * @return term custom fields
   */
  public Map<String, CustomFieldTypeValues> getTermCustomFields() {
    return termCustomFields;
  }

  /*
   * @param termCustomFields term custom fields map
   */
  public void setTermCustomFields(Map<String, CustomFieldTypeValues> termCustomFields) {
    // Keeps the caller's map as given, so later changes to that map are visible here.
    this.termCustomFields = termCustomFields;
  }

  /**
   * @return concept custom fields
   */
  public Map<String, CustomFieldTypeValues> getConceptCustomFields() {
    return conceptCustomFields;
  }

  /*
   * @param conceptCustomFields concept custom fields map
   */
  public void setConceptCustomFields(Map<String, CustomFieldTypeValues> conceptCustomFields) {
    // Keeps the caller's map as given, so later changes to that map are visible here.
    this.conceptCustomFields = conceptCustomFields;
  }

  /**
   * @return concept id
   */
  public Long getConceptId() {
    return conceptId;
  }

  /*
   * @param conceptId concept id
   */
  public void setConceptId(Long conceptId) {
    this.conceptId = conceptId;
  }

  /**
   * @return source term custom fields.
   */
  public Map<String, CustomFieldTypeValues> getSourceTermCustomFields() {
    return sourceTermCustomFields;
  }

  /**
   * @param sourceTermCustomFields source term custom fields map
   */
  public void setSourceTermCustomFields(Map<String, CustomFieldTypeValues> sourceTermCustomFields) {
    // Keeps the caller's map as given, so later changes to that map are visible here.
    this.sourceTermCustomFields = sourceTermCustomFields;
  }

  @Override
  public String toString() {
    // Prints every field through its own toString, null values as the word null and the two
    // TreeMaps in key order; conceptId comes last here even though its field is declared after the
    // custom-field maps.
    return "TermAdditionalInfo [definition=" + definition + ", externalRef=" + externalRef + ", sourceLang=" + sourceLang + ", sourceAbbreviation=" + sourceAbbreviation + ", sourceContext="
        + sourceContext + ", srcLang=" + srcLang + ", sourceLastModBy=" + sourceLastModBy + ", sourceLastModDate=" + sourceLastModDate + ", sourceRemarks=" + sourceRemarks
        + ", targetAbbreviation=" + targetAbbreviation + ", targetContext=" + targetContext + ", tgtLang=" + tgtLang + ", targetLastModBy=" + targetLastModBy + ", targetLastModDate="
        + targetLastModDate + ", targetRemarks=" + targetRemarks + ", srcStatus=" + srcStatus + ", tgtStatus=" + tgtStatus + ", domain=" + domain + ", sourceTerm=" + sourceTerm + ", tagsTo=" + tagsTo
        + ", customer=" + customer + ", additionalData=" + additionalData + ", additionalSourceData=" + additionalSourceData + ", termCustomFields=" + termCustomFields + ", conceptCustomFields="
        + conceptCustomFields + ", sourceTermCustomFields=" + sourceTermCustomFields + ", conceptId=" + conceptId + "]";
  }

}
