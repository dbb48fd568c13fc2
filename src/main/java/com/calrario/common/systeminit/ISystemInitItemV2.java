/*
 * Startup item that also exposes its run options and a display name.
 */
package com.calrario.common.systeminit;

public interface ISystemInitItemV2 {

    void init() throws SystemInitException;

    SystemItemInitOptions getOptions();

    String getName();

}
