/*
 * Stand-in for com.aspose.cells.ChartShape: the frame that places a chart on its sheet. A copy is
 * a new chart with the same content, size and name at another upper left cell.
 */
package com.aspose.cells;

import org.apache.poi.util.Units;
import org.apache.poi.xssf.usermodel.XSSFChart;
import org.apache.poi.xssf.usermodel.XSSFClientAnchor;
import org.apache.poi.xssf.usermodel.XSSFDrawing;

public class ChartShape extends Shape {
    private final Chart chart;

    ChartShape(Chart chart) {
        this.chart = chart;
    }

    public Chart getChart() {
        return chart;
    }

    public int getUpperLeftRow() {
        return anchor().getRow1();
    }

    public int getUpperLeftColumn() {
        return anchor().getCol1();
    }

    private XSSFClientAnchor anchor() {
        return chart.chart.getGraphicFrame().getAnchor();
    }

    /** top and left are offsets in pixels inside the upper left cell. */
    @Override
    Shape copyTo(Worksheet target, int upperLeftRow, int top, int upperLeftColumn, int left) {
        XSSFClientAnchor from = anchor();
        XSSFDrawing drawing = target.sheet.createDrawingPatriarch();
        XSSFClientAnchor anchor = drawing.createAnchor(Units.pixelToEMU(left), Units.pixelToEMU(top), from.getDx2(), from.getDy2(),
                upperLeftColumn, upperLeftRow, upperLeftColumn + from.getCol2() - from.getCol1(),
                upperLeftRow + from.getRow2() - from.getRow1());
        XSSFChart copy = drawing.createChart(anchor);
        copy.importContent(chart.chart);
        // the data embedded with the original belongs to the original's part
        if (copy.getCTChartSpace().isSetExternalData()) {
            copy.getCTChartSpace().unsetExternalData();
        }
        copy.getGraphicFrame().setName(chart.chart.getGraphicFrame().getName());
        return new ChartShape(target.getCharts().wrap(copy));
    }
}
