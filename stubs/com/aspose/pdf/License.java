/*
 * Stand-in for com.aspose.pdf.License, the licence check of a PDF library that no reachable
 * registry serves. It accepts no licence: setLicense always refuses, as it would an invalid one.
 */
package com.aspose.pdf;

import java.io.InputStream;

public class License {
    public void setLicense(InputStream licenseStream) {
        throw new IllegalStateException("No licence is accepted: the PDF library is replaced by a stand-in");
    }
}
