/*
 * Holds one captcha's answer text and its creation time; both captcha classes store it in their
 * static maps to look answers up and prune old ones.
 */
package com.calrario.webappcommon.utilities.captcha;

/**
 *
 * Value object that contains the original challenge text, as well as
 * the date/time it was generated. Used to handle generated challenges globally.
 *
 */
public class XTMCaptchaChallengeTO {

    private String challengeText;
    /**
     * Kept as formatted text rather than a Date, so clearExpiredChallenges must parse it again on
     * every pass.
     */
    private String timestamp;

    public XTMCaptchaChallengeTO(String challengeText, String timestamp) {
        this.challengeText = challengeText;
        setTimestamp(timestamp);
    }

    public void setChallengeText(String challengeText) {
        this.challengeText = challengeText;
    }

    public String getChallengeText() {
        return this.challengeText;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getTimestamp() {
        return this.timestamp;
    }
}
