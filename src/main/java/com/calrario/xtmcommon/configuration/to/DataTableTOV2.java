/*
 * Holds one server-side table response: the request's draw counter, the total and filtered row
 * counts, the rows as maps, and two untyped extra payloads. Callers fill it through the
 * IDataTableTO setters, and setEmpty resets it to a zero-row result.
 */
package com.calrario.xtmcommon.configuration.to;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class DataTableTOV2 implements IDataTableTO {
    private Integer draw;

    private Integer recordsTotal;

    private Integer recordsFiltered;

    private List<Map<String, Object>> data;

    private Object additionalData;
    
    private Object additionalRowsData;

    public Integer getDraw() {
        return draw;
    }

    @Override
    public void setDraw(Integer draw) {
        this.draw = draw;
    }

    public Integer getRecordsTotal() {
        return recordsTotal;
    }

    @Override
    public void setRecordsTotal(Integer recordsTotal) {
        this.recordsTotal = recordsTotal;
    }

    public Integer getRecordsFiltered() {
        return recordsFiltered;
    }

    @Override
    public void setRecordsFiltered(Integer recordsFiltered) {
        this.recordsFiltered = recordsFiltered;
    }

    public List<Map<String, Object>> getData() {
        return data;
    }

    public void setData(List<Map<String, Object>> data) {
        this.data = data;
    }

    public Object getAdditionalData() {
        return additionalData;
    }

    @Override
    public void setAdditionalData(Object additionalData) {
        this.additionalData = additionalData;
    }

    @Override
    public void setData(Object data) {
        // The cast is unchecked: any List is accepted without checking its element types, and a
        // non-List argument fails here with ClassCastException.
        setData((List<Map<String, Object>>) data);
    }

    public Object getAdditionalRowsData() {
        return additionalRowsData;
    }

    @Override
    public void setAdditionalRowsData(Object additionalRowsData) {
        this.additionalRowsData = additionalRowsData;
        
    }
    
    /**
     * Resets both counts to zero and the rows to an empty list rather than null; draw and the
     * additional data keep whatever values they had.
     */
    public void setEmpty(){
        setRecordsTotal(0);
        setRecordsFiltered(0);
        setData(new LinkedList<Map<String, Object>>());
    }

}
