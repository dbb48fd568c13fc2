/*
 * Processes each queued message by initializing it and then sending it, passing a flag that says
 * whether delivery really happens. Failures are logged according to their kind and rethrown to
 * WorkingThread, which then calls handleException or handleSuccess. Subclasses override
 * shouldSendEmail to run the same steps without delivery.
 */
package com.calrario.common.mailing;

import com.calrario.common.XTMLogger;
import com.calrario.common.fifo.IMessage;
import com.calrario.common.fifo.internal.WorkingThread;
import com.calrario.common.mailing.exceptions.MailNotActiveException;
import com.calrario.common.mailing.exceptions.MailPrepareException;
import com.calrario.common.mailing.exceptions.MailingNotActiveException;

/**
 * This class represents the thread that sends the mails.
 */
public class MailingThread extends WorkingThread {

    /* (non-Java-doc)
     * @see com.calrario.common.fifo.internal.WorkingThread#doAction(com.calrario.common.fifo.IMessage)
     */
    @Override
    protected void doAction(IMessage action) throws Exception {
        try {
        	// initialize always runs before sendMessage; with delivery off the message is still
        	// sent through sendMessage with a false flag rather than skipped.
        	action.initialize();
            // The test version of the MailingThread overrides shouldSendEmail();
            // in this original version always send the mail:
        	boolean shouldSendEmail = shouldSendEmail();
            action.sendMessage(shouldSendEmail);
        } catch (MailPrepareException e) {
            // Preparation failures are rethrown without logging here, and the two "not active"
            // cases are logged only at info level. Any other exception is logged as an error with
            // the message class name. All of them are rethrown, so WorkingThread still sees the
            // failure.
            throw e;
        } catch (MailNotActiveException e) {
            logger.info(e.getMessage());
            throw e;
        } catch (MailingNotActiveException e) {
            logger.info(e.getMessage());
            throw e;
        } catch (Exception e) {
            logger.error("Error while sending mail message - " + action.getClass().getSimpleName() + ": " + e.getMessage(), e);
            throw e;
        }
    }

    // This method defines whether we have to really send emails:
    protected boolean shouldSendEmail() {
        return true;
    }

    /* (non-Java-doc)
     * @see com.calrario.common.fifo.internal.WorkingThread#handleException(com.calrario.common.fifo.IMessage,
     * java.lang.Exception)
     */
    @Override
    protected void handleException(IMessage message, Exception e) {
    	// Log error to logger:
        logger.error(message, e);
    }

    /**
     * Called for messages whose action completed; the message object itself is what gets logged.
     */
    @Override
    protected void handleSuccess(IMessage message) {
    	// Log success to logger:
        logger.info(message);
    }

    // Holds reference to the logging facility:
    private static final XTMLogger logger = new XTMLogger(MailingThread.class);
}
