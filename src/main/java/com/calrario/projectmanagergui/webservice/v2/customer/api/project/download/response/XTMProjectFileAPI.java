/*
 * Project file of a download response, named by its file descriptor. The URL and MTOM subclasses
 * add the content.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.download.response;

import com.calrario.projectmanagergui.webservice.v2.customer.api.common.XTMFileDescriptorAPI;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlType;

/**
 * Base of a downloaded project file.
 */
@XmlType(propOrder = {"fileDescriptor"})
public class XTMProjectFileAPI implements Serializable {

    /** The file. */
    private XTMFileDescriptorAPI fileDescriptor;

    public XTMProjectFileAPI() {
    }

    public XTMFileDescriptorAPI getFileDescriptor() {
        return fileDescriptor;
    }

    public void setFileDescriptor(XTMFileDescriptorAPI fileDescriptor) {
        this.fileDescriptor = fileDescriptor;
    }

    @Override
    public String toString() {
        return "XTMProjectFileAPI [fileDescriptor=" + fileDescriptor + "]";
    }
}
