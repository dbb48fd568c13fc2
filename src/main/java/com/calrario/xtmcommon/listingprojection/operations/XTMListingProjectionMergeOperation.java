/*
 * Joins the rows of a second projection onto the first, matching the first projection's first
 * column (the id) against the same-named column of the second. compile validates the first input
 * and picks the columns kept from it. With a second input it then indexes the first input's rows
 * by id and merges; without one it only copies the chosen columns of every row. On both paths
 * columns are limited to mergeColumns whenever that list is non-empty.
 */
package com.calrario.xtmcommon.listingprojection.operations;

import com.calrario.xtmcommon.listingprojection.exceptions.IncorrectXTMListingProjectionException;
import com.calrario.xtmcommon.listingprojection.helpers.XTMListingProjectionHelper;
import com.calrario.xtmcommon.listingprojection.to.XTMListingProjection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Merge two listing projections by id.
 * 
 *
 */
public class XTMListingProjectionMergeOperation extends AXTMListingProjectionOperation implements
	IXTMListingProjectionOperation {
    private String idColumnName;
    /**
     * First-projection rows keyed by column 0. A later row with the same id replaces an earlier
     * one.
     */
    private Map<Object, Object[]> xtmProjectionMap;
    private List<String> mergeColumns;
    
    /**
     * Indices, in column order, of the first projection's kept columns; their values become the
     * leading cells of each result row.
     */
    final List<Integer> firstColumnNumbers = new ArrayList<Integer>();
    
    /**
     * Constructor.
     * @param xtmProjection
     * @param secondXtmProjection
     * @param mergeColumns - columns witch will be stored in result XTMListingProjection.
     */
    public XTMListingProjectionMergeOperation(XTMListingProjection xtmProjection,
	    XTMListingProjection secondXtmProjection, List<String> mergeColumns) {
	super(xtmProjection, secondXtmProjection);
	this.mergeColumns = mergeColumns;
    }

    @Override
    public void compile() throws IncorrectXTMListingProjectionException {
	if (validate(getXtmProjection())) {
	    prepareXtmProjectionColumns();
	    if (getSecondXtmProjection() != null) {
		prepareXtmProjectionMap();
		mergeSecondXtmProjection();
	    } else {
		addOnlyFirstXtmProjection();
	    }
	} else {
	    throw new IncorrectXTMListingProjectionException("Incorrect base XTMListingProjection!");
	}
    }
    
    /**
     * Keeps column i when mergeColumns is null, empty or names it. For columns [id, name, date]
     * and mergeColumns [name], the result columns are [name] and firstColumnNumbers is [1].
     * idColumnName is still "id" even when the id column is not kept.
     */
    private void prepareXtmProjectionColumns() {
	idColumnName = getXtmProjection().getColumnNames().get(0);
	
	List<String> newColumnNames = new ArrayList<String>();
	
	for (int i = 0; i < getXtmProjection().getColumnNames().size(); i++) {
	    String columnName = getXtmProjection().getColumnNames().get(i);
	    
	    if (mergeColumns == null || mergeColumns.isEmpty() || mergeColumns.contains(columnName)) {
		newColumnNames.add(columnName);
		
		firstColumnNumbers.add(i);
	    }
	}
	
	getResultProjection().setColumnNames(newColumnNames);
    }
    
    private void prepareXtmProjectionMap() {
	xtmProjectionMap = new HashMap<Object, Object[]>();
	
	for (Object[] row : getXtmProjection().getRows()) {
	    xtmProjectionMap.put(row[0], row);
	}
    }

    /**
     * Copies the kept cells of each row in their original order; for example row [7, "a", "d"]
     * with numbers [1] becomes ["a"].
     */
    private void addOnlyFirstXtmProjection() {
	List<Object[]> newRows = new ArrayList<Object[]>();
	
	for (Object[] row : getXtmProjection().getRows()) {
	    Object[] newRow = new Object[firstColumnNumbers.size()];
	    
	    for (int i = 0; i < firstColumnNumbers.size(); i++) {
		Integer columnNumber = firstColumnNumbers.get(i);
		
		newRow[i] = row[columnNumber.intValue()];
	    }
	    
	    newRows.add(newRow);
	}
	getResultProjection().setRows(newRows);
    }
    
    /**
     * Finds the join column in the second projection by the first's id column name; a negative
     * number raises the exception. A second-projection column is added only if its name is not
     * already a result column and mergeColumns allows it, so on a shared name the first
     * projection's value wins.
     */
    private void mergeSecondXtmProjection() throws IncorrectXTMListingProjectionException {
	int num = XTMListingProjectionHelper.getColumnNumber(idColumnName, getSecondXtmProjection());
	if (num >= 0) {
	    List<Integer> secondColumnNumbers = new ArrayList<Integer>();
	    
	    List<String> newColumnNames = new ArrayList<String>();
	    
	    for (int i = 0; i < getSecondXtmProjection().getColumnNames().size(); i++) {
		String columnName = getSecondXtmProjection().getColumnNames().get(i);
		
		if (!getResultProjection().getColumnNames().contains(columnName)
			&& (mergeColumns == null || mergeColumns.isEmpty() || mergeColumns.contains(columnName))) {
		    newColumnNames.add(columnName);
		    secondColumnNumbers.add(i);
		}
	    }
	    
	    // Appends to the list set in prepareXtmProjectionColumns, so the result columns are the
	    // first's kept columns followed by these.
	    getResultProjection().getColumnNames().addAll(newColumnNames);
	    
	    List<Object[]> newRows = new ArrayList<Object[]>();
	    
	    // Output follows the second projection's row order. A second row whose id has no first row
	    // is dropped, and first rows without a match never appear. With first [id, name] row [5,
	    // "x"] and second [id, size] rows [5, 10] and [6, 20], the result is [id, name, size] with
	    // the single row [5, "x", 10].
	    for (Object[] secondRow : getSecondXtmProjection().getRows()) {
		int i = 0;
		Object[] newRow = new Object[getResultProjection().getColumnNames().size()];
		
		Object[] firstRow = xtmProjectionMap.get(secondRow[num]);
		if (firstRow != null) {
		    for (Integer columnNumber : firstColumnNumbers) {
			newRow[i] = firstRow[columnNumber.intValue()];
			i++;
		    }
		    
		    for (Integer columnNumber : secondColumnNumbers) {
			newRow[i] = secondRow[columnNumber.intValue()];
			i++;
		    }
		    
		    newRows.add(newRow);
		}
	    }
	    
	    getResultProjection().setRows(newRows);
	} else {
	    throw new IncorrectXTMListingProjectionException("There is no joiner column!");
	}
    }
}
