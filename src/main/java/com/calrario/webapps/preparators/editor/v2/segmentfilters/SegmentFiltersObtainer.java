/*
 * Base for segment-filter loaders. A subclass fills the shared filters list and may pass it
 * through prepareCustomAttributesFilters, where a CustomAttributesSegmentFiltersPreparator
 * processes it against the profile's attributes. The subclass then calls
 * prepareFiltersForInterface, which builds groupedFilters for display. Grouping runs the
 * subclass's additionalCheck and its interface details preparator on every filter, then files a
 * light copy into favourites, custom attributes or other. filters must be set before
 * prepareFiltersForInterface runs, and getGroupedFilters returns null until it has run.
 */
package com.calrario.webapps.preparators.editor.v2.segmentfilters;

import com.google.common.collect.Lists;
import com.calrario.common.XTMLogger;
import com.calrario.l10n.IMessages;
import com.calrario.tmapi.CustomAttributesInfoTO;
import com.calrario.tmapi.segmentfilters.SegmentFilterTO;
import com.calrario.tmapi.segmentfilters.SegmentFilterType;
import com.calrario.tmapi.segmentfilters.SegmentFilterUserActivityEnum;
import com.calrario.tmapi.segmentfilters.SegmentFiltersConstants;
import com.calrario.webappcommon.utilities.GeneralClass;
import com.calrario.webapps.preparators.editor.v2.segmentfilters.tos.SegmentFiltersGroupTO;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Abstract class providing a basic functionality to obtain segment filters
 * and prepare them to be show in the interface.
 */
public abstract class SegmentFiltersObtainer extends GeneralClass
    implements SegmentFiltersConstants {

  private static XTMLogger logger = new XTMLogger( SegmentFiltersObtainer.class );

  /** The filters. */
  protected List<SegmentFilterTO> filters;

  /** The grouped filters. */
  protected List<SegmentFiltersGroupTO> groupedFilters;

  /**
   * Both values are kept only to hand them to each CustomAttributesSegmentFiltersPreparator this
   * class creates.
   */
  private CustomAttributesInfoTO customAttributesConf;
  private Map<String, Set<String>> availableCustomAttributes;

  /** Creates the instance.
   * 
   * @param customAttributesConf
   * @param locale */
  protected SegmentFiltersObtainer( CustomAttributesInfoTO customAttributesConf,
      Map<String, Set<String>> availableCustomAttributes, IMessages locale ) {
    setCalraRioLocale( locale );
    this.customAttributesConf = customAttributesConf;
    this.availableCustomAttributes = availableCustomAttributes;
  }

  /** Prepares segment filters that are related to custom attributes.
   * 
   * @param customAttributesFromProfile the custom attributes from profile */
  protected void prepareCustomAttributesFilters(
      Map<String, Set<String>> customAttributesFromProfile ) {

    // A new preparator is built on every call and is given the shared filters list, so whatever it
    // does to that list is what prepareFiltersForInterface later groups.
    CustomAttributesSegmentFiltersPreparator preparator =
        new CustomAttributesSegmentFiltersPreparator( customAttributesConf,
            availableCustomAttributes );
    preparator.process( filters, customAttributesFromProfile );
  }

  /** Prepares segment filters for interface, including group preparation and adding additional
   * values. */
  protected void prepareFiltersForInterface() {
    // Group titles are looked up through getMessage under the SEGMENTFILTERS section, while the
    // enum constant names the group independently of the displayed text.
    SegmentFiltersGroupTO favouriteFilters = SegmentFiltersGroupTO.createForSingle(
        getMessage( "SEGMENTFILTERS", "SEGMENT_FILTERS_FAVOURITE_GROUP" ),
        SegmentFiltersGroupTO.SegmentFiltersGroupName.FAVOURITES );
    SegmentFiltersGroupTO customAttrFilters = SegmentFiltersGroupTO.createForSingle(
        getMessage( "SEGMENTFILTERS", "SEGMENT_FILTERS_CUSTOM_ATTRIBUTE_GROUP" ),
        SegmentFiltersGroupTO.SegmentFiltersGroupName.CUSTOM_ATTRIBUTES );
    SegmentFiltersGroupTO otherFilters = SegmentFiltersGroupTO.createForSingle(
        getMessage( "SEGMENTFILTERS", "SEGMENT_FILTERS_OTHERS_GROUP" ),
        SegmentFiltersGroupTO.SegmentFiltersGroupName.OTHER );

    // The list order sets the display order: favourites, custom attributes, then others. The
    // groups are placed in the list before they are filled and are filled through the same
    // references; any group left with no items is removed at the end.
    groupedFilters = Lists
        .newArrayList( favouriteFilters, customAttrFilters, otherFilters );

    SegmentFilterInterfaceDetailsPreparator interfaceDetailsPreparator =
        obtainInterfaceDetailsPreparatorInstance();
    // The check and the details preparation run on the full filter before the light copy is taken,
    // so anything they set in its additional data reaches the copy.
    for ( SegmentFilterTO filter : filters ) {
      additionalCheck( filter );
      interfaceDetailsPreparator.process( filter );
      SegmentFilterTO filterLight =
          new SegmentFilterTO( filter.getFilterDefId(), filter.getName(),
              filter.getAdditionalData() );
      // Favourite status wins: a favourite custom-attribute filter goes only to favourites, never
      // also to the custom attributes group.
      if ( filter.getUserActivity() == SegmentFilterUserActivityEnum.FAVOURITE ) {
        favouriteFilters.addItem( filterLight );
      } else if ( filter.getFilterType() == SegmentFilterType.CUSTOM_ATTRIBUTE_FILTER ) {
        customAttrFilters.addItem( filterLight );
      } else {
        otherFilters.addItem( filterLight );
      }
    }
    // remove empty groups
    groupedFilters.removeIf( group -> group.getItems().size() == 0 );
  }

  /** Obtain interface details preparator instance.
   * 
   * @return the segment filter interface details preparator */
  protected abstract SegmentFilterInterfaceDetailsPreparator obtainInterfaceDetailsPreparatorInstance();

  /** Performs additional checks on filters.
   * 
   * @param filter the segment filter to be checked */
  protected abstract void additionalCheck( SegmentFilterTO filter );

  /** Gets the grouped filters. */
  public List<SegmentFiltersGroupTO> getGroupedFilters() {
    // Returns the field itself, which is null before prepareFiltersForInterface has run.
    return groupedFilters;
  }

}
