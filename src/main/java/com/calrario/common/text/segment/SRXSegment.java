/*
 * Holds one segment cut from the input text by inclusive start and end indexes; the substring is
 * taken once in the constructor and kept.
 */
package com.calrario.common.text.segment;

/******************************************************************************
 * Represents a segment.
 *****************************************************************************/
public class SRXSegment    
{
    /**
     * Object data variables.
     */
    private String theSegment = null;
    
    /**************************************************************************
     * Constructor.<br><br>
     * @param inputString
     * @param segStart
     * @param segEnd
     *************************************************************************/
    SRXSegment(final String inputString, 
        final int segStart, 
        final int segEnd)                
    {
        // segEnd is inclusive, hence the +1: for "Hi. Yo" with 0 and 2 the segment is "Hi.".
        // Indexes outside the string throw StringIndexOutOfBoundsException.
        this.theSegment = inputString.substring(segStart,segEnd + 1);
    }
    /**************************************************************************
     * Returns a segment as a string.<br><br>
     * @return String - the segment.
     *************************************************************************/
    public String getTheSegment()
    {
        return this.theSegment;
    }

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("SRXSegment [theSegment=");
		builder.append(this.theSegment);
		builder.append("]");
		return builder.toString();
	}    
}
