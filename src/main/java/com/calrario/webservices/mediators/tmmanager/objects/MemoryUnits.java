/*
 * A list of memory units plus three paging values kept as strings, which are set independently and
 * not derived from the list. toString concatenates each unit's XML in list order inside an
 * optional root element.
 */
package com.calrario.webservices.mediators.tmmanager.objects;

import java.util.ArrayList;
import java.util.Iterator;

/*************************************************************************
 * List of memory units 
 * (pairs of source - target) 
 *
 ************************************************************************/
public class MemoryUnits extends ArrayList<MemoryUnit> {

	private static final long serialVersionUID = 1L;
	private String unitsCount = null; 
	private String firstUnit = null; 
	private String unitsPerPage = null; 

	public MemoryUnits() {
		super();
	}

	/**
	 * Adds memory unit into list. 
	 * @param record
	 * @return
	 */
	@Override
	public boolean add(MemoryUnit record) {
		// This behaves exactly like ArrayList.add, which always returns true.
		boolean resp = super.add(record);
		return resp;
	}
	
	public String toString(String rootElementName, String separator) {
		StringBuffer xml = new StringBuffer();
		String startRootElement = "";
		String endRootElement = "";
		// A null or empty root name leaves the units unwrapped. With root units, the output is
		// <units><unit ...>...</unit></units>.
		if(rootElementName!=null && !"".equals(rootElementName)){
			startRootElement ="<"+rootElementName+">";
			endRootElement ="</"+rootElementName+">";
		}
		xml.append(startRootElement);
		Iterator<MemoryUnit> it = this.iterator();
		while(it.hasNext()){
			xml.append(it.next().toString(separator));
		}
		xml.append(endRootElement);
		return xml.toString();
	}

	public String getUnitsCount() {
		return unitsCount;
	}

	public void setUnitsCount(String unitsCount) {
		this.unitsCount = unitsCount;
	}

	public String getFirstUnit() {
		return firstUnit;
	}

	public void setFirstUnit(String firstUnit) {
		this.firstUnit = firstUnit;
	}

	public String getUnitsPerPage() {
		return unitsPerPage;
	}

	public void setUnitsPerPage(String unitsPerPage) {
		this.unitsPerPage = unitsPerPage;
	}

}
