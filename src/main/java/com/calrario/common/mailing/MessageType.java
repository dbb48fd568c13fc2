/*
 * Lists the kinds of mail message; the annotation declares the enum safe for use across threads.
 */
package com.calrario.common.mailing;

import org.apache.http.annotation.Contract;
import org.apache.http.annotation.ThreadingBehavior;

/**
 * Message types.
 */
@Contract(threading = ThreadingBehavior.SAFE)
public enum MessageType {

    ASSIGN, UNASSIGN, NEW_ACCOUNT, USER_ACTIVITIES

}
