/*
 * Extends the user descriptor with the first and last name of the user.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.common;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlType;

/**
 * Object descriptor for user (with the user's names).
 */
@XmlType(propOrder = {"firstName", "lastName"})
public class XTMUserExtDescriptorAPI extends XTMUserDescriptorAPI implements Serializable {

    /** First name of the user. */
    private String firstName;

    /** Last name of the user. */
    private String lastName;

    public XTMUserExtDescriptorAPI() {
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    @Override
    public String toString() {
        return "XTMUserExtDescriptorAPI [firstName=" + firstName + ", lastName=" + lastName
                + ", XTMUserDescriptorAPI=" + super.toString() + "]";
    }
}
