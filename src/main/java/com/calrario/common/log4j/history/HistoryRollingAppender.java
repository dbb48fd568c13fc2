/*
 * Routes history log events to a file chosen per event: each history event names a directory, and
 * the appender closes its current file and opens historyProject.log in that directory before
 * writing. Both append and subAppend funnel through appendAny, which filters by level and event
 * class and unpacks multi-events into their single events. lastFileName is the shared state that
 * avoids reopening when consecutive events target the same directory. releaseFile switches back to
 * the file the appender was built with.
 */
package com.calrario.common.log4j.history;

import com.calrario.common.XTMLogger;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.function.Consumer;

import org.apache.log4j.FileAppender;
import org.apache.log4j.Layout;
import org.apache.log4j.spi.LoggingEvent;

/**
 * Dedicated appender for project and file history logs. File location taken from event content.
 */
public class HistoryRollingAppender extends FileAppender {
  private static final XTMLogger logger = new XTMLogger(HistoryRollingAppender.class);

  /**
   * Path of the file currently open; null until the first switch, so the first history event
   * always opens a file.
   */
  private String lastFileName;
  /**
   * Field initializers run after the FileAppender constructor returns, so this keeps fileName as
   * the superclass constructor left it; releaseFile switches back to it.
   */
  private String noLogFileName = fileName;

  public HistoryRollingAppender(Layout layout, String filename, boolean append) throws IOException {
    super(layout, filename, append);
  }

  @Override
  public void append(LoggingEvent event) {
    // WriterAppender.append ends by calling subAppend, which is overridden too, so one event
    // passes through appendAny twice; the second pass computes the same file name and does not
    // reopen the file.
    appendAny(event, (e) -> super.append(e));
  }

  @Override
  protected void subAppend(LoggingEvent event) {
    appendAny(event, (e) -> super.subAppend(e));
  }

  private void appendAny(LoggingEvent event, Consumer<LoggingEvent> consumer) {
    boolean historyLoggingMultiEvent = event instanceof HistoryLoggingMultiEvent;
    boolean historyLoggingEvent = event instanceof HistoryLoggingEvent;

    // A PROJECT-level or FILE-level event enters only if it is a HistoryLoggingEvent or
    // HistoryLoggingMultiEvent; all other events are not written.
    if ((HistoryLevel.PROJECT.equals(event.getLevel()) || HistoryLevel.FILE.equals(event.getLevel()))
        && (historyLoggingEvent || historyLoggingMultiEvent)) {
      if (historyLoggingEvent) {
        HistoryLoggingEvent historyEvent = (HistoryLoggingEvent) event;
        changeFileDescriptor(historyEvent);
        consumer.accept(historyEvent);
      } else {
        HistoryLoggingMultiEvent historyEvent = (HistoryLoggingMultiEvent) event;
        List<HistoryLoggingEvent> events = historyEvent.getEvents();
        // Inner events may name different directories, so the file is switched before each one is
        // written; events for directories A, B, A reopen the file three times.
        events.forEach((e) -> {
          changeFileDescriptor(e);
          consumer.accept(e);
        });
      }
    }
  }

  private void changeFileDescriptor(HistoryLoggingEvent event) {
    // PROJECT and FILE events go to the same fixed name; a directory of /data/p1 on a Unix-like
    // system gives /data/p1/historyProject.log.
    String fileName = event.getDirectory() + File.separator + "historyProject.log";
    changeFile(fileName);
  }

  private void changeFile(String fileName) {
    // Reopens only when the target differs from the last one. lastFileName is updated before
    // setFile, so when opening fails the error is logged and later events for the same path do not
    // try to reopen it.
    if (!fileName.equals(lastFileName)) {
      lastFileName = fileName;
      closeFile();

      try {
        // append is true, so existing history is extended rather than overwritten; the current
        // buffering settings are kept.
        setFile(fileName, true, bufferedIO, bufferSize);
      } catch (IOException e) {
        logger.error("Cannot open new log file: ", e);
      }
    }
  }

  /**
   * Closes the per-directory file by switching back to the construction-time file, so the last
   * directory file is no longer held open.
   */
  public void releaseFile() {
    changeFile(noLogFileName);
  }
}
