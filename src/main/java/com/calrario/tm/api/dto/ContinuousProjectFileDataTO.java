/*
 * Serializable transfer object that ties an XLIFF file id to a workflow instance id and a list of
 * workflow step reference names.
 */
package com.calrario.tm.api.dto;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class ContinuousProjectFileDataTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long xliffFileId;

    private Long workflowInstanceId;

    private List<String> workflowStepReferenceNames;

    public ContinuousProjectFileDataTO(final Long xliffFileId, final Long workflowInstanceId,
            final List<String> workflowStepReferenceNames) {
        this.xliffFileId = xliffFileId;
        this.workflowInstanceId = workflowInstanceId;
        // The list is stored as passed and not copied, so later changes by the caller show through
        // the getter.
        this.workflowStepReferenceNames = workflowStepReferenceNames;
    }

    /**
     * Leaves every field null.
     */
    public ContinuousProjectFileDataTO() {
    }

}
