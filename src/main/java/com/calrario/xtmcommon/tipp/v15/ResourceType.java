/*
 * Binds a single resource: optional Name and Description elements in that order, plus an optional
 * sequence attribute. Subclasses add their own elements after these two, since JAXB writes
 * superclass properties first. Null fields are left out of the XML.
 */
package com.calrario.xtmcommon.tipp.v15;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType (XmlAccessType.FIELD)
@XmlType (name = "ResourceType",
          propOrder = {"name", "description"})
@XmlSeeAlso (
{
        FileType.class
})
public class ResourceType {

    @XmlElement (name = "Name")
    protected String name;
    
    @XmlElement (name = "Description")
    protected String description;
    
    // BigInteger allows any integer size; a null value means no sequence attribute is written.
    @XmlAttribute
    protected BigInteger sequence;

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String value) {
        this.description = value;
    }

    public BigInteger getSequence() {
        return sequence;
    }

    public void setSequence(BigInteger value) {
        this.sequence = value;
    }

}
