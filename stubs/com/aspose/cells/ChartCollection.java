/*
 * Stand-in for com.aspose.cells.ChartCollection: the charts drawn on one sheet, found through
 * Apache POI's drawing; each chart is wrapped once, so the same chart always gives the same Chart.
 */
package com.aspose.cells;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import org.apache.poi.ooxml.POIXMLDocumentPart;
import org.apache.poi.xssf.usermodel.XSSFChart;
import org.apache.poi.xssf.usermodel.XSSFDrawing;
import org.apache.xmlbeans.XmlCursor;

public class ChartCollection {
    private final Worksheet worksheet;
    private final Map<XSSFChart, Chart> wrappers = new IdentityHashMap<>();

    ChartCollection(Worksheet worksheet) {
        this.worksheet = worksheet;
    }

    private List<XSSFChart> charts() {
        XSSFDrawing drawing = worksheet.sheet.getDrawingPatriarch();
        if (drawing == null) {
            return Collections.emptyList();
        }
        // reading the shapes links each chart to the frame that places it
        drawing.getShapes();
        return drawing.getCharts();
    }

    public int getCount() {
        return charts().size();
    }

    public Chart get(int index) {
        return wrap(charts().get(index));
    }

    /** The first chart whose frame has this name, or null. */
    public Chart get(String name) {
        for (XSSFChart chart : charts()) {
            if (chart.getGraphicFrame() != null && name.equals(chart.getGraphicFrame().getName())) {
                return wrap(chart);
            }
        }
        return null;
    }

    /** Removes the chart's frame from the sheet and its part from the file. */
    public void removeAt(int index) {
        XSSFChart chart = charts().get(index);
        try (XmlCursor cursor = chart.getGraphicFrame().getCTGraphicalObjectFrame().newCursor()) {
            cursor.toParent();
            cursor.removeXml();
        }
        try {
            // POI offers removing a part's relation to its subclasses only
            Method remove = POIXMLDocumentPart.class.getDeclaredMethod("removeRelation", POIXMLDocumentPart.class, boolean.class);
            remove.setAccessible(true);
            remove.invoke(worksheet.sheet.getDrawingPatriarch(), chart, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot remove the chart", e);
        }
        wrappers.remove(chart);
    }

    Chart wrap(XSSFChart chart) {
        return wrappers.computeIfAbsent(chart, key -> new Chart(worksheet, key));
    }
}
