package com.calrario.common.log4j.history;

import java.util.List;
import java.util.Map;

/**
 * Interface for History Log objects.
 */
public interface IHistoryLog {
  /**
   * @return base directory name on file server where file with history should be stored.
   */
  public abstract String getDirectory();

  /**
   * @return Converts current object to history lines format.
   */
  public abstract List<Map<HistoryConstKeys, Object>> toHistoryLogs();
}
