/*
 * Marks download entries that can go into a zip bundle; it adds nothing to IGeneralZipEntry and
 * groups the download types under one type.
 */
package com.calrario.webappcommon.utilities.dto;

import com.calrario.common.zip.IGeneralZipEntry;

public interface IGeneralDownload extends IGeneralZipEntry {

}
