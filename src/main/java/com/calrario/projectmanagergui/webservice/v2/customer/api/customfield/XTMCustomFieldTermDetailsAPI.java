/*
 * Identifies a term-level custom field by two parts: the term section it lives in and its name
 * within that section. Both parts are bound to XML, section first. Both are needed together, since
 * the name alone is meaningful only inside the section.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.customfield;

import com.calrario.projectmanagergui.webservice.v2.customer.api.customfield.enums.XTMCustomFieldTermSection;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlType;

/**
 * 
 * Custom field is term details. The term custom field has two parts, the section 
 * and selection of the field itself.
 * 
 */
@XmlType(propOrder={"section", "tbxName"})
public class XTMCustomFieldTermDetailsAPI implements Serializable {

    /** The section containing the field */
    private XTMCustomFieldTermSection section;
    /** The name of the field in the selected section */
    private String tbxName;
    
    public XTMCustomFieldTermDetailsAPI() {
    }

    public XTMCustomFieldTermSection getSection() {
        return section;
    }

    // Changing the section does not reset tbxName. A name chosen for the old section is kept as it
    // is.
    public void setSection(XTMCustomFieldTermSection section) {
        this.section = section;
    }

    public String getTbxName() {
        return tbxName;
    }

    // Stored exactly as given, without trimming or checking against the section.
    public void setTbxName(String tbxName) {
        this.tbxName = tbxName;
    }

    @Override
    public String toString() {
        // Null parts print as "null", so a partially filled descriptor can still be logged.
        final StringBuilder sb = new StringBuilder();
        sb.append("XTMCustomFieldTermDetailsAPI [section=");
        sb.append(section);
        sb.append(", tbxName=");
        sb.append(tbxName);
        sb.append("]");
        return sb.toString();
    }
}
