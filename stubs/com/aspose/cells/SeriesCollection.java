/*
 * Stand-in for com.aspose.cells.SeriesCollection: the data series of a chart, in the order the
 * chart file lists them.
 */
package com.aspose.cells;

import java.util.ArrayList;
import java.util.List;

import org.apache.xmlbeans.XmlObject;

public class SeriesCollection {
    private final List<Series> series = new ArrayList<>();

    SeriesCollection(Chart chart) {
        for (XmlObject ser : chart.chart.getCTChart().getPlotArea().selectPath(Series.NAMESPACE + ".//c:ser")) {
            series.add(new Series(ser, chart.worksheet.sheet.getSheetName()));
        }
    }

    public int getCount() {
        return series.size();
    }

    public Series get(int index) {
        return series.get(index);
    }
}
