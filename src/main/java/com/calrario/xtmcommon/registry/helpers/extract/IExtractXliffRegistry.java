/*
 * Declares the XLIFF settings that ExtractXlfMultiSubContextHelper implements.
 */
package com.calrario.xtmcommon.registry.helpers.extract;

public interface IExtractXliffRegistry {

    ExtractXlfMultiSubContextHelper.TranslateNoAction getTranslateNoAction();

    boolean getDefaultCanResegmentDecision();

    boolean protectedMrkIsNotTranslatable();
}
