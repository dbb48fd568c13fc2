/*
 * HistoryLogger attaches this filter to every root appender, so any event whose level has syslog
 * equivalent 8 is denied there and all others pass on to later filters.
 */
package com.calrario.common.log4j.history;

import org.apache.log4j.spi.Filter;
import org.apache.log4j.spi.LoggingEvent;

/**
 * Filter used to reject events defined in HistoryLevel.
 * 
 *
 */
public class HistoryLoggerFilter extends Filter {

    /**
     * @param event
     *            a LoggingEvent
     * @return -1 if the event has a HistoryLevel (syslog equivalent 8), 0 otherwise
     */
    @Override
    public int decide(final LoggingEvent event) {
        int result = 0;

        if (event.getLevel().getSyslogEquivalent() == 8) {
            result = -1;
        }

        return result;
    }

}
