/*
 * Carries one child project's id, key, assigned user, type and parent id, plus the parent project
 * and workflow step pairs it sits under, for serialized transfer. Lombok's @Data supplies the
 * accessors, equals and hashCode, while toString is written by hand and takes the place of the
 * generated one.
 */
package com.calrario.tm.api.dto.taus;

import com.calrario.common.text.SerializationUtils;
import com.calrario.xtmcommon.taus.TausChildProjectTypeTOEnum;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class TausChildProjectTO implements Serializable {

    /** @see Serializable */
	private static final long serialVersionUID = 1L;

	/** Project identifier */
	private Integer projectId;

	/** Project key */
	private String projectKey;

	/** Assigned user id */
	private Long assignedUserId;

	/** List of parent project identifiers and workflow step pairs */
	private List<TausParentProjectStepTO> parentProjectsWithSteps;
	/** Project type */
	private TausChildProjectTypeTOEnum type;
	/** Parent project id */
	private Integer parentProjectId;


    @Override
    public String toString() {
        // parentProjectsWithSteps is written in reduced size to keep the output short
        StringBuilder builder = new StringBuilder();
        builder.append("TausChildProjectTO [projectId=");
        builder.append(projectId);
        builder.append(", projectKey=");
        builder.append(projectKey);
        builder.append(", assignedUserId=");
        builder.append(assignedUserId);
        builder.append(", parentProjectsWithSteps=");
        // The list goes through SerializationUtils with a limit of 3 instead of its own toString,
        // while every other field is appended as is, so nulls print as null.
        builder.append(SerializationUtils.serializeCollectionWithReducedSize(parentProjectsWithSteps, 3));
        builder.append(", type=");
        builder.append(type);
        builder.append(", parentProjectId=");
        builder.append(parentProjectId);
        builder.append("]");
        return builder.toString();
    }
}
