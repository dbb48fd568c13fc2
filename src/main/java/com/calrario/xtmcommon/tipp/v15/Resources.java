/*
 * Binds the container of resource sections. Each entry is a JAXBElement whose element name, such
 * as Tm, Input or Reference, says what kind of section it is, because most of these share the
 * plain ResourceSectionType class.
 */
package com.calrario.xtmcommon.tipp.v15;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType (XmlAccessType.FIELD)
@XmlType (name = "Resources", propOrder = {"resourceSection"})
public class Resources {

    // The reference points at the ResourceSection head, so JAXB accepts every element declared in
    // ObjectFactory as its substitute.
    @XmlElementRef (name = "ResourceSection",
                    namespace = "http://schema.interoperability-now.org/tipp/1_5/",
                    type = JAXBElement.class)
    protected List<JAXBElement<? extends ResourceSectionType>> resourceSection;

    // Lazily created and never null; there is no setter, so callers fill this returned list.
    public List<JAXBElement<? extends ResourceSectionType>> getResourceSection() {
        if (resourceSection == null) {
            resourceSection = new ArrayList<JAXBElement<? extends ResourceSectionType>>();
        }
        return resourceSection;
    }

}
