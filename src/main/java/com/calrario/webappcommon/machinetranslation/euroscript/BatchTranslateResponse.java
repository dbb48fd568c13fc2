/*
 * JAXB-bound reply to a batch translation, holding the segment replies. The default client reads
 * this list and rewrites each reply's translation in place.
 */
package com.calrario.webappcommon.machinetranslation.euroscript;

import java.util.ArrayList;
import java.util.List;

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
 *         &lt;element name="SegmentReply" type="{http://webservice.euroscript.com/}translationSegmentReply" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "segmentReply"
})
@XmlRootElement(name = "BatchTranslateResponse")
public class BatchTranslateResponse {

    protected List<TranslationSegmentReply> segmentReply;

    // Stores the reference as given; if null is set, the getter later turns it into an empty list.
    public void setSegmentReply(List<TranslationSegmentReply> segmentReply) {
        this.segmentReply = segmentReply;
    }

    /**
     * Gets the value of the segmentReply property.
     *
     * @return possible object is
     * array of {@link TranslationSegmentReply }
     */
    public List<TranslationSegmentReply> getSegmentReply() {
        // A reply without segment elements leaves the field null. Returning an empty list lets
        // callers loop without a null check, and later calls return the same list.
        if (segmentReply == null) {
            segmentReply = new ArrayList<>();
        }
        return segmentReply;
    }
}
