/*
 * Server-side table response in the legacy DataTables form: the rows as lists of cell strings and
 * the total and displayed record counts. Rows kept as maps go through the map-data accessors.
 */
package com.calrario.xtmcommon.configuration.to;

import java.util.List;
import java.util.Map;

public class DataTableTO {

	private List<List<String>> aaData;

	private Integer iTotalRecords;

	private Integer iTotalDisplayRecords;

	private List<Map<String, String>> mapData;

	public List<List<String>> getAaData() {
		return aaData;
	}

	public void setAaData(List<List<String>> aaData) {
		this.aaData = aaData;
	}

	public Integer getiTotalRecords() {
		return iTotalRecords;
	}

	public void setiTotalRecords(Integer iTotalRecords) {
		this.iTotalRecords = iTotalRecords;
	}

	public Integer getiTotalDisplayRecords() {
		return iTotalDisplayRecords;
	}

	public void setiTotalDisplayRecords(Integer iTotalDisplayRecords) {
		this.iTotalDisplayRecords = iTotalDisplayRecords;
	}

	public List<Map<String, String>> getMapData() {
		return mapData;
	}

	public void setMapData(List<Map<String, String>> mapData) {
		this.mapData = mapData;
	}
}
