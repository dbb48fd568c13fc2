/*
 * Task types for changing a workflow, each holding the set of editor settings under which it may
 * run. canExecuteTask checks the given setting against that set. FINISH runs under FINISH_ONLY or
 * FINISH_REJECT, REJECT only under FINISH_REJECT, and AUTO only under AUTO, while DISABLED permits
 * no task.
 */
package com.calrario.xtmcommon.editorapi;

import com.google.common.collect.Sets;

import java.util.Set;

public enum WorkflowChangeTaskTypeEnum {

    AUTO(Sets.newHashSet(WorkflowRejectFinishOptionsEnum.AUTO)),
    FINISH(Sets.newHashSet(WorkflowRejectFinishOptionsEnum.FINISH_ONLY, WorkflowRejectFinishOptionsEnum.FINISH_REJECT)),
    REJECT(Sets.newHashSet(WorkflowRejectFinishOptionsEnum.FINISH_REJECT));

    private Set<WorkflowRejectFinishOptionsEnum> allowedSettings;

    WorkflowChangeTaskTypeEnum(Set<WorkflowRejectFinishOptionsEnum> allowedSettings) {
        this.allowedSettings = allowedSettings;
    }

    /**
     * A null setting is not in any set, so it gives false.
     */
    public boolean canExecuteTask(WorkflowRejectFinishOptionsEnum editorSetting) {
        return allowedSettings.contains(editorSetting);
    }

}
