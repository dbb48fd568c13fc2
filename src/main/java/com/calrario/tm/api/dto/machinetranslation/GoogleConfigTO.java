/*
 * Carries the settings for a Google machine translation request: the language pair, model and API
 * key. It also sets fixed retry and pacing values that replace the interface defaults of no
 * retries and no waiting. Callers holding the shared config type get it through asGoogleConfig,
 * which returns this same object.
 */
package com.calrario.tm.api.dto.machinetranslation;

import com.calrario.common.locale.LocaleIANACodes;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class GoogleConfigTO extends AMachineTranslationConfigTO {
    private static final long serialVersionUID = -2183593571862032931L;

    private LocaleIANACodes.LANGUAGE_CODE sourceLanguageCode;
    private LocaleIANACodes.LANGUAGE_CODE targetLanguageCode;
    private String model;
    private String apiKey;

    @Override
    public AnalysisMachineTranslationType getType() {
        return AnalysisMachineTranslationType.GOOGLE;
    }

    @Override
    public int retry() {
        return 3;
    }

    @Override
    public boolean isWaitingBetweenRequests() {
        return true;
    }

    @Override
    public long getDelayBetweenRequests() {
        // One second, given in milliseconds, paired with isWaitingBetweenRequests returning true.
        return 1 * 1000L;
    }

    @Override
    public GoogleConfigTO asGoogleConfig() {
        return this;
    }

    public static GoogleConfigTOBuilder builder() {
        return new GoogleConfigTOBuilder();
    }
}
