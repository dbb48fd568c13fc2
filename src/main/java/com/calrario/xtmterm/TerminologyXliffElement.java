/*
 * Collects terms by id for one terminology element and keeps the first term seen for each id.
 */
package com.calrario.xtmterm;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class TerminologyXliffElement {
	
	public static final String ELEMENT_NAME = "terminology"; 
	private Map<Long, TermXliffElement> terms = new HashMap<Long, TermXliffElement>();
	
	public void addTermIfNotExists(TermXliffElement term) {
		if(!terms.containsKey(term.getId())) {
			terms.put(term.getId(), term);
		}
	}
	
	public TermXliffElement getTermByID(Long id) {
		TermXliffElement result = terms.get(id);
		return result;
	}
	
	/**
	 * Returns the map's live values view in no guaranteed order; terms added later appear in it.
	 */
	public Collection<TermXliffElement> getTerms() {
		return terms.values();
	}

}
