package com.calrario.common.mailing;

import com.calrario.common.fifo.internal.FifoQueue;

/**
 * The queue for mails.
 */
public class MailingQueue extends FifoQueue {
}
