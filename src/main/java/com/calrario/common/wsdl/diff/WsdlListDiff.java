/*
 * Pairs two lists of schema or WSDL objects by a caller-supplied key and feeds each pair to
 * compare, with null on whichever side lacks the key. Subclasses thus see additions, removals and
 * matches through one method.
 */
package com.calrario.common.wsdl.diff;

import com.google.common.collect.Lists;
import com.google.common.collect.Sets;
import com.calrario.common.wsdl.report.WsdlReportElement;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

public abstract class WsdlListDiff<T> extends WsdlObjectDiff<T>
{

	private Map<String, T> orginal;
	private Map<String, T> modified;
	private Set<String> keys = Sets.newHashSet();

	public List<WsdlReportElement> process(List<T> orginalList, List<T> modifiedList, Function<T, String> keyMapper)
	{

		orginal = convertToMap(orginalList, keyMapper);
		modified = convertToMap(modifiedList, keyMapper);
		keys.addAll(orginal.keySet());
		keys.addAll(modified.keySet());

		List<WsdlReportElement> result = Lists.newArrayList();
		// Keys are iterated from a HashSet, so report order does not follow list order.
		for (String key : keys)
		{
			T orginalObject = orginal.get(key);
			T modifiedObject = modified.get(key);
			result.addAll(compare(key, orginalObject, modifiedObject));
		}

		return result;
	}

	private Map<String, T> convertToMap(List<T> listToConvert, Function<T, String> keyMapper)
	{
		// Collectors.toMap throws IllegalStateException if two items in one list map to the same
		// key.
		return listToConvert.stream().collect(Collectors.toMap(keyMapper, Function.identity()));
	}

}
