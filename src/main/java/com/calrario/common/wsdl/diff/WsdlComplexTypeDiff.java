/*
 * Reports differences between two versions of one complex type as a single INFO parent element.
 * When one side is absent its one change says Added (INFO) or Removed (DANGEROUS). Otherwise its
 * changes hold the sequence-level findings followed by per-element results, with elements paired
 * by name through WsdlElementDiff.process.
 */
package com.calrario.common.wsdl.diff;

import com.google.common.collect.Lists;
import com.predic8.schema.ComplexType;
import com.predic8.schema.Element;
import com.calrario.common.wsdl.report.WsdlDifferneceLevel;
import com.calrario.common.wsdl.report.WsdlReportElement;

import java.util.List;
import java.util.function.Function;

public class WsdlComplexTypeDiff extends WsdlListDiff<ComplexType>
{

	@Override
	public List<WsdlReportElement> compare(String name, ComplexType original, ComplexType modified)
	{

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
			WsdlSequenceDiff sequenceDiff = new WsdlSequenceDiff();
			List<WsdlReportElement> compare = sequenceDiff.compare("", original.getSequence(), modified.getSequence());
			element.getChanges().addAll(compare);
			// Without both sequences there are no element lists to pair, so the parent is returned
			// with only the sequence findings, which WsdlSequenceDiff leaves empty when a side is
			// null.
			if (original.getSequence() == null || modified.getSequence() == null)
			{
				return Lists.newArrayList(element);
			}
			WsdlElementDiff elementDiff = new WsdlElementDiff();
			List<WsdlReportElement> diffElementResult = elementDiff.process(original.getSequence().getElements(), modified.getSequence().getElements(),
					new Function<Element, String>()
					{
						@Override
						public String apply(Element element)
						{
							return element.getName();
						}
					});
			element.getChanges().addAll(diffElementResult);
		}
		return Lists.newArrayList(element);
	}

}
