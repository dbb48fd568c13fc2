package com.calrario.common.text.segment.id;

import com.calrario.common.text.segment.ISegmentInfoProvider;

import org.w3c.dom.Element;

/**
 * IDs provider  for segments.
 * Used to obtain IDs for a segment: id filed from segment tag,
 * node path, some combination of them etc.
 * 
 */
public interface ISegmentIdProvider extends ISegmentInfoProvider {
	
	/**
	 * Returns segment's ID as a string.
	 * If ID is a combination of several nodes for example
	 * it must be concatenated with a proper delimiter
	 * according to logic of implementation. 
	 * @param element DOM segment element
	 * @return generated segment ID
	 * @throws SegmentIdGenerationException
	 */
	public String obtainSegmentId(Element element) throws SegmentIdGenerationException;
}
