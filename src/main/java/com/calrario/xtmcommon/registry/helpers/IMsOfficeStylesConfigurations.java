/*
 * Declares lookups for the PPTX, DOCX, XLSX and math style sub-contexts, each returned as a
 * configuration DOM provider.
 */
package com.calrario.xtmcommon.registry.helpers;

import com.calrario.xtmcommon.registry.helpers.extract.IConfigurationDomProvider;

public interface IMsOfficeStylesConfigurations {

    IConfigurationDomProvider findPptxStylesSubContext();

    IConfigurationDomProvider findDocxStylesSubContext();

    IConfigurationDomProvider findXlsxStylesSubContext();

    IConfigurationDomProvider findMathStylesSubContext();

}
