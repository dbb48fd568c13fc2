/*
 * Starts a mailing worker thread when the FIFO queue notifies its observer. The observer owns one
 * WorkingThread, a MailingThread by default. update gives the thread the queue and starts it, but
 * only while the thread is not alive.
 */
package com.calrario.common.mailing;

import com.calrario.common.fifo.IFifoObserver;
import com.calrario.common.fifo.IFifoQueue;
import com.calrario.common.fifo.internal.WorkingThread;

/**
 * This class represents Observer that creates and starts the mailing thread
 * when something comes to the message queue.
 */
public class MailingFifoObserver implements IFifoObserver {

    /**
     * Creates the observer with a default MailingThread that will
     * process the queue.
     */
    public MailingFifoObserver() {
        // Supplied when no specific worker is passed in; the other constructor lets a subclass
        // such as MailingThreadTest be used instead.
        mailer = new MailingThread();
    }

    /**
     * Parameters contain the thread of type WorkingThread that will
     * process the queue.
     * 
     * @param mailer
     */
    public MailingFifoObserver(WorkingThread mailer) {
        this.mailer = mailer;
    }

    /**
     * The method that starts the thread if it is not started and sets
     * the queue.
     * 
     * @param queue used to update mailer thread
     */
    @Override
    public void update(IFifoQueue queue) {
        // Take over the mailing queue and start mailing:
        if (!mailer.isAlive()) {
            // The queue is set before start so it is in place when the thread begins running;
            // notifications that arrive while the thread is alive leave it untouched.
            mailer.setQueue(queue);
            mailer.start();
        }
    }

    // Holds reference to the mailing thread:
    private WorkingThread mailer;
}
