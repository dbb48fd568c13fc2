/*
 * Stand-in for com.aspose.cells.License, the licence check of a library that no reachable
 * registry serves. It accepts no licence: setLicense always refuses, as it would an invalid one,
 * so the callers take their own way for a missing licence (CSV instead of XLSX, for example).
 */
package com.aspose.cells;

import java.io.InputStream;

public class License {
    public void setLicense(InputStream licenseStream) {
        throw new IllegalStateException("No licence is accepted: the spreadsheet library is replaced by a stand-in");
    }
}
