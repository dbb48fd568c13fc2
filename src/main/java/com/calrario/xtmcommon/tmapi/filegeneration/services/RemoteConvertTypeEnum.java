/*
 * Names the kinds of remote converter a connection object can target.
 */
package com.calrario.xtmcommon.tmapi.filegeneration.services;

public enum RemoteConvertTypeEnum {
    ADOBE_ACROBAT, INDESIGN_SERVER, PHOTOSHOP;
}
