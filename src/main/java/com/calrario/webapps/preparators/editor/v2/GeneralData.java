/*
 * Holds the editor's settings for one session in a single mutable bean. Each setting is a private
 * field read and written through a plain getter and setter, with no checks, copying or links
 * between fields. Callers fill it one field at a time and read it back later, and no call order is
 * enforced. Unset object fields stay null and unset boolean fields stay false, except
 * hideStartEndTag, which starts as true. The only getter with side effects is
 * getTermPropertiesWithFallback, which creates and stores a default UserTermProperties on demand.
 * toString writes every field out in declaration order.
 */
package com.calrario.webapps.preparators.editor.v2;

import com.calrario.common.text.AllowEmptyTargetsEnum;
import com.calrario.tm.api.dto.TextFormattingSettings;
import com.calrario.tm.api.dto.autoConversion.AutoConvertionOptions;
import com.calrario.tm.api.dto.matching.MatchesConfigTO;
import com.calrario.tm2.document.DuplicateHandlingSettings;
import com.calrario.tm2.document.dto.MachineTranslationOptions;
import com.calrario.tmapi.NonTransAsMatchedEnum;
import com.calrario.tmapi.UpdateStateQualifierAutomaticallyEnum;
import com.calrario.webapps.preparators.editor.GenerationParametersTO;
import com.calrario.webapps.preparators.editor.MatchesSortOrder;
import com.calrario.webapps.preparators.editor.PreviousStepLocking;
import com.calrario.webapps.preparators.tmmanager.JMSTMOptions;
import com.calrario.webservice.term.api.JMSTermWSOptions;
import com.calrario.xtmcommon.customers.CustomerIdToDataMapping;
import com.calrario.xtmcommon.services.ServiceUsersData;
import com.calrario.xtmcommon.tags.MatchingPenaltiesTO;
import com.calrario.xtmcommon.tmapi.SaveAutoTimingEnum;
import com.calrario.xtmcommon.tmapi.filegeneration.AdobeServersConnectionTO;
import com.calrario.xtmterm.UserTermProperties;
import com.calrario.xtmterm.to.UsedTermsAction;

/**
 * The <code>GeneralData</code> class is used to hold the server similar user properties and the editor's settings.
 * 
 */

public class GeneralData
{
    /**
     * Nested settings objects are held by reference: setters store the exact instance passed in
     * and getters return it. A later change a caller makes to that object therefore shows through
     * this GeneralData too, and two GeneralData objects given the same instance share its changes.
     */
    private UserGeneralData userGeneralData;
    private UserPreferences userPreferences;
    private OtherServicesSettings servicesSettings;
    private CustomizedPreviewDetails customPreviewDetails;
    private String applicationName;
    /**
     * Boxed Boolean rather than boolean, so it has three states: null when never set, true or
     * false. Code that unboxes getShowUserDescription() into a primitive throws a
     * NullPointerException in the null case, so check for null first.
     */
    private Boolean showUserDescription;
    private PreviousStepLocking previousStepLocking;
    private MatchesSortOrder matchesSortOrder;
    private LQAEditorSettings lqaSettings;
    /**
     * Like every primitive boolean here except hideStartEndTag, this starts false on a new
     * GeneralData, so a flag that is never set reads as off.
     */
    private boolean redecorateTerminology;
    private boolean redecorateTerminologyOnEachUpdate;
    /**
     * The one field with an initializer: a freshly built GeneralData reports true until
     * setHideStartEndTag(false) is called. Code that builds an instance and copies only the
     * settings it knows about will leave this on.
     */
    private boolean hideStartEndTag = true;
    private boolean allowShowingSegmentId;
    /**
     * Plain String with no format check, stored and returned exactly as given. It is null until
     * set and is included in toString output.
     */
    private String googleKey;
    private GenerationParametersTO generationParametersTO;
    /**
     * Boxed like showUserDescription, so a caller must treat null (never set) separately from an
     * explicit false.
     */
    private Boolean shouldProcessComments;
    private boolean downloadSimpleFiles;
    /**
     * The field keeps the is prefix in its own name, but its accessors are isUseMemoryProjectNames
     * and setUseMemoryProjectNames, matching the other flags. toString labels it with the field
     * name, isUseMemoryProjectNames.
     */
    private boolean isUseMemoryProjectNames;
    private boolean allowSearchBySegmentID;
    private boolean xliffDocEnabled;
    /**
     * A run of term-related flags that are independent primitive booleans. Nothing here checks
     * combinations of them, so any mix of true and false can be stored.
     */
    private boolean useTerminologyStemming;
    private boolean decorateTermsWithoutTranslations;
    private boolean useApprovedTermsOnly;
    private boolean useOneIdeogramTokenizer;
    private boolean useOnlyBestQualityTerms;
    private boolean checkAllTermTokenTypes;
    /**
     * Enum and transfer-object fields such as this one have no default value. Their getters return
     * null until a setter runs, so readers must handle null.
     */
    private UsedTermsAction usedTermsAction;
    private MatchingPenaltiesTO matchingPenalties;
    /**
     * Three separate option objects held side by side. Each is set and read on its own, and
     * nothing keeps them consistent with one another.
     */
    private JMSEditorOptions jmsOptions;
    private JMSTermWSOptions jmsTermWSOptions;
    private JMSTMOptions jmsTmOptions;
    private CustomerIdToDataMapping customerIdToDataMapping;
    private boolean allowDuplicateInlines;
    private boolean useTmTagGroups;
    private boolean useTermTagGroups;
    /**
     * Null until set, like the other enum fields. No fallback value is chosen here.
     */
    private UpdateStateQualifierAutomaticallyEnum updateStateQualifierEnum;
    private DuplicateHandlingSettings duplicateHandlingSettings;
    private boolean promoteFuzzyWithNumericDifference;
    private boolean saveInTmHistory;
    private WorkflowEditorSettings workflowSettings;
    private AdobeServersConnectionTO adobeServersConnectionTO;
    /**
     * Read through getAutoConvertionOptions but written only through
     * setAutoNumbersConvertionOptions. The two accessors do not share a name stem.
     */
    private AutoConvertionOptions autoConvertionOptions;
    private boolean shoudDecorateIceLevereage;
    private MatchesConfigTO matchesConfig;
    private MachineTranslationOptions machineTranslationOptions;
    /**
     * Kept next to the primitive emptyTargetWarning flag below. The two are stored and read
     * independently, and nothing here relates one to the other.
     */
    private AllowEmptyTargetsEnum allowEmptyTargets;
    private boolean emptyTargetWarning;

    /**
     * May be null. getTermProperties returns it as stored, while getTermPropertiesWithFallback
     * replaces a null with a new default instance and keeps it.
     */
    private UserTermProperties termProperties;
    private NonTransAsMatchedEnum matchingOfNonTrans;
    /**
     * Null until set, like the other enum fields.
     */
    private SaveAutoTimingEnum saveAutoTiming;

    private ServiceUsersData serviceUsersData;

    private String segmentIdImagesPath;

    private FormConfigurationsTO formConfigurations;

    private TextFormattingSettings textFormattingSettings;

    private boolean showLSPUsername;

    /**
     * Last declared field. toString's final append line matches it, because the output follows
     * declaration order.
     */
    private boolean useDecryptedFontsInVE;

    public UserGeneralData getUserGeneralData()
    {
        return userGeneralData;
    }

    public void setUserGeneralData(UserGeneralData userGeneralData)
    {
        this.userGeneralData = userGeneralData;
    }

    public UserPreferences getUserPreferences()
    {
        return userPreferences;
    }

    public void setUserPreferences(UserPreferences userPreferences)
    {
        this.userPreferences = userPreferences;
    }

    public OtherServicesSettings getServicesSettings()
    {
        return servicesSettings;
    }

    public void setServicesSettings(OtherServicesSettings servicesSettings)
    {
        this.servicesSettings = servicesSettings;
    }

    public CustomizedPreviewDetails getCustomPreviewDetails()
    {
        return customPreviewDetails;
    }

    public void setCustomPreviewDetails(CustomizedPreviewDetails customPreviewDetails)
    {
        this.customPreviewDetails = customPreviewDetails;
    }

    public String getApplicationName()
    {
        return applicationName;
    }

    public void setApplicationName(String applicationName)
    {
        this.applicationName = applicationName;
    }

    /**
     * Returns the boxed value as stored, which can be null.
     */
    public Boolean getShowUserDescription()
    {
        return showUserDescription;
    }

    public void setShowUserDescription(Boolean showUserDescription)
    {
        this.showUserDescription = showUserDescription;
    }

    public PreviousStepLocking getPreviousStepLocking()
    {
        return previousStepLocking;
    }

    public void setPreviousStepLocking(PreviousStepLocking previousStepLocking)
    {
        this.previousStepLocking = previousStepLocking;
    }

    public MatchesSortOrder getMatchesSortOrder()
    {
        return matchesSortOrder;
    }

    public void setMatchesSortOrder(MatchesSortOrder matchesSortOrder)
    {
        this.matchesSortOrder = matchesSortOrder;
    }

    public boolean isRedecorateTerminology()
    {
        return redecorateTerminology;
    }

    public void setRedecorateTerminology(boolean redecorateTerminology)
    {
        this.redecorateTerminology = redecorateTerminology;
    }

    public boolean isRedecorateTerminologyOnEachUpdate()
    {
        return redecorateTerminologyOnEachUpdate;
    }

    public void setRedecorateTerminologyOnEachUpdate(boolean redecorateTerminologyOnEachUpdate)
    {
        this.redecorateTerminologyOnEachUpdate = redecorateTerminologyOnEachUpdate;
    }

    public boolean isHideStartEndTag()
    {
        return hideStartEndTag;
    }

    public void setHideStartEndTag(boolean hideStartEndTag)
    {
        this.hideStartEndTag = hideStartEndTag;
    }

    public boolean isAllowShowingSegmentId()
    {
        return allowShowingSegmentId;
    }

    public void setAllowShowingSegmentId(boolean allowShowingSegmentId)
    {
        this.allowShowingSegmentId = allowShowingSegmentId;
    }

    public String getGoogleKey()
    {
        return googleKey;
    }

    public void setGoogleKey(String googleKey)
    {
        this.googleKey = googleKey;
    }

    public GenerationParametersTO getGenerationParametersTO()
    {
        return generationParametersTO;
    }

    public void setGenerationParametersTO(GenerationParametersTO generationParametersTO)
    {
        this.generationParametersTO = generationParametersTO;
    }

    /**
     * Returns null if setShouldProcessComments was never called, so callers should not unbox the
     * result directly.
     */
    public Boolean getShouldProcessComments()
    {
        return shouldProcessComments;
    }

    public void setShouldProcessComments(Boolean shouldProcessComments)
    {
        this.shouldProcessComments = shouldProcessComments;
    }

    public boolean isDownloadSimpleFiles()
    {
        return downloadSimpleFiles;
    }

    public void setDownloadSimpleFiles(boolean downloadSimpleFiles)
    {
        this.downloadSimpleFiles = downloadSimpleFiles;
    }

    /**
     * Reads the field isUseMemoryProjectNames; the accessor drops the field's is prefix.
     */
    public boolean isUseMemoryProjectNames()
    {
        return isUseMemoryProjectNames;
    }

    public void setUseMemoryProjectNames(boolean isUseMemoryProjectNames)
    {
        this.isUseMemoryProjectNames = isUseMemoryProjectNames;
    }

    public boolean isAllowSearchBySegmentID()
    {
        return allowSearchBySegmentID;
    }

    public void setAllowSearchBySegmentID(boolean allowSearchBySegmentID)
    {
        this.allowSearchBySegmentID = allowSearchBySegmentID;
    }

    public boolean isXliffDocEnabled()
    {
        return xliffDocEnabled;
    }

    public void setXliffDocEnabled(boolean xliffDocEnabled)
    {
        this.xliffDocEnabled = xliffDocEnabled;
    }

    public boolean isUseTerminologyStemming() {
        return useTerminologyStemming;
    }

    public void setUseTerminologyStemming(boolean useTerminologyStemming) {
        this.useTerminologyStemming = useTerminologyStemming;
    }

    public boolean isDecorateTermsWithoutTranslations() {
        return decorateTermsWithoutTranslations;
    }

    public void setDecorateTermsWithoutTranslations(boolean decorateTermsWithoutTranslations) {
        this.decorateTermsWithoutTranslations = decorateTermsWithoutTranslations;
    }

    public boolean isUseApprovedTermsOnly()
    {
        return useApprovedTermsOnly;
    }

    public void setUseApprovedTermsOnly(boolean useApprovedTermsOnly)
    {
        this.useApprovedTermsOnly = useApprovedTermsOnly;
    }

    public boolean isUseOneIdeogramTokenizer()
    {
        return useOneIdeogramTokenizer;
    }

    public void setUseOneIdeogramTokenizer(boolean useOneIdeogramTokenizer)
    {
        this.useOneIdeogramTokenizer = useOneIdeogramTokenizer;
    }

    public boolean isUseOnlyBestQualityTerms() {
        return useOnlyBestQualityTerms;
    }

    public void setUseOnlyBestQualityTerms(boolean useOnlyBestQualityTerms) {
        this.useOnlyBestQualityTerms = useOnlyBestQualityTerms;
    }

    public boolean isCheckAllTermTokenTypes()
    {
        return checkAllTermTokenTypes;
    }

    public void setCheckAllTermTokenTypes(boolean checkAllTermTokenTypes)
    {
        this.checkAllTermTokenTypes = checkAllTermTokenTypes;
    }

    public UsedTermsAction getUsedTermsAction() {
        return usedTermsAction;
    }

    public void setUsedTermsAction(UsedTermsAction usedTermsAction) {
        this.usedTermsAction = usedTermsAction;
    }

    public MatchingPenaltiesTO getMatchingPenalties()
    {
        return matchingPenalties;
    }

    public void setMatchingPenalties(MatchingPenaltiesTO matchingPenalties)
    {
        this.matchingPenalties = matchingPenalties;
    }

    public JMSEditorOptions getJmsOptions()
    {
        return jmsOptions;
    }

    public void setJmsOptions(JMSEditorOptions jmsOptions)
    {
        this.jmsOptions = jmsOptions;
    }

    public JMSTermWSOptions getJmsTermWSOptions()
    {
        return jmsTermWSOptions;
    }

    public void setJmsTermWSOptions(JMSTermWSOptions jmsTermWSOptions)
    {
        this.jmsTermWSOptions = jmsTermWSOptions;
    }

    public JMSTMOptions getJmsTmOptions() {
        return jmsTmOptions;
    }

    public void setJmsTmOptions(JMSTMOptions jmsTmOptions) {
        this.jmsTmOptions = jmsTmOptions;
    }

    public CustomerIdToDataMapping getCustomerIdToDataMapping() {
        return customerIdToDataMapping;
    }

    /**
     * The parameter name differs from the field's, but the value is assigned to
     * customerIdToDataMapping unchanged.
     */
    public void setCustomerIdToDataMapping(CustomerIdToDataMapping customerIdToNameMapping) {
        this.customerIdToDataMapping = customerIdToNameMapping;
    }

    public boolean isAllowDuplicateInlines() {
        return allowDuplicateInlines;
    }

    public void setAllowDuplicateInlines(boolean allowDuplicateInlines) {
        this.allowDuplicateInlines = allowDuplicateInlines;
    }

    public boolean isUseTmTagGroups() {
        return useTmTagGroups;
    }

    public void setUseTmTagGroups(boolean useTmTagGroups) {
        this.useTmTagGroups = useTmTagGroups;
    }

    public boolean isUseTermTagGroups() {
        return useTermTagGroups;
    }

    public void setUseTermTagGroups(boolean useTermTagGroups) {
        this.useTermTagGroups = useTermTagGroups;
    }

    public UpdateStateQualifierAutomaticallyEnum getUpdateStateQualifierEnum()
    {
        return updateStateQualifierEnum;
    }

    public void setUpdateStateQualifierEnum(UpdateStateQualifierAutomaticallyEnum updateStateQualifierEnum)
    {
        this.updateStateQualifierEnum = updateStateQualifierEnum;
    }

    public DuplicateHandlingSettings getDuplicateHandlingSettings()
    {
        return duplicateHandlingSettings;
    }

    public void setDuplicateHandlingSettings(DuplicateHandlingSettings duplicateHandlingSettings)
    {
        this.duplicateHandlingSettings = duplicateHandlingSettings;
    }

    public boolean isPromoteFuzzyWithNumericDifference()
    {
        return promoteFuzzyWithNumericDifference;
    }

    public void setPromoteFuzzyWithNumericDifference(boolean promoteFuzzyWithNumericDifference)
    {
        this.promoteFuzzyWithNumericDifference = promoteFuzzyWithNumericDifference;
    }

    public boolean isSaveInTmHistory() {
        return saveInTmHistory;
    }

    public void setSaveInTmHistory(boolean saveInTmHistory) {
        this.saveInTmHistory = saveInTmHistory;
    }

    public LQAEditorSettings getLqaSettings()
    {
        return lqaSettings;
    }

    public void setLqaSettings(LQAEditorSettings lqaSettings)
    {
        this.lqaSettings = lqaSettings;
    }

    public WorkflowEditorSettings getWorkflowSettings()
    {
        return workflowSettings;
    }

    public void setWorkflowSettings(WorkflowEditorSettings workflowSettings)
    {
        this.workflowSettings = workflowSettings;
    }

    public AdobeServersConnectionTO getAdobeServersConnectionTO()
    {
        return adobeServersConnectionTO;
    }

    public void setAdobeServersConnectionTO(AdobeServersConnectionTO adobeServersConnectionTO)
    {
        this.adobeServersConnectionTO = adobeServersConnectionTO;
    }

    /**
     * Pairs with setAutoNumbersConvertionOptions, the only method that writes
     * autoConvertionOptions.
     */
    public AutoConvertionOptions getAutoConvertionOptions() {
        return autoConvertionOptions;
    }

    /**
     * Stores the options object by reference into autoConvertionOptions. A null argument clears
     * it.
     */
    public void setAutoNumbersConvertionOptions(AutoConvertionOptions autoConvertionOptions) {
        this.autoConvertionOptions = autoConvertionOptions;
    }

    public boolean isShoudDecorateIceLevereage() {
        return shoudDecorateIceLevereage;
    }

    public void setShoudDecorateIceLevereage(boolean shoudDecorateIceLevereage) {
        this.shoudDecorateIceLevereage = shoudDecorateIceLevereage;
    }

    public MatchesConfigTO getMatchesConfig() {
        return matchesConfig;
    }

    public void setMatchesConfig(MatchesConfigTO matchesConfig) {
        this.matchesConfig = matchesConfig;
    }

    public MachineTranslationOptions getMachineTranslationOptions() {
        return machineTranslationOptions;
    }

    public void setMachineTranslationOptions(MachineTranslationOptions machineTranslationOptions) {
        this.machineTranslationOptions = machineTranslationOptions;
    }

    public AllowEmptyTargetsEnum getAllowEmptyTargets() {
        return allowEmptyTargets;
    }

    public void setAllowEmptyTargets(AllowEmptyTargetsEnum allowEmptyTargets) {
        this.allowEmptyTargets = allowEmptyTargets;
    }

    public boolean isEmptyTargetWarning() {
        return emptyTargetWarning;
    }

    public void setEmptyTargetWarning(boolean emptyTargetWarning) {
        this.emptyTargetWarning = emptyTargetWarning;
    }

    /**
     * Has no side effects: on a fresh instance it returns null. Use getTermPropertiesWithFallback
     * when a non-null value is needed.
     */
    public UserTermProperties getTermProperties() {
        return termProperties;
    }

    /**
     * Creates a default UserTermProperties with its no-argument constructor when the field is
     * null, and stores it in the field before returning. So the first call changes this object's
     * state, and every later call to either term getter returns that same instance. For example,
     * on a new GeneralData, getTermProperties() returns null, then getTermPropertiesWithFallback()
     * returns a new object X, and afterwards getTermProperties() also returns X.
     */
    public UserTermProperties getTermPropertiesWithFallback() {
        // Only the null case is replaced. An instance already set, even one the caller has
        // emptied, is returned as is.
        if (termProperties == null) {
            // The default is stored rather than returned as a throwaway, so edits the caller makes
            // to the returned object stay in this GeneralData and are seen by later reads.
            termProperties = new UserTermProperties();
        }
        return termProperties;
    }

    /**
     * Passing null restores the on-demand behaviour: the next getTermPropertiesWithFallback call
     * builds a fresh default instance.
     */
    public void setTermProperties(UserTermProperties termProperties) {
        this.termProperties = termProperties;
    }

    public NonTransAsMatchedEnum getMatchingOfNonTrans() {
        return matchingOfNonTrans;
    }

    public void setMatchingOfNonTrans(NonTransAsMatchedEnum matchingOfNonTrans) {
        this.matchingOfNonTrans = matchingOfNonTrans;
    }

    public SaveAutoTimingEnum getSaveAutoTiming() {
        return saveAutoTiming;
    }

    public void setSaveAutoTiming(SaveAutoTimingEnum saveAutoTiming) {
        this.saveAutoTiming = saveAutoTiming;
    }

    /**
     * Returns the stored reference, or null if setServiceUsersData was never called.
     */
    public ServiceUsersData getServiceUsersData()
    {
        return serviceUsersData;
    }

    public void setServiceUsersData(ServiceUsersData serviceUsersData)
    {
        this.serviceUsersData = serviceUsersData;
    }

    public String getSegmentIdImagesPath()
    {
        return segmentIdImagesPath;
    }

    public void setSegmentIdImagesPath(String segmentIdImagesPath)
    {
        this.segmentIdImagesPath = segmentIdImagesPath;
    }

    public FormConfigurationsTO getFormConfigurations()
    {
        return formConfigurations;
    }

    public void setFormConfigurations(FormConfigurationsTO formConfigurations)
    {
        this.formConfigurations = formConfigurations;
    }

    public TextFormattingSettings getTextFormattingSettings()
    {
        return textFormattingSettings;
    }

    public void setTextFormattingSettings(TextFormattingSettings textFormattingSettings)
    {
        this.textFormattingSettings = textFormattingSettings;
    }

    public boolean isShowLSPUsername()
    {
        return showLSPUsername;
    }

    public void setShowLSPUsername(boolean showLSPUsername)
    {
        this.showLSPUsername = showLSPUsername;
    }

    /**
     * Plain primitive flag, false unless set.
     */
    public boolean isUseDecryptedFontsInVE()
    {
        return useDecryptedFontsInVE;
    }

    public void setUseDecryptedFontsInVE(boolean useDecryptedFontsInVE)
    {
        this.useDecryptedFontsInVE = useDecryptedFontsInVE;
    }

    @Override
    public String toString()
    {
        // Builds one line of the form GeneralData{name=value, name=value, ...} covering every
        // field in declaration order. Each nested object is rendered through its own toString, and
        // a null field appears as null.
        final StringBuilder sb = new StringBuilder("GeneralData{");
        sb.append("userGeneralData=").append(userGeneralData);
        sb.append(", userPreferences=").append(userPreferences);
        sb.append(", servicesSettings=").append(servicesSettings);
        sb.append(", customPreviewDetails=").append(customPreviewDetails);
        // Only the three String fields are wrapped in single quotes, so their exact start and end
        // stay visible among the comma-separated pairs. For example, an applicationName of "A B"
        // renders as applicationName='A B'. A null renders as the word null inside the quotes.
        sb.append(", applicationName='").append(applicationName).append('\'');
        sb.append(", showUserDescription=").append(showUserDescription);
        sb.append(", previousStepLocking=").append(previousStepLocking);
        sb.append(", matchesSortOrder=").append(matchesSortOrder);
        sb.append(", lqaSettings=").append(lqaSettings);
        sb.append(", redecorateTerminology=").append(redecorateTerminology);
        sb.append(", redecorateTerminologyOnEachUpdate=").append(redecorateTerminologyOnEachUpdate);
        sb.append(", hideStartEndTag=").append(hideStartEndTag);
        sb.append(", allowShowingSegmentId=").append(allowShowingSegmentId);
        sb.append(", googleKey='").append(googleKey).append('\'');
        sb.append(", generationParametersTO=").append(generationParametersTO);
        // Boxed Boolean fields append as true, false or null, so an unset value shows up as null
        // here.
        sb.append(", shouldProcessComments=").append(shouldProcessComments);
        sb.append(", downloadSimpleFiles=").append(downloadSimpleFiles);
        // The label follows the field name, isUseMemoryProjectNames, not the accessor name used
        // elsewhere.
        sb.append(", isUseMemoryProjectNames=").append(isUseMemoryProjectNames);
        sb.append(", allowSearchBySegmentID=").append(allowSearchBySegmentID);
        sb.append(", xliffDocEnabled=").append(xliffDocEnabled);
        sb.append(", useTerminologyStemming=").append(useTerminologyStemming);
        sb.append(", decorateTermsWithoutTranslations=").append(decorateTermsWithoutTranslations);
        sb.append(", useApprovedTermsOnly=").append(useApprovedTermsOnly);
        sb.append(", useOneIdeogramTokenizer=").append(useOneIdeogramTokenizer);
        sb.append(", useOnlyBestQualityTerms=").append(useOnlyBestQualityTerms);
        sb.append(", checkAllTermTokenTypes=").append(checkAllTermTokenTypes);
        sb.append(", usedTermsAction=").append(usedTermsAction);
        sb.append(", matchingPenalties=").append(matchingPenalties);
        sb.append(", jmsOptions=").append(jmsOptions);
        sb.append(", jmsTermWSOptions=").append(jmsTermWSOptions);
        sb.append(", jmsTmOptions=").append(jmsTmOptions);
        sb.append(", customerIdToDataMapping=").append(customerIdToDataMapping);
        sb.append(", allowDuplicateInlines=").append(allowDuplicateInlines);
        sb.append(", useTmTagGroups=").append(useTmTagGroups);
        sb.append(", useTermTagGroups=").append(useTermTagGroups);
        sb.append(", updateStateQualifierEnum=").append(updateStateQualifierEnum);
        sb.append(", duplicateHandlingSettings=").append(duplicateHandlingSettings);
        sb.append(", promoteFuzzyWithNumericDifference=").append(promoteFuzzyWithNumericDifference);
        sb.append(", saveInTmHistory=").append(saveInTmHistory);
        sb.append(", workflowSettings=").append(workflowSettings);
        sb.append(", adobeServersConnectionTO=").append(adobeServersConnectionTO);
        sb.append(", autoConvertionOptions=").append(autoConvertionOptions);
        sb.append(", shoudDecorateIceLevereage=").append(shoudDecorateIceLevereage);
        sb.append(", matchesConfig=").append(matchesConfig);
        sb.append(", machineTranslationOptions=").append(machineTranslationOptions);
        sb.append(", allowEmptyTargets=").append(allowEmptyTargets);
        sb.append(", emptyTargetWarning=").append(emptyTargetWarning);
        // Reads the field directly rather than calling getTermPropertiesWithFallback. Printing
        // therefore never creates a default instance, and a null termProperties shows as null.
        sb.append(", termProperties=").append(termProperties);
        sb.append(", matchingOfNonTrans=").append(matchingOfNonTrans);
        sb.append(", saveAutoTiming=").append(saveAutoTiming);
        sb.append(", serviceUsersData=").append(serviceUsersData);
        sb.append(", segmentIdImagesPath='").append(segmentIdImagesPath).append('\'');
        sb.append(", formConfigurations=").append(formConfigurations);
        sb.append(", textFormattingSettings=").append(textFormattingSettings);
        sb.append(", showLSPUsername=").append(showLSPUsername);
        // When a field is added to the class, add its append line before the closing brace so the
        // output still lists every field.
        sb.append(", useDecryptedFontsInVE=").append(useDecryptedFontsInVE);
        // Closes the brace opened by the initial GeneralData{ text, so the result has one opening
        // and one closing brace.
        sb.append('}');
        return sb.toString();
    }
}
