/*
 * A listing as a table: the column names and the rows, each row an array with one value a
 * column, in the order of the column names.
 */
package com.calrario.xtmcommon.listingprojection.to;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class XTMListingProjection {

	private List<String> columnNames;

	private List<Object[]> rows;
}
