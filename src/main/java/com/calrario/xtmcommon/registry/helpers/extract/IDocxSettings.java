package com.calrario.xtmcommon.registry.helpers.extract;

/**
 * Important constants related to the docx extraction process.
 * 
 */
public interface IDocxSettings {

    /**
     * Return the maximum character width after which extra spaces convert into tab when used for padding.
     */
    int getCharacterWidthThreshold();

    /**
     * Returns the spacing threshold which allows distinguishing intentional spaces from spaces used for padding.
     */
    int getSpacingThreshold();

    /**
     * Returns the negative spacing threshold which allows distinguishing intentional spaces from spaces used for
     * padding.
     */
    int getNegativeSpacingThreshold();

}
