/*
 * Fetches the list of KantanMT profiles with one HTTP GET and maps the JSON body onto
 * KantanMTProfilesResponse. The HttpConnector is built once from the same config that supplies the
 * host and token.
 */
package com.calrario.webappcommon.machinetranslation;

import com.calrario.common.http.HttpConnector;
import com.calrario.common.http.XtmHttpResponse;
import com.calrario.common.text.JsonUtils;
import com.calrario.tm.api.dto.machinetranslation.KantanMTConfig;
import com.calrario.webappcommon.machinetranslation.to.KantanMTProfilesResponse;

import java.io.IOException;

public class KantanProfilesSynchronizerConnector {
    private static final String QUERY_URL = "/query/";
    private KantanMTConfig config;
    private HttpConnector connector;

    public KantanProfilesSynchronizerConnector(KantanMTConfig config) {
        this.config = config;
        this.connector = new HttpConnector(config);
    }

    public KantanMTProfilesResponse getKantanProfilesAsJson() throws IOException {
        // The URL is host + "/query/" + token + "/profiles"; with host "h" and token "t" it is
        // "h/query/t/profiles". An IOException from the request or the body read propagates to the
        // caller.
        XtmHttpResponse queryResponse = connector.executeGetMethod(config.getHost() + QUERY_URL + config.getToken() + "/" + "profiles");
        String kantanResponseStr = queryResponse.getResponseBodyAsString();
        KantanMTProfilesResponse kantanResponse = JsonUtils.fromJson(kantanResponseStr, KantanMTProfilesResponse.class);
        return kantanResponse;
    }
}
