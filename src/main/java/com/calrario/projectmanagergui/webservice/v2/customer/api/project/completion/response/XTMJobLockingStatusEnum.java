/*
 * Enumerates job locking states; LOCKED is its only constant.
 */
package com.calrario.projectmanagergui.webservice.v2.customer.api.project.completion.response;

public enum XTMJobLockingStatusEnum {

    LOCKED
}
