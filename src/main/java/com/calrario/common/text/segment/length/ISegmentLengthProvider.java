package com.calrario.common.text.segment.length;

import com.calrario.common.text.segment.ISegmentInfoProvider;

import org.w3c.dom.Element;

/**
 * Interface of segment max & min length provider.<br/>
 * 
 * @see com.calrario.common.text.segment.length.SegmentLengthGenerationException SegmentLengthGenerationException
 */
public interface ISegmentLengthProvider extends ISegmentInfoProvider
{
    /**
     * Obtains segment min & max length data from provided element.
     *  
     * @param element XML element
     * 
     * @return SegmentLengthData object with max & min length value or null (if a length was not found).
     * 
     * @throws SegmentLengthGenerationException
     */
    public SegmentLengthData obtainSegmentLength (Element element) throws SegmentLengthGenerationException;

}
