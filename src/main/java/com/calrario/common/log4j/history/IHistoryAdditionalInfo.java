package com.calrario.common.log4j.history;

/**
 * Information interface for additional data.
 */
public interface IHistoryAdditionalInfo {
  /**
   * @return Obtains additional information about type of operation.
   */
  public abstract HistoryActionType getActionType();
}
