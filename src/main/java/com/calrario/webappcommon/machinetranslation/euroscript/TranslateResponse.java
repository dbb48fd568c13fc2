/*
 * Holds the reply to a single translate call: the translated string, three span lists named stok,
 * ttok and tag, and an optional confidence score and level. The lists have no setters and are
 * created empty on first getter access, so code reading them through the getters never sees null.
 * Code in the package may still assign the fields directly, as the dummy client does with tag.
 * JAXB writes the fields in the propOrder sequence.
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
    "translation",
    "stok",
    "ttok",
    "tag",
    "confidenceScore",
    "confidenceLevel"
})
@XmlRootElement(name = "TranslateResponse")
public class TranslateResponse {

    // Required in the schema binding, but nothing here rejects null. A reply built through the
    // no-argument constructor holds null until setTranslation is called.
    @XmlElement(required = true)
    protected String translation;
    protected List<TextSpan> stok;
    protected List<TextSpan> ttok;
    // The dummy client assigns this field straight to the request's constraint list, so the two
    // objects can share one list.
    protected List<TextSpan> tag;
    // Boxed so an absent score stays null instead of 0.0; the dummy client sets 0.3 for every
    // reply.
    protected Double confidenceScore;
    // Never set by the dummy client, so its replies carry null here.
    protected Integer confidenceLevel;

    /**
     * Gets the value of the translation property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTranslation() {
        return translation;
    }

    /**
     * Sets the value of the translation property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTranslation(String value) {
        this.translation = value;
    }

    /**
     * Gets the value of the stok property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the stok property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getStok().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link TextSpan }
     * 
     * 
     */
    public List<TextSpan> getStok() {
        // Lazily created; the same list is returned on every later call, and adding to it changes
        // this response.
        if (stok == null) {
            stok = new ArrayList<TextSpan>();
        }
        return this.stok;
    }

    /**
     * Gets the value of the ttok property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the ttok property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getTtok().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link TextSpan }
     * 
     * 
     */
    public List<TextSpan> getTtok() {
        if (ttok == null) {
            ttok = new ArrayList<TextSpan>();
        }
        return this.ttok;
    }

    /**
     * Gets the value of the tag property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the tag property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getTag().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link TextSpan }
     * 
     * 
     */
    public List<TextSpan> getTag() {
        // If tag was assigned from another object's list, this returns that shared list, so adding
        // here also changes the source.
        if (tag == null) {
            tag = new ArrayList<TextSpan>();
        }
        return this.tag;
    }

    /**
     * Gets the value of the confidenceScore property.
     * 
     * @return
     *     possible object is
     *     {@link Double }
     *     
     */
    public Double getConfidenceScore() {
        // Returns the boxed value; unboxing a null score into a double would throw
        // NullPointerException.
        return confidenceScore;
    }

    /**
     * Sets the value of the confidenceScore property.
     * 
     * @param value
     *     allowed object is
     *     {@link Double }
     *     
     */
    public void setConfidenceScore(Double value) {
        this.confidenceScore = value;
    }

    /**
     * Gets the value of the confidenceLevel property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getConfidenceLevel() {
        return confidenceLevel;
    }

    /**
     * Sets the value of the confidenceLevel property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setConfidenceLevel(Integer value) {
        this.confidenceLevel = value;
    }

    @Override
    public String toString() {
        // Reads the list fields directly, so lists that were never accessed print as null rather
        // than as empty lists.
        return "TranslateResponse [translation=" + translation + ", stok=" + stok + ", ttok=" + ttok + ", tag=" + tag
                + ", confidenceScore=" + confidenceScore + ", confidenceLevel=" + confidenceLevel + "]";
    }

}
