/*
 * Base for the two dependency builders. It fixes the kind in type and owns the source-language and
 * target-language maps that each subclass's add fills.
 */
package com.calrario.webservices.mediators.tmmanager.objects;

import com.calrario.common.collections.Tuple;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

abstract class AMemoryDocumentDependencies implements IMemoryDocumentDependencies {
	
	protected MemoryDocumentDependenciesType type;
	
	/**
	 * Both maps are keyed by language code, and each value is a set of string pairs whose meaning
	 * depends on the subclass.
	 */
	protected Map<String,Set<Tuple<String, String>>> srcLangDependencies; 
	protected Map<String,Set<Tuple<String, String>>> tgtLangDependencies; 

	
	
	AMemoryDocumentDependencies(MemoryDocumentDependenciesType type){
		this.type = type;
		srcLangDependencies = new HashMap<String,Set<Tuple<String, String>>>();
		tgtLangDependencies = new HashMap<String,Set<Tuple<String, String>>>();
	}
	
	@Override
	public MemoryDocumentDependenciesType getType() {
		return type;
	}

	
}
