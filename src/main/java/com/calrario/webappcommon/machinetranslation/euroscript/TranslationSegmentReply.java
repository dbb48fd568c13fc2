/*
 * Holds the reply for one segment of a batch translate call. It has the same translated string,
 * span lists and confidence values as a single reply, plus an order number. The span lists are
 * created empty on first getter access. tag can also be replaced wholesale through setTag, and
 * getTag still never returns null because it recreates the list when it finds null.
 */
package com.calrario.webappcommon.machinetranslation.euroscript;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TranslationSegmentReply complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TranslationSegmentReply", propOrder = {
    "order",
    "translation",
    "stok",
    "ttok",
    "tag",
    "confidenceScore",
    "confidenceLevel"
})
public class TranslationSegmentReply {

    // Boxed and starts null. The dummy client never sets it, so its replies are matched to
    // requests only by their position in the reply list.
    protected Integer order;
    // Required in the schema binding; nothing here rejects null.
    @XmlElement(required = true)
    protected String translation;
    protected List<TextSpan> stok;
    protected List<TextSpan> ttok;
    // Unlike the other two lists, this one can be swapped out by setTag as well as filled through
    // getTag.
    protected List<TextSpan> tag;
    protected Double confidenceScore;
    protected Integer confidenceLevel;

    /**
     * Gets the value of the order property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getOrder() {
        return order;
    }

    /**
     * Sets the value of the order property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setOrder(Integer value) {
        this.order = value;
    }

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
        // Created on first access; later calls return the same list, so additions through it stay
        // in this reply.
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
        // When tag came from setTag or from a direct field assignment, the returned list is that
        // caller's object, so adding here changes it too. After setTag(null), a fresh empty list
        // is made.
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
        // Returns the boxed value, which is null when no score was given; unboxing it would then
        // throw NullPointerException.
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
        // Null unless set; the dummy client leaves it unset.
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
    
    // Stores the given list reference without copying, so later changes to the caller's list show
    // up in this reply. Passing null makes the next getTag call create a new empty list.
    public void setTag(List<TextSpan> tag) {
        this.tag = tag;
    }

}
