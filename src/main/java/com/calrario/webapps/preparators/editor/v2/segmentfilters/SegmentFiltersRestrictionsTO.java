/*
 * Holds whether machine translation match information is present. create reads the flag from an
 * IDocumentManager, and createDefault sets it to true. Unlike the obtaining-restrictions holder,
 * the flag stays changeable through its public setter after creation.
 */
package com.calrario.webapps.preparators.editor.v2.segmentfilters;

import com.calrario.tm2.document.IDocumentManager;

/**
 * Class containing information about different API restrictions for segment filters.
 */
public class SegmentFiltersRestrictionsTO {

  private boolean hasMachineTranslationMatchesInfo;

  private SegmentFiltersRestrictionsTO( boolean hasMachineTranslationMatchesInfo ) {
    setHasMachineTranslationMatchesInfo( hasMachineTranslationMatchesInfo );
  }

  /**
   * docManager must not be null. The flag is read once here, so later changes in the manager do
   * not show up in this object.
   */
  public static SegmentFiltersRestrictionsTO create( IDocumentManager docManager ) {
    return new SegmentFiltersRestrictionsTO( docManager.hasMachineTranslationMatchesInfo() );
  }

  /** Should be used only when actual params can not be obtained. */
  public static SegmentFiltersRestrictionsTO createDefault() {
    // Uses true, the same value create gives when the document manager reports that the
    // information is present.
    return new SegmentFiltersRestrictionsTO( true );
  }

  public boolean isHasMachineTranslationMatchesInfo() {
    return hasMachineTranslationMatchesInfo;
  }

  public void setHasMachineTranslationMatchesInfo( boolean hasMachineTranslationMatchesInfo ) {
    this.hasMachineTranslationMatchesInfo = hasMachineTranslationMatchesInfo;
  }
}
