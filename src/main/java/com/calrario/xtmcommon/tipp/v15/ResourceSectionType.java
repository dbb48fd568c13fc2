/*
 * Binds a resource section: a required name attribute plus a list of resource elements. Each entry
 * is a JAXBElement, so the element name used on marshalling comes from the wrapper, such as
 * Resource or File made by ObjectFactory, not from the Java class alone. @XmlSeeAlso registers
 * ReferenceSectionType, the subclass used for Reference sections.
 */
package com.calrario.xtmcommon.tipp.v15;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType (XmlAccessType.FIELD)
@XmlType (name = "ResourceSectionType", propOrder = {"resource"})
@XmlSeeAlso (
{
        ReferenceSectionType.class
})
public class ResourceSectionType {

    // Being an element reference, the list accepts the Resource element and any element declared
    // as its substitute; read getName on each entry to learn which one was found.
    @XmlElementRef (name = "Resource",
                    namespace = "http://schema.interoperability-now.org/tipp/1_5/",
                    type = JAXBElement.class)
    protected List<JAXBElement<? extends ResourceType>> resource;

    @XmlAttribute(required = true)
    protected String name;

    // Created lazily and never null; callers add wrapped resources directly to this live list,
    // since there is no setter.
    public List<JAXBElement<? extends ResourceType>> getResource() {
        if (resource == null) {
            resource = new ArrayList<JAXBElement<? extends ResourceType>>();
        }
        return resource;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

}
