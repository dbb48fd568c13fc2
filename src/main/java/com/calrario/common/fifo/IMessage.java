/*
 * Contract for a queued mail task: initialize prepares it and can fail with a preparation or
 * inactive-state exception, then sendMessage sends it, synchronously or not.
 */
package com.calrario.common.fifo;

import com.calrario.common.mailing.exceptions.MailNotActiveException;
import com.calrario.common.mailing.exceptions.MailPrepareException;
import com.calrario.common.mailing.exceptions.MailingNotActiveException;

public interface IMessage {
    void initialize() throws MailPrepareException, MailingNotActiveException, MailNotActiveException;

    void sendMessage(boolean synchronous) throws MailPrepareException;
}
