/*
 * A generic table row made of an identifier, an optional CSS class and a set of cells of type T.
 * The set passed in is stored as given and returned by getTuples, so its implementation decides
 * cell order and duplicates. The other constructors use an empty insertion-ordered LinkedHashSet,
 * and the no-argument one uses an empty identifier.
 */
package com.calrario.common.tableTOs;

import java.util.LinkedHashSet;
import java.util.Set;

public class TableRowItemTO<T extends TableItemTO>
{

    private final Set<T> tuples;
    private final String identifier;
    private String cssClass;

    public TableRowItemTO() {
        this("", new LinkedHashSet<T>());
    }

    public TableRowItemTO(String identifier) {
        this(identifier, new LinkedHashSet<T>());
    }

    public TableRowItemTO(String identifier, Set<T> initialTuples)
    {
        this.tuples = initialTuples;
        this.identifier = identifier;
    }

    public Set<T> getTuples() {
        return tuples;
    }

    public void addTableItem(T item) {
        this.tuples.add(item);
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getCssClass() {
        return cssClass;
    }

    public void setCssClass(String cssClass) {
        this.cssClass = cssClass;
    }
}
