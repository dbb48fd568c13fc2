/*
 * The two user categories, while HistoryLog keeps the user type as a plain String.
 */
package com.calrario.common.log4j.history;

/**
 * HistoryLogTypeUser - NORMAL, SUPERUSER
 */
public enum HistoryLogTypeUser
{
    NORMAL, SUPERUSER;

}
