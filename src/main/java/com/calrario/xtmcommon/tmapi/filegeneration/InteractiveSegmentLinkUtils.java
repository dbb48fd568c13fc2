/*
 * Builds a link that opens a given segment in the editor: the project manager GUI link from the
 * registry, then "/activate-editor-segment.action", then the segment id as the sid query
 * parameter.
 */
package com.calrario.xtmcommon.tmapi.filegeneration;

import com.calrario.common.XTMLogger;
import com.calrario.common.exception.ExceptionUtil;
import com.calrario.xtmcommon.registry.BaseXTMRegistryHelpers;

/**
 * Contains common methods for interactive segment link generation.
 */
public class InteractiveSegmentLinkUtils {

    private static final XTMLogger logger = new XTMLogger(InteractiveSegmentLinkUtils.class);

    public static final String ACTIVATE_EDITOR_SEGMENT_ACTION = "activate-editor-segment.action";

    public static String getURLLink(String segmentId) {
        String pmLink = "";
        try {
            pmLink = BaseXTMRegistryHelpers.getLinksContextHelper().getProjectManagerGUILink();
        } catch (Exception e) {
            // If the registry lookup throws, only the stack trace is logged and pmLink stays
            // empty.
            logger.error(ExceptionUtil.getStackTrace(e));
        }
        // For link L and segment id 42 this gives "L/activate-editor-segment.action?sid=42". After
        // a failed lookup the result is the relative "/activate-editor-segment.action?sid=42".
        return pmLink + "/" + ACTIVATE_EDITOR_SEGMENT_ACTION + "?sid=" + segmentId;
    }

}
