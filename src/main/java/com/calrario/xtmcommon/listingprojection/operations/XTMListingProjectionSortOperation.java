/*
 * Copies a projection into the result, sorts it by the sorter's column when one is named, then
 * cuts out a page of rows using the sorter's display start and length. When the sort column is not
 * among the projection's columns, the sorter's provider is asked for that column for the
 * projection's ids, and its rows are joined onto the existing rows. Sorting then follows unless
 * the provider sorted them itself. page() only copies and pages. With no sorter, the result is an
 * unsorted, unpaged copy and a warning is logged.
 */
package com.calrario.xtmcommon.listingprojection.operations;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.Multimap;
import com.calrario.common.XTMLogger;
import com.calrario.common.text.ArrayUtils;
import com.calrario.common.text.TextUtils;
import com.calrario.xtmcommon.listingprojection.exceptions.IncorrectSorterDefinitionException;
import com.calrario.xtmcommon.listingprojection.exceptions.IncorrectXTMListingProjectionException;
import com.calrario.xtmcommon.listingprojection.exceptions.XTMListingProjectionPreparingException;
import com.calrario.xtmcommon.listingprojection.helpers.XTMListingProjectionHelper;
import com.calrario.xtmcommon.listingprojection.operations.comparators.XTMListingProjectionComparatorFactory;
import com.calrario.xtmcommon.listingprojection.to.XTMListingProjection;
import com.calrario.xtmcommon.listingprojection.to.XTMListingProjectionSorter;

import edu.emory.mathcs.backport.java.util.Collections;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * Compile result XTMListingProjection. Sort rows by sorter column name, filter rows by start and length.
 * 
 *
 */
public class XTMListingProjectionSortOperation extends AXTMListingProjectionOperation {

    private static XTMLogger logger = new XTMLogger(XTMListingProjectionSortOperation.class);
    private XTMListingProjectionSorter sorter;

    /**
     * Constructor.
     * 
     * @param xtmProjection
     * @param sorter
     */
    public XTMListingProjectionSortOperation(XTMListingProjection xtmProjection, XTMListingProjectionSorter sorter) {
        super(xtmProjection, null);

        this.sorter = sorter;
    }

    /**
     * Paging runs after sorting, so the page is cut from the sorted order.
     */
    public void compile() throws IncorrectXTMListingProjectionException, IncorrectSorterDefinitionException,
	    XTMListingProjectionPreparingException {
	if (validate(getXtmProjection())) {

	    prepareResultProjection();

	    if (sorter != null) {
		sortXtmProjection();
		pageXtmProjection();
	    } else {
		logger.warn("Projection sorter is not defined!");
	    }
	} else {
	    throw new IncorrectXTMListingProjectionException("Incorrect base XTMListingProjection!");
	}
    }

    /**
     * Same as compile but without sorting, for rows that need only a page cut.
     */
    public void page() throws IncorrectXTMListingProjectionException {
	if (validate(getXtmProjection())) {

	    prepareResultProjection();

	    if (sorter != null) {
		pageXtmProjection();
	    } else {
		logger.warn("Projection sorter is not defined!");
	    }
	} else {
	    throw new IncorrectXTMListingProjectionException("Incorrect base XTMListingProjection!");
	}
    }

    /**
     * An empty column name skips sorting. With provider sorting on, the joined rows keep the
     * provider's row order, because combineProjections walks the provider rows. If the column is
     * still missing after the join, the rows stay unsorted.
     */
    private void sortXtmProjection() throws IncorrectSorterDefinitionException, XTMListingProjectionPreparingException {
	if (!TextUtils.isEmpty(sorter.getColumnName())) {
	    int sortColumnNumber = XTMListingProjectionHelper.getColumnNumber(sorter.getColumnName(),
		    getResultProjection());
	    if (sortColumnNumber >= 0) {
		sort(sortColumnNumber);
	    } else {
		logger.info("No sort column in existing projection. Need to get it from database (column="
			+ sorter.getColumnName() + ").");
		prepareXtmProjectionFromProvider();

		if (!sorter.isProviderSort()) {
		    sortColumnNumber = XTMListingProjectionHelper
			    .getColumnNumber(sorter.getColumnName(), getResultProjection());
		    if (sortColumnNumber >= 0) {
			sort(sortColumnNumber);
		    } else {
			logger.info("No sort column in provided projection (column=" + sorter.getColumnName() + ").");
		    }
		}
	    }
	}
    }

    /**
     * Copies the lists so that sorting and paging the result do not reorder the input projection's
     * lists; the row arrays themselves are shared.
     */
    private void prepareResultProjection() {
        getResultProjection().setColumnNames(new ArrayList<String>(getXtmProjection().getColumnNames()));
        getResultProjection().setRows(new ArrayList<Object[]>(getXtmProjection().getRows()));
    }

    /**
     * Sends the first-column ids, the id column name, the sort column and both sort flags to the
     * provider. The joined projection replaces the copy made by prepareResultProjection. A null
     * provider raises the exception.
     */
    private void prepareXtmProjectionFromProvider() throws IncorrectSorterDefinitionException, XTMListingProjectionPreparingException {
	if (sorter.getXtmProjectionProvider() != null) {
	    List<Object> ids = getXTMProjectionIds();
	    XTMListingProjection xtmProjection = sorter
		    .getXtmProjectionProvider().getXTMProjection(ids, getXtmProjection().getColumnNames().get(0),
			    sorter.getColumnName(), sorter.isProviderSort(), sorter.isSortDown());

	    xtmProjection = combineProjections(getXtmProjection(), xtmProjection);

	    setResultProjection(xtmProjection);
	} else {
	    throw new IncorrectSorterDefinitionException("Incorrect xtm projection provider!");
	}
    }

    /**
     * The column names gain only the provider's second column name, while each joined row gets
     * every provider cell after its id, so names and cells line up when the provider returns two
     * columns. Rows [id, title] [3, "t"] and provider row [3, "d"] give [3, "t", "d"]. The
     * multimap keeps all rows per id, so a duplicated id yields one joined row per copy, and rows
     * without a provider row are left out. Column 0 on both sides must hold Long values or the
     * cast fails.
     */
    private XTMListingProjection combineProjections(XTMListingProjection xtmProjection,
	    XTMListingProjection resultXtmProjection) {
	List<String> newColumnNames = new ArrayList<String>(xtmProjection.getColumnNames());
	List<String> resultColumnNames = resultXtmProjection.getColumnNames();
	newColumnNames.add(resultColumnNames.get(1));

	List<Object[]> rows = xtmProjection.getRows();
	List<Object[]> resultRows = resultXtmProjection.getRows();

	Multimap<Long, Object[]> rowsByWorkflowId = ArrayListMultimap.create();

	for (Object[] objects : rows) {
	    Long workflowId = (Long) objects[0];
	    rowsByWorkflowId.put(workflowId, objects);
	}

	List<Object[]> newRows = new ArrayList<Object[]>();

	for (Iterator<Object[]> it = resultRows.iterator(); it.hasNext();) {

	    Object[] resultRow = it.next();
	    Long resultWorkflowId = (Long) resultRow[0];

	    Collection<Object[]> rowArrayCollection = rowsByWorkflowId.get(resultWorkflowId);

	    if (!(ArrayUtils.isEmpty(rowArrayCollection))) {
		for (Object[] rowArray : rowArrayCollection) {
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

	resultXtmProjection = new XTMListingProjection();
	resultXtmProjection.setColumnNames(newColumnNames);
	resultXtmProjection.setRows(newRows);

	return resultXtmProjection;
    }

    /**
     * The factory builds the comparator from the sorter and the column index, and the result's row
     * list is sorted in place.
     */
    private void sort(int sortColumnNumber) throws IncorrectSorterDefinitionException {
        Comparator<Object[]> rowsComparator = XTMListingProjectionComparatorFactory.getXTMListingProjectionComparator(
                sorter, sortColumnNumber);
        Collections.sort(getResultProjection().getRows(), rowsComparator);
    }

    /**
     * Pages only when a start or a length is set, and a negative start or length is ignored. With
     * 10 rows, start 8 and length 5 give 8..10, because 13 is not below 10. Start 3 and length 4
     * give 3..7. A start of 10 or more gives an empty page.
     */
    private void pageXtmProjection() {
        if (sorter.getDisplayStart() != null || sorter.getDisplayLength() != null) {
            int fromIndex = 0;
            int toIndex = getResultProjection().getRows().size();

            if (sorter.getDisplayStart() != null && sorter.getDisplayStart().intValue() >= 0) {
                if (sorter.getDisplayStart() >= toIndex) {
                    fromIndex = toIndex;
                } else {
                    fromIndex = sorter.getDisplayStart();
                }
            }

            if (sorter.getDisplayLength() != null && sorter.getDisplayLength().intValue() >= 0) {
                if ((fromIndex + sorter.getDisplayLength()) < toIndex) {
                    toIndex = fromIndex + sorter.getDisplayLength();
                }
            }

            // subList is a view backed by the copied row list, not a new list.
            getResultProjection().setRows(getResultProjection().getRows().subList(fromIndex, toIndex));
        }
    }
}
