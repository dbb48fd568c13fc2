/*
 * Times two ways of joining 45 two-column rows to 45 three-column rows on the Long id in column 0,
 * and prints the elapsed milliseconds of each. The first way indexes the rows by id in a HashMap
 * and looks up each result row. The second compares every result row with every row in a nested
 * loop. Both build joined rows made of the row's columns followed by the result row's columns
 * after its id.
 */
package com.calrario.xtmcommon.listingprojection.operations;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Writted for testing XTMListingProjection merge speed.
 * 
 *
 */
public class ListingProjectionSpeedTest {

    public static void main(String[] args) {
	
	List<Object[]> rows = Lists.newArrayList();
	List<Object[]> resultRows = Lists.newArrayList();
	
	// The ids 0..44 occur once in each list, so every result row finds exactly one match.
	for (long i = 0; i < 45; i = i + 1) {
	    Object[] row1 = new Object[2];
	    Object[] resultRow1 = new Object[3];
	    
	    row1[0] = Long.valueOf(i);
	    row1[1] = "st" + i;
	    
	    resultRow1[0] = Long.valueOf(i);
	    resultRow1[1] = "date" + i;
	    resultRow1[2] = "data" + i;
	    
	    rows.add(row1);
	    
	    resultRows.add(resultRow1);
	}
	
	long t01 = System.currentTimeMillis();
	
	Map<Long, Object[]> rowsByWorkflowId = Maps.newHashMap();
	
	for (Object[] objects : rows) {
	    Long workflowId = (Long) objects[0];
	    rowsByWorkflowId.put(workflowId, objects);
	}
	
	List<Object[]> newRows0 = new ArrayList<Object[]>();
	
	for (Iterator<Object[]> it = resultRows.iterator(); it.hasNext();) {
	    Object[] resultRow = it.next();
	    Long resultWorkflowId = (Long) resultRow[0];
	    
	    Object[] rowArray = rowsByWorkflowId.get(resultWorkflowId);
	
	    // Width is 2 + 3 - 1 = 4, giving id, "st"+i, "date"+i, "data"+i. The result row's id is
	    // dropped because it repeats the first column.
	    Object[] newRow = new Object[rowArray.length + resultRow.length - 1];
	    
	    int i;
	    for (i = 0; i < rowArray.length; i++) {
		newRow[i] = rowArray[i];
	    }
	    
	    // j starts at 1 to skip the result row's id, while i carries on from rowArray.length.
	    for (int j = 1; j < resultRow.length; j++, i++) {
		newRow[i] = resultRow[j];
	    }
	    
	    newRows0.add(newRow);
	}
	
	long t02 = System.currentTimeMillis();
	
	System.out.println(t02 - t01);
	
	long t1 = System.currentTimeMillis();
	
	List<Object[]> newRows = new ArrayList<Object[]>();
	   
	   for (Object[] resultRow : resultRows) {
	       
	       Long resultWorkflowId = (Long) resultRow[0];
	       
	       // This takes 45 x 45 = 2025 comparisons, against one map lookup per result row above.
	       // equals is used because boxed Long values are objects.
	       for (Object[] rowArray : rows) {
		   Long workflowId = (Long) rowArray[0];
		   
		   if (workflowId.equals(resultWorkflowId)) {
		       Object[] newRow = new Object[rowArray.length + resultRow.length - 1];
		       
		       int i;
		       for (i = 0; i < rowArray.length; i++) {
			   newRow[i] = rowArray[i];
		       }
		       
		       for (int j = 1; j < resultRow.length; j++, i++) {
			   newRow[i] = resultRow[j];
		       }
		       
		       newRows.add(newRow);
		   }
	       }
	   }
	
	   long t2 = System.currentTimeMillis();
	
	   System.out.println(t2 - t1);
    }
}
