/*
 * Immutable holder of one flag that tells filter obtaining whether every segment filter except the
 * repetitions filter is to be restricted. It can be built only through create, and toString
 * renders the class name with the flag in brackets.
 */
package com.calrario.webapps.preparators.editor.v2.segmentfilters;

/**
 * Class containing information about restrictions on segment filters.
 */
public class SegmentFiltersObtainingRestrictionsTO {

  /**
   * Final and set once by the private constructor, so an instance never changes after create
   * returns it.
   */
  private final boolean restrictAllExceptRepeatsFilter;

  private SegmentFiltersObtainingRestrictionsTO( boolean restrictAllExceptRepeatsFilter ) {
    this.restrictAllExceptRepeatsFilter = restrictAllExceptRepeatsFilter;
  }

  public static SegmentFiltersObtainingRestrictionsTO create( boolean restrictAllExceptRepeatsFilter ) {
    return new SegmentFiltersObtainingRestrictionsTO( restrictAllExceptRepeatsFilter );
  }

  /** Indicates if all segment filters except repetitions filter must
   * be restricted by given restrictions. */
  public boolean restrictAllExceptRepeatsFilter() {
    return restrictAllExceptRepeatsFilter;
  }

  /* (non-Javadoc)
   * 
   * @see java.lang.Object#toString() */
  @Override
  public String toString() {
    // Example: create(true).toString() gives "SegmentFiltersObtainingRestrictionsTO
    // [restrictAllExceptRepeatsFilter=true]".
    StringBuilder builder = new StringBuilder();
    builder.append( "SegmentFiltersObtainingRestrictionsTO [restrictAllExceptRepeatsFilter=" );
    builder.append( restrictAllExceptRepeatsFilter );
    builder.append( "]" );
    return builder.toString();
  }
}
