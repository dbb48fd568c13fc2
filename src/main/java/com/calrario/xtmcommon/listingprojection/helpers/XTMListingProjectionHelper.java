package com.calrario.xtmcommon.listingprojection.helpers;

import com.calrario.common.text.TextCompareUtils;
import com.calrario.xtmcommon.listingprojection.to.XTMListingProjection;

import java.util.ArrayList;
import java.util.List;

/**
 * Static helpers for reading rows whose first column is the id.
 */
public abstract class XTMListingProjectionHelper {
  /**
   * IDs are stored in the first column of the projection. Obtain these IDs.
   * 
   * @param xtmProjection
   * @return Object IDs from projection. Format: [[idObj]], not required check all IDs for same type
   */
  public static List<Object> obtainIDs(XTMListingProjection xtmProjection) {
    List<Object> resultIDs = new ArrayList<Object>();
    if (xtmProjection != null && xtmProjection.getRows() != null) {
      for (Object[] row : xtmProjection.getRows()) {
        // A row with no columns throws ArrayIndexOutOfBoundsException.
        resultIDs.add(row[0]);
      }
    }
    return resultIDs;
  }

  /**
   * IDs are stored in the first column of the list of Object[]. Obtain these IDs.
   * 
   * @param rows
   * @return Object IDs from projection. Format: [[idObj]], not required check all IDs for same type
   */
  public static List<Object> obtainIDs(List<Object[]> rows) {
    List<Object> resultIDs = new ArrayList<Object>();
    if (rows != null) {
      for (Object[] row : rows) {
        resultIDs.add(row[0]);
      }
    }
    return resultIDs;
  }

  /**
   * Obtain all values from columnName on xtmProjection
   * 
   * @param columnName
   * @param xtmProjection
   * @return Object values from column
   */
  public static List<Object> obtainProjectionValues(String columnName, XTMListingProjection xtmProjection) {
    List<Object> resultValues = new ArrayList<Object>();
    Object value = null;
    if (xtmProjection != null && xtmProjection.getRows() != null) {
      // A missing column gives an empty list, not an exception.
      int columnNumber = getColumnNumber(columnName, xtmProjection);
      if (columnNumber >= 0) {
        for (Object[] row : xtmProjection.getRows()) {
          value = row[columnNumber];
          resultValues.add(value);
        }
      }
    }
    return resultValues;
  }

  /**
   * Obtain column number by columnName. If not found in xtmProjection - return -1
   * 
   * @param columnName
   * @param xtmProjection
   * @return
   */
  public static int getColumnNumber(String columnName, XTMListingProjection xtmProjection) {
    // Throws on a null projection or column list; the first match wins when column names repeat.
    String name = "";
    int index = -1;
    for (int i = 0; i < xtmProjection.getColumnNames().size(); i++) {
      name = xtmProjection.getColumnNames().get(i);
      if (TextCompareUtils.equals(name, columnName)) {
        index = i;
        break;
      }
    }
    return index;
  }

  /**
   * Obtain IDs from a projection whose rows hold the IDs themselves.
   * 
   * @param xtmProjection
   * @return
   */
  public static List<Object> obtainSingleIDs(XTMListingProjection xtmProjection) {
    List<Object> resultIDs = new ArrayList<Object>();
    if (xtmProjection != null && xtmProjection.getRows() != null) {
      for (int i = 0; i < xtmProjection.getRows().size(); i++) {
        // Each row is added as a whole, so it is the id itself only when rows are not Object[]
        // arrays.
        Object id = xtmProjection.getRows().get(i);
        resultIDs.add(id);
      }
    }
    return resultIDs;
  }
}
