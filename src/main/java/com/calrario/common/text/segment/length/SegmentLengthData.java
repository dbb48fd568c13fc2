/*
 * Immutable pair of min and max segment lengths, kept exactly as the strings read from the
 * document. Either value can be null or non-numeric. The standard provider builds one only when at
 * least one of the two passes TextUtils.isPositiveInteger.
 */
package com.calrario.common.text.segment.length;

import java.io.Serializable;

/**
 * This class is structure which contains segment minimal and maximal length.<br/>
 * 
 * @see com.calrario.common.text.segment.length.ISegmentLengthProvider ISegmentLengthProvider
 */
public class SegmentLengthData implements Serializable
{
    private static final long serialVersionUID = 1792525173913125697L;
    
    private String minLength = null;
    private String maxLength = null;
    
    /**
     * Creates instance of SegmentLengthData object with set min & max length fields.
     * 
     * @param minLength minimal length of segment
     * @param maxLength maximal length of segment
     */
    public SegmentLengthData(String minLength, String maxLength)
    {
        this.minLength = minLength;
        this.maxLength = maxLength;
    }

    /**
     * Obtains the minimal length of segment.
     * 
     * @return minimal length of segment
     */
    public String getMinLength() {
        return minLength;
    }

    /**
     * Obtains the maximal length of segment.
     * 
     * @return maximal length of segment
     */
    public String getMaxLength() {
        return maxLength;
    }

    @Override
    public String toString() {
        StringBuilder result = new StringBuilder();
        
        // A missing value prints as "null", so the output is "minLength: null, maxLength: 22" when
        // only a max was found.
        result.append("minLength: " + minLength + ", maxLength: " + maxLength);
        
        return result.toString();
    }
    
}
