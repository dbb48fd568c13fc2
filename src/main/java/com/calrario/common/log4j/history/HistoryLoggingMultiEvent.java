/*
 * A log4j LoggingEvent with an empty message that carries a batch of HistoryLoggingEvents, so
 * HistoryLogger can pass up to 100 rows to the appenders in one callAppenders call. The list is
 * kept by reference, so add, and any change the caller makes to the list, are seen by appenders.
 */
package com.calrario.common.log4j.history;

import java.util.List;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;
import org.apache.log4j.spi.LoggingEvent;

/**
 * Logging Event used for multiple history logging. It stores file path information as well.
 * 
 *
 */
public class HistoryLoggingMultiEvent extends LoggingEvent {

    /**
     * grouped history events.
     */
    private final List<HistoryLoggingEvent> events;

    /**
     * @param fqnOfCategoryClass
     *            fqNameOfCategoryClass
     * @param logger
     *            Category
     * @param level
     *            priority
     * @param events
     *            the list events
     */
    public HistoryLoggingMultiEvent(final String fqnOfCategoryClass, final Category logger, final Priority level, final List<HistoryLoggingEvent> events) {
        // The message is empty because the row text lives in the individual events, so an appender
        // that formats this event directly gets no row text.
        super(fqnOfCategoryClass, logger, level, "", null);
        this.events = events;
    }

    /**
     * @return the events
     */
    public List<HistoryLoggingEvent> getEvents() {
        return events;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("HistoryLoggingMultiEvent{");
        sb.append("events=").append(events);
        sb.append('}');
        return sb.toString();
    }

    public void add(HistoryLoggingEvent event)
    {
        events.add(event);
    }
}
