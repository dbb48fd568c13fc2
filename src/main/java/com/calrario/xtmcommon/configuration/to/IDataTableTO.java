/*
 * Write-only contract for a table payload: the data, a draw number, total and filtered record
 * counts, and extra data for the table and for its rows.
 */
package com.calrario.xtmcommon.configuration.to;

public interface IDataTableTO {
    void setData(Object data);
    void setDraw(Integer draw);
    void setRecordsTotal(Integer recordsTotal);
    void setRecordsFiltered(Integer recordsFiltered);
    void setAdditionalData(Object additionalData);
    void setAdditionalRowsData(Object additionalRowsData);
}
