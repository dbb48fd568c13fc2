/*
 * Builds Apache HttpClient instances whose connection-request, connect and socket timeouts all
 * share one value. The no-argument variant reuses a single 15-minute RequestConfig built when the
 * class loads. The int variant builds a fresh config on every call. Both go through buildClient,
 * which installs the config as the default for every request the client sends.
 */
package com.calrario.common.http;

import java.util.concurrent.TimeUnit;

import org.apache.http.client.config.RequestConfig;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClientBuilder;

public class HttpClientBuilderUtils {

    /**
     * 15 minutes is 900000 ms, well inside int range.
     */
    private static final int DEFAULT_TIMEOUT = (int) TimeUnit.MINUTES.toMillis(15);

    private static final RequestConfig CONFIG = RequestConfig.custom()
            .setConnectionRequestTimeout(DEFAULT_TIMEOUT)
            .setConnectTimeout(DEFAULT_TIMEOUT)
            .setSocketTimeout(DEFAULT_TIMEOUT)
            .build();

    public static CloseableHttpClient createWithTimeout() {
        CloseableHttpClient client = buildClient(CONFIG);
        return client;
    }

    /**
     * Creates httpClient with specific maxTimeout to process http-requests
     *
     * @param timeoutMinutes - maxTimeout in minutes
     */
    public static CloseableHttpClient createWithTimeout(int timeoutMinutes) {
        // For example, 2 minutes becomes 120000 ms and is used for all three timeouts.
        int timeout = (int) TimeUnit.MINUTES.toMillis(timeoutMinutes);
        RequestConfig conf = RequestConfig.custom()
                .setConnectionRequestTimeout(timeout)
                .setConnectTimeout(timeout)
                .setSocketTimeout(timeout)
                .build();

        CloseableHttpClient client = buildClient(conf);
        return client;
    }

    private static CloseableHttpClient buildClient(RequestConfig conf) {
        // Only the default request config is set; everything else keeps the builder's defaults.
        return HttpClientBuilder.create()
                .setDefaultRequestConfig(conf)
                .build();
    }

}
