/*
 * Couples the definition of a custom field with the value given for it, as one XML-bound item. The
 * descriptor is written before the value. Neither part is checked against the other.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.customfield;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlType;

/*
 * API wrapper for the custom field descriptor and value
 * 
 */
@XmlType(propOrder={"customFieldDescriptor", "customFieldValue"})
public class XTMCustomFieldAPI implements Serializable {
    
    // Describes the field. Nothing here checks that it matches the value held alongside it.
    private XTMCustomFieldDescriptorAPI customFieldDescriptor;
    // The value for the field described above. It may be null independently of the descriptor.
    private XTMCustomFieldValueAPI customFieldValue;

    public XTMCustomFieldAPI() {
    }

    public XTMCustomFieldDescriptorAPI getCustomFieldDescriptor() {
        return customFieldDescriptor;
    }

    public void setCustomFieldDescriptor(XTMCustomFieldDescriptorAPI customFieldDescriptor) {
        this.customFieldDescriptor = customFieldDescriptor;
    }

    public XTMCustomFieldValueAPI getCustomFieldValue() {
        return customFieldValue;
    }

    public void setCustomFieldValue(XTMCustomFieldValueAPI customFieldValue) {
        this.customFieldValue = customFieldValue;
    }

    @Override
    public String toString() {
        // A missing descriptor or value prints as "null", because StringBuilder.append writes that
        // text for a null reference.
        final StringBuilder sb = new StringBuilder();
        sb.append("XTMCustomFieldAPI [customFieldDescriptor=");
        sb.append(customFieldDescriptor);
        sb.append(", customFieldValue=");
        sb.append(customFieldValue);
        sb.append("]");
        return sb.toString();
    }
}
