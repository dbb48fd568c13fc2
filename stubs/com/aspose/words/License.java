/*
 * Stand-in for com.aspose.words.License, the licence check of a word-processing library that no reachable
 * registry serves. It accepts no licence: setLicense always refuses, as it would an invalid one.
 */
package com.aspose.words;

import java.io.InputStream;

public class License {
    public void setLicense(InputStream licenseStream) {
        throw new IllegalStateException("No licence is accepted: the word-processing library is replaced by a stand-in");
    }
}
