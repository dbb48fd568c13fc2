/*
 * Holds the settings for a Lingo24 engine. The URL, user key and engine id are fixed at
 * construction, while the language pair is set later through setters and stays null until a caller
 * sets it. It keeps the interface defaults of no retry and no waiting between requests, and
 * asLingo24Config returns this same instance.
 */
package com.calrario.tm.api.dto.machinetranslation;

public class Lingo24ConfigTO extends AMachineTranslationConfigTO {

    private final String engineUrl;
    private final String userKey;
    private final String engineId;
    private String sourceLanguage;
    private String targetLanguage;

    /**
     * No argument is checked, so a null passed here is stored and later returned as is.
     */
    public Lingo24ConfigTO(String engineUrl, String userKey, String engineId) {

        this.engineUrl = engineUrl;
        this.userKey = userKey;
        this.engineId = engineId;
    }

    public String getSourceLanguage() {
        return sourceLanguage;
    }

    public void setSourceLanguage(String sourceLanguage) {
        this.sourceLanguage = sourceLanguage;
    }

    public String getTargetLanguage() {
        return targetLanguage;
    }

    public void setTargetLanguage(String targetLanguage) {
        this.targetLanguage = targetLanguage;
    }

    public String getEngineUrl() {
        return engineUrl;
    }

    public String getUserKey() {
        return userKey;
    }

    public String getEngineId() {
        return engineId;
    }

    @Override
    public AnalysisMachineTranslationType getType() {
        return AnalysisMachineTranslationType.LINGO24;
    }

    @Override
    public Lingo24ConfigTO asLingo24Config(){
        return this;
    }
}
