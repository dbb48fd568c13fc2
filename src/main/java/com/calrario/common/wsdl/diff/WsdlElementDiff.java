/*
 * Compares two schema elements matched under one name and produces one report entry per changed
 * property; an empty list means no difference was found.
 */
package com.calrario.common.wsdl.diff;

import com.google.common.collect.Lists;
import com.predic8.schema.Element;
import com.calrario.common.wsdl.report.WsdlDifferneceLevel;
import com.calrario.common.wsdl.report.WsdlHelper;
import com.calrario.common.wsdl.report.WsdlMessageCreator;
import com.calrario.common.wsdl.report.WsdlReportElement;

import java.util.List;

public class WsdlElementDiff extends WsdlListDiff<Element>
{

	@Override
	public List<WsdlReportElement> compare(String name, Element original, Element modified)
	{
		List<WsdlReportElement> result = Lists.newArrayList();
		// One-sided cases use the present element's own name and a message with a leading space,
		// DANGEROUS for a removal and INFO for an addition. When both are null the list stays
		// empty.
		if (original != null && modified == null)
		{
			result.add(new WsdlReportElement(original.getName() ," Removed", WsdlDifferneceLevel.DANGEROUS));
		}
		else if (original == null && modified != null)
		{
			result.add(new WsdlReportElement(modified.getName(), " Added", WsdlDifferneceLevel.INFO));

		}
		else if (original != null && modified != null)
		{
			// With both present, type, default value, minOccurs, maxOccurs and nillable are each
			// checked on their own, so one element can yield up to five entries. Only a type
			// change is DANGEROUS; the rest are WARN.
			if (!WsdlHelper.checkEquals(original.getType(), modified.getType()))
			{
				result.add(new WsdlReportElement(name, WsdlMessageCreator.messageFromTo("Type change from ", original.getType().getQualifiedName(),
						modified.getType().getQualifiedName()), WsdlDifferneceLevel.DANGEROUS));
			}
			if (!WsdlHelper.checkEquals(original.getDefaultValue(), modified.getDefaultValue()))
			{
				result.add(new WsdlReportElement(name, WsdlMessageCreator.messageFromTo("Change default value", original.getDefaultValue(),
						modified.getDefaultValue()), WsdlDifferneceLevel.WARN));
			}
			if (!WsdlHelper.checkEquals(original.getMinOccurs(), modified.getMinOccurs()))
			{
				result.add(new WsdlReportElement(name, WsdlMessageCreator.messageFromTo("Change min occurs ", original.getMinOccurs(),
						modified.getMinOccurs()), WsdlDifferneceLevel.WARN));
			}

			if (!WsdlHelper.checkEquals(original.getMaxOccurs(), modified.getMaxOccurs()))
			{
				result.add(new WsdlReportElement(name, WsdlMessageCreator.messageFromTo("Change max occurs ", original.getMaxOccurs(),
						modified.getMaxOccurs()), WsdlDifferneceLevel.WARN));
			}
			// The nillable values are turned into message text by appending an empty string.
			if (original.getNillable() != modified.getNillable())
			{
				result.add(new WsdlReportElement(name, WsdlMessageCreator.messageFromTo("Change nillable ", original.getNillable() + "",
						modified.getNillable() + ""), WsdlDifferneceLevel.WARN));
			}

		}

		return result;
	}

	

}
