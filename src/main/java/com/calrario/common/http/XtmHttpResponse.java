/*
 * Holds a response body that has already been read fully into a string. The getter declares
 * IOException but only returns the stored text.
 */
package com.calrario.common.http;

import java.io.IOException;

public class XtmHttpResponse {
    private String response;

    public XtmHttpResponse(String resposne) {
        this.response = resposne;
    }

    public String getResponseBodyAsString() throws IOException {
        return response;
    }
}
