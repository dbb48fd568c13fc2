package com.calrario.xtmcommon.tipp.v15;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Tool complex type.</p>
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.</p>
 * 
 * <pre>
 * &lt;complexType name="Tool">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="ToolName" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="ToolID" type="{http://www.w3.org/2001/XMLSchema}anyURI"/>
 *         &lt;element name="ToolVersion" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Tool", propOrder = {
    "toolName",
    "toolID",
    "toolVersion"
})
public class Tool {

    // All three tool elements are required and written in the order name, ID, version.
    @XmlElement(name = "ToolName", required = true)
    protected String toolName;
    // ID is typed anyURI in the schema but kept as plain text with no checking.
    @XmlElement(name = "ToolID", required = true)
    @XmlSchemaType(name = "anyURI")
    protected String toolID;
    // Version is free text, so it is not compared or parsed numerically here.
    @XmlElement(name = "ToolVersion", required = true)
    protected String toolVersion;

    /**
     * Gets the value of the toolName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getToolName() {
        return toolName;
    }

    /**
     * Sets the value of the toolName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setToolName(String value) {
        this.toolName = value;
    }

    /**
     * Gets the value of the toolID property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getToolID() {
        return toolID;
    }

    /**
     * Sets the value of the toolID property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setToolID(String value) {
        this.toolID = value;
    }

    /**
     * Gets the value of the toolVersion property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getToolVersion() {
        return toolVersion;
    }

    /**
     * Sets the value of the toolVersion property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setToolVersion(String value) {
        this.toolVersion = value;
    }

}
