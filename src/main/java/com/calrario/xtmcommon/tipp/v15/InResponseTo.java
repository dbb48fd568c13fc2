/*
 * Binds the element naming the package this one answers, carrying the same UniquePackageID and
 * Creator pair as GlobalDescriptor. Because it extends Task, JAXB writes any properties inherited
 * from Task before these two, which keep the order set by propOrder.
 */
package com.calrario.xtmcommon.tipp.v15;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType (XmlAccessType.FIELD)
@XmlType (name = "InResponseTo", propOrder = {"uniquePackageID", "creator"})
public class InResponseTo
        extends Task {

    @XmlElement(name = "UniquePackageID", required = true)
    protected String uniquePackageID;

    @XmlElement(name = "Creator", required = true)
    protected Creator creator;

    public String getUniquePackageID() {
        return uniquePackageID;
    }

    public void setUniquePackageID(String value) {
        this.uniquePackageID = value;
    }

    public Creator getCreator() {
        return creator;
    }

    public void setCreator(Creator value) {
        this.creator = value;
    }

}
