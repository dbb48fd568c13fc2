/*
 * JAXB-bound request asking the service which language pairs it supports. The optional langPair
 * narrows the query; the default client's capabilities() always fills it with the configured
 * source, target and domain.
 */
package com.calrario.webappcommon.machinetranslation.euroscript;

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
 *         &lt;element name="langPair" type="{http://webservice.euroscript.com/}languagePair" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "langPair"
})
@XmlRootElement(name = "Capabilities")
public class Capabilities {

    // When left null, as in the main method of the default client, the element is omitted from the
    // request, which the schema allows because minOccurs is zero.
    protected LanguagePair langPair;

    /**
     * Gets the value of the langPair property.
     *
     * @return possible object is
     * {@link LanguagePair }
     */
    public LanguagePair getLangPair() {
        return langPair;
    }

    /**
     * Sets the value of the langPair property.
     *
     * @param value allowed object is
     *              {@link LanguagePair }
     */
    public void setLangPair(LanguagePair value) {
        this.langPair = value;
    }
}
