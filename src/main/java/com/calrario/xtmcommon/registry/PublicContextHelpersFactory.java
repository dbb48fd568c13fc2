/*
 * Gives callers the project manager and editor public helpers without a checked exception. Each
 * method hands the matching PublicContextHelpers factory to BaseContextHelpersFactory and returns
 * what it yields.
 */
package com.calrario.xtmcommon.registry;

import com.calrario.xtmcommon.registry.helpers.pub.EditorPublicContextHelper;
import com.calrario.xtmcommon.registry.helpers.pub.PmPublicContextHelper;

public class PublicContextHelpersFactory {

    public static PmPublicContextHelper getPmPublicContextHelper() {
        // The method reference throws ProcessorException, yet this method declares none, so
        // BaseContextHelpersFactory deals with that exception itself.
        PmPublicContextHelper pmPublicContextHelper = BaseContextHelpersFactory.getContextHelperThrowingUncheckedException(PublicContextHelpers::getPmPublicContextHelper);
        return pmPublicContextHelper;
    }

    public static EditorPublicContextHelper getEditorPublicContextHelper() {
        EditorPublicContextHelper editorPublicContextHelper = BaseContextHelpersFactory.getContextHelperThrowingUncheckedException(PublicContextHelpers::getEditorPublicContextHelper);
        return editorPublicContextHelper;
    }
}
