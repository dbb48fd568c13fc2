/*
 * Identifies a user by its ID.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.common;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlType;

/**
 * Base object descriptor for user.
 */
@XmlType(propOrder = {"id"})
public class XTMUserBaseDescriptorAPI implements Serializable {

    /** ID of the user. */
    private Long id;

    public XTMUserBaseDescriptorAPI() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return "XTMUserBaseDescriptorAPI [id=" + id + "]";
    }
}
