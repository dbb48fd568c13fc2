/*
 * Holds the providers and switches for an analysis: SRX segmentation rules, segment id, custom
 * attribute, length, comment and source replacement providers, plus two flags and anonymization
 * options. It performs no analysis itself. Callers fill it through a constructor and the setters,
 * pass it on, and read it back through the getters. Some values have only one way in: the length
 * provider, the node path flag and the context helper come only through the eight-argument
 * constructor, while the replacement rules, comment placement and anonymization options come only
 * through setters. Because it is Serializable, every provider stored here must itself be
 * serializable when an instance is written out, or Java serialization fails with
 * NotSerializableException.
 */
package com.calrario.xtmcommon.configuration.analysis;

import com.calrario.common.text.AnonymizationOptions;
import com.calrario.common.text.segment.DefaultSRXRulesProvider;
import com.calrario.common.text.segment.ISRXRulesProvider;
import com.calrario.common.text.segment.comments.ICommentsProvider;
import com.calrario.common.text.segment.customattributes.ICustomAttributesProvider;
import com.calrario.common.text.segment.id.ISegmentIdProvider;
import com.calrario.common.text.segment.length.ISegmentLengthProvider;
import com.calrario.common.text.segment.regex.ISourceReplacementRegexRulesProvider;
import com.calrario.xtmcommon.registry.helpers.ExtractMultiContextHelper;

import java.io.Serializable;

/**
 * Defines analysis configuration.
 *
 */
public class AnalysisConfig implements Serializable {
    
    /**
     * Serial version UID.
     */
    private static final long serialVersionUID = -6713302957018257905L;

    /**
     * Fallback rule set, stored beside srxRulesProvider; this class never chooses between the two
     * itself.
     */
    private DefaultSRXRulesProvider defaultSrxRules;
    
    /**
     * Stays null unless a constructor with an SRX provider argument or the setter supplies one;
     * the default and single-argument constructors leave it null.
     */
    private ISRXRulesProvider srxRulesProvider;
    
    /**
     * Filled only by the three-argument or longer constructors or by the setter; otherwise it
     * stays null.
     */
    private ISegmentIdProvider segmentIdProvider;
    
    private ICustomAttributesProvider customAttributesProvider;
    
    /**
     * Has no setter, so it can arrive only through the eight-argument constructor; every other
     * constructor leaves it null.
     */
    private ISegmentLengthProvider segmentLengthProvider;
    
    private ICommentsProvider commentsProvider;

    /**
     * Starts null in every constructor and is filled only by its setter.
     */
    private ISourceReplacementRegexRulesProvider sourceReplacementRegexRulesProvider;
    
    /**
     * Defaults to false; like the length provider it has no setter and is set only through the
     * eight-argument constructor.
     */
    private boolean nodePathDecision;
    
    /**
     * Set true to move comments out of the paragraph, false to keep them in the paragraph.
     */
    private boolean moveCommentsOutOfParagraph = true;
    
    /**
     * Null until set; getAnonymizationOptionsWithDefaultFallback spares callers the null check.
     */
    private AnonymizationOptions anonymizationOptions;

    /**
     * Helper for extracting multi context.
     */
    private ExtractMultiContextHelper extractContextHelper;
    
    /**
     * Creates a default analysis config.
     */
    public AnalysisConfig() {
        // Leaves every provider null and the flags at their initial values (node path false,
        // comment moving true), but still builds a helper so getExtractContextHelper does not
        // return null for this path.
        this.extractContextHelper = new ExtractMultiContextHelper();
    }

    /**
     * Creates an analysis configuration with the specified default SRX rules.
     * @param defaultSrxRules Default SRX rules, used when no SRX rules are provided.
     */
    public AnalysisConfig(DefaultSRXRulesProvider defaultSrxRules) {
        // Delegates with a null SRX provider, so the helper created in the two-argument
        // constructor also covers this one.
        this(defaultSrxRules, null);
    }

    /**
     * Creates an analysis configuration with the specified providers.
     * @param defaultSrxRules Default SRX rules, used when no SRX rules are provided.
     * @param srxRulesProvider Provider for SRX rules, used instead of default.
     */
    public AnalysisConfig(DefaultSRXRulesProvider defaultSrxRules,
            ISRXRulesProvider srxRulesProvider) {
        this.defaultSrxRules = defaultSrxRules;
        this.srxRulesProvider = srxRulesProvider;
        // Field initializers run before this body, so moveCommentsOutOfParagraph is already true
        // here, as in every constructor.
        this.extractContextHelper = new ExtractMultiContextHelper();
    }
    /**
     * Creates an analysis configuration with the specified providers.
     * @param defaultSrxRules Default SRX rules, used when no SRX rules are provided.
     * @param srxRulesProvider Provider for SRX rules, used instead of default.
     * @param segmentIdProvider Provider for ids.
     */
    public AnalysisConfig(DefaultSRXRulesProvider defaultSrxRules,
            ISRXRulesProvider srxRulesProvider,
            ISegmentIdProvider segmentIdProvider) {
        this.defaultSrxRules = defaultSrxRules;
        this.srxRulesProvider = srxRulesProvider;
        this.segmentIdProvider = segmentIdProvider;
        this.extractContextHelper = new ExtractMultiContextHelper();
    }

    /**
     * Creates an analysis configuration with the specified providers.
     * @param defaultSrxRules Default SRX rules, used when no SRX rules are provided.
     * @param srxRulesProvider Provider for SRX rules, used instead of default.
     * @param segmentIdProvider Provider for ids.
     * @param customAttributesProvider Provider for custom attributes.
     */
    public AnalysisConfig(DefaultSRXRulesProvider defaultSrxRules,
            ISRXRulesProvider srxRulesProvider,
            ISegmentIdProvider segmentIdProvider,
            ICustomAttributesProvider customAttributesProvider) {
        this.defaultSrxRules = defaultSrxRules;
        this.srxRulesProvider = srxRulesProvider;
        this.segmentIdProvider = segmentIdProvider;
        this.customAttributesProvider = customAttributesProvider;
        this.extractContextHelper = new ExtractMultiContextHelper();
    }
    
    /**
     * Creates an analysis configuration with the specified providers.
     * @param defaultSrxRules Default SRX rules, used when no SRX rules are provided.
     * @param srxRulesProvider Provider for SRX rules, used instead of default.
     * @param segmentIdProvider Provider for ids.
     * @param customAttributesProvider Provider for custom attributes.
     * @param segmentLengthProvider Provider for segment length.
     * @param commentsProvider Provider for comments.
     * @param nodePathDecision True if node path should be calculated.
     * @param extractContextHelper Helper for extracting multi context.
     */
    public AnalysisConfig(DefaultSRXRulesProvider defaultSrxRules,
            ISRXRulesProvider srxRulesProvider,
            ISegmentIdProvider segmentIdProvider,
            ICustomAttributesProvider customAttributesProvider,
            ISegmentLengthProvider segmentLengthProvider,
            ICommentsProvider commentsProvider,
            boolean nodePathDecision,
            ExtractMultiContextHelper extractContextHelper) {
        this.defaultSrxRules = defaultSrxRules;
        this.srxRulesProvider = srxRulesProvider;
        this.segmentIdProvider = segmentIdProvider;
        this.customAttributesProvider = customAttributesProvider;
        this.segmentLengthProvider = segmentLengthProvider;
        this.commentsProvider = commentsProvider;
        this.nodePathDecision = nodePathDecision;
        // Unlike the shorter constructors, this one stores the given helper as it is and creates
        // none, so passing null makes getExtractContextHelper return null.
        this.extractContextHelper = extractContextHelper;
    }

    /**
     * Returns default SRX rules, used when no SRX rules are provided.
     * @return Default SRX rules, used when no SRX rules are provided.
     */
    public DefaultSRXRulesProvider getDefaultSrxRules() {
        return defaultSrxRules;
    }

    /**
     * Sets default SRX rules, used when no SRX rules are provided.
     * @param defaultSrxRules Default SRX rules, used when no SRX rules are provided.
     */
    public void setDefaultSrxRules(DefaultSRXRulesProvider defaultSrxRules) {
        this.defaultSrxRules = defaultSrxRules;
    }

    /**
     * Returns provider for SRX rules, used instead of the default.
     * @return Provider for SRX rules, used instead of the default.
     */
    public ISRXRulesProvider getSrxRulesProvider() {
        // Returns null when no provider was given; defaultSrxRules is not substituted here.
        return srxRulesProvider;
    }

    /**
     * Sets provider for SRX rules, used instead of the default.
     * @param srxRulesProvider Provider for SRX rules, used instead of the default.
     */
    public void setSrxRulesProvider(ISRXRulesProvider srxRulesProvider) {
        this.srxRulesProvider = srxRulesProvider;
    }

    /**
     * Returns provider for segment id.
     * @return Provider for segment id.
     */
    public ISegmentIdProvider getSegmentIdProvider() {
        return segmentIdProvider;
    }

    /**
     * Sets Provider for segment id.
     * @param segmentIdProvider Provider for segment id.
     */
    public void setSegmentIdProvider(ISegmentIdProvider segmentIdProvider) {
        this.segmentIdProvider = segmentIdProvider;
    }

    /**
     * Returns the provider for custom attributes.
     * @return The provider for custom attributes.
     */
    public ICustomAttributesProvider getCustomAttributesProvider() {
        return customAttributesProvider;
    }

    /**
     * Sets the provider for custom attributes.
     * @param customAttributesProvider The provider for custom attributes.
     */
    public void setCustomAttributesProvider(ICustomAttributesProvider customAttributesProvider) {
        this.customAttributesProvider = customAttributesProvider;
    }

    /**
     * Returns the segment length provider.
     * @return the segment length provider.
     */
    public ISegmentLengthProvider getSegmentLengthProvider() {
        // No matching setter exists; the value comes only from the eight-argument constructor.
        return segmentLengthProvider;
    }
    
    /**
     * Returns the comments provider.
     * @return the comments provider.
     */
    public ICommentsProvider getCommentsProvider() {
        return commentsProvider;
    }

    /**
     * Sets the comments provider.
     * @param commentsProvider the comments provider.
     */
    public void setCommentsProvider(ICommentsProvider commentsProvider) {
        this.commentsProvider = commentsProvider;
    }
    
    
    /**
     * Returns true if the comments have to be moved out of the paragraph.
     * @return true if the comments have to be moved out of the paragraph.
     */
    public boolean isMoveCommentsOutOfParagraph() {
        return moveCommentsOutOfParagraph;
    }
    
    /**
     * Moves the comments out of the paragraph if true, leaves comments in the paragraph if false.
     * @param moveCommentsOutOfParagraph whether to move the comments out of the paragraph.
     */
    public void setMoveCommentsOutOfParagraph(boolean moveCommentsOutOfParagraph) {
        // Only this setter can clear the default of true; no constructor takes this flag.
        this.moveCommentsOutOfParagraph = moveCommentsOutOfParagraph;
    }
    
    /**
     * Returns true if the node path has to be calculated, false otherwise.
     * @return true if the node path has to be calculated, false otherwise.
     */
    public boolean isNodePathDecision() {
        return nodePathDecision;
    }

    public ISourceReplacementRegexRulesProvider getSourceReplacementRegexRulesProvider() {
        return sourceReplacementRegexRulesProvider;
    }

    public void setSourceReplacementRegexRulesProvider(
            ISourceReplacementRegexRulesProvider sourceReplacementRegexRulesProvider) {
        this.sourceReplacementRegexRulesProvider = sourceReplacementRegexRulesProvider;
    }

    /**
     * Returns helper for extracting multi context.
     * @return Helper for extracting multi context.
     */
    public ExtractMultiContextHelper getExtractContextHelper() {
        // Never null for the shorter constructors; may be null only when the eight-argument
        // constructor was given null.
        return extractContextHelper;
    }

    /**
     * Get anonymization options.
     * @return Anonymization options.
     */
    public AnonymizationOptions getAnonymizationOptions() {
        return anonymizationOptions;
    }

    /**
     * Get anonymization options or default ones if not set.
     * @return Anonymization options.
     */
    public AnonymizationOptions getAnonymizationOptionsWithDefaultFallback() {
        // When nothing was set, builds a new AnonymizationOptions(Boolean.FALSE) on every call
        // without storing it. Changes made to the returned default are lost, the next call returns
        // a fresh object, and the field stays null.
        return (anonymizationOptions != null) ? anonymizationOptions
                : new AnonymizationOptions(Boolean.FALSE);
    }

    /**
     * Sets anonymization options.
     * @param anonymizationOptions Anonymization options.
     */
    public void setAnonymizationOptions(AnonymizationOptions anonymizationOptions) {
        this.anonymizationOptions = anonymizationOptions;
    }
}
