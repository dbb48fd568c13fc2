/*
 * Immutable configuration entry that ties an element name to two XPaths. The standard provider
 * chooses a rule by exact, case-sensitive equality between getName() and the element's node name.
 * It then evaluates each XPath against a copy of that element and its ancestors. An empty XPath
 * string means that bound is skipped, which is also the result when the config omits the
 * attribute.
 */
package com.calrario.common.text.segment.length;

import java.io.Serializable;

/**
 * This class represent rule for segment length generation.<br/>
 * <br/>
 * 
 * @see com.calrario.common.text.segment.length.ISegmentLengthProvider ISegmentLengthProvider
 */
public class SegmentLengthGenerationRule implements Serializable
{    
    private static final long serialVersionUID = 3208383042487082983L;
    
    /**
     * Compared with Element.getNodeName(), so it must match the name exactly as it appears in the
     * document.
     */
    private final String name;
    /**
     * Must select attribute or text nodes, because the provider reads getNodeValue(), which DOM
     * defines as null for element nodes.
     */
    private final String minLengthXPath;
    private final String maxLengthXPath;
    
    /**
     * Creates new instance of SegmentLengthGenerationRule.
     * 
     * @param element name of an element
     * @param minLengthXPath XPath to minimal length of a segment
     * @param maxLengthXPath XPath to maximal length of a segment
     */
    public SegmentLengthGenerationRule(String element, String minLengthXPath, String maxLengthXPath)
    {
        this.name = element;
        this.minLengthXPath = minLengthXPath;
        this.maxLengthXPath = maxLengthXPath;        
    }

    /**
     * Obtains an element name.
     * 
     * @return string of element name
     */
    public String getName() {
        return name;
    }

    /**
     * Obtains the XPath to the minimal length of a segment.
     * 
     * @return XPath which determines minimal length of segment
     */
    public String getMinLengthXPath() {
        return minLengthXPath;
    }

    /**
     * Obtains the XPath to the maximal length of a segment.
     * 
     * @return XPath which determines maximal length of segment
     */
    public String getMaxLengthXPath() {
        return maxLengthXPath;
    }

    @Override
    public String toString() {
        StringBuilder result = new StringBuilder();
        
        result.append("name: " + name + ", minLengthXpath: " + minLengthXPath + ", maxLengthXpath: " + maxLengthXPath);
        
        return result.toString();
    }
    
}
