/*
 * Read-only view of one table cell: its type, content text and class name.
 */
package com.calrario.common.html.table;

public interface ITableCell {

    String getType();

    String getContent();

    String getClassName();
}
