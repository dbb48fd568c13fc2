/*
 * Maps each place machine translation may run to two flags, one for the editor and one for
 * analysis, with OFFLINE setting both to false.
 */
package com.calrario.tm.api.dto.machinetranslation;

public enum MachineTranslationRunOptionEnum {
    IN_EDITOR(true, false),
    IN_ANALYSIS(false, true),
    IN_EDITOR_AND_ANALYSIS(true, true),
    OFFLINE(false, false);

    private boolean runInEditor;

    private boolean runInAnalysis;

    MachineTranslationRunOptionEnum(boolean runInEditor, boolean runInAnalysis) {
        this.runInEditor = runInEditor;
        this.runInAnalysis = runInAnalysis;
    }

    public boolean isRunInEditor() {
        return runInEditor;
    }

    public boolean isRunInAnalysis() {
        return runInAnalysis;
    }

    /**
     * Editor only: isRunInEditor is true and isRunInAnalysis is false.
     */
    public static MachineTranslationRunOptionEnum getDefault(){
        return IN_EDITOR;
    }
}
