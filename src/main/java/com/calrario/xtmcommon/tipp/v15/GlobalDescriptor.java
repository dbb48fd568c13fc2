/*
 * Binds the package-wide descriptor: a UniquePackageID element followed by a Creator element, both
 * marked required, in the order given by propOrder. Fields are read and written directly by JAXB
 * because of FIELD access, so the getters and setters only serve Java callers.
 */
package com.calrario.xtmcommon.tipp.v15;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType (XmlAccessType.FIELD)
@XmlType (name = "GlobalDescriptor", propOrder = {"uniquePackageID", "creator"})
public class GlobalDescriptor {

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
