/*
 * Holds one segment of a batch translate call: an order number, the text to translate, constraint
 * spans, and segment and document identifiers. JAXB fills the fields directly in the propOrder
 * sequence. The dummy client reads text from the field and the constraint list through its getter.
 * Unlike Translate, the segment carries no language pair, key, user, verbosity or priority.
 */
package com.calrario.webappcommon.machinetranslation.euroscript;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TranslationSegmentRequest complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TranslationSegmentRequest", propOrder = {
    "order",
    "text",
    "constraint",
    "segmentID",
    "documentID"
})
public class TranslationSegmentRequest {

    // Boxed and null until set; the dummy client does not copy it into the reply.
    protected Integer order;
    // Required in the schema binding; when it is null, the dummy client's output becomes
    // "null_translated".
    @XmlElement(required = true)
    protected String text;
    protected List<TextSpan> constraint;
    protected String segmentID;
    protected String documentID;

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
        // No trimming or check is done; an empty string is stored and is echoed by the dummy
        // client as "_translated".
        this.text = value;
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
        // Creates the list on first access, so this never returns null. The dummy client passes
        // the returned list itself to the reply, so both then share it.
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
        // Stored as given; no format or uniqueness is checked.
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

}
