/*
 * Compares two versions of a WSDL operation and always returns a single INFO parent element, named
 * after the operation, whose changes list the findings. A missing side gives an added or removed
 * child. Otherwise the fault count, the fault names and the number of input and output message
 * parts are compared, and each mismatch adds a child entry.
 */
package com.calrario.common.wsdl.diff;

import com.google.common.collect.Lists;
import com.predic8.schema.Schema;
import com.predic8.wsdl.Fault;
import com.predic8.wsdl.Operation;
import com.calrario.common.text.ArrayUtils;
import com.calrario.common.wsdl.report.WsdlDifferneceLevel;
import com.calrario.common.wsdl.report.WsdlHelper;
import com.calrario.common.wsdl.report.WsdlMessageCreator;
import com.calrario.common.wsdl.report.WsdlReportElement;

import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

public class WsdlOperationDiff extends WsdlListDiff<Operation>
{
	
	private Function<Fault, String> faultMap =  new Function<Fault, String>()
			{

				@Override
				public String apply(Fault t)
				{
					return t.getName();
				}
			};
			
	/**
	 * Identity mapping used to turn fault names into message text.
	 */
	private Function<String, String> faultStringMap =  new Function<String, String>()
					{

						@Override
						public String apply(String name)
						{
							return name;
						}
					};
		
					
	public WsdlOperationDiff(Schema actual, Schema modified)
	{
		
	}

	@Override
	public List<WsdlReportElement> compare(String name, Operation original, Operation modified)
	{

		WsdlReportElement element = new WsdlReportElement(name, "", WsdlDifferneceLevel.INFO);
		if (original == null)
		{
			element.getChanges().add(new WsdlReportElement(name, " operation added ", WsdlDifferneceLevel.INFO));
		}
		else if (modified == null)
		{
			element.getChanges().add(new WsdlReportElement(name, " operation removed", WsdlDifferneceLevel.DANGEROUS));
		}
		else
		{
			// The count change is reported apart from the name differences below. A renamed fault
			// gives name entries but no count entry, while an added fault gives both.
			if (original.getFaults().size() != modified.getFaults().size())
			{
				element.getChanges().add(new WsdlReportElement(name, 
						WsdlMessageCreator.messageFromTo("Change throw exception: ", original.getFaults().size(), modified.getFaults().size()),
						WsdlDifferneceLevel.WARN));
			}
			
			// Faults are compared by name only: names only in the original are removed (DANGEROUS),
			// names only in the modified operation are added (INFO); both entries have empty names.
			List<String> removed = WsdlHelper.findDiffrence(original.getFaults().stream().map(e -> e.getName()).collect(Collectors.toList()), 
					modified.getFaults().stream().map(e-> e.getName()).collect(Collectors.toList()));
			
			List<String> added = WsdlHelper.findDiffrence(modified.getFaults().stream().map(e -> e.getName()).collect(Collectors.toList()), 
					original.getFaults().stream().map(e-> e.getName()).collect(Collectors.toList()));
			
			if (ArrayUtils.isNotEmpty(added))
			{
				String message = WsdlMessageCreator.messageListElement("Fault added", added, faultStringMap );
				element.getChanges().add(new WsdlReportElement("", message , WsdlDifferneceLevel.INFO));
				
			}
			if (ArrayUtils.isNotEmpty(removed))
			{
				String message = WsdlMessageCreator.messageListElement("Fault removed", removed, faultStringMap );
				element.getChanges().add(new WsdlReportElement("", message, WsdlDifferneceLevel.DANGEROUS));
			}
			
			// Both operations need input messages (a missing output counts as no parts); a missing one throws
			// NullPointerException here. Only part counts are compared, so 2 parts against 3 gives
			// one WARN entry.
			int origPartSize = original.getInput().getMessage().getParts().size();
			int modPartSize = modified.getInput().getMessage().getParts().size();
			if (origPartSize != modPartSize)
			{
				element.getChanges().add(new WsdlReportElement(name, WsdlMessageCreator.messageFromTo(
					"Change number of parameter input: ", origPartSize, modPartSize), WsdlDifferneceLevel.WARN));
			}
			
			origPartSize = original.getOutput() == null ? 0 : original.getOutput().getMessage().getParts().size();
			modPartSize = modified.getOutput() == null ? 0 : modified.getOutput().getMessage().getParts().size();
			
			if (origPartSize != modPartSize)
			{
				element.getChanges().add(new WsdlReportElement(name, WsdlMessageCreator.messageFromTo(
					 "Change number of parameter output: ", origPartSize, modPartSize ), WsdlDifferneceLevel.WARN));
			}
			
		}

		return Lists.newArrayList(element);
	}
}
