/*
 * Minimal startup item contract: a single init that may fail with SystemInitException.
 */
package com.calrario.common.systeminit;

public interface ISystemInitItem {

    void init() throws SystemInitException;
}
