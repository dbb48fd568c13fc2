/*
 * Identifies a user by its ID or by its user name.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.common;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlType;

/**
 * Object descriptor for user.
 */
@XmlType(propOrder = {"userName"})
public class XTMUserDescriptorAPI extends XTMUserBaseDescriptorAPI implements Serializable {

    /** Login name of the user. */
    private String userName;

    public XTMUserDescriptorAPI() {
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public String toString() {
        return "XTMUserDescriptorAPI [userName=" + userName + ", XTMUserBaseDescriptorAPI=" + super.toString()
                + "]";
    }
}
