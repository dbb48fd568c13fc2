/*
 * Base class that gathers feedback on one object: localized error and success messages, per-field
 * form validation messages and exception transfer objects, plus an integer state. Messages are
 * resolved through the IMessages locale held by the object. When no locale has been set, the
 * locale key itself is stored, so the locale must be set before messages are added for them to be
 * translated. The collected data can be read back as live lists, as message-element strings or,
 * for exceptions, as text or a byte stream.
 */
package com.calrario.webappcommon.utilities;

import com.calrario.common.exception.ExceptionTO;
import com.calrario.l10n.IMessages;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class GeneralClass {

    /**
     * Null until setCalraRioLocale is called; every getMessage overload then returns the key
     * unchanged.
     */
    private IMessages calraRioLocale = null;
    /**
     * Created on the first addExceptionTO call, so it stays null while nothing has been added and
     * getExceptionTOs can return null.
     */
    private List<ExceptionTO> exceptionTOs;
    private List<String> errorMessages = new ArrayList<String>();
    private List<String> successMessages = new ArrayList<String>();
    private Map<String, FormValidatorItem> formValidatorMap = new HashMap<String, FormValidatorItem>();
    private int state;


    /**
     * Only this overload skips a message already present, compared by resolved text; the other
     * error and success adders always append.
     */
    protected void addErrorMessage(String group, String localeElement) {
        String message = getMessage(group, localeElement);
        if (!errorMessages.contains(message)) {
            errorMessages.add(message);
        }
    }
    
    @Deprecated
    protected void addErrorMessage(String group, String localeElement, String[] replacements) {
        errorMessages.add(getMessage(group, localeElement, replacements));
    }

    protected void addErrorMessage(String group, String localeElement, Map<String, String> replacements) {
        errorMessages.add(getMessage(group, localeElement, replacements));
    }

    protected void addErrorMessage(String localizedMessage) {
       errorMessages.add(localizedMessage);
    }
    
    /**
     * The first message for a field creates its item. Later ones are appended with "<br />"
     * between them, or with no separator when the stored message is null or empty. E.g. "Required"
     * then "Too long" gives "Required<br />Too long".
     */
    protected void addFormValidation(String fieldName, String message) {
        FormValidatorItem item = formValidatorMap.get(fieldName);
        if (item == null) {
            item = new FormValidatorItem(fieldName, message);
            formValidatorMap.put(fieldName, item);
        } else {
            String separator = item.getMessage() != null && item.getMessage().length() != 0 ? "<br />" : "";
            String newMessage = item.getMessage() == null ? "" : item.getMessage();
            newMessage += separator + message;
            item.setMessage(newMessage);
        }
    }
    
    /**
     * putAll replaces any item already stored for the same field, whereas addFormValidationList
     * merges messages through addFormValidation.
     */
    protected void addFormValidationMap(Map<String, FormValidatorItem> validationMap) {
        if (validationMap != null) {
            formValidatorMap.putAll(validationMap);
        }
    }
    
    protected void addFormValidationList(List<FormValidatorItem> validationList) {
        if (validationList != null) {
            for (FormValidatorItem formValidatorItem : validationList) {
                addFormValidation(formValidatorItem.getFieldName(), formValidatorItem.getMessage());
            }
        }
    }

    protected void addSuccessMessage(String group, String localeElement) {
        successMessages.add(getMessage(group, localeElement));
    }
    
    protected void addSuccessMessage(String group, String localeElement, String[] replacements) {
        successMessages.add(getMessage(group, localeElement, replacements));
    }

    protected void addSuccessMessage(String localizedMessage) {
        successMessages.add(localizedMessage);
    }

    protected void addSuccessMessages(List<String> successMessages) {
        this.successMessages.addAll(successMessages);
    }

    protected void addErrorMessages(List<String> errorMessages) {
        this.errorMessages.addAll(errorMessages);
    }

    protected void addMessages(List<String> successMessages, List<String> errorMessages) {
        this.successMessages.addAll(successMessages);
        this.errorMessages.addAll(errorMessages);
    }

    /**
     * Without a locale the key is returned, so stored messages remain readable as keys.
     */
    protected String getMessage(String group, String localeElement) {
        return calraRioLocale == null ? localeElement : calraRioLocale.get(group, localeElement);
    }

    @Deprecated
    protected String getMessage(String group, String localeElement, String[] replacements) {
        return calraRioLocale == null ? localeElement : calraRioLocale.get(group, localeElement, replacements);
    }

    protected String getMessage(String group, String localeElement, Map<String, String> replacements) {
        return calraRioLocale == null ? localeElement : calraRioLocale.get(group, localeElement, replacements);
    }

    protected boolean hasErrorMessages() {
        return errorMessages.size() > 0;
    }

    protected boolean hasSuccessMessages() {
        return successMessages.size() > 0;
    }

    public IMessages getCalraRioLocale() {
        return calraRioLocale;
    }

    public void setCalraRioLocale(IMessages calraRioLocale) {
        this.calraRioLocale = calraRioLocale;
    }

    /**
     * The live list is returned, so changes made by callers affect this object.
     */
    public List<String> getErrorMessages() {
        return errorMessages;
    }

    /**
     * Wraps each message in a message element, as given and in insertion order; no enclosing root
     * element is added.
     */
    public StringBuilder getErrorMessagesInXmlString() {

        StringBuilder messages = new StringBuilder();

        for (String msg : errorMessages)
            messages.append("<message>").append(msg).append("</message>");

        return messages;
    }

    public void setErrorMessages(List<String> errorMessages) {
        this.errorMessages = errorMessages;
    }

    public List<String> getSuccessMessages() {
        return successMessages;
    }

    public StringBuilder getSuccessMessagesInXmlString() {

        StringBuilder messages = new StringBuilder();

        for (String msg : successMessages)
            messages.append("<message>").append(msg).append("</message>");

        return messages;
    }

    public void setSuccessMessages(List<String> successMessages) {
        this.successMessages = successMessages;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public Map<String, FormValidatorItem> getFormValidatorMap() {
        return formValidatorMap;
    }

    public void setFormValidatorMap(Map<String, FormValidatorItem> formValidatorMap) {
        this.formValidatorMap = formValidatorMap;
    }


    protected void addExceptionTO(ExceptionTO e) {
        if (this.exceptionTOs == null)
            this.exceptionTOs = new ArrayList<ExceptionTO>();
        this.exceptionTOs.add(e);
    }

   protected void addExceptionTO(List<ExceptionTO> newExceptionTOs) {
        if (newExceptionTOs != null) {
            if (this.exceptionTOs == null)
                this.exceptionTOs = new ArrayList<ExceptionTO>();
            this.exceptionTOs.addAll(newExceptionTOs);
        }
    }


    /**
     * Each exception's toString is followed by a "---" separator line; with none recorded the
     * result is "".
     */
    public String serializeExceptions() {

        StringBuilder builder = new StringBuilder();
        if (exceptionTOs!=null) {
            for (ExceptionTO exceptionTO : exceptionTOs) {
                builder.append(exceptionTO).append("\n---\n");
            }
        }
        
        return builder.toString();
    }
    
    
    public InputStream serializeExceptionsToStream(){
        
        // getBytes without an argument encodes with the platform default charset.
        InputStream is = new ByteArrayInputStream(serializeExceptions().getBytes());
        
        return is;
        
    }

    public List<ExceptionTO> getExceptionTOs() {
        return exceptionTOs;
    }

    public void setExceptionTOs(List<ExceptionTO> exceptionTOs) {
        this.exceptionTOs = exceptionTOs;
    }
}
