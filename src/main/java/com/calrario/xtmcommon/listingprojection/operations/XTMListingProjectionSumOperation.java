/*
 * Builds a one-column projection of the distinct ids found in the first column of the first
 * projection and, when given, in the same-named column of the second. compile validates the first
 * input, gathers the ids into a HashSet, then writes one single-cell row per id. Rows follow the
 * set's iteration order, not the input order. For example, ids [1, 2] and [2, 3] give rows [1],
 * [2] and [3] in some order.
 */
package com.calrario.xtmcommon.listingprojection.operations;

import com.calrario.xtmcommon.listingprojection.exceptions.IncorrectXTMListingProjectionException;
import com.calrario.xtmcommon.listingprojection.helpers.XTMListingProjectionHelper;
import com.calrario.xtmcommon.listingprojection.to.XTMListingProjection;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Sum all row ids in listing projections.
 * 
 *
 */
public class XTMListingProjectionSumOperation extends AXTMListingProjectionOperation implements
	IXTMListingProjectionOperation {
    private String idColumnName;

    /**
     * The HashSet drops repeated ids across both inputs, and a null id is kept once.
     */
    private Set<Object> rowIds = new HashSet<Object>();

    /**
     * Constructor.
     * 
     * @param xtmProjection
     * @param secondXtmProjection
     */
    public XTMListingProjectionSumOperation(XTMListingProjection xtmProjection,
	    XTMListingProjection secondXtmProjection) {
	super(xtmProjection, secondXtmProjection);
    }

    @Override
    public void compile() throws IncorrectXTMListingProjectionException {
	if (validate(getXtmProjection())) {
	    // rowIds - is only id rows.

	    addXtmProjection();

	    if (getSecondXtmProjection() != null) {
		addSecondXtmProjection();
	    }

	    prepareResultRows();
	} else {
	    throw new IncorrectXTMListingProjectionException("Incorrect base XTMListingProjection!");
	}
    }

    private void addXtmProjection() {
	idColumnName = getXtmProjection().getColumnNames().get(0);

	List<String> newColumnNames = new ArrayList<String>();

	newColumnNames.add(idColumnName);

	getResultProjection().setColumnNames(newColumnNames);

	for (Object[] row : getXtmProjection().getRows()) {
	    rowIds.add(row[0]);
	}
    }

    private void addSecondXtmProjection() {
	// When the helper returns -1, the second projection adds no ids and no error is raised.
	int num = XTMListingProjectionHelper.getColumnNumber(idColumnName, getSecondXtmProjection());

	if (num != -1) {
	    for (Object[] row : getSecondXtmProjection().getRows()) {
		rowIds.add(row[num]);
	    }
	}
    }

    private void prepareResultRows() {
	List<Object[]> newRows = new ArrayList<Object[]>();

	for (Object id : rowIds) {
	    Object[] newRow = new Object[1];

	    newRow[0] = id;

	    newRows.add(newRow);
	}

	getResultProjection().setRows(newRows);
    }
}
