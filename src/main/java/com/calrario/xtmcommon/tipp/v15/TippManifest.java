package com.calrario.xtmcommon.tipp.v15;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.</p>
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.</p>
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="GlobalDescriptor" type="{http://schema.interoperability-now.org/tipp/1_5/}GlobalDescriptor"/>
 *         &lt;element name="TaskRequest" type="{http://schema.interoperability-now.org/tipp/1_5/}TaskRequest" minOccurs="0"/>
 *         &lt;element name="TaskResponse" type="{http://schema.interoperability-now.org/tipp/1_5/}TaskResponse" minOccurs="0"/>
 *         &lt;element name="Resources" type="{http://schema.interoperability-now.org/tipp/1_5/}Resources"/>
 *       &lt;/sequence>
 *       &lt;attribute name="version" use="required" type="{http://www.w3.org/2001/XMLSchema}decimal" fixed="1.5" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "globalDescriptor",
    "taskRequest",
    "taskResponse",
    "resources"
})
@XmlRootElement(name = "TIPPManifest")
public class TippManifest {

    // Anonymous type bound to the TIPPManifest root element; this is the class to unmarshal a
    // manifest into.
    @XmlElement(name = "GlobalDescriptor", required = true)
    protected GlobalDescriptor globalDescriptor;
    // Request and response are both optional in the schema; a manifest may carry either, both or
    // neither.
    @XmlElement(name = "TaskRequest")
    protected TaskRequest taskRequest;
    @XmlElement(name = "TaskResponse")
    protected TaskResponse taskResponse;
    // Resources is required like the descriptor, but only the schema validation, if enabled,
    // rejects a missing one.
    @XmlElement(name = "Resources", required = true)
    protected Resources resources;
    // The schema fixes version at 1.5, but the setter accepts any BigDecimal; a different scale
    // such as 1.50 prints differently on output.
    @XmlAttribute(required = true)
    protected BigDecimal version;

    /**
     * Gets the value of the globalDescriptor property.
     * 
     * @return
     *     possible object is
     *     {@link GlobalDescriptor }
     *     
     */
    public GlobalDescriptor getGlobalDescriptor() {
        return globalDescriptor;
    }

    /**
     * Sets the value of the globalDescriptor property.
     * 
     * @param value
     *     allowed object is
     *     {@link GlobalDescriptor }
     *     
     */
    public void setGlobalDescriptor(GlobalDescriptor value) {
        this.globalDescriptor = value;
    }

    /**
     * Gets the value of the taskRequest property.
     * 
     * @return
     *     possible object is
     *     {@link TaskRequest }
     *     
     */
    public TaskRequest getTaskRequest() {
        return taskRequest;
    }

    /**
     * Sets the value of the taskRequest property.
     * 
     * @param value
     *     allowed object is
     *     {@link TaskRequest }
     *     
     */
    public void setTaskRequest(TaskRequest value) {
        this.taskRequest = value;
    }

    /**
     * Gets the value of the taskResponse property.
     * 
     * @return
     *     possible object is
     *     {@link TaskResponse }
     *     
     */
    public TaskResponse getTaskResponse() {
        return taskResponse;
    }

    /**
     * Sets the value of the taskResponse property.
     * 
     * @param value
     *     allowed object is
     *     {@link TaskResponse }
     *     
     */
    public void setTaskResponse(TaskResponse value) {
        this.taskResponse = value;
    }

    /**
     * Gets the value of the resources property.
     * 
     * @return
     *     possible object is
     *     {@link Resources }
     *     
     */
    public Resources getResources() {
        return resources;
    }

    /**
     * Sets the value of the resources property.
     * 
     * @param value
     *     allowed object is
     *     {@link Resources }
     *     
     */
    public void setResources(Resources value) {
        this.resources = value;
    }

    /**
     * Gets the value of the version property.
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *     
     */
    public BigDecimal getVersion() {
        // May be null for a manifest built in code without calling setVersion.
        return version;
    }

    /**
     * Sets the value of the version property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *     
     */
    public void setVersion(BigDecimal value) {
        this.version = value;
    }

}
