/*
 * Turns DataTables paging and search request parameters into a DataTableRequestTO. Only the
 * display start, display length, echo and search parameters are read; the three numeric ones pass
 * through getInteger.
 */
package com.calrario.xtmcommon.configuration.helpers;

import com.calrario.common.XTMLogger;
import com.calrario.common.exception.ExceptionUtil;
import com.calrario.common.text.TextUtils;
import com.calrario.xtmcommon.configuration.to.DataTableRequestTO;

import javax.servlet.http.HttpServletRequest;

/**
 * Converts datatable request parameters to a structured DataTableRequestTO.
 * 
 */
public abstract class DataTableRequestPreparator {
	private static XTMLogger logger = new XTMLogger(DataTableRequestPreparator.class);
	
	//datatable constants
	public static final String I_DISPLAY_START = "iDisplayStart";
	public static final String I_DISPLAY_LENGTH = "iDisplayLength";
	public static final String S_SEARCH = "sSearch";
	public static final String S_ECHO = "sEcho";
		
	public static final String SORT_COLUMN = "iSortCol_0";
	public static final String SORT_DIRECTION = "sSortDir_0";
	
	public static final String DATA_START = "start";
	public static final String DATA_LENGTH = "length";
	public static final String DATA_ORDER_BY = "order[0][column]";
	public static final String DATA_ORDER_DIR = "order[0][dir]";
	public static final String DATA_ECHO = "draw";
	public static final String DATA_SEARCH = "search[value]";
	public static final String DATA_SEARCH_REGEX = "search[regex]";
	
	/**
	 * Unparsable or absent numbers become null fields rather than errors. The search text is
	 * copied as received, including null when the parameter is missing.
	 */
	public static DataTableRequestTO convert(HttpServletRequest request){
		DataTableRequestTO dataTableTO = new DataTableRequestTO();
		dataTableTO.setDisplayStart( getInteger( request.getParameter( I_DISPLAY_START )));
		dataTableTO.setDisplayLength( getInteger(request.getParameter( I_DISPLAY_LENGTH )));
		dataTableTO.setsSearch(request.getParameter( S_SEARCH ));
		dataTableTO.setsEcho( getInteger(request.getParameter( S_ECHO )));
		return dataTableTO;
	}

	/**
	 * Parses a parameter as an Integer: "25" gives 25, while "abc" or " 25" logs the
	 * NumberFormatException stack trace and gives null. A missing parameter also ends as null,
	 * either through the emptiness check or because Integer.valueOf(null) throws a
	 * NumberFormatException, which is caught.
	 */
	private static Integer getInteger(String param){
		Integer result = null;
		if (!TextUtils.isEmpty(param)) {
			try {
				result = Integer.valueOf(param);
			} catch (NumberFormatException e) {
				logger.error(ExceptionUtil.getStackTrace(e));
			}
		}
		return result;
	}

}
