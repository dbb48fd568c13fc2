/*
 * JAXB-bound request body for a batch translation call. It carries the credentials as raw bytes, a
 * language pair, optional verbosity and priority, and a list of segments. Field access mode makes
 * JAXB read and write the fields directly. propOrder fixes the element order to match the schema
 * sequence shown in the class Javadoc. The default client fills it through the setters and passes
 * it to the service port's batchTranslate.
 */
package com.calrario.webappcommon.machinetranslation.euroscript;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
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
 *         &lt;element name="Key" type="{http://www.w3.org/2001/XMLSchema}base64Binary" minOccurs="0"/>
 *         &lt;element name="User" type="{http://www.w3.org/2001/XMLSchema}base64Binary" minOccurs="0"/>
 *         &lt;element name="TransLangPair" type="{http://webservice.euroscript.com/}languagePair"/>
 *         &lt;element name="Verbosity" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *         &lt;element name="Priority" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *         &lt;element name="SegmentRequest" type="{http://webservice.euroscript.com/}translationSegmentRequest" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "key",
        "user",
        "transLangPair",
        "verbosity",
        "priority",
        "segmentRequest"
})
@XmlRootElement(name = "BatchTranslate")
public class BatchTranslate {

    // Marshalled as base64Binary per the schema; the default client stores the bytes of the
    // configured key string here.
    protected byte[] key;
    protected byte[] user;
    // Required by the schema, but nothing in this class enforces it, so callers must set it before
    // sending.
    @XmlElement(required = true)
    protected LanguagePair transLangPair;
    // defaultValue applies only when JAXB reads an empty element; a null field stays null and the
    // element is left out on output.
    @XmlElement(defaultValue = "0")
    protected Integer verbosity;
    // The default client always sets this to 4 before sending; left null, the element is omitted.
    protected Integer priority;
    // Each entry is one segment, with its text, its order number and its tag constraint spans.
    @XmlElement(required = true)
    protected List<TranslationSegmentRequest> segmentRequest;

    /**
     * Gets the value of the key property.
     *
     * @return possible object is
     * byte[]
     */
    public byte[] getKey() {
        // Returns the array itself, not a copy, so changes made by the caller also change this
        // request.
        return key;
    }

    /**
     * Sets the value of the key property.
     *
     * @param value allowed object is
     *              byte[]
     */
    public void setKey(byte[] value) {
        this.key = value;
    }

    /**
     * Gets the value of the user property.
     *
     * @return possible object is
     * byte[]
     */
    public byte[] getUser() {
        return user;
    }

    /**
     * Sets the value of the user property.
     *
     * @param value allowed object is
     *              byte[]
     */
    public void setUser(byte[] value) {
        this.user = value;
    }

    /**
     * Gets the value of the transLangPair property.
     *
     * @return possible object is
     * {@link LanguagePair }
     */
    public LanguagePair getTransLangPair() {
        return transLangPair;
    }

    /**
     * Sets the value of the transLangPair property.
     *
     * @param value allowed object is
     *              {@link LanguagePair }
     */
    public void setTransLangPair(LanguagePair value) {
        this.transLangPair = value;
    }

    /**
     * Gets the value of the verbosity property.
     *
     * @return possible object is
     * {@link Integer }
     */
    public Integer getVerbosity() {
        return verbosity;
    }

    /**
     * Sets the value of the verbosity property.
     *
     * @param value allowed object is
     *              {@link Integer }
     */
    public void setVerbosity(Integer value) {
        this.verbosity = value;
    }

    /**
     * Gets the value of the priority property.
     *
     * @return possible object is
     * {@link Integer }
     */
    public Integer getPriority() {
        return priority;
    }

    /**
     * Sets the value of the priority property.
     *
     * @param value allowed object is
     *              {@link Integer }
     */
    public void setPriority(Integer value) {
        this.priority = value;
    }

    /**
     * Gets the value of the segmentRequest property.
     *
     * @return possible object is
     * array of {@link TranslationSegmentRequest }
     */
    public List<TranslationSegmentRequest> getSegmentRequest() {
        // Creates the list on first use so callers can add to it directly. It is the live field,
        // so anything added appears in the marshalled request.
        if (segmentRequest == null) {
            segmentRequest = new ArrayList<TranslationSegmentRequest>();
        }
        return segmentRequest;
    }

    // Stores the reference as given; the default client sets an empty list and fills it
    // afterwards, which works because the same list object is kept.
    public void setSegmentRequest(List<TranslationSegmentRequest> segmentRequest) {
        this.segmentRequest = segmentRequest;
    }
}
