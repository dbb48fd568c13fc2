/*
 * Filters the rows of a base listing projection, keeping those whose cell text matches a search
 * value, and stores the kept rows with the base column names in the result projection. Criteria
 * either arrive as a ready list of per-column query fields or are built from a column list and one
 * shared search value. With no column list, a single column-less field is used instead, and it is
 * tested against every cell of a row. compile() produces the result and throws when the base
 * projection fails validation.
 */
package com.calrario.xtmcommon.listingprojection.operations;

import com.calrario.common.XTMLogger;
import com.calrario.common.text.TextCompareUtils;
import com.calrario.xtmcommon.listingprojection.exceptions.IncorrectXTMListingProjectionException;
import com.calrario.xtmcommon.listingprojection.to.XTMListingProjection;
import com.calrario.xtmcommon.listingprojection.to.XTMListingProjectionQueryField;

import java.util.ArrayList;
import java.util.List;

public class XTMListingProjectionWhereOperation extends AXTMListingProjectionOperation implements IXTMListingProjectionOperation {
	
	private static XTMLogger logger = new XTMLogger(XTMListingProjectionWhereOperation.class);
	
	/**
	 * Per-column criteria; when set, compile() uses them and ignores queryField.
	 */
	private List<XTMListingProjectionQueryField> queryFields;
	/**
	 * Column-less criterion, set only when no column list was given.
	 */
	private XTMListingProjectionQueryField queryField;
	
	public XTMListingProjectionWhereOperation(XTMListingProjection xtmProjection, List<XTMListingProjectionQueryField> queryFields) {
		super(xtmProjection, null);
		
		this.queryFields = queryFields;
	}

	public XTMListingProjectionWhereOperation(XTMListingProjection xtmProjection, 
			List<String> whereColumns, 
			String searchValue, 
			boolean isCaseSensitive, 
			boolean matchWholeWords, 
			boolean matchEmptyValues) {
		super(xtmProjection, null);
		
		prepareQueryFields(whereColumns, searchValue, isCaseSensitive, matchWholeWords, matchEmptyValues);
	}
	
	private void prepareQueryFields(
			List<String> whereColumns, 
			String searchValue, 
			boolean isCaseSensitive, 
			boolean matchWholeWords, 
			boolean matchEmptyValues) {
		// Each listed column gets its own field with the same search value and flags; an empty
		// list gives an empty field list, which lets every row through.
		if (whereColumns != null) {
			queryFields = new ArrayList<>();
			for (String whereColumn : whereColumns) {
				XTMListingProjectionQueryField queryField = new XTMListingProjectionQueryField(whereColumn, searchValue, matchWholeWords, matchEmptyValues, isCaseSensitive);
				queryFields.add(queryField);
			}
		} else {
			this.queryField = new XTMListingProjectionQueryField(null, searchValue, matchWholeWords, matchEmptyValues, isCaseSensitive);
		}
	}

	@Override
	public void compile() throws IncorrectXTMListingProjectionException {
		// With neither criterion set, the base rows pass through unfiltered.
		if (validate(getXtmProjection())) {
			if (queryFields != null) {
				filterQueryFieldsXtmProjection();
			} else if (queryField != null) {
				filterQueryFieldXtmProjection();
			} else {
				prepareResultProjection(getXtmProjection().getRows());
			}
		} else {
			throw new IncorrectXTMListingProjectionException("Incorrect base XTMListingProjection!");
		} 
	}

	private void filterQueryFieldsXtmProjection() {
		List<Object[]> newRows = new ArrayList<>();
		
		for (Object[] row : getXtmProjection().getRows()) {
			if (matchQueryFieldsRow(row)) {
				newRows.add(row);
			}
		}
		
		prepareResultProjection(newRows);
	}

	private boolean matchQueryFieldsRow(Object[] row) {
		boolean result = true;
		
		for (XTMListingProjectionQueryField queryField : queryFields) {
			 // Looks the column up by name in the base column names; an absent name gives -1.
			 Integer columnNumber = getXtmProjection().getColumnNames().indexOf(queryField.getColumnName());
			 
			 if (columnNumber >= 0) {
				 String column = String.valueOf(row[columnNumber]);
				 result = TextCompareUtils.equals(column, queryField.getSearchValue(), queryField.isCaseSensitive(), queryField.isMatchWholeWords(), queryField.isMatchEmptyValue());
			 } else {
				 // A missing column is only logged and leaves result unchanged, so it does not
				 // reject the row on its own.
				 logger.warn("Search column missing (column=" + queryField.getColumnName() + "!"); 
			 }
			 
			 // Stopping at the first failure makes the loop an AND; e.g. field A matching and B
			 // not gives false, and later fields are skipped.
			 if (!result) {
				 break;
			 }
		}
		
		return result;
	}
	
	private void filterQueryFieldXtmProjection() {
		List<Object[]> newRows = new ArrayList<>();
		
		for (Object[] row : getXtmProjection().getRows()) {
			if (matchQueryFieldRow(row)) {
				newRows.add(row);
			}
		}
		
		prepareResultProjection(newRows);
	}
	
	private boolean matchQueryFieldRow(Object[] row) {
		boolean result = false;
		
		// One matching cell is enough; a null cell is compared as the text "null" via
		// String.valueOf, and an empty row yields false.
		for (Object column : row) {
			result = TextCompareUtils.equals(String.valueOf(column), queryField.getSearchValue(), queryField.isCaseSensitive(), queryField.isMatchWholeWords(), queryField.isMatchEmptyValue());
			if (result) {
				break;
			}
		}
		
		return result;
	}

	/**
	 * Copying the base column names keeps the filtered rows' cell positions meaningful.
	 */
	private void prepareResultProjection(List<Object[]> newRows) {
		getResultProjection().setColumnNames(getXtmProjection().getColumnNames());
		getResultProjection().setRows(newRows);
	}
	
}
