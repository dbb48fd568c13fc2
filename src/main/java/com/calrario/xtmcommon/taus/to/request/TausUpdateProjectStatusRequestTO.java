/*
 * Mutable request that pairs a project, given by numeric id and/or key, with a
 * TausProjectStatusEnum status. The three setters are independent, and all fields start null. The
 * project getters satisfy HasProjectId and HasProjectKey.
 */
package com.calrario.xtmcommon.taus.to.request;

import com.calrario.xtmcommon.taus.TausProjectStatusEnum;

public class TausUpdateProjectStatusRequestTO implements HasProjectId, HasProjectKey {

    private Integer projectId;

    private String projectKey;

    private TausProjectStatusEnum status;

    public TausUpdateProjectStatusRequestTO() {

    }

    @Override
    public Integer getProjectId() {

        return this.projectId;
    }

    public void setProjectId(Integer projectId) {

        this.projectId = projectId;
    }

    @Override
    public String getProjectKey() {

        return this.projectKey;
    }

    public void setProjectKey(String projectKey) {

        this.projectKey = projectKey;

    }

    public TausProjectStatusEnum getStatus() {

        return this.status;
    }

    public void setStatus(TausProjectStatusEnum status) {

        this.status = status;
    }

    /**
     * Unlike the other request objects here, this concatenates every field whether or not it is
     * null, so unset fields appear as null. For example, it may return
     * "TausUpdateProjectStatusRequestTO [projectId=null, projectKey=K, status=null]".
     */
    @Override
    public String toString() {

        return "TausUpdateProjectStatusRequestTO [" + "projectId=" + this.projectId + ", projectKey=" + this.projectKey
            + ", status=" + this.status + "]";
    }

}
