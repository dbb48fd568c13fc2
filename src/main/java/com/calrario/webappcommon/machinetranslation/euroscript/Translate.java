/*
 * Holds the body of a single translate call. It carries the text and its language pair, plus
 * optional verbosity, constraint spans, segment and document identifiers, priority, and key and
 * user byte arrays. JAXB fills and reads the fields directly in the propOrder sequence, and the
 * dummy client reads text from the field and the constraint list through its getter. Plain setters
 * store whatever they are given. toString gives a readable view that leaves out the two byte
 * arrays.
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
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "key",
    "user",
    "text",
    "transLangPair",
    "verbosity",
    "constraint",
    "segmentID",
    "documentID",
    "priority"
})
@XmlRootElement(name = "Translate")
public class Translate {

    // JAXB binds byte arrays as base64 binary content. setKey and setUser keep a reference to the
    // caller's array rather than a copy, so later changes to that array show up here.
    protected byte[] key;
    protected byte[] user;
    // Marked required in the schema binding; the field still starts null and the setter accepts
    // null.
    @XmlElement(required = true)
    protected String text;
    @XmlElement(required = true)
    protected LanguagePair transLangPair;
    // The default of 0 is schema metadata only. In Java the field starts null, and getVerbosity
    // returns null until it is set or unmarshalled.
    @XmlElement(defaultValue = "0")
    protected Integer verbosity;
    // Has no setter: callers add to the list that getConstraint returns.
    protected List<TextSpan> constraint;
    protected String segmentID;
    protected String documentID;
    protected Integer priority;

    /**
     * Gets the value of the key property.
     * 
     * @return
     *     possible object is
     *     byte[]
     */
    public byte[] getKey() {
        return key;
    }

    /**
     * Sets the value of the key property.
     * 
     * @param value
     *     allowed object is
     *     byte[]
     */
    public void setKey(byte[] value) {
        // Stores the array reference as given; passing null clears the key.
        this.key = value;
    }

    /**
     * Gets the value of the user property.
     * 
     * @return
     *     possible object is
     *     byte[]
     */
    public byte[] getUser() {
        return user;
    }

    /**
     * Sets the value of the user property.
     * 
     * @param value
     *     allowed object is
     *     byte[]
     */
    public void setUser(byte[] value) {
        this.user = value;
    }

    /**
     * Gets the value of the text property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getText() {
        return text;
    }

    /**
     * Sets the value of the text property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setText(String value) {
        this.text = value;
    }

    /**
     * Gets the value of the transLangPair property.
     * 
     * @return
     *     possible object is
     *     {@link LanguagePair }
     *     
     */
    public LanguagePair getTransLangPair() {
        return transLangPair;
    }

    /**
     * Sets the value of the transLangPair property.
     * 
     * @param value
     *     allowed object is
     *     {@link LanguagePair }
     *     
     */
    public void setTransLangPair(LanguagePair value) {
        this.transLangPair = value;
    }

    /**
     * Gets the value of the verbosity property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getVerbosity() {
        return verbosity;
    }

    /**
     * Sets the value of the verbosity property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setVerbosity(Integer value) {
        this.verbosity = value;
    }

    /**
     * Gets the value of the constraint property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the constraint property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getConstraint().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link TextSpan }
     * 
     * 
     */
    public List<TextSpan> getConstraint() {
        // Creates the list on first access, so this getter never returns null and an absent
        // constraint element reads as an empty list. Each later call returns the same list object.
        if (constraint == null) {
            constraint = new ArrayList<TextSpan>();
        }
        return this.constraint;
    }

    /**
     * Gets the value of the segmentID property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSegmentID() {
        return segmentID;
    }

    /**
     * Sets the value of the segmentID property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSegmentID(String value) {
        this.segmentID = value;
    }

    /**
     * Gets the value of the documentID property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDocumentID() {
        return documentID;
    }

    /**
     * Sets the value of the documentID property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDocumentID(String value) {
        this.documentID = value;
    }

    /**
     * Gets the value of the priority property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getPriority() {
        return priority;
    }

    /**
     * Sets the value of the priority property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setPriority(Integer value) {
        // Any Integer, including null or a negative value, is stored; no range is enforced here.
        this.priority = value;
    }

    @Override
    public String toString() {
        // Reads the constraint field directly rather than through getConstraint. It therefore
        // prints "constraint=null" if the list was never touched, and it does not create the list;
        // key and user are left out.
        return "Translate [text=" + text + ", transLangPair=" + transLangPair + ", verbosity=" + verbosity
                + ", constraint=" + constraint + ", segmentID=" + segmentID + ", documentID=" + documentID
                + ", priority=" + priority + "]";
    }

}
