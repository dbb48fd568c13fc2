/*
 * Segment info provider that derives extra attributes for an XML element. Each implementation
 * decides which rules apply and returns attribute names mapped to values, an empty map when
 * nothing matches.
 */
package com.calrario.common.text.segment.customattributes;

import com.calrario.common.text.segment.ISegmentInfoProvider;

import java.util.Map;

import org.w3c.dom.Element;

public interface ICustomAttributesProvider extends ISegmentInfoProvider
{
  /**For given element will generate map with new custom attributes.
   * @param element XML element to process and generate attributes
   * @return map of attribute names to attribute values
   * @throws CustomAttributesGenerationException 
   */
  Map<String, String> obtainCustomAttributes(Element element) throws CustomAttributesGenerationException;
}
