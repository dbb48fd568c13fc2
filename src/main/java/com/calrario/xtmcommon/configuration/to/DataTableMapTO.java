/*
 * Carries table rows as a list of string-keyed maps, overriding the map-data accessors of
 * DataTableTO to keep them in its own field, plus a column count.
 */
package com.calrario.xtmcommon.configuration.to;

import java.util.List;
import java.util.Map;

public class DataTableMapTO extends DataTableTO {

    private List<Map<String, String>> aaData;

    private int columns;

    @Override
    public List<Map<String, String>> getMapData() {
        return aaData;
    }

    @Override
    public void setMapData(List<Map<String, String>> aaData) {
        this.aaData = aaData;
    }

    public int getColumns() {
        return columns;
    }

    public void setColumns(int columns) {
        this.columns = columns;
    }

}
