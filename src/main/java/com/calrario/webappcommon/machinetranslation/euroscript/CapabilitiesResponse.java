/*
 * JAXB-bound reply that lists the supported language pairs, each with a source, target and domain.
 * The default client hands this list straight to its caller.
 */
package com.calrario.webappcommon.machinetranslation.euroscript;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 * <p>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="capLangPair" type="{http://webservice.euroscript.com/}languagePair" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "capLangPair"
})
@XmlRootElement(name = "CapabilitiesResponse")
public class CapabilitiesResponse {

    protected List<LanguagePair> capLangPair;

    // Stores the reference as given; if null is set, the getter turns it into an empty list.
    public void setCapLangPair(List<LanguagePair> capLangPair) {
        this.capLangPair = capLangPair;
    }

    /**
     * Gets the value of the capLangPair property.
     *
     * @return possible object is
     * array of {@link LanguagePair }
     */
    public List<LanguagePair> getCapLangPair() {
        // A reply with no capLangPair elements, allowed by minOccurs zero, yields an empty list
        // rather than null. Later calls return the same list.
        if (capLangPair == null) {
            capLangPair = new ArrayList<>();
        }
        return capLangPair;
    }
}
