/*
 * Stand-in for com.aspose.slides.License, the licence check of a presentation library that no reachable
 * registry serves. It accepts no licence: setLicense always refuses, as it would an invalid one.
 */
package com.aspose.slides;

import java.io.InputStream;

public class License {
    public void setLicense(InputStream licenseStream) {
        throw new IllegalStateException("No licence is accepted: the presentation library is replaced by a stand-in");
    }
}
