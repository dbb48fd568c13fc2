/*
 * JAXB-bound language pair of the translation service: source language (sl), target language
 * (tl) and domain (d).
 */
package com.calrario.webappcommon.machinetranslation.euroscript;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * FIELD access makes JAXB bind the fields directly rather than the getters; propOrder fixes the
 * XML element order as sl, tl, d.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "languagePair", propOrder = {
    "sl",
    "tl",
    "d"
})
public class LanguagePair {

    // sl and tl are marked required; d has no annotation and maps to an optional element of the
    // same name.
    @XmlElement(required = true)
    protected String sl;
    @XmlElement(required = true)
    protected String tl;
    protected String d;

    // JAXB needs a no-argument constructor to create instances when unmarshalling.
    public LanguagePair() {
    }

    // Values are stored as given, with no checks, so nulls are allowed here.
    public LanguagePair(String sl, String tl, String d) {
        this.sl = sl;
        this.tl = tl;
        this.d = d;
    }

    public String getSl() {
        return sl;
    }

    public void setSl(String value) {
        this.sl = value;
    }

    public String getTl() {
        return tl;
    }

    public void setTl(String value) {
        this.tl = value;
    }

    public String getD() {
        return d;
    }

    public void setD(String value) {
        this.d = value;
    }
}
