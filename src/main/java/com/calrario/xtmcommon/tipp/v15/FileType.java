/*
 * Binds a file resource: it adds a required Location element to the Name and Description inherited
 * from ResourceType. JAXB writes superclass properties first, so Location follows them.
 * @XmlSeeAlso registers ReferenceFileType so JAXB knows that subclass.
 */
package com.calrario.xtmcommon.tipp.v15;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType (XmlAccessType.FIELD)
@XmlType (name = "FileType", propOrder = {"location"})
@XmlSeeAlso (
{
        ReferenceFileType.class
})
public class FileType extends ResourceType {

    // Marked required for schema purposes; a null value is simply left out when marshalling.
    @XmlElement(name = "Location", required = true)
    protected String location;

    public String getLocation() {
        return location;
    }

    public void setLocation(String value) {
        this.location = value;
    }

}
