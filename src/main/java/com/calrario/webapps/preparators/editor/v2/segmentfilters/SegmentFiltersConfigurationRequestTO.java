/*
 * Immutable pairing of custom attributes info with segment filter obtaining restrictions, built
 * only through the static create methods because the constructor is private. The one-argument
 * create leaves customAttributesInfo null, so readers of getCustomAttributesInfo must cope with
 * null.
 */
package com.calrario.webapps.preparators.editor.v2.segmentfilters;

import com.calrario.tmapi.CustomAttributesInfoTO;

public class SegmentFiltersConfigurationRequestTO {

  private final CustomAttributesInfoTO customAttributesInfo;
  private final SegmentFiltersObtainingRestrictionsTO restrictions;

  private SegmentFiltersConfigurationRequestTO(CustomAttributesInfoTO customAttributesInfo,
      SegmentFiltersObtainingRestrictionsTO restrictions) {
    this.customAttributesInfo = customAttributesInfo;
    this.restrictions = restrictions;
  }

  public static SegmentFiltersConfigurationRequestTO create(CustomAttributesInfoTO customAttributesInfo,
      SegmentFiltersObtainingRestrictionsTO restrictions) {
    return new SegmentFiltersConfigurationRequestTO(customAttributesInfo, restrictions);
  }

  public static SegmentFiltersConfigurationRequestTO create(SegmentFiltersObtainingRestrictionsTO restrictions) {
    return new SegmentFiltersConfigurationRequestTO(null, restrictions);
  }

  public CustomAttributesInfoTO getCustomAttributesInfo() {
    return customAttributesInfo;
  }

  public SegmentFiltersObtainingRestrictionsTO getRestrictions() {
    return restrictions;
  }

  /**
   * Builds a bracketed name=value summary; each field appears through its own toString, or as
   * "null" when unset.
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append("SegmentFiltersConfigurationRequestTO [customAttributesInfo=");
    builder.append(customAttributesInfo);
    builder.append(", restrictions=");
    builder.append(restrictions);
    builder.append("]");
    return builder.toString();
  }
}
