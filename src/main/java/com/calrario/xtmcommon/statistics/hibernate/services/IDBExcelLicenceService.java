/*
 * Saves Excel license tokens and records their import; it is Closeable, so callers close it after
 * use.
 */
package com.calrario.xtmcommon.statistics.hibernate.services;

import com.calrario.xtmcommon.statistics.hibernate.entities.ExcelLicenseToken;

import java.io.Closeable;

public interface IDBExcelLicenceService extends Closeable {
    void createExcelLicenseToken(ExcelLicenseToken licenseToken);

    void updateDBonExcelImport(String excelLicenceToken, Long noOfSegmentsAltered);

}
