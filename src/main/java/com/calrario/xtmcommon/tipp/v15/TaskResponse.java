package com.calrario.xtmcommon.tipp.v15;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TaskResponse complex type.</p>
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.</p>
 * 
 * <pre>
 * &lt;complexType name="TaskResponse">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="InResponseTo" type="{http://schema.interoperability-now.org/tipp/1_5/}InResponseTo"/>
 *         &lt;element name="Response" type="{http://schema.interoperability-now.org/tipp/1_5/}Response"/>
 *         &lt;element name="Comment" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TaskResponse", propOrder = {
    "inResponseTo",
    "response",
    "comment"
})
public class TaskResponse {

    // Required in the schema, yet nothing here enforces it; a TaskResponse built in code may hold
    // null until marshalled.
    @XmlElement(name = "InResponseTo", required = true)
    protected InResponseTo inResponseTo;
    // Element order on output follows propOrder, not the order fields are set.
    @XmlElement(name = "Response", required = true)
    protected Response response;
    // Comment is required, so an absent comment is expected as an empty element rather than an
    // omitted one.
    @XmlElement(name = "Comment", required = true)
    protected String comment;

    /**
     * Gets the value of the inResponseTo property.
     * 
     * @return
     *     possible object is
     *     {@link InResponseTo }
     *     
     */
    public InResponseTo getInResponseTo() {
        // Returns the held object itself, so changes made through it alter this response.
        return inResponseTo;
    }

    /**
     * Sets the value of the inResponseTo property.
     * 
     * @param value
     *     allowed object is
     *     {@link InResponseTo }
     *     
     */
    public void setInResponseTo(InResponseTo value) {
        this.inResponseTo = value;
    }

    /**
     * Gets the value of the response property.
     * 
     * @return
     *     possible object is
     *     {@link Response }
     *     
     */
    public Response getResponse() {
        return response;
    }

    /**
     * Sets the value of the response property.
     * 
     * @param value
     *     allowed object is
     *     {@link Response }
     *     
     */
    public void setResponse(Response value) {
        this.response = value;
    }

    /**
     * Gets the value of the comment property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getComment() {
        return comment;
    }

    /**
     * Sets the value of the comment property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setComment(String value) {
        this.comment = value;
    }

}
