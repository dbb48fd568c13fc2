/*
 * Extends the minimal project description from XTMProjectBaseAPI with the optional settings a
 * createProject call may carry: memory and terminology usage, DONE handling per
 * WorkflowStepUsageEnum, penalty profiles and tags, matching options, callback, custom fields and
 * a substitute source language with its workflow. Every field is an object reference left null
 * unless a setter or JAXB unmarshalling fills it, and nothing here validates values or
 * cross-checks related fields. The inherited base properties are ordered by the parent's own
 * XmlType, while this class orders only its own. toString prints these fields and then embeds the
 * parent's text.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.newproject;

import com.calrario.common.locale.LocaleIANACodes;
import com.calrario.projectmanagergui.webservice.v2.customer.api.common.XTMOptionDescriptorAPI;
import com.calrario.projectmanagergui.webservice.v2.customer.api.common.XTMPenaltyProfileDescriptorAPI;
import com.calrario.projectmanagergui.webservice.v2.customer.api.common.XTMTagDescriptorAPI;
import com.calrario.projectmanagergui.webservice.v2.customer.api.common.XTMUserBaseDescriptorAPI;
import com.calrario.projectmanagergui.webservice.v2.customer.api.common.XTMWorkflowDescriptorAPI;
import com.calrario.projectmanagergui.webservice.v2.customer.api.customfield.XTMCustomFieldAPI;
import com.calrario.tmapi.WorkflowStepUsageEnum;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlType;

/**
 * The list is alphabetical and covers only properties declared in this class; with a non-empty
 * propOrder JAXB requires every mapped property of the class to appear here, so a new getter and
 * setter pair must also be added to this list or building the JAXB context fails.
 */
@XmlType(propOrder = { "allowEditingOfICEMatches",
  "allowNotApproveTerm",
  "autoWorkflowFinish",
  "customOptions",
  "description",
  "fileProcessType",
  "leveragesAsDONE",
  "matchingOptions",
  "newSourceLanguage",
  "newSourceWorkflow",
  "nonTransAsDONE",
  "notApprovedExactMatchesAsDONE",
  "notApprovedLeveragesAsDONE",
  "projectCallback",
  "projectCustomFields",
  "projectManager",
  "projectManagerType",
  "referenceId",
  "termPenaltyProfile",
  "termTags",
  "tmPenaltyProfile",
  "tmTags",
  "useGoogleMachineTranslation",
  "useTerminologyDecoration",
  "usesNotApprovedTranslationMemory" })
public class XTMProjectAPI extends XTMProjectBaseAPI implements Serializable {

  /**
   * Optional alternative description of the {@link XTMProjectBaseAPI#getName()}. It will be used in place of the
   * {@link XTMProjectBaseAPI#getName()} in dashboard, notifications etc. to achieve easier identification of the
   * projects.<br/>
   * NULL=project {@link XTMProjectBaseAPI#getName()}
   */
  private String description;

  /**
   * Optional short text associated with the project.<br/>
   * NULL = no referenceId.
   */
  private String referenceId;

  /**
   * Use Google Translate Machine Translation for projects where this option is available for the project domain
   */
  private Boolean useGoogleMachineTranslation;

  /**
   * Wheter the project should use Translation Memories that were saved in a notApproved status.
   */
  private Boolean usesNotApprovedTranslationMemory;

  /**
   * Whether the segments from the Translation Memories/Term Bases which have been imprted with In-Context-Exact status
   * can be editable.
   */
  private Boolean allowEditingOfICEMatches;

  /**
   * Indicate whether or not non-translatable segments are to be set as DONE.<br/>
   * 
   * {@link WorkflowStepUsageEnum}<br/>
   * 
   */
  private WorkflowStepUsageEnum nonTransAsDONE;

  /**
   * Indicate whether or not leveraged translations are to be imported with the lowest workflow step as DONE.<br/>
   * 
   * {@link WorkflowStepUsageEnum}<br/>
   * 
   */
  private WorkflowStepUsageEnum leveragesAsDONE;

  /**
   * Indicate whether or not leveraged Not Approved translations are to be imported with the lowest workflow step as
   * DONE.<br/>
   * 
   * {@link WorkflowStepUsageEnum}<br/>
   * 
   */
  private WorkflowStepUsageEnum notApprovedLeveragesAsDONE;

  // Like the three DONE settings above, holds a WorkflowStepUsageEnum value or null; the four are
  // stored independently and never compared here.
  private WorkflowStepUsageEnum notApprovedExactMatchesAsDONE;

  // The manager descriptor and projectManagerType are set separately; this class does not check
  // that they agree or that either is present.
  private XTMUserBaseDescriptorAPI projectManager;

  private XTMProjectManagerTypeEnum projectManagerType;

  // Like tmTags, termTags and projectCustomFields, this list is stored and returned by reference:
  // changes the caller makes to the list it passed in or got back show up in this object, and null
  // stays null rather than becoming an empty list.
  private List<XTMOptionDescriptorAPI> customOptions;

  private XTM_FILE_PROCESS fileProcessType;

  // The memory penalty profile with tmTags, and below the term penalty profile with termTags, form
  // two parallel pairs of the same types, each member settable on its own.
  private XTMPenaltyProfileDescriptorAPI tmPenaltyProfile;

  private List<XTMTagDescriptorAPI> tmTags;

  private XTMPenaltyProfileDescriptorAPI termPenaltyProfile;

  private List<XTMTagDescriptorAPI> termTags;

  private XTMProjectCallbackAPI projectCallback;

  // Declared after projectCallback but listed before projectManager in propOrder because that list
  // is alphabetical; XML element order follows propOrder, not declaration order.
  private List<XTMCustomFieldAPI> projectCustomFields;

  // A nested XTMMatchingAPI whose four values are themselves nullable, so both a null here and
  // null fields inside it can reach whoever reads the project.
  private XTMMatchingAPI matchingOptions;

  /**
   * Allows to create a RelatedFile with newSourceLanguage and substitute the original file
   */
  private LocaleIANACodes.LANGUAGE_CODE newSourceLanguage;

  /**
   * Indicates the workflow to be used for the generated files when newSorceLanguage above is used
   */
  private XTMWorkflowDescriptorAPI newSourceWorkflow;

  // Holds an XTMTermAllowNotApproveEnum value or null; no default is chosen when it is unset.
  private XTMTermAllowNotApproveEnum allowNotApproveTerm;

  private Boolean useTerminologyDecoration;

  // XTMAutoWorkflowFinishEnum has a single constant, AUTO_FINISH_FULL_MATCHED_STEPS, so this field
  // acts as a flag: that constant when set, null otherwise.
  private XTMAutoWorkflowFinishEnum autoWorkflowFinish;

  public String getDescription() {
    return description;
  }

  // No trimming or empty-string check is done here; the field comment gives null as the case where
  // the base name is used instead.
  public void setDescription(String description) {
    this.description = description;
  }

  public String getReferenceId() {
    return referenceId;
  }

  public void setReferenceId(String referenceId) {
    this.referenceId = referenceId;
  }

  // Unlike getAutopopulate in the create-project option classes, the Boolean getters here return
  // null when unset; unboxing that result, as in if (p.getUseGoogleMachineTranslation()), throws
  // NullPointerException.
  public Boolean getUseGoogleMachineTranslation() {
    return useGoogleMachineTranslation;
  }

  public void setUseGoogleMachineTranslation(Boolean useGoogleMachineTranslation) {
    this.useGoogleMachineTranslation = useGoogleMachineTranslation;
  }

  public Boolean getUsesNotApprovedTranslationMemory() {
    return usesNotApprovedTranslationMemory;
  }

  public void setUsesNotApprovedTranslationMemory(Boolean usesNotApprovedTranslationMemory) {
    this.usesNotApprovedTranslationMemory = usesNotApprovedTranslationMemory;
  }

  public Boolean getAllowEditingOfICEMatches() {
    return allowEditingOfICEMatches;
  }

  public void setAllowEditingOfICEMatches(Boolean allowEditingOfICEMatches) {
    this.allowEditingOfICEMatches = allowEditingOfICEMatches;
  }

  // Returns the stored enum or null; this class never picks a WorkflowStepUsageEnum default.
  public WorkflowStepUsageEnum getNonTransAsDONE() {
    return nonTransAsDONE;
  }

  public void setNonTransAsDONE(WorkflowStepUsageEnum nonTransAsDONE) {
    this.nonTransAsDONE = nonTransAsDONE;
  }

  public WorkflowStepUsageEnum getLeveragesAsDONE() {
    return leveragesAsDONE;
  }

  public void setLeveragesAsDONE(WorkflowStepUsageEnum leveragesAsDONE) {
    this.leveragesAsDONE = leveragesAsDONE;
  }

  public WorkflowStepUsageEnum getNotApprovedLeveragesAsDONE() {
    return notApprovedLeveragesAsDONE;
  }

  public void setNotApprovedLeveragesAsDONE(WorkflowStepUsageEnum notApprovedLeveragesAsDONE) {
    this.notApprovedLeveragesAsDONE = notApprovedLeveragesAsDONE;
  }

  public WorkflowStepUsageEnum getNotApprovedExactMatchesAsDONE() {
    return notApprovedExactMatchesAsDONE;
  }

  public void setNotApprovedExactMatchesAsDONE(WorkflowStepUsageEnum notApprovedExactMatchesAsDONE) {
    this.notApprovedExactMatchesAsDONE = notApprovedExactMatchesAsDONE;
  }

  public XTMUserBaseDescriptorAPI getProjectManager() {
    return projectManager;
  }

  public void setProjectManager(XTMUserBaseDescriptorAPI projectManager) {
    this.projectManager = projectManager;
  }

  public List<XTMOptionDescriptorAPI> getCustomOptions() {
    return customOptions;
  }

  public void setCustomOptions(List<XTMOptionDescriptorAPI> customOptions) {
    this.customOptions = customOptions;
  }

  public XTM_FILE_PROCESS getFileProcessType() {
    return fileProcessType;
  }

  // The XTM_FILE_PROCESS value is stored without checks, and null is accepted.
  public void setFileProcessType(XTM_FILE_PROCESS fileProcessType) {
    this.fileProcessType = fileProcessType;
  }

  public XTMPenaltyProfileDescriptorAPI getTmPenaltyProfile() {
    return tmPenaltyProfile;
  }

  public void setTmPenaltyProfile(XTMPenaltyProfileDescriptorAPI tmPenaltyProfile) {
    this.tmPenaltyProfile = tmPenaltyProfile;
  }

  public List<XTMTagDescriptorAPI> getTmTags() {
    return tmTags;
  }

  public void setTmTags(List<XTMTagDescriptorAPI> tmTags) {
    this.tmTags = tmTags;
  }

  public XTMPenaltyProfileDescriptorAPI getTermPenaltyProfile() {
    return termPenaltyProfile;
  }

  public void setTermPenaltyProfile(XTMPenaltyProfileDescriptorAPI termPenaltyProfile) {
    this.termPenaltyProfile = termPenaltyProfile;
  }

  public List<XTMTagDescriptorAPI> getTermTags() {
    return termTags;
  }

  public void setTermTags(List<XTMTagDescriptorAPI> termTags) {
    this.termTags = termTags;
  }

  public XTMProjectManagerTypeEnum getProjectManagerType() {
    return projectManagerType;
  }

  public void setProjectManagerType(XTMProjectManagerTypeEnum projectManagerType) {
    this.projectManagerType = projectManagerType;
  }

  public XTMProjectCallbackAPI getProjectCallback() {
    return projectCallback;
  }

  public void setProjectCallback(XTMProjectCallbackAPI projectCallback) {
    this.projectCallback = projectCallback;
  }

  public XTMMatchingAPI getMatchingOptions() {
    return matchingOptions;
  }

  // Stores the reference, so later changes made through the passed XTMMatchingAPI's setters are
  // visible from this project object.
  public void setMatchingOptions(XTMMatchingAPI matchingOptions) {
    this.matchingOptions = matchingOptions;
  }

  // Returns the substitute source language independently of newSourceWorkflow; nothing here
  // requires the workflow when a language is set, or the reverse.
  public LocaleIANACodes.LANGUAGE_CODE getNewSourceLanguage() {
    return newSourceLanguage;
  }

  public void setNewSourceLanguage(LocaleIANACodes.LANGUAGE_CODE newSourceLanguage) {
    this.newSourceLanguage = newSourceLanguage;
  }

  public XTMWorkflowDescriptorAPI getNewSourceWorkflow() {
    return newSourceWorkflow;
  }

  public void setNewSourceWorkflow(XTMWorkflowDescriptorAPI newSourceWorkflow) {
    this.newSourceWorkflow = newSourceWorkflow;
  }

  public XTMTermAllowNotApproveEnum getAllowNotApproveTerm() {
    return allowNotApproveTerm;
  }

  public void setAllowNotApproveTerm(XTMTermAllowNotApproveEnum allowNotApproveTerm) {
    this.allowNotApproveTerm = allowNotApproveTerm;
  }

  public Boolean getUseTerminologyDecoration() {
    return useTerminologyDecoration;
  }

  public void setUseTerminologyDecoration(Boolean useTerminologyDecoration) {
    this.useTerminologyDecoration = useTerminologyDecoration;
  }

  public XTMAutoWorkflowFinishEnum getAutoWorkflowFinish() {
    return autoWorkflowFinish;
  }

  public void setAutoWorkflowFinish(XTMAutoWorkflowFinishEnum autoWorkflowFinish) {
    this.autoWorkflowFinish = autoWorkflowFinish;
  }

  public List<XTMCustomFieldAPI> getProjectCustomFields() {
    return projectCustomFields;
  }

  // The list is stored as passed, so duplicate or null elements go through unchanged to whoever
  // reads it.
  public void setProjectCustomFields(List<XTMCustomFieldAPI> projectCustomFields) {
    this.projectCustomFields = projectCustomFields;
  }

  // Builds one line in field-declaration order, not propOrder order, and appends each value with
  // StringBuilder.append, so nulls print as null and lists print through List.toString using each
  // element's own toString.
  @Override
  public String toString() {
    final StringBuilder sb = new StringBuilder();
    sb.append("XTMProjectAPI [description=");
    sb.append(description);
    sb.append(", referenceId=");
    sb.append(referenceId);
    sb.append(", useGoogleMachineTranslation=");
    sb.append(useGoogleMachineTranslation);
    sb.append(", usesNotApprovedTranslationMemory=");
    sb.append(usesNotApprovedTranslationMemory);
    sb.append(", allowEditingOfICEMatches=");
    sb.append(allowEditingOfICEMatches);
    sb.append(", nonTransAsDONE=");
    sb.append(nonTransAsDONE);
    sb.append(", leveragesAsDONE=");
    sb.append(leveragesAsDONE);
    sb.append(", notApprovedLeveragesAsDONE=");
    sb.append(notApprovedLeveragesAsDONE);
    sb.append(", notApprovedExactMatchesAsDONE=");
    sb.append(notApprovedExactMatchesAsDONE);
    sb.append(", projectManager=");
    sb.append(projectManager);
    sb.append(", projectManagerType=");
    sb.append(projectManagerType);
    sb.append(", customOptions=");
    sb.append(customOptions);
    sb.append(", fileProcessType=");
    sb.append(fileProcessType);
    sb.append(", tmPenaltyProfile=");
    sb.append(tmPenaltyProfile);
    sb.append(", tmTags=");
    sb.append(tmTags);
    sb.append(", termPenaltyProfile=");
    sb.append(termPenaltyProfile);
    sb.append(", termTags=");
    sb.append(termTags);
    sb.append(", projectCallback=");
    sb.append(projectCallback);
    sb.append(", projectCustomFields=");
    sb.append(projectCustomFields);
    sb.append(", matchingOptions=");
    sb.append(matchingOptions);
    sb.append(", newSourceLanguage=");
    sb.append(newSourceLanguage);
    sb.append(", newSourceWorkflow=");
    sb.append(newSourceWorkflow);
    sb.append(", allowNotApproveTerm=");
    sb.append(allowNotApproveTerm);
    sb.append(", useTerminologyDecoration=");
    sb.append(useTerminologyDecoration);
    sb.append(", autoWorkflowFinish=");
    sb.append(autoWorkflowFinish);
    sb.append(", ");
    // The parent's text is nested at the end, giving for example XTMProjectAPI [description=null,
    // ..., autoWorkflowFinish=null, XTMProjectBaseAPI{name='Demo', ...}], with the two classes
    // using different bracket styles.
    sb.append(super.toString());
    sb.append("]");
    return sb.toString();
  }

}
