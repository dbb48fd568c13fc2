/*
 * Turns a source-text segment into a term-decorated result by sending it to a remote terminology
 * web service. Settings are fixed at construction, either from a
 * UnitTerminologyDecoratorSettingsTO or through the Lombok builder. The source and target
 * languages are filled in later by initialize unless the builder supplied them. Each decorate call
 * builds a fresh TermInTextDecorationAPI request from those fields, lets an optional per-request
 * override replace four of them, and hands the request to the web service methods object. Missing
 * configuration or an empty service reply never fails the call; the original text comes back
 * undecorated, and only service or processor errors are rethrown.
 */
package com.calrario.webservices.mediators.terminology;

import com.calrario.common.XTMLogger;
import com.calrario.common.locale.LocaleUtils;
import com.calrario.common.process.ProcessorException;
import com.calrario.common.resources.RestoreResourceException;
import com.calrario.tm2.document.processing.IUnitTerminologyDecorator;
import com.calrario.tm2.document.processing.TerminologyDecoratorException;
import com.calrario.webapps.preparators.editor.v2.EditorTerminologyConfiguration;
import com.calrario.xtmcommon.registry.BaseXTMRegistryHelpers;
import com.calrario.xtmcommon.services.ServiceUsersData;
import com.calrario.xtmcommon.tags.MatchingPenaltiesTO;
import com.calrario.xtmterm.TermStatus;
import com.calrario.xtmterm.to.TermDecorationRequestOverwritingTO;
import com.calrario.xtmterm.to.TermDecorationTO;
import com.calrario.xtmterm.to.TermInTextDecorationAPI;
import com.calrario.xtmterm.to.UsedTermsAction;
import lombok.Builder;

import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.Set;

/**
 * Class defining TermDecorator, version operating on terminology web services
 *
 */
public class TerminologyWebServiceUnitDecorator implements IUnitTerminologyDecorator {

    /**
     * logger object
     */
    private static XTMLogger logger = new XTMLogger(TerminologyWebServiceUnitDecorator.class);
    
    /**
     * Client that performs the remote decoration; when it is null every decorate call returns the
     * text unchanged.
     */
    private final ITermManagerWebServiceMethods termmanagerWebServiceMethods;

    private final String customer;
    private final List<String> additionalCustomers;
    private final boolean useTerminologyStemming;
    private final MatchingPenaltiesTO matchingPenaltiesTO;
    /**
     * Nullable; when null, prepareDecorationAPI sends the global setting instead.
     */
    private final Boolean shouldDecorateIceLevereageWithTerm;
    private final boolean decorateTermsWithoutTranslations;
    private final ServiceUsersData serviceUsersData;
    private final boolean useApprovedTermsOnly;
    private final boolean useOneIdeogramTokenizer;
    private final boolean useOnlyBestQualityTerms;
    private final boolean checkAllTermTokenTypes;
    private final UsedTermsAction usedTermsAction;
    /**
     * Default set of term statuses sent with each request unless the per-request override supplies
     * its own.
     */
    private final Set<TermStatus> allowedStatuses;
    private final EditorTerminologyConfiguration editorTerminologyConfiguration;

    /**
     * Mutable and null until initialize runs or the builder sets them; decorate treats a null
     * language as missing configuration.
     */
    private String sourceLanguage;
    private String targetLanguage;

    /**
     * Constructor
     * @param termManagerWebServiceMethods termmanagerWebServiceMethods
     * @param settingsTO UnitTerminologyDecoratorSettingsTO
     */
    public TerminologyWebServiceUnitDecorator(ITermManagerWebServiceMethods termManagerWebServiceMethods, 
                                              UnitTerminologyDecoratorSettingsTO settingsTO) {
        // Languages are not taken from the settings, so initialize must be called before decorate
        // can produce anything but the plain text.
        this.termmanagerWebServiceMethods = termManagerWebServiceMethods;
        this.customer = settingsTO.getCustomer();
        this.additionalCustomers = settingsTO.getAdditionalCustomers();
        this.useTerminologyStemming = settingsTO.isUseTerminologyStemming();
        this.matchingPenaltiesTO = settingsTO.getMatchingPenaltiesTO();
        this.shouldDecorateIceLevereageWithTerm = settingsTO.getShouldDecorateIceLeverageWithTerm();
        this.decorateTermsWithoutTranslations = settingsTO.isDecorateTermsWithoutTranslations();
        this.serviceUsersData = settingsTO.getServiceUsersData();
        this.useApprovedTermsOnly = settingsTO.isUseApprovedTermsOnly();
        this.useOneIdeogramTokenizer = settingsTO.isUseOneIdeogramTokenizer();
        this.useOnlyBestQualityTerms = settingsTO.isUseOnlyBestQualityTerms();
        this.checkAllTermTokenTypes = settingsTO.isCheckAllTermTokenTypes();
        this.usedTermsAction = settingsTO.getUsedTermsAction();
        this.editorTerminologyConfiguration = settingsTO.getEditorTerminologyConfiguration();
        this.allowedStatuses = settingsTO.getAllowedStatuses();
    }

    @Override
    public void initialize(String sourceLanguage, String targetLanguage) {
        // Calling this again with other languages switches the same instance to that language pair
        // for all later decorate calls; nothing else is reset.
        this.sourceLanguage = sourceLanguage;
        this.targetLanguage = targetLanguage;
    }

    /**
     * Does nothing; the web service methods object passed in is not closed here, so its lifecycle
     * stays with whoever created it.
     */
    @Override
    public void close() {
    }

    @Override
    public TermDecorationTO decorate(String text) throws TerminologyDecoratorException {
        // Same as the two-argument form with no override, so every request uses the configured
        // defaults.
        return decorate(text, null);
    }

    @Override
    public TermDecorationTO decorate(String text, TermDecorationRequestOverwritingTO overwritingTO) throws TerminologyDecoratorException {
        TermDecorationTO decoratedTextTO = null;
        try {
            // The client, both languages and the customer must all be set; if any is null a
            // warning is logged and the result holds the original text with no terms.
            if (termmanagerWebServiceMethods != null && sourceLanguage != null
                && targetLanguage != null && customer != null) {
                final TermInTextDecorationAPI termDecorationAPI = prepareDecorationAPI(text, overwritingTO);
                decoratedTextTO = this.termmanagerWebServiceMethods.decorateText(termDecorationAPI);
            } else {
                logger.warnFull(String.format("No params, default return, should not happen, "
                                              + "ws:%s, src=%s, tgt=%s,cust=%s",
                                              termmanagerWebServiceMethods, sourceLanguage, targetLanguage, customer));
                decoratedTextTO = new TermDecorationTO();
                decoratedTextTO.setDecoratedText(text);
            }
            // The service may return null, and the caller still gets a non-null result holding the
            // original text.
            if (decoratedTextTO == null) {
                decoratedTextTO = new TermDecorationTO();
                decoratedTextTO.setDecoratedText(text);
            }
        } catch (TermmanagerWebserviceMethodsException | ProcessorException e) {
            // Both checked failures are logged with their stack trace and wrapped, so callers only
            // need to handle TerminologyDecoratorException.
            logger.errorFull("", e);
            throw new TerminologyDecoratorException(e);
        }
        return decoratedTextTO;
    }

    private TermInTextDecorationAPI prepareDecorationAPI(String text, TermDecorationRequestOverwritingTO overwritingTO) throws ProcessorException {
        // The global ICE-decoration setting is read from the registry helper anew on every request
        // rather than kept in a field.
        final Boolean shouldDecorateICEGlobal = BaseXTMRegistryHelpers.getCommonContextHelper().shouldXliffDecorateICE();
        // This instance's setting decides when it is set; when it is null the global setting is
        // sent. For example, global FALSE and instance TRUE gives true.
        final Boolean shouldDecorateIceLeverage = Optional.ofNullable(shouldDecorateIceLevereageWithTerm)
                                                          .orElse(shouldDecorateICEGlobal);

        final TermInTextDecorationAPI termDecorationAPI = new TermInTextDecorationAPI();
        termDecorationAPI.setTextContent(text);
        // Both languages go through LocaleUtils normalization before they reach the service, so
        // the request carries the normalized code rather than the stored form.
        termDecorationAPI.setSourceLanguage(normalizeDashedLanguageFromDoc6(sourceLanguage));
        termDecorationAPI.setTargetLanguage(normalizeDashedLanguageFromDoc6(targetLanguage));
        termDecorationAPI.setCustomer(customer);
        termDecorationAPI.setAdditionalCustomers(additionalCustomers);
        termDecorationAPI.setUseTerminologyStemming(useTerminologyStemming);
        // Without matching penalties the request gets null penalty tags rather than an empty
        // object.
        termDecorationAPI.setMatchingPenaltiesTags(matchingPenaltiesTO != null ? matchingPenaltiesTO.getTermMatchingPenaltiesTagsTO() : null);
        termDecorationAPI.setShouldDecorateIceLeverege(shouldDecorateIceLeverage);
        termDecorationAPI.setServiceUsersData(serviceUsersData);
        termDecorationAPI.setUseOneIdeogramTokenizer(useOneIdeogramTokenizer);
        termDecorationAPI.setUseOnlyBestQualityTerms(useOnlyBestQualityTerms);
        termDecorationAPI.setCheckAllTermTokenTypes(checkAllTermTokenTypes);
        // editorTerminologyConfiguration must be non-null here; only its field lists may be null,
        // and each null list becomes an empty list.
        termDecorationAPI.setConceptCustomFields(editorTerminologyConfiguration.getConceptCustomFields() != null ? editorTerminologyConfiguration.getConceptCustomFields() : Collections.emptyList());
        termDecorationAPI.setTermCustomFields(editorTerminologyConfiguration.getTermCustomFields() != null ? editorTerminologyConfiguration.getTermCustomFields() : Collections.emptyList());

        // Each overridable value follows the same rule: with no override object, or with a null
        // value in it, the configured field is used. For example, an override whose
        // useApprovedTermsOnly is null leaves the constructor's setting in place, while FALSE
        // there turns it off for this request only.
        final boolean decorateTermsWithoutTranslationsFinal = Optional.ofNullable(overwritingTO)
                                                                      .map(TermDecorationRequestOverwritingTO::getDecorateTermsWithoutTranslations)
                                                                      .orElse(decorateTermsWithoutTranslations);
        termDecorationAPI.setDecorateTermsWithoutTranslations(decorateTermsWithoutTranslationsFinal);
        final boolean useApprovedTermsOnlyFinal = Optional.ofNullable(overwritingTO)
                                                          .map(TermDecorationRequestOverwritingTO::getUseApprovedTermsOnly)
                                                          .orElse(useApprovedTermsOnly);
        termDecorationAPI.setUseApprovedTermsOnly(useApprovedTermsOnlyFinal);
        // usedTermsAction and allowedStatuses are objects, so if both the override and the field
        // are null the request carries null.
        final UsedTermsAction usedTermsActionFinal = Optional.ofNullable(overwritingTO)
            .map(TermDecorationRequestOverwritingTO::getUsedTermsAction)
            .orElse(usedTermsAction);
        termDecorationAPI.setUsedTermsAction(usedTermsActionFinal);
        final Set<TermStatus> allowedStatusesFinal = Optional.ofNullable(overwritingTO)
            .map(TermDecorationRequestOverwritingTO::getAllowedStatuses)
            .orElse(allowedStatuses);
        termDecorationAPI.setAllowedStatuses(allowedStatusesFinal);
        return termDecorationAPI;
    }

    /**
     * No connection or cache is held in this class to release; restore likewise has nothing to
     * rebuild.
     */
    @Override
    public void suspend() {
    }

    @Override
    public void restore() throws RestoreResourceException {
    }

    /**
     * Thin wrapper around LocaleUtils; a null language never reaches it because decorate checks
     * both languages first.
     */
    private static String normalizeDashedLanguageFromDoc6(final String dashed) {
        return LocaleUtils.getNormalizedLangCode(dashed);
    }

    /**
     * Returns the builder Lombok generates from the private constructor below.
     */
    public static TerminologyWebServiceUnitDecoratorBuilder builder() {
        return new TerminologyWebServiceUnitDecoratorBuilder();
    }

    /**
     * Unlike the settings constructor, this one also accepts the source and target languages, so
     * an instance built this way can decorate without initialize.
     */
    @Builder
    private TerminologyWebServiceUnitDecorator(ITermManagerWebServiceMethods termmanagerWebServiceMethods,
        String customer, List<String> additionalCustomers, boolean useTerminologyStemming,
        MatchingPenaltiesTO matchingPenaltiesTO, Boolean shouldDecorateIceLevereageWithTerm,
        boolean decorateTermsWithoutTranslations, ServiceUsersData serviceUsersData,
        boolean useApprovedTermsOnly, boolean useOneIdeogramTokenizer, boolean useOnlyBestQualityTerms,
        boolean checkAllTermTokenTypes, UsedTermsAction usedTermsAction, Set<TermStatus> allowedStatuses,
        EditorTerminologyConfiguration editorTerminologyConfiguration,
        String sourceLanguage, String targetLanguage) {
        this.termmanagerWebServiceMethods = termmanagerWebServiceMethods;
        this.customer = customer;
        this.additionalCustomers = additionalCustomers;
        this.useTerminologyStemming = useTerminologyStemming;
        this.matchingPenaltiesTO = matchingPenaltiesTO;
        this.shouldDecorateIceLevereageWithTerm = shouldDecorateIceLevereageWithTerm;
        this.decorateTermsWithoutTranslations = decorateTermsWithoutTranslations;
        this.serviceUsersData = serviceUsersData;
        this.useApprovedTermsOnly = useApprovedTermsOnly;
        this.useOneIdeogramTokenizer = useOneIdeogramTokenizer;
        this.useOnlyBestQualityTerms = useOnlyBestQualityTerms;
        this.checkAllTermTokenTypes = checkAllTermTokenTypes;
        this.usedTermsAction = usedTermsAction;
        this.allowedStatuses = allowedStatuses;
        this.editorTerminologyConfiguration = editorTerminologyConfiguration;
        this.sourceLanguage = sourceLanguage;
        this.targetLanguage = targetLanguage;
    }
}
