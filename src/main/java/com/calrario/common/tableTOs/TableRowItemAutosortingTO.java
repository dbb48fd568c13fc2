/*
 * A table row that can be ordered against other rows by positionOrder and then by identifier. Its
 * cells are held in a TreeSet, kept in TableItemTO's natural order, or in a LinkedHashSet, kept in
 * insertion order. The private constructor means getInstance is the only place that choice is
 * made.
 */
package com.calrario.common.tableTOs;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.TreeSet;

public class TableRowItemAutosortingTO extends TableRowItemTO<TableItemTO> implements Comparable<TableRowItemAutosortingTO> {

    public static final int HEADER_ELEMENT = 0;
    public static final int GENERAL_ELEMENT = 1;
    public static final int VALUE_ELEMENT = 2;

    private final int positionOrder;

    /**
     * With sortColumns true, adding a cell relies on TableItemTO's natural ordering, and cells
     * that compare as equal are kept only once.
     */
    public static TableRowItemAutosortingTO getInstance(int positionOrder, String identifier, boolean sortColumns) {
        if (sortColumns) {
            return new TableRowItemAutosortingTO(positionOrder, identifier, new TreeSet<TableItemTO>());
        } else {
            return new TableRowItemAutosortingTO(positionOrder, identifier, new LinkedHashSet<>());
        }
    }

    private TableRowItemAutosortingTO(int positionOrder, String identifier, Set<TableItemTO> initialTuples) {
        super(identifier, initialTuples);
        this.positionOrder = positionOrder;
    }

    @Override
    public int compareTo(TableRowItemAutosortingTO o) {

        // A null argument compares as equal instead of throwing.
        if (o == null) {
            return 0;
        }

        // compare position orders
        if (positionOrder != o.getPositionOrder()) {
            // For example, positions 1 and 2 give -1, so the first row sorts earlier. When either
            // identifier is null, rows with equal positions compare as 0, and a sorted set of rows
            // would treat them as duplicates.
            return positionOrder - o.getPositionOrder();
        } else {
            if (getIdentifier() != null && o.getIdentifier() != null) {
                return getIdentifier().compareTo(o.getIdentifier());
            } else {
                return 0;
            }
        }
    }

    public int getPositionOrder() {
        return positionOrder;
    }

}
