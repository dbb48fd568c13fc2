/*
 * Lists the project file kinds a download can request; UPLOADED is the only one.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.download;

/**
 * Possible type of files to download for a Project
 */
public enum XTMDownloadProjectTypeEnum {
    UPLOADED
}
