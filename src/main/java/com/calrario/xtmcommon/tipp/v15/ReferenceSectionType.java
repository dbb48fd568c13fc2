/*
 * Binds the Reference section: a resource section that also holds a list of ReferenceFile
 * elements. These are written after the inherited resource list, and the list getter creates the
 * list on first use.
 */
package com.calrario.xtmcommon.tipp.v15;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType (XmlAccessType.FIELD)
@XmlType (name = "ReferenceSectionType",
          propOrder = {"referenceFile"})
public class ReferenceSectionType
        extends ResourceSectionType {

    @XmlElement (name = "ReferenceFile")
    protected List<ReferenceFileType> referenceFile;

    // There is no setter: callers add to the returned live list, which is never null. An empty
    // list writes no ReferenceFile elements.
    public List<ReferenceFileType> getReferenceFile() {
        if (referenceFile == null) {
            referenceFile = new ArrayList<ReferenceFileType>();
        }
        return referenceFile;
    }

}
