/*
 * Stand-in for com.aspose.imaging.License, the licence check of an imaging library that no reachable
 * registry serves. It accepts no licence: setLicense always refuses, as it would an invalid one.
 */
package com.aspose.imaging;

import java.io.InputStream;

public class License {
    public void setLicense(InputStream licenseStream) {
        throw new IllegalStateException("No licence is accepted: the imaging library is replaced by a stand-in");
    }
}
