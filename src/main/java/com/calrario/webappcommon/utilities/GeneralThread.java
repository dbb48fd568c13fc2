/*
 * Abstract Thread base that lets a background task collect error and success messages plus
 * field-level validation items while it runs, for a caller to read afterwards. Every add method
 * resolves its text through getMessage, which uses the IMessages set by setCalraRioLocale, so the
 * locale should be set before messages are added; without one the raw element name is stored
 * instead. The collected lists are handed out directly by the getters and can also be rendered as
 * sequences of XML message elements.
 */
package com.calrario.webappcommon.utilities;

import com.calrario.l10n.IMessages;

import java.util.ArrayList;
import java.util.List;

/**
 * Class to store general methods for background processes like threads or
 * asynch method
 *
 *
 */
public abstract class GeneralThread  extends Thread {

  /** Locale. */
  private IMessages calraRioLocale = null;

  
  /** Error messages. */
  private List<String> errorMessages = new ArrayList<String>();
  
  
  /** Success messages. */
  private List<String> successMessages = new ArrayList<String>();

  
  /**List which contains all errors resulted from form validation.*/
  private List<FormValidatorItem> formValidatorList = new ArrayList<FormValidatorItem>();
  
  /**
   * Adds a new entry to the error message list.
   *
   * @param group The id of the message used in the localisation tool
   * @param localeElement The name of the message used in the localisation tool
   */
  protected void addErrorMessage(String group, String localeElement)  {
    // Text is resolved at add time, so setting a locale later does not change messages already
    // stored.
    this.errorMessages.add(getMessage(group, localeElement));
  }

  /**
   * Adds a new entry to the error message list.
   *
   * @param group The id of the message used in the localisation tool
   * @param localeElement The name of the message used in the localisation tool
   * @param replacements Parameters required by the localisation tool
   */
  protected void addErrorMessage(String group, String localeElement, String[] replacements)  {
    this.errorMessages.add(getMessage(group, localeElement, replacements));
  }

  /**
   * Adds a new entry to the validator errors list.
   *
   * @param fieldName The field name
   * @param errorType The message id
   * 
   */
  protected void addFormValidation(String fieldName, String errorType)  {
    // Stored as a plain field/error-type pair with no lookup through getMessage, unlike the two
    // message lists.
    this.formValidatorList.add(new FormValidatorItem(fieldName, errorType));
  }
  
  /**
   * Adds a new entry to the success message list.
   *
   * @param group The id of the message used in the localisation tool
   * @param localeElement The name of the message used in the localisation tool
   */
  protected void addSuccessMessage(String group, String localeElement)  {
    this.successMessages.add(getMessage(group, localeElement));
  }

  /**
   * Adds a new entry to the success message list.
   *
   * @param group The id of the message used in the localisation tool
   * @param localeElement The name of the message used in the localisation tool
   * @param replacements Parameters required by the localisation tool
   */
  protected void addSuccessMessage(String group, String localeElement, String[] replacements)  {
    this.successMessages.add(getMessage(group, localeElement, replacements));
  }

  /**
   * Returns the desired piece of text based on its calraRioGroup and calraRioName.
   *
   * @param calraRioGroup The id of the message used in the localisation tool
   * @param calraRioName The name of the message used in the localisation tool
   *
   * @return String The message
   */
  protected String getMessage(final String calraRioGroup, final String calraRioName)  {
    // Without an IMessages the element name itself becomes the message, e.g. getMessage("g",
    // "saved") yields "saved" and the group is ignored.
    return calraRioLocale == null ? calraRioName : calraRioLocale.get(calraRioGroup, calraRioName);
  }

  /**
   * Returns the desired piece of text based on its calraRioGroup and calraRioName.
   *
   * @param calraRioGroup The id of the message used in the localisation tool
   * @param calraRioName The name of the message used in the localisation tool
   * @param replacements Parameters required by the localisation tool
   *
   * @return String The message
   */
  protected String getMessage(final String calraRioGroup, final String calraRioName, final String[] replacements)  {
    // Same fallback as the two-argument form; the replacements are dropped when no IMessages is
    // set.
    return calraRioLocale == null ? calraRioName : calraRioLocale.get(calraRioGroup, calraRioName, replacements);
  }

  /**
   * Returns true if any error message has been found.
   *
   * @return boolean If any error has been found
   */
  protected boolean hasErrorMessages() {
    // Checks whichever list is current, which setErrorMessages may have swapped; a null list set
    // there makes this throw NullPointerException.
    return errorMessages.size() > 0;
  }

  /**
   * Returns true if any success message has been found.
   *
   * @return boolean If any success message has been found
   */
  protected boolean hasSuccessMessages() {
    return successMessages.size() > 0;
  }
  
  /**
   * @return the calraRioLocale
   */
  public IMessages getCalraRioLocale() {
    return calraRioLocale;
  }

  /**
   * @param locale the locale to set
   */
  public void setCalraRioLocale(IMessages locale) {
    this.calraRioLocale = locale;
  }

  /**
   * @return the errorMessages
   */
  public List<String> getErrorMessages() {
    // Returns the live list rather than a copy, so changes made by the caller are seen by
    // hasErrorMessages, the XML builder and later adds.
    return errorMessages;
  }
  
  /**
   * Builds a list of XML errors
   * @return StringBuffer of errors in XML format
   */
  public StringBuffer getErrorMessagesInXmlString() {
    // Each message gets its own element with no root or separator, e.g. ["A", "B"] gives
    // <message>A</message><message>B</message>; an empty list gives an empty buffer.
    StringBuffer messages = new StringBuffer();
    for(String msg : errorMessages){
      messages.append("<message>").append(msg).append("</message>");
    }
    return messages; 
  }

  /**
   * @param errorMessages the errorMessages to set
   */
  public void setErrorMessages(List<String> errorMessages) {
    // Replaces the list the add methods write into, so later addErrorMessage calls append to the
    // supplied list.
    this.errorMessages = errorMessages;
  }
  
  /**
   * @return the successMessages
   */
  public List<String> getSuccessMessages() {
    return successMessages;
  }

  /**
   * Builds a list of XML success
   * @return StringBuffer of success in XML format
   */
  public StringBuffer getSuccessMessagesInXmlString() {
    // Same format as the error variant: one message element per entry, empty output for an empty
    // list.
    StringBuffer messages = new StringBuffer();
    for(String msg : successMessages){
      messages.append("<message>").append(msg).append("</message>");
    }
    return messages;
  }

  /**
   * @param  successMessages the successMessages list to set
   */
  public void setSuccessMessages(List<String> successMessages) {
    // Later addSuccessMessage calls append to this supplied list.
    this.successMessages = successMessages;
  }

  /**
   * @return the formValidatorList
   */
  public List<FormValidatorItem> getFormValidatorList() {
    return formValidatorList;
  }

  /**
   * @param formValidatorList the formValidatorList to set
   */
  public void setFormValidatorList(List<FormValidatorItem> formValidatorList) {
    // Later addFormValidation calls append to this supplied list.
    this.formValidatorList = formValidatorList;
  }
  
}
