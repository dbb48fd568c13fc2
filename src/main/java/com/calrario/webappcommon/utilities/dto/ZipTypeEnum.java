/*
 * Lists the zip formats: ZIP64, plain ZIP and ZIP with an index.
 */
package com.calrario.webappcommon.utilities.dto;

public enum ZipTypeEnum
{
	ZIP64,
	ZIP_WITH_INDEX,
	ZIP;
}
