/*
 * Reports the completion status of one project file, with an optional free-text message, as
 * XTMJobFileStatusResponseAPI does for a job file.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.completion.response;

import com.calrario.projectmanagergui.webservice.v2.customer.api.common.XTMFileDescriptorAPI;
import com.calrario.projectmanagergui.webservice.v2.customer.api.common.XTMProjectDescriptorAPI;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlType;

/**
 * Completion status of a project file.
 */
@XmlType(propOrder = {"fileDescriptor", "message", "projectDescriptor", "status"})
public class XTMProjectFileStatusResponseAPI implements Serializable {

    /** The project of the file. */
    private XTMProjectDescriptorAPI projectDescriptor;

    /** The file. */
    private XTMFileDescriptorAPI fileDescriptor;

    /** Completion status of the file. */
    private XTM_JOB_FILE_COMPLETION_STATUS status;

    /** Free text that goes with the status. */
    private String message;

    public XTMProjectFileStatusResponseAPI() {
    }

    public XTMProjectDescriptorAPI getProjectDescriptor() {
        return projectDescriptor;
    }

    public void setProjectDescriptor(XTMProjectDescriptorAPI projectDescriptor) {
        this.projectDescriptor = projectDescriptor;
    }

    public XTMFileDescriptorAPI getFileDescriptor() {
        return fileDescriptor;
    }

    public void setFileDescriptor(XTMFileDescriptorAPI fileDescriptor) {
        this.fileDescriptor = fileDescriptor;
    }

    public XTM_JOB_FILE_COMPLETION_STATUS getStatus() {
        return status;
    }

    public void setStatus(XTM_JOB_FILE_COMPLETION_STATUS status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "XTMProjectFileStatusResponseAPI [projectDescriptor=" + projectDescriptor
                + ", fileDescriptor=" + fileDescriptor + ", status=" + status + ", message=" + message + "]";
    }
}
