/*
 * Sets the common contract for machine translation settings: each engine config reports its engine
 * type and its write-matches-to-target decision. Each engine also gets a typed as...Config
 * accessor, so callers reach concrete settings without casting. Retry count and request pacing
 * default to none unless a config overrides them.
 */
package com.calrario.tm.api.dto.machinetranslation;

public interface IMachineTranslationConfigTO {
    AnalysisMachineTranslationType getType();
    AMachineTranslationConfigTO.WriteMtMatchesToTargetDecisionEnum getWriteMatchesToTarget();

    AsiaOnlineConfigTO asAsiaOnlineConfig();

    KantanMTConfig asKantanConfig();

    CrossLangMTConfig asCrossLangConfig();

    TauyouConfigTO asTauyouConfig();

    BingConfigTO asBingConfig();

    EuroscriptConfigTO asEuroscriptConfig();

    LetsMtConfigTO asLetsMtConfig();

    Lingo24ConfigTO asLingo24Config();

    OnelinerConfigTO asOnelinerConfig();

    XtmMTConfig asXtmMTConfig();

    GeoFluentConfigTO asGeoFluentConfig();

    SystranMTConfigTO asSystranMTConfig();

    GoogleConfigTO asGoogleConfig();

    AmazonMTConfigTO asAmazonMTConfig();

    default int retry() {
        return 0;
    }

    default boolean isWaitingBetweenRequests() {
        return false;
    }

    default long getDelayBetweenRequests() {
        return 0L;
    }
}
