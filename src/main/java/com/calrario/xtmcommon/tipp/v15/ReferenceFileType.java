/*
 * Binds a reference file: a FileType with an optional languageChoice attribute. It inherits Name,
 * Description, the sequence attribute and Location, and appears in ReferenceSectionType's
 * referenceFile list.
 */
package com.calrario.xtmcommon.tipp.v15;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType (XmlAccessType.FIELD)
@XmlType (name = "ReferenceFileType")
public class ReferenceFileType
        extends FileType {

    @XmlAttribute
    protected String languageChoice;

    public String getLanguageChoice() {
        return languageChoice;
    }

    public void setLanguageChoice(String value) {
        this.languageChoice = value;
    }

}
