/*
 * Describes one custom field returned by a custom field lookup: its descriptor, type, module,
 * activity, whether it is obligatory and, for terminology fields, its term details.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.customfield;

import com.calrario.projectmanagergui.webservice.v2.customer.api.customfield.enums.XTMCustomFieldActivity;
import com.calrario.projectmanagergui.webservice.v2.customer.api.customfield.enums.XTMCustomFieldModule;
import com.calrario.projectmanagergui.webservice.v2.customer.api.customfield.enums.XTMCustomFieldObligatory;
import com.calrario.projectmanagergui.webservice.v2.customer.api.customfield.enums.XTMCustomFieldType;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlType;

/**
 * Details of a custom field.
 */
@XmlType(propOrder = {"activity", "customFieldDescriptor", "module", "obligatory", "termDetails", "type"})
public class XTMCustomFieldDetailsAPI implements Serializable {

    /** The custom field. */
    private XTMCustomFieldDescriptorAPI customFieldDescriptor;

    /** Type of the field. */
    private XTMCustomFieldType type;

    /** Module the field belongs to. */
    private XTMCustomFieldModule module;

    /** Whether the field is active. */
    private XTMCustomFieldActivity activity;

    /** Whether the field must be filled. */
    private XTMCustomFieldObligatory obligatory;

    /** Section and name of a terminology field. */
    private XTMCustomFieldTermDetailsAPI termDetails;

    public XTMCustomFieldDetailsAPI() {
    }

    public XTMCustomFieldDescriptorAPI getCustomFieldDescriptor() {
        return customFieldDescriptor;
    }

    public void setCustomFieldDescriptor(XTMCustomFieldDescriptorAPI customFieldDescriptor) {
        this.customFieldDescriptor = customFieldDescriptor;
    }

    public XTMCustomFieldType getType() {
        return type;
    }

    public void setType(XTMCustomFieldType type) {
        this.type = type;
    }

    public XTMCustomFieldModule getModule() {
        return module;
    }

    public void setModule(XTMCustomFieldModule module) {
        this.module = module;
    }

    public XTMCustomFieldActivity getActivity() {
        return activity;
    }

    public void setActivity(XTMCustomFieldActivity activity) {
        this.activity = activity;
    }

    public XTMCustomFieldObligatory getObligatory() {
        return obligatory;
    }

    public void setObligatory(XTMCustomFieldObligatory obligatory) {
        this.obligatory = obligatory;
    }

    public XTMCustomFieldTermDetailsAPI getTermDetails() {
        return termDetails;
    }

    public void setTermDetails(XTMCustomFieldTermDetailsAPI termDetails) {
        this.termDetails = termDetails;
    }

    @Override
    public String toString() {
        return "XTMCustomFieldDetailsAPI [customFieldDescriptor=" + customFieldDescriptor + ", type=" + type
                + ", module=" + module + ", activity=" + activity + ", obligatory=" + obligatory
                + ", termDetails=" + termDetails + "]";
    }
}
