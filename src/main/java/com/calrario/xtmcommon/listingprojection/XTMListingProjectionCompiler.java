/*
 * Applies a chain of projection operations to one current projection held in a field. Each make
 * method builds an operation over the current projection and its arguments, compiles it, then
 * replaces the field with the operation's result, so each call works on the output of the call
 * before it. Sorting returns the IDs of the sorted result rather than the projection. Paging runs
 * the sort operation's page step with a sorter that carries only start and length. A static
 * printer writes any projection to standard output.
 */
package com.calrario.xtmcommon.listingprojection;

import com.calrario.xtmcommon.listingprojection.exceptions.IncorrectSorterDefinitionException;
import com.calrario.xtmcommon.listingprojection.exceptions.IncorrectXTMListingProjectionException;
import com.calrario.xtmcommon.listingprojection.exceptions.XTMListingProjectionPreparingException;
import com.calrario.xtmcommon.listingprojection.helpers.XTMListingProjectionHelper;
import com.calrario.xtmcommon.listingprojection.operations.IXTMListingProjectionOperation;
import com.calrario.xtmcommon.listingprojection.operations.XTMListingProjectionMergeOperation;
import com.calrario.xtmcommon.listingprojection.operations.XTMListingProjectionSortOperation;
import com.calrario.xtmcommon.listingprojection.operations.XTMListingProjectionSumOperation;
import com.calrario.xtmcommon.listingprojection.operations.XTMListingProjectionWhereOperation;
import com.calrario.xtmcommon.listingprojection.to.XTMListingProjection;
import com.calrario.xtmcommon.listingprojection.to.XTMListingProjectionQueryField;
import com.calrario.xtmcommon.listingprojection.to.XTMListingProjectionSorter;

import java.util.List;

public class XTMListingProjectionCompiler {
	
	/**
	 * Current projection; every make method reads it as input and overwrites it with its result,
	 * so the instance holds state and the order of calls changes the outcome.
	 */
	private XTMListingProjection xtmProjection;
	
	public XTMListingProjectionCompiler(XTMListingProjection xtmProjection) {
		this.xtmProjection = xtmProjection;
	}
	
	/**
	 * The field is reassigned only after compile returns, so a thrown exception leaves the current
	 * projection unchanged.
	 */
	public XTMListingProjection makeMerge(final XTMListingProjection secondXtmProjection, final List<String> mergeColumns) throws IncorrectXTMListingProjectionException {
		IXTMListingProjectionOperation xtmProjectionOperation = new XTMListingProjectionMergeOperation(xtmProjection, secondXtmProjection, mergeColumns);
		xtmProjectionOperation.compile();
		xtmProjection = xtmProjectionOperation.getResultProjection();
		return xtmProjection;
	}
	
	/**
	 * Passes null merge columns; the merge operation decides what null means.
	 */
	public XTMListingProjection makeMerge(final XTMListingProjection secondXtmProjection) throws IncorrectXTMListingProjectionException {
		return makeMerge(secondXtmProjection, null);
	}
	
	/**
	 * The current projection is the first operand and the argument the second; the result replaces
	 * the current projection, as in merge.
	 */
	public XTMListingProjection makeSum(final XTMListingProjection secondXtmProjection) throws IncorrectXTMListingProjectionException {
		IXTMListingProjectionOperation xtmProjectionOperation = new XTMListingProjectionSumOperation(xtmProjection, secondXtmProjection);
		xtmProjectionOperation.compile();
		xtmProjection = xtmProjectionOperation.getResultProjection();
		return xtmProjection;
	}
	
	/**
	 * Filters by structured query fields rather than by a free-text search value.
	 */
	public XTMListingProjection makeWhere(final List<XTMListingProjectionQueryField> queryFields) throws IncorrectXTMListingProjectionException {
		IXTMListingProjectionOperation xtmProjectionOperation = new XTMListingProjectionWhereOperation(xtmProjection, queryFields);
		xtmProjectionOperation.compile();
		xtmProjection = xtmProjectionOperation.getResultProjection();
		return xtmProjection;
	}
	
	public XTMListingProjection makeWhere(final List<String> whereColumns, final String searchValue, final boolean isCaseSensitive, final boolean matchWholeWords, final boolean matchEmptyValues) throws IncorrectXTMListingProjectionException {
		IXTMListingProjectionOperation xtmProjectionOperation = new XTMListingProjectionWhereOperation(xtmProjection, whereColumns, searchValue, isCaseSensitive, matchWholeWords, matchEmptyValues);
		xtmProjectionOperation.compile();
		xtmProjection = xtmProjectionOperation.getResultProjection();
		return xtmProjection;
	}
	
	/**
	 * Passes null columns, leaving the choice of searched columns to the where operation.
	 */
	public XTMListingProjection makeWhere(final String searchValue, final boolean isCaseSensitive, final boolean matchWholeWords, final boolean matchEmptyValues) throws IncorrectXTMListingProjectionException {
		return makeWhere(null, searchValue, isCaseSensitive, matchWholeWords, matchEmptyValues);
	}

	/**
	 * Unlike the other make methods, returns only the IDs taken from the sorted projection; the
	 * sorted projection itself can still be read through getXtmProjection.
	 */
	public List<Object> makeSort(final XTMListingProjectionSorter sorter) throws IncorrectXTMListingProjectionException, IncorrectSorterDefinitionException, XTMListingProjectionPreparingException {
		List<Object> resultIDs = null;
		XTMListingProjectionSortOperation xtmProjectionOperation = new XTMListingProjectionSortOperation(xtmProjection, sorter);
		xtmProjectionOperation.compile();
		xtmProjection = xtmProjectionOperation.getResultProjection();
		resultIDs = XTMListingProjectionHelper.obtainIDs(xtmProjection);
		return resultIDs;
	}
	
	/**
	 * Calls page instead of compile, and the sorter it builds sets nothing but start and length.
	 */
	public XTMListingProjection makePaging(final Integer displayStart, final Integer displayLength) throws IncorrectXTMListingProjectionException {
		final XTMListingProjectionSorter sorter = new XTMListingProjectionSorter();
		sorter.setDisplayStart(displayStart);
		sorter.setDisplayLength(displayLength);
		final XTMListingProjectionSortOperation xtmProjectionOperation = new XTMListingProjectionSortOperation(xtmProjection, sorter);
		xtmProjectionOperation.page();
		xtmProjection = xtmProjectionOperation.getResultProjection();
		return xtmProjection;
	}
	
	public XTMListingProjection getXtmProjection() {
		return xtmProjection;
	}
	
	public void setXtmProjection(XTMListingProjection xtmProjection) {
		this.xtmProjection = xtmProjection;
	}
	
	/**
	 * Prints a header line, the column names, then one line per row, each value followed by a tab;
	 * a null projection prints the header followed by null.
	 */
	public static void printProjection(XTMListingProjection xtmProjection) {
		if (xtmProjection != null) {
			System.out.println("XTMListingProjection: ");
			StringBuilder columnNames = new StringBuilder();
			for (String columnName : xtmProjection.getColumnNames()) {
				columnNames.append(columnName + "\t");
			}
			System.out.println(columnNames);
			for (Object[] row : xtmProjection.getRows()) {
				StringBuilder rowStr = new StringBuilder();
				for (Object column : row) {
					rowStr.append(column + "\t");
				}
				System.out.println(rowStr);
			}
		} else
			System.out.println("XTMListingProjection: " + xtmProjection);
	}

}
