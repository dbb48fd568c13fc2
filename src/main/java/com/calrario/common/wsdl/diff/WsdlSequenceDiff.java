/*
 * Compares two versions of a sequence. A changed maxOccurs or minOccurs each adds a WARN entry.
 * Element positions are then checked by name, and reordered elements, plus new elements placed
 * before the end of the original list, are reported as DANGEROUS. A null side gives an empty
 * result.
 */
package com.calrario.common.wsdl.diff;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.predic8.schema.Element;
import com.predic8.schema.Sequence;
import com.calrario.common.wsdl.report.WsdlDifferneceLevel;
import com.calrario.common.wsdl.report.WsdlReportElement;

import java.util.List;
import java.util.Map;

public class WsdlSequenceDiff extends WsdlObjectDiff<Sequence>
{

	@Override
	public List<WsdlReportElement> compare(String name, Sequence original, Sequence modified)
	{

		List<WsdlReportElement> result = Lists.newArrayList();
		if (original == null || modified == null)
		{
			return result;

		}
		if (!original.getMaxOccurs().equals(modified.getMaxOccurs()))
		{
			WsdlReportElement ele = new WsdlReportElement("", "", WsdlDifferneceLevel.WARN);
			result.add(ele);
		}
		if (!original.getMinOccurs().equals(modified.getMinOccurs()))
		{
			WsdlReportElement ele = new WsdlReportElement("", "", WsdlDifferneceLevel.WARN);
			result.add(ele);
		}

		checkPositionsParam(original, modified, result);

		return result;
	}

	/**
	 * Maps element name to its 1-based position; a repeated name keeps its first place in
	 * iteration order but takes its last position.
	 */
	private Map<String, Integer> convertElementToMapPosition(List<Element> elements)
	{
		Map<String, Integer> origPosition = Maps.newLinkedHashMap();
		for (int i = 0; i < elements.size(); i++)
		{
			Element element = elements.get(i);
			origPosition.put(element.getName(), i + 1);
		}
		return origPosition;
	}

	private void checkPositionsParam(Sequence original, Sequence modified, List<WsdlReportElement> result)
	{
		Map<String, Integer> orig = convertElementToMapPosition(original.getElements());
		Map<String, Integer> mod = convertElementToMapPosition(modified.getElements());

		// Only the modified elements are visited, so removals are not reported here. Example: with
		// original a,b,c (size 3) and modified a,x,b,c, x is new at 2 and 2 <= 3, b moves from 2
		// to 3 and c from 3 to 4, giving three entries. Appending x at position 4 instead gives
		// none.
		for (Map.Entry<String, Integer> entry : mod.entrySet())
		{
			String key = entry.getKey();
			Integer value = entry.getValue();
			if (orig.containsKey(key) && !(orig.get(key)).equals(value))
			{
				String description = key + " should be on position " + orig.get(key) + " but was on " + value;
				WsdlReportElement reportElement = new WsdlReportElement("", description, WsdlDifferneceLevel.DANGEROUS);
				result.add(reportElement);
			}
			else if (!orig.containsKey(key) && value <= orig.size())
			{

				String description = key + " shoudn't be between another param ";
				WsdlReportElement reportElement = new WsdlReportElement("", description, WsdlDifferneceLevel.DANGEROUS);
				result.add(reportElement);
			}

		}
	}

}
