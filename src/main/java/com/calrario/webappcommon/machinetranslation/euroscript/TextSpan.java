/*
 * Holds one span record carried inside the constraint, stok, ttok and tag lists of translation
 * requests and replies. JAXB reads and writes it field by field, and the propOrder list fixes the
 * element order as si, ei, pos, t, a, u, tag. The class only stores and returns values; it checks
 * no ranges and never relates si to ei.
 */
package com.calrario.webappcommon.machinetranslation.euroscript;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TextSpan complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TextSpan", propOrder = {
    "si",
    "ei",
    "pos",
    "t",
    "a",
    "u",
    "tag"
})
public class TextSpan {

    // si and ei are primitive ints, so they default to 0 and are always marshalled. The boxed
    // fields below stay null when unset and are then left out of the XML.
    protected int si;
    protected int ei;
    protected Integer pos;
    protected String t;
    protected Integer a;
    protected Boolean u;
    protected String tag;

    /**
     * Gets the value of the si property.
     * 
     */
    public int getSi() {
        return si;
    }

    /**
     * Sets the value of the si property.
     * 
     */
    public void setSi(int value) {
        // No check is made against ei; any int, including a negative one, is stored as given.
        this.si = value;
    }

    /**
     * Gets the value of the ei property.
     * 
     */
    public int getEi() {
        return ei;
    }

    /**
     * Sets the value of the ei property.
     * 
     */
    public void setEi(int value) {
        this.ei = value;
    }

    /**
     * Gets the value of the pos property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getPos() {
        return pos;
    }

    /**
     * Sets the value of the pos property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setPos(Integer value) {
        this.pos = value;
    }

    /**
     * Gets the value of the t property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getT() {
        return t;
    }

    /**
     * Sets the value of the t property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setT(String value) {
        this.t = value;
    }

    /**
     * Gets the value of the a property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getA() {
        return a;
    }

    /**
     * Sets the value of the a property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setA(Integer value) {
        this.a = value;
    }

    /**
     * Gets the value of the u property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isU() {
        // Returns the boxed value, which is null when u was never set or was absent. Unboxing it
        // straight into a boolean would then throw NullPointerException.
        return u;
    }

    /**
     * Sets the value of the u property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setU(Boolean value) {
        this.u = value;
    }

    /**
     * Gets the value of the tag property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTag() {
        return tag;
    }

    /**
     * Sets the value of the tag property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTag(String value) {
        this.tag = value;
    }

    @Override
    public String toString() {
        // Prints every field, with unset boxed fields shown as null, e.g. "TextSpan [si=0, ei=4,
        // pos=null, t=null, a=null, u=null, tag=null]".
        return "TextSpan [si=" + si + ", ei=" + ei + ", pos=" + pos + ", t=" + t + ", a=" + a + ", u=" + u + ", tag=" + tag + "]";
    }

}
