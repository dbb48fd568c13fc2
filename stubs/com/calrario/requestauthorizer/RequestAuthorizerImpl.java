/*
 * Stand-in for the request authorizer, another program of the platform: the stored strings are
 * kept in memory under random request ids. com.calrario.standins.StandIns publishes it.
 */
package com.calrario.requestauthorizer;

import com.calrario.common.uuid.UUIDGenerator;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.jws.WebService;

@WebService(endpointInterface = "com.calrario.requestauthorizer.RequestAuthorizer")
public class RequestAuthorizerImpl implements RequestAuthorizer {

    private final Map<String, String> requests = new ConcurrentHashMap<>();

    @Override
    public String store(String attributes) {
        String requestId = UUIDGenerator.generate();
        requests.put(requestId, attributes);
        return requestId;
    }

    @Override
    public String checkRequest(String requestId) {
        return requests.get(requestId);
    }
}
