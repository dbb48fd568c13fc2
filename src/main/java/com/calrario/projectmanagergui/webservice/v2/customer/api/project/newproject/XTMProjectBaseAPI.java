/*
 * Holds the minimal project data a createProject call needs: name, source and target languages,
 * customer, due date, the two workflows, domain, external descriptor, template and analysis
 * template. It is a plain serializable JAXB bean that XTMProjectAPI extends; each setter stores
 * its argument unchecked, so required fields can still be null until the caller fills them.
 * Element order in XML follows the alphabetical propOrder, and toString renders the same fields in
 * declaration order.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.newproject;

import com.calrario.common.locale.LocaleIANACodes;
import com.calrario.projectmanagergui.webservice.v2.customer.api.common.XTMCustomerDescriptorAPI;
import com.calrario.projectmanagergui.webservice.v2.customer.api.common.XTMDomainDescriptorAPI;
import com.calrario.projectmanagergui.webservice.v2.customer.api.common.XTMExternalProjectDescriptorAPI;
import com.calrario.projectmanagergui.webservice.v2.customer.api.common.XTMTemplateDescriptorAPI;
import com.calrario.projectmanagergui.webservice.v2.customer.api.common.XTMWorkflowDescriptorAPI;
import com.calrario.projectmanagergui.webservice.v2.customer.api.project.analysistemplate.XTMAnalysisTemplateDescriptorAPI;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import javax.xml.bind.annotation.XmlType;

/**
 * Base attributes of API project object <br/>
 * <br/>
 * Defines the project features that are necessary to create a minimal project object
 */
@XmlType(propOrder = { "analysisTemplate",
  "customer",
  "domain",
  "dueDate",
  "externalDescriptor",
  "name",
  "sourceLanguage",
  "targetLanguages",
  "template",
  "workflow",
  "workflowForNonAnalyzableFiles" })
public class XTMProjectBaseAPI implements Serializable {

  /**
   * Project name
   */
  private String name;

  /**
   * Project source language
   */
  private LocaleIANACodes.LANGUAGE_CODE sourceLanguage;

  /**
   * Project target languages
   */
  private List<LocaleIANACodes.LANGUAGE_CODE> targetLanguages;

  private XTMCustomerDescriptorAPI customer;

  // The Date instance is stored and returned as is; because java.util.Date is mutable, calling
  // setTime on the value passed in or returned changes this project's due date.
  private Date dueDate;

  private XTMWorkflowDescriptorAPI workflow;

  // Held separately from workflow; the two may name the same or different workflows, and either
  // may be null, since no rule here links them.
  private XTMWorkflowDescriptorAPI workflowForNonAnalyzableFiles;

  private XTMDomainDescriptorAPI domain;

  private XTMExternalProjectDescriptorAPI externalDescriptor;

  // template and analysisTemplate are separate descriptors; setting one neither fills nor replaces
  // the other.
  private XTMTemplateDescriptorAPI template;

  private XTMAnalysisTemplateDescriptorAPI analysisTemplate;

  // XTMProjectAPI's description comment refers to this name as the label used when no description
  // is set.
  public String getName() {
    return name;
  }

  public void setName( String name ) {
    this.name = name;
  }

  public LocaleIANACodes.LANGUAGE_CODE getSourceLanguage() {
    return sourceLanguage;
  }

  public void setSourceLanguage( LocaleIANACodes.LANGUAGE_CODE sourceLanguage ) {
    this.sourceLanguage = sourceLanguage;
  }

  public List<LocaleIANACodes.LANGUAGE_CODE> getTargetLanguages() {
    return targetLanguages;
  }

  // The list is kept by reference and not checked, so it may be null or empty, contain duplicates,
  // or include the source language itself.
  public void setTargetLanguages( List<LocaleIANACodes.LANGUAGE_CODE> targetLanguages ) {
    this.targetLanguages = targetLanguages;
  }

  public XTMCustomerDescriptorAPI getCustomer() {
    return customer;
  }

  public void setCustomer( XTMCustomerDescriptorAPI customer ) {
    this.customer = customer;
  }

  public Date getDueDate() {
    return dueDate;
  }

  public void setDueDate( Date dueDate ) {
    this.dueDate = dueDate;
  }

  public XTMWorkflowDescriptorAPI getWorkflow() {
    return workflow;
  }

  public void setWorkflow( XTMWorkflowDescriptorAPI workflow ) {
    this.workflow = workflow;
  }

  public XTMWorkflowDescriptorAPI getWorkflowForNonAnalyzableFiles() {
    return workflowForNonAnalyzableFiles;
  }

  public void setWorkflowForNonAnalyzableFiles( XTMWorkflowDescriptorAPI workflowForNonAnalyzableFiles ) {
    this.workflowForNonAnalyzableFiles = workflowForNonAnalyzableFiles;
  }

  public XTMDomainDescriptorAPI getDomain() {
    return domain;
  }

  public void setDomain( XTMDomainDescriptorAPI domain ) {
    this.domain = domain;
  }

  public XTMExternalProjectDescriptorAPI getExternalDescriptor() {
    return externalDescriptor;
  }

  public void setExternalDescriptor( XTMExternalProjectDescriptorAPI externalDescriptor ) {
    this.externalDescriptor = externalDescriptor;
  }

  public XTMTemplateDescriptorAPI getTemplate() {
    return template;
  }

  public void setTemplate( XTMTemplateDescriptorAPI template ) {
    this.template = template;
  }

  public XTMAnalysisTemplateDescriptorAPI getAnalysisTemplate() {
    return analysisTemplate;
  }

  public void setAnalysisTemplate( XTMAnalysisTemplateDescriptorAPI analysisTemplate ) {
    this.analysisTemplate = analysisTemplate;
  }

  @Override
  public String toString() {
    // The name is wrapped in single quotes, so name Demo prints as name='Demo'; a null name prints
    // as name='null', the same as the literal text null.
    final StringBuilder sb = new StringBuilder( "XTMProjectBaseAPI{" );
    sb.append( "name='" ).append( name ).append( '\'' );
    sb.append( ", sourceLanguage=" ).append( sourceLanguage );
    sb.append( ", targetLanguages=" ).append( targetLanguages );
    sb.append( ", customer=" ).append( customer );
    sb.append( ", dueDate=" ).append( dueDate );
    sb.append( ", workflow=" ).append( workflow );
    sb.append( ", workflowForNonAnalyzableFiles=" ).append( workflowForNonAnalyzableFiles );
    sb.append( ", domain=" ).append( domain );
    sb.append( ", externalDescriptor=" ).append( externalDescriptor );
    sb.append( ", template=" ).append( template );
    sb.append( ", analysisTemplate=" ).append( analysisTemplate );
    // Closes with a brace to match the opening brace given to the StringBuilder constructor,
    // unlike the square brackets used by the subclass.
    sb.append( '}' );
    return sb.toString();
  }

}
