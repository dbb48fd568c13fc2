/*
 * Provides SDLXLIFF extraction settings on top of the bilingual helper base class. Its only
 * override asks the inherited overload for the translated-segment match type with no default, in
 * contrast to the PO helper.
 */
package com.calrario.xtmcommon.registry.helpers.extract;

import com.calrario.common.cfg.MultiXMLConf;

/**
 * The extract multi sub context helper, that extracts SDLXLIFF specific properties.
 * 
 */
public class ExtractSdlxliffMultiSubContextHelper extends ExtractBilingualSubContextHelper {

  private static final long serialVersionUID = 1L;

  /**
   * Constructor. The multi xml conf needs to be set explicitly. This constructor is needed by IoC,
   * and can be used if the multi xml conf of this class is not known at initialization time.
   */
  public ExtractSdlxliffMultiSubContextHelper() {
    super();
  }

  /**
   * Constructor.
   * 
   * @param multiXMLConf
   *          the multi xml configuration.
   */
  public ExtractSdlxliffMultiSubContextHelper(final MultiXMLConf multiXMLConf) {
    super(multiXMLConf);
  }
  
  /**
   * Retrieves the type of match that is expected to import from the translated segment,
   * without a default value.
   * 
   * @return the type of segment to import when using tz task
   */
  public ExtractPoMultiSubContextHelper.TranslatedSegmentMatchType getTranslatedSegmentMatchType() {
    // Passes null as the fallback, so unlike the PO helper, which supplies UNMATCHED, this class
    // adds no default of its own.
    ExtractPoMultiSubContextHelper.TranslatedSegmentMatchType result = getTranslatedSegmentMatchType(null);
    return result;
  }  
}
