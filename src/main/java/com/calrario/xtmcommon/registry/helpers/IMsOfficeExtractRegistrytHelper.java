/*
 * Combines the extract-registry, DOCX settings and MS Office styles contracts, and adds lookups
 * for the HTML, HTML-XML and XLSX sub-contexts along with a check for an XLSX context.
 */
package com.calrario.xtmcommon.registry.helpers;

import com.calrario.xtmcommon.registry.helpers.extract.ExtractDocxMultiSubContextHelper;
import com.calrario.xtmcommon.registry.helpers.extract.ExtractHTMLMultiSubContextHelper;
import com.calrario.xtmcommon.registry.helpers.extract.ExtractHTMLXMLMultiSubContextHelper;
import com.calrario.xtmcommon.registry.helpers.extract.ExtractMSOfficeMultiSubContextHelper;
import com.calrario.xtmcommon.registry.helpers.extract.IExtractXlsxRegistry;

public interface IMsOfficeExtractRegistrytHelper extends IExtractRegistryHelper, IExtractDocxRegistrySettingsProvider, IMsOfficeStylesConfigurations{
    
    ExtractHTMLMultiSubContextHelper findHTMLSubContext();

    ExtractHTMLXMLMultiSubContextHelper findHTMLXMLSubContext();
    
    /**
     * These overrides narrow the return types to the concrete MS Office and DOCX helpers, so
     * callers of this interface need no cast.
     */
    @Override
    ExtractMSOfficeMultiSubContextHelper findMSOfficeSubContext();
    
    @Override
    ExtractDocxMultiSubContextHelper findDocxSubContext();
    
    IExtractXlsxRegistry findXLSXSubContext();

    boolean hasXlsxContext();

}
