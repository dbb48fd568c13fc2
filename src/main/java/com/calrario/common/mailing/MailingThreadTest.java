/*
 * Worker that runs every message through initialize and sendMessage with delivery switched off.
 */
package com.calrario.common.mailing;

/**
 * This is the test version of the mailing thread.
 */
public class MailingThreadTest extends MailingThread {
	
    // The test version never really sends messages:
    @Override
    protected boolean shouldSendEmail() {
        return false;
    }
}
