/*
 * Carries the options for an analysis run as a plain mutable bean with no logic beyond getters and
 * setters. Most booleans start false and object fields start null. useTmPacker and
 * includeSkeletonInXLIFF start true, so a freshly built instance has those two enabled. Lists and
 * maps are stored and returned by reference, so a caller that changes them after setting them
 * changes what later readers see.
 */
package com.calrario.tm.api.specifications;

import com.calrario.common.text.AnonymizationOptions;
import com.calrario.tm.api.dto.LanguageVariantsGroupsTO;
import com.calrario.tm.api.dto.MatchSortOrderEnum;
import com.calrario.tm.api.dto.TextFormattingSettings;
import com.calrario.tm.api.dto.matching.MatchesConfigTO;
import com.calrario.tm.api.dto.xliffAdditionalAttributes.XliffAdditionalAttributeRule;
import com.calrario.tmapi.KeepLetterCommaLetterEnum;
import com.calrario.tmapi.NonTransAsMatchedEnum;
import com.calrario.tmapi.dto.MarketingTranscreationTO;
import com.calrario.xtmcommon.tags.MatchingPenaltiesTO;
import com.calrario.xtmcommon.tmapi.PreviousDocumentInformatorKeysEnum;

import java.util.List;
import java.util.Map;

public class AnalysisFilesSpecOptions {
    /**
     * Null until set, and the getter hands back the same list instance the setter received.
     */
    private List<String> listOfLanguagesDisabledICEMatches;
    /**
     * The field name keeps the is prefix, so its accessors are isIceMatchingDisabledById and
     * setIceMatchingDisabledById; it defaults to false.
     */
    private boolean isIceMatchingDisabledById;
    private boolean useLigthweightExtractMetrics;
    private boolean moveCommentsOutOfParagraph;
    private MatchSortOrderEnum matchSortOrderType;
    private NonTransAsMatchedEnum nonTransAsMatchedType;
    private boolean useIDBaseMatching;
    /**
     * The reverse and variant matching flags are independent of each other and both default to
     * false.
     */
    private boolean allowReverseMatching;
    private boolean allowVariantMatching;
    private LanguageVariantsGroupsTO languageVariants;
    /**
     * Holds a single enum value rather than a set; it is null until
     * setKeysToProcessFromPreviousVersion runs.
     */
    private PreviousDocumentInformatorKeysEnum keysToProcessFromPreviousVersion;
    /**
     * Starts true, unlike the other flags, so a caller must call setUseTmPacker(false) to turn it
     * off.
     */
    private boolean useTmPacker = true;
    /**
     * Also true by default, so setIncludeSkeletonInXLIFF(false) is needed to turn it off.
     */
    private boolean includeSkeletonInXLIFF = true;
    private KeepLetterCommaLetterEnum keepLetterCommaLetterType;
    /**
     * Map from String keys to Double values; null until set and kept by reference.
     */
    private Map<String, Double> asianMetricsCalculations;
    private MatchingPenaltiesTO matchingPenalties;
    private MarketingTranscreationTO marketingTranscreation;
    /**
     * Explicitly null, the same as the implicit default, so readers must handle null when no rules
     * were set.
     */
    private List<XliffAdditionalAttributeRule> additionalAttributeRules = null;
    private MatchesConfigTO matchesConfig;
    private boolean copyCustomAttrsFromMatches;
    private AnonymizationOptions anonymizationOptions;
    private TextFormattingSettings textFormattingSettings;
    /**
     * Defaults to false; its getter and setter carry the same spelling, so renaming means changing
     * the field and both methods.
     */
    private boolean throwExceptionOnFuzzyMatchingFaild;

    public List<String> getListOfLanguagesDisabledICEMatches() {
        return listOfLanguagesDisabledICEMatches;
    }

    public void setListOfLanguagesDisabledICEMatches(List<String> listOfLanguagesDisabledICEMatches) {
        this.listOfLanguagesDisabledICEMatches = listOfLanguagesDisabledICEMatches;
    }


    public boolean isUseLigthweightExtractMetrics() {
        return useLigthweightExtractMetrics;
    }

    public void setUseLigthweightExtractMetrics(boolean useLigthweightExtractMetrics) {
        this.useLigthweightExtractMetrics = useLigthweightExtractMetrics;
    }

    public boolean isMoveCommentsOutOfParagraph() {
        return moveCommentsOutOfParagraph;
    }

    /**
     * The parameter name differs from the field, but the value is stored unchanged, so passing
     * true makes isMoveCommentsOutOfParagraph return true.
     */
    public void setMoveCommentsOutOfParagraph(boolean moveCommentsWithinParagraph) {
        this.moveCommentsOutOfParagraph = moveCommentsWithinParagraph;
    }

    public MatchSortOrderEnum getMatchSortOrderType() {
        return matchSortOrderType;
    }

    public void setMatchSortOrderType(MatchSortOrderEnum matchSortOrderType) {
        this.matchSortOrderType = matchSortOrderType;
    }

    public NonTransAsMatchedEnum getNonTransAsMatchedType() {
        return nonTransAsMatchedType;
    }

    public void setNonTransAsMatchedType(NonTransAsMatchedEnum nonTransAsMatchedType) {
        this.nonTransAsMatchedType = nonTransAsMatchedType;
    }

    public boolean isUseIDBaseMatching() {
        return useIDBaseMatching;
    }

    public void setUseIDBaseMatching(boolean useIDBaseMatching) {
        this.useIDBaseMatching = useIDBaseMatching;
    }

    public boolean isUseTmPacker() {
        return this.useTmPacker;
    }

    public void setUseTmPacker(boolean useTmPacker) {
        this.useTmPacker = useTmPacker;
    }

    public boolean isIncludeSkeletonInXLIFF() {
        return includeSkeletonInXLIFF;
    }

    public void setIncludeSkeletonInXLIFF(boolean includeSkeletonInXLIFF) {
        this.includeSkeletonInXLIFF = includeSkeletonInXLIFF;
    }

    public KeepLetterCommaLetterEnum getKeepLetterCommaLetterType() {
        return keepLetterCommaLetterType;
    }

    public void setKeepLetterCommaLetterType(
            KeepLetterCommaLetterEnum keepLetterCommaLetterType) {
        this.keepLetterCommaLetterType = keepLetterCommaLetterType;
    }

    /**
     * Returns the stored map itself, so edits made through it change this object's state.
     */
    public Map<String, Double> getAsianMetricsCalculations() {
        return asianMetricsCalculations;
    }

    public void setAsianMetricsCalculations(Map<String, Double> asianMetricsCalculations) {
        this.asianMetricsCalculations = asianMetricsCalculations;
    }

    public MatchingPenaltiesTO getMatchingPenalties() {
        return matchingPenalties;
    }

    public void setMatchingPenalties(MatchingPenaltiesTO matchingPenalties) {
        this.matchingPenalties = matchingPenalties;
    }

    public boolean isAllowReverseMatching() {
        return allowReverseMatching;
    }

    public void setAllowReverseMatching(boolean allowReverseMatching) {
        this.allowReverseMatching = allowReverseMatching;
    }

    public boolean isAllowVariantMatching() {
        return allowVariantMatching;
    }

    public void setAllowVariantMatching(boolean allowVariantMatching) {
        this.allowVariantMatching = allowVariantMatching;
    }

    public LanguageVariantsGroupsTO getLanguageVariants() {
        return languageVariants;
    }

    public void setLanguageVariants(LanguageVariantsGroupsTO languageVariants) {
        this.languageVariants = languageVariants;
    }

    public boolean isIceMatchingDisabledById() {
        return isIceMatchingDisabledById;
    }

    /**
     * The this qualifier is required because the parameter has the same name as the field it
     * writes and shadows it.
     */
    public void setIceMatchingDisabledById(boolean isIceMatchingDisabledById) {
        this.isIceMatchingDisabledById = isIceMatchingDisabledById;
    }

    public PreviousDocumentInformatorKeysEnum getKeysToProcessFromPreviousVersion() {
        return keysToProcessFromPreviousVersion;
    }

    public void setKeysToProcessFromPreviousVersion(PreviousDocumentInformatorKeysEnum keysToProcessFromPreviousVersion) {
        this.keysToProcessFromPreviousVersion = keysToProcessFromPreviousVersion;
    }

    public MarketingTranscreationTO getMarketingTranscreation() {
        return marketingTranscreation;
    }

    public void setMarketingTranscreation(MarketingTranscreationTO marketingTranscreation) {
        this.marketingTranscreation = marketingTranscreation;
    }

    public List<XliffAdditionalAttributeRule> getAdditionalAttributeRules() {
        return additionalAttributeRules;
    }

    /**
     * Stores the list reference; passing null returns the field to its declared initial value.
     */
    public void setAdditionalAttributeRules(
            List<XliffAdditionalAttributeRule> additionalAttributeRules) {
        this.additionalAttributeRules = additionalAttributeRules;
    }

    public MatchesConfigTO getMatchesConfig() {
        return matchesConfig;
    }

    public void setMatchesConfig(MatchesConfigTO matchesConfig) {
        this.matchesConfig = matchesConfig;
    }

    public boolean isCopyCustomAttrsFromMatches() {
        return copyCustomAttrsFromMatches;
    }

    /**
     * Plain flag with a false default; nothing here reads it except its getter.
     */
    public void setCopyCustomAttrsFromMatches(boolean copyCustomAttrsFromMatches) {
        this.copyCustomAttrsFromMatches = copyCustomAttrsFromMatches;
    }

    public AnonymizationOptions getAnonymizationOptions() {
        return anonymizationOptions;
    }

    public void setAnonymizationOptions(AnonymizationOptions anonymizationOptions) {
        this.anonymizationOptions = anonymizationOptions;
    }

    public TextFormattingSettings getTextFormattingSettings() {
        return textFormattingSettings;
    }

    public void setTextFormattingSettings(TextFormattingSettings textFormattingSettings) {
        this.textFormattingSettings = textFormattingSettings;
    }

    /**
     * The parameter name differs from the field; the method only assigns the flag.
     */
    public void setThrowExceptionOnFuzzyMatchingFaild(boolean throwException){
        throwExceptionOnFuzzyMatchingFaild = throwException;
    }

    public boolean isThrowExceptionOnFuzzyMatchingFaild(){
        return throwExceptionOnFuzzyMatchingFaild;
    }
}
