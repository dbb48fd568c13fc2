/*
 * Stand-in for com.aspose.cells.Chart: one Apache POI chart, with its data series and the shape
 * that places it on the sheet.
 */
package com.aspose.cells;

import org.apache.poi.xssf.usermodel.XSSFChart;

public class Chart {
    final Worksheet worksheet;
    final XSSFChart chart;

    Chart(Worksheet worksheet, XSSFChart chart) {
        this.worksheet = worksheet;
        this.chart = chart;
    }

    public SeriesCollection getNSeries() {
        return new SeriesCollection(this);
    }

    public ChartShape getChartObject() {
        return new ChartShape(this);
    }
}
