/*
 * Stand-in for com.aspose.cells.TxtLoadOptions: how Workbook reads separated text (CSV).
 */
package com.aspose.cells;

import java.nio.charset.StandardCharsets;

public class TxtLoadOptions {
    private char separator = ',';
    private Encoding encoding = new Encoding(StandardCharsets.UTF_8);
    private boolean convertNumericData;

    /** The callers pass 1, separated values; that is the only text this stand-in reads. */
    public TxtLoadOptions(int loadFormat) {
    }

    public void setSeparator(char separator) {
        this.separator = separator;
    }

    public void setEncoding(Encoding encoding) {
        this.encoding = encoding;
    }

    /** With true, a field that is a plain number is loaded as a number. */
    public void setConvertNumericData(boolean convertNumericData) {
        this.convertNumericData = convertNumericData;
    }

    char getSeparator() {
        return separator;
    }

    Encoding getEncoding() {
        return encoding;
    }

    boolean isConvertNumericData() {
        return convertNumericData;
    }
}
