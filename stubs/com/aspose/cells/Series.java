/*
 * Stand-in for com.aspose.cells.Series: one data series of a chart, read and written as the cell
 * references (formulas such as Sheet1!$C$23:$C$26) of its name, values and categories. A reference
 * written without a sheet keeps the sheet of the reference it replaces.
 */
package com.aspose.cells;

import org.apache.poi.ss.formula.SheetNameFormatter;
import org.apache.xmlbeans.XmlCursor;
import org.apache.xmlbeans.XmlObject;

public class Series {
    static final String NAMESPACE = "declare namespace c='http://schemas.openxmlformats.org/drawingml/2006/chart' ";

    private final XmlObject ser;
    private final String sheetName;

    Series(XmlObject ser, String sheetName) {
        this.ser = ser;
        this.sheetName = sheetName;
    }

    /** The reference of the series name, or the name itself where it is plain text. */
    public String getName() {
        XmlObject formula = find("c:tx//c:f");
        return formula != null ? text(formula) : text(find("c:tx/c:v"));
    }

    public void setName(String name) {
        XmlObject formula = find("c:tx//c:f");
        if (formula != null) {
            setReference(formula, name);
        } else {
            setText(find("c:tx/c:v"), name);
        }
    }

    public String getValues() {
        return text(reference("c:val", "c:yVal"));
    }

    public void setValues(String values) {
        setReference(reference("c:val", "c:yVal"), values);
    }

    public String getXValues() {
        return text(reference("c:cat", "c:xVal"));
    }

    public void setXValues(String xValues) {
        setReference(reference("c:cat", "c:xVal"), xValues);
    }

    private XmlObject reference(String element, String scatterElement) {
        XmlObject formula = find(element + "//c:f");
        return formula != null ? formula : find(scatterElement + "//c:f");
    }

    private XmlObject find(String path) {
        XmlObject[] found = ser.selectPath(NAMESPACE + "./" + path);
        return found.length == 0 ? null : found[0];
    }

    private void setReference(XmlObject formula, String reference) {
        if (!reference.contains("!")) {
            String old = text(formula);
            String prefix = old != null && old.contains("!") ? old.substring(0, old.lastIndexOf('!') + 1)
                    : SheetNameFormatter.format(sheetName) + "!";
            reference = prefix + reference;
        }
        setText(formula, reference);
    }

    private static String text(XmlObject element) {
        if (element == null) {
            return null;
        }
        try (XmlCursor cursor = element.newCursor()) {
            return cursor.getTextValue();
        }
    }

    private static void setText(XmlObject element, String text) {
        if (element == null) {
            throw new IllegalStateException("The series has no such part");
        }
        try (XmlCursor cursor = element.newCursor()) {
            cursor.setTextValue(text);
        }
    }
}
