/*
 * Holds a custom attribute name and the set of values to match for it, tagged
 * CUSTOM_ATTRIBUTE_FILTER. copy() builds a new instance through a private copy constructor, which
 * reuses the name constructor and gives the copy its own HashSet of values.
 */
package com.calrario.tmapi.segmentfilters;

import java.util.HashSet;
import java.util.Set;

/**
 * Custom attribute segment filter parameters
 */
public class CustomAttributeSegmentFilter extends SimpleSegmentFilter {

    private static final long serialVersionUID = 1L;

    /**
     * The Custom Attribute name.
     */
    private String name;
    /**
     * The Custom Attribute values to match.
     */
    private Set<String> values;
    
    /**
     * Constructor
     */
    public CustomAttributeSegmentFilter() {
        super(SegmentFilterType.CUSTOM_ATTRIBUTE_FILTER);
    }
      
    /**
     * Constructor
     * @param name the custom attribute name
     */
    public CustomAttributeSegmentFilter(String name) {
        // this() sets the filter type before the name is stored.
        this();
        this.name = name;
    }
    
    /**
     * Private constructor to avoid using directly
     * @param other the segment filter to clone
     */
    private CustomAttributeSegmentFilter(CustomAttributeSegmentFilter other) {
        this(other.name);
        // A new HashSet keeps later edits to the original's values out of the copy. A null set
        // stays null rather than becoming empty.
        this.values = other.values != null ? new HashSet<>(other.values) : null;
    }

    /**
     * Returns a copy of the filter 
     */
    @Override
    public ISegmentFilter copy() {
        // Create a clone
        return new CustomAttributeSegmentFilter(this);
    }
 
    public String getName() {
        return name;
    }

    public Set<String> getValues() {
        return values;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The given set is stored as is, without the duplication done in the copy constructor.
     */
    public void setValues(Set<String> values) {
        this.values = values;
    }

    /**
     * Returns text representation of the segment filter
     */
    @Override
    public String toString() {
        final StringBuilder buffer = new StringBuilder("CustomAttributeSegmentFilter(");
        buffer.append("name=").append(getName());
        buffer.append(", values=").append(getValues());
        buffer.append(")");
        
        return buffer.toString();
    }
}
