/*
 * Compares two versions of a simple type by their enumeration facets and returns a one-item list
 * holding an INFO parent whose changes carry the findings. A missing side gives an Added or
 * Removed child. Otherwise facets present on only one side are listed by value, removed ones as
 * DANGEROUS and added ones as INFO.
 */
package com.calrario.common.wsdl.diff;

import com.google.common.collect.Lists;
import com.predic8.schema.SimpleType;
import com.predic8.schema.restriction.facet.EnumerationFacet;
import com.calrario.common.text.ArrayUtils;
import com.calrario.common.wsdl.report.WsdlDifferneceLevel;
import com.calrario.common.wsdl.report.WsdlHelper;
import com.calrario.common.wsdl.report.WsdlMessageCreator;
import com.calrario.common.wsdl.report.WsdlReportElement;

import java.util.List;
import java.util.function.Function;

public class WsdlSimpleTypeDiff extends WsdlListDiff<SimpleType>
{

	private Function<EnumerationFacet, String> faceletFunction = new Function<EnumerationFacet, String>()
	{

		@Override
		public String apply(EnumerationFacet enumFacelet)
		{
			return enumFacelet.getValue();
		}
	};

	@Override
	public List<WsdlReportElement> compare(String name, SimpleType original, SimpleType modified)
	{
		List<WsdlReportElement> result = Lists.newArrayList();
		WsdlReportElement element = new WsdlReportElement(name, "", WsdlDifferneceLevel.INFO);
		if (original == null)
		{
			element.getChanges().add(new WsdlReportElement(name, "Added", WsdlDifferneceLevel.INFO));
		}
		else if (modified == null)
		{
			element.getChanges().add(new WsdlReportElement(name, "Removed", WsdlDifferneceLevel.DANGEROUS));
		}
		else
		{
			// If getRestriction returns null on a side, that side is treated
			// as having no enumeration facets.
			List<EnumerationFacet> origFacelet = original.getRestriction() == null ? Lists.<EnumerationFacet>newArrayList() : original.getRestriction().getEnumerationFacets();
			List<EnumerationFacet> modFacelet = modified.getRestriction() == null ? Lists.<EnumerationFacet>newArrayList() : modified.getRestriction().getEnumerationFacets();

			// The facet objects themselves are passed to findDiffrence, not their values;
			// faceletFunction turns them into values only for the message text.
			List<EnumerationFacet> removedFaclet = WsdlHelper.findDiffrence(origFacelet, modFacelet);
			List<EnumerationFacet> addedFaclet = WsdlHelper.findDiffrence(modFacelet, origFacelet);

			if (ArrayUtils.isNotEmpty(removedFaclet))
			{
				String removed = WsdlMessageCreator.messageListElement("Elements was removed", removedFaclet, faceletFunction);
				element.getChanges().add(new WsdlReportElement(name, removed, WsdlDifferneceLevel.DANGEROUS));
			}
			if (ArrayUtils.isNotEmpty(addedFaclet))
			{
				String added = WsdlMessageCreator.messageListElement("Elements was added: ", addedFaclet, faceletFunction);
				element.getChanges().add(new WsdlReportElement(name, added, WsdlDifferneceLevel.INFO));
			}
		}
		result.add(element);
		return result;

	}
}
