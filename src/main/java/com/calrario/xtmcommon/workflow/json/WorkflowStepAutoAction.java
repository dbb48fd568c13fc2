/*
 * Holds the settings of one automatic action of a workflow step: its kind, the TM approving
 * segment info and status, the XLIFF document status, and whether the XTM status is set to done.
 * Every field carries Gson's @Expose, so a Gson instance built to handle only exposed fields still
 * reads and writes all five. Apart from the default in getXtmStatusToDone, the class stores values
 * as given and checks nothing.
 */
package com.calrario.xtmcommon.workflow.json;

import com.google.gson.annotations.Expose;
import com.calrario.tmapi.XliffDocTranslationStatusEnum;
import com.calrario.tmapi.autoactions.AutoApprovingSegmentInfo;
import com.calrario.tmapi.autoactions.AutoApprovingSegmentStatus;

public class WorkflowStepAutoAction {

    @Expose
    private WorkflowStepAutoActionType type;

    @Expose
    private AutoApprovingSegmentInfo approvingSegmentInfo;

    @Expose
    private AutoApprovingSegmentStatus approvingSegmentStatus;

    @Expose
    private XliffDocTranslationStatusEnum xliffDocStatus;

    /**
     * Boxed so that a value missing from the JSON stays null; the getter reads null as true.
     */
    @Expose
    private Boolean xtmStatusToDone;


    public WorkflowStepAutoActionType getType() {
        return this.type;
    }

    public void setType(WorkflowStepAutoActionType type) {
        this.type = type;
    }

    public AutoApprovingSegmentInfo getApprovingSegmentInfo() {
        return this.approvingSegmentInfo;
    }

    public void setApprovingSegmentInfo(AutoApprovingSegmentInfo approvingSegmentInfo) {
        this.approvingSegmentInfo = approvingSegmentInfo;
    }

    public AutoApprovingSegmentStatus getApprovingSegmentStatus() {
        return this.approvingSegmentStatus;
    }

    public void setApprovingSegmentStatus(AutoApprovingSegmentStatus approvingSegmentStatus) {
        this.approvingSegmentStatus = approvingSegmentStatus;
    }

    public XliffDocTranslationStatusEnum getXliffDocStatus() {
        return this.xliffDocStatus;
    }

    public void setXliffDocStatus(XliffDocTranslationStatusEnum xliffDocStatus) {
        this.xliffDocStatus = xliffDocStatus;
    }

    public Boolean getXtmStatusToDone() {
        // Null means unset and is reported as true. toString prints the raw field, so it can show
        // null while this getter returns true.
        return xtmStatusToDone != null ? this.xtmStatusToDone : Boolean.TRUE;
    }

    public void setXtmStatusToDone(Boolean xtmStatusToDone) {
        this.xtmStatusToDone = xtmStatusToDone;
    }

    @Override
    public String toString() {
        // Prints the raw fields, not the getters, so an unset xtmStatusToDone shows as null here.
        StringBuilder builder = new StringBuilder();
        builder.append("WorkflowStepAutoAction [type=");
        builder.append(type);
        builder.append(", approvingSegmentInfo=");
        builder.append(approvingSegmentInfo);
        builder.append(", approvingSegmentStatus=");
        builder.append(approvingSegmentStatus);
        builder.append(", xliffDocStatus=");
        builder.append(xliffDocStatus);
        builder.append(", xtmStatusToDone=");
        builder.append(xtmStatusToDone);
        builder.append("]");
        return builder.toString();
    }

}
