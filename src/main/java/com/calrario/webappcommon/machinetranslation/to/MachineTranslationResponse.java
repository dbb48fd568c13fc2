/*
 * Result of a machine-translation call. The factories set either matches or an error, and @Data
 * generates accessors, equals, hashCode and toString.
 */
package com.calrario.webappcommon.machinetranslation.to;

import java.util.List;

import lombok.Data;

@Data
public class MachineTranslationResponse {

    private String error;
    private boolean success;
    private List<MTMatchTO> matches;

    /**
     * Marks success and leaves error null.
     */
    public static MachineTranslationResponse createSucceedResponse(List<MTMatchTO> matches) {
        MachineTranslationResponse response = new MachineTranslationResponse();
        response.setSuccess(true);
        response.setMatches(matches);
        return response;
    }

    /**
     * Leaves matches null, so callers should check isSuccess before reading them.
     */
    public static MachineTranslationResponse createFailedResponse(String error) {
        MachineTranslationResponse response = new MachineTranslationResponse();
        response.setSuccess(false);
        response.setError(error);
        return response;
    }
}
