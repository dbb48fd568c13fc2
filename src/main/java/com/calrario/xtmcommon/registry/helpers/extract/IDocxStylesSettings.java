package com.calrario.xtmcommon.registry.helpers.extract;

import com.calrario.common.collections.Tuple;

import java.util.List;

/**
 * Stores docx styles settings
 * 
 */
public interface IDocxStylesSettings {

    /**
     * Returns the not default style names to which the style must point to have semantic formatting. The names are
     * mapped to style id's, ex. - Not Default -> NotDefault, Title 1 -> title1
     */
    List<Tuple<String, String>> getNotDefaultStyleNames();

}
