/*
 * Captures the facts that decide which shortcuts ShortcutsConfigurationDTO.init forbids: editor
 * mode, metrics access, segment lock right and whether machine translation match info exists. It
 * reads them from the editor login data and the document manager. The constructor is private, so
 * instances come only from the two factories.
 */
package com.calrario.webapps.preparators.editor.configuration.shortcuts;

import com.calrario.tm2.document.IDocumentManager;
import com.calrario.webapps.preparators.editor.v2.EditorLoginDTO;
import com.calrario.webapps.preparators.editor.v2.EditorModeEnum;
import com.calrario.xtmcommon.configuration.to.MetricsAccessLevel;
import com.calrario.xtmcommon.tmapi.SegmentLockRightEnum;

public class ShortcutsRestrictionsProvider {

    private EditorModeEnum editorMode;
    private MetricsAccessLevel metricsAccessLevel;
    private SegmentLockRightEnum segmentLockRight;
    private boolean hasMachineTranslationMatchesInfo;

    private ShortcutsRestrictionsProvider() {
    }

    /**
     * Leaves the three enum fields null and the flag false. The metrics, locking and VE checks
     * compare against a specific constant, so on this instance they return false. Only
     * restrictMtMatchedNavigation returns true.
     */
    public static ShortcutsRestrictionsProvider createDefault() {
        return new ShortcutsRestrictionsProvider();
    }

    public static ShortcutsRestrictionsProvider create(EditorLoginDTO loginDTO, IDocumentManager docManager) {
        ShortcutsRestrictionsProvider instance = new ShortcutsRestrictionsProvider();
        instance.editorMode = loginDTO.getEditorMode();
        instance.metricsAccessLevel = loginDTO.getGeneralData().getUserGeneralData().getMetricsAccessLevel();
        instance.segmentLockRight = loginDTO.getGeneralData().getUserGeneralData().getSegmentLockRight();
        instance.hasMachineTranslationMatchesInfo = docManager.hasMachineTranslationMatchesInfo();

        return instance;
    }

    /**
     * Package-private checks, read by ShortcutsConfigurationDTO.init in the same package.
     */
    boolean restrictMetrics() {
        return metricsAccessLevel == MetricsAccessLevel.DISABLED;
    }

    boolean restrictSegmentLocking() {
        return segmentLockRight == SegmentLockRightEnum.SEGMENT_NONE;
    }

    boolean restrictForVE() {
        return editorMode == EditorModeEnum.VISUAL;
    }

    /**
     * Inverted: a document without machine translation match info leads to restriction.
     */
    boolean restrictMtMatchedNavigation() {
        return !hasMachineTranslationMatchesInfo;
    }
}
