/*
 * Extends the TM manager login data with the settings a TM manager session works with: project and
 * language defaults, rights, nested option objects and import flags. Most members are stored
 * values with direct getters and setters. The two working methods form a pair. prepareForTransport
 * readies the inherited language combination specs for sending, first the top-level spec and then
 * each service customer's. convertAfterTransport walks the same specs in the same order to convert
 * them back, so a sender calls the first before the object travels and the receiver calls the
 * second after it arrives.
 */
package com.calrario.webapps.preparators.tmmanager;

import com.calrario.common.datetime.DataFormatterTO;
import com.calrario.qa.qatest.QATestsSettings;
import com.calrario.tm2.document.DuplicateHandlingSettings;
import com.calrario.webappcommon.urlrestriction.UserTmRights;
import com.calrario.webapps.preparators.WebappRequestOrigin;
import com.calrario.webapps.preparators.customers.XTMServiceCustomer;
import com.calrario.webapps.preparators.editor.LicenseRecallApplicationDTO;
import com.calrario.webapps.preparators.editor.RecallApplicationDTO;
import com.calrario.xtmcommon.popovers.PopoverEnum;
import com.calrario.xtmcommon.tags.projecttags.TagsTO;
import com.calrario.xtmcommon.tmapi.LanguageCombinationSpec;

import java.util.List;

public class TMManagerExtendedLoginDTO extends TMManagerLoginDTO {

	/**
	 * Until a setter runs, the boolean fields below are false and the reference fields are null;
	 * no setter here validates or copies its argument.
	 */
	private boolean hideProjectIds;
	private String defaultProjectId;
	/**
	 * A separate value from defaultProjectId; setting one never changes the other.
	 */
	private String defaultImportProjectId;
	/**
	 * Stored as the caller's list reference, not a copy: getProjectFilter returns that same list,
	 * so a change made through either side is seen by both.
	 */
	private List<String> projectFilter;
	private boolean hideSourceLang;
	/**
	 * Languages are held as plain strings; nothing in this class checks their code format,
	 * whatever useBCP47LanguageCodeFormat says.
	 */
	private String defaultSourceLang;
	private boolean hideTargetLang;
	private String defaultTargetLang;
	private boolean downloadSimpleFiles;
	private boolean userProjectName;
	private UserTmRights tmRights;
	private RecallApplicationDTO recallApplication;
	private LicenseRecallApplicationDTO licenseRecallApplication;
	private DataFormatterTO dataFormatterTO;
	private boolean allowSearchBySegmentID;
	private TagsTO tagsTO;
	/**
	 * When this is null there are no visibility flags to read, so callers need a null check before
	 * asking for customer, project or username visibility.
	 */
	private TMManagerDetailsVisibilityTO detailsVisibilityTO;
	/**
	 * Only the reference is held; this class never fills in the queue caps or connection settings
	 * inside it.
	 */
	private JMSTMOptions jmsOptions;
	private boolean useTags;
	/**
	 * if filters, modifies or raises some warnings on duplicate/similar TUs during
	 * import
	 */
	private DuplicateHandlingSettings duplicateHandlingSettings;

	/**
	 * Used for QA tests filtering.
	 */
	private QATestsSettings qaTestsSettings;

	/**
	 * Request's origin.
	 */
	private WebappRequestOrigin requestOrigin;

	/**
	 * duplicating Inlines parameter (false - will reduce inlines etc to plain text,
	 * true - will duplicate them)
	 */
	private boolean allowDuplicatingInlines;

	/**
	 * the saveInTmHistory parameter for the TM import
	 */
	private boolean saveInTmHistory;

	/**
	 * Are the two domains (contractor, subcontractor) who are the owners or
	 * managers of the connected TMManagers different.
	 */
	private boolean contractorAndSubcontractorDomainsDifferent;

	/**
	 * TranslationMemory Align options.
	 */
	private AlignTMManagerTO alignTMManagerTO;

	/**
	 * If true, use BCP 47 conformant language-code formatting.
	 */
	private boolean useBCP47LanguageCodeFormat;

	/**
	 * Held by reference like projectFilter, and null when never set.
	 */
	private List<PopoverEnum> popovers;
	
	/**
	 * If true, TM importer imports also world server hash codes from TMX.
	 */
	private boolean importWorldServerHashCodes;

	public boolean isHideProjectIds() {
		return hideProjectIds;
	}

	public void setHideProjectIds(boolean hideProjectIds) {
		this.hideProjectIds = hideProjectIds;
	}

	public String getDefaultProjectId() {
		return defaultProjectId;
	}

	public void setDefaultProjectId(String defaultProjectId) {
		this.defaultProjectId = defaultProjectId;
	}

	public String getDefaultImportProjectId() {
		return defaultImportProjectId;
	}

	public void setDefaultImportProjectId(String defaultImportProjectId) {
		this.defaultImportProjectId = defaultImportProjectId;
	}

	public List<String> getProjectFilter() {
		return projectFilter;
	}

	public void setProjectFilter(List<String> projectFilter) {
		this.projectFilter = projectFilter;
	}

	public boolean isHideSourceLang() {
		return hideSourceLang;
	}

	public void setHideSourceLang(boolean hideSourceLang) {
		this.hideSourceLang = hideSourceLang;
	}

	public String getDefaultSourceLang() {
		return defaultSourceLang;
	}

	public void setDefaultSourceLang(String defaultSourceLang) {
		this.defaultSourceLang = defaultSourceLang;
	}

	public boolean isHideTargetLang() {
		return hideTargetLang;
	}

	public void setHideTargetLang(boolean hideTargetLang) {
		this.hideTargetLang = hideTargetLang;
	}

	public String getDefaultTargetLang() {
		return defaultTargetLang;
	}

	public void setDefaultTargetLang(String defaultTargetLang) {
		this.defaultTargetLang = defaultTargetLang;
	}

	public boolean isDownloadSimpleFiles() {
		return downloadSimpleFiles;
	}

	public void setDownloadSimpleFiles(boolean downloadSimpleFiles) {
		this.downloadSimpleFiles = downloadSimpleFiles;
	}

	public boolean isUserProjectName() {
		return userProjectName;
	}

	public void setUserProjectName(boolean userProjectName) {
		this.userProjectName = userProjectName;
	}

	public UserTmRights getTmRights() {
		return tmRights;
	}

	public void setTmRights(UserTmRights tmRights) {
		this.tmRights = tmRights;
	}

	public RecallApplicationDTO getRecallApplication() {
		return recallApplication;
	}

	public void setRecallApplication(RecallApplicationDTO recallApplication) {
		this.recallApplication = recallApplication;
	}

	public LicenseRecallApplicationDTO getLicenseRecallApplication() {
		return licenseRecallApplication;
	}

	public void setLicenseRecallApplication(LicenseRecallApplicationDTO licenseRecallApplication) {
		this.licenseRecallApplication = licenseRecallApplication;
	}

	public DataFormatterTO getDataFormatterTO() {
		return dataFormatterTO;
	}

	public void setDataFormatterTO(DataFormatterTO dataFormatterTO) {
		this.dataFormatterTO = dataFormatterTO;
	}

	public boolean isAllowSearchBySegmentID() {
		return allowSearchBySegmentID;
	}

	public void setAllowSearchBySegmentID(boolean allowSearchBySegmentID) {
		this.allowSearchBySegmentID = allowSearchBySegmentID;
	}

	public TagsTO getTagsTO() {
		return tagsTO;
	}

	public void setTagsTO(TagsTO tagsTO) {
		this.tagsTO = tagsTO;
	}

	public TMManagerDetailsVisibilityTO getDetailsVisibilityTO() {
		return detailsVisibilityTO;
	}

	public void setDetailsVisibilityTO(TMManagerDetailsVisibilityTO detailsVisibilityTO) {
		this.detailsVisibilityTO = detailsVisibilityTO;
	}

	public JMSTMOptions getJmsOptions() {
		return jmsOptions;
	}

	public void setJmsOptions(JMSTMOptions jmsOptions) {
		this.jmsOptions = jmsOptions;
	}

	public boolean isUseTags() {
		return useTags;
	}

	public void setUseTags(boolean useTags) {
		this.useTags = useTags;
	}

	public DuplicateHandlingSettings getDuplicateHandlingSettings() {
		return duplicateHandlingSettings;
	}

	public void setDuplicateHandlingSettings(DuplicateHandlingSettings duplicateHandlingSettings) {
		this.duplicateHandlingSettings = duplicateHandlingSettings;
	}

	public QATestsSettings getQaTestsSettings() {
		return qaTestsSettings;
	}

	public void setQaTestsSettings(QATestsSettings qaTestsSettings) {
		this.qaTestsSettings = qaTestsSettings;
	}

	public WebappRequestOrigin getRequestOrigin() {
		return requestOrigin;
	}

	public void setRequestOrigin(WebappRequestOrigin requestOrigin) {
		this.requestOrigin = requestOrigin;
	}

	/**
	 * Converts back the language combinations that were prepared in
	 * {@code #prepareForTransport}.
	 */
	public void convertAfterTransport() {
		// The top-level spec is converted first. A null spec is skipped, so an object sent without
		// one passes through unchanged.
		if (getLanguageCombinationSpec() != null) {
			getLanguageCombinationSpec().convertLanguageCombinationsFromTransportDTO();
		}

		// Service customer specs are converted after the top-level one; a null customer list ends
		// the method here.
		final List<XTMServiceCustomer> serviceCustomers = getServiceCustomers();
		if (serviceCustomers != null) {
			// Each list element must be non-null, because a null customer throws
			// NullPointerException at getLanguageCombinationSpec; customers without a spec are
			// skipped.
			for (final XTMServiceCustomer customer : serviceCustomers) {
				final LanguageCombinationSpec languageCombinationSpec = customer.getLanguageCombinationSpec();
				if (languageCombinationSpec != null) {
					languageCombinationSpec.convertLanguageCombinationsFromTransportDTO();
				}
			}
		}
	}

	public boolean isAllowDuplicatingInlines() {
		return allowDuplicatingInlines;
	}

	public void setAllowDuplicatingInlines(boolean allowDuplicatingInlines) {
		this.allowDuplicatingInlines = allowDuplicatingInlines;
	}

	public boolean isSaveInTmHistory() {
		return saveInTmHistory;
	}

	public void setSaveInTmHistory(boolean saveInTmHistory) {
		this.saveInTmHistory = saveInTmHistory;
	}

	public boolean isContractorAndSubcontractorDomainsDifferent() {
		return contractorAndSubcontractorDomainsDifferent;
	}

	public void setContractorAndSubcontractorDomainsDifferent(boolean contractorAndSubcontractorDomainsDifferent) {
		this.contractorAndSubcontractorDomainsDifferent = contractorAndSubcontractorDomainsDifferent;
	}

	public AlignTMManagerTO getAlignTMManagerTO() {
		return alignTMManagerTO;
	}

	public void setAlignTMManagerTO(AlignTMManagerTO alignTMManagerTO) {
		this.alignTMManagerTO = alignTMManagerTO;
	}

	public boolean isUseBCP47LanguageCodeFormat() {
		return useBCP47LanguageCodeFormat;
	}

	public void setUseBCP47LanguageCodeFormat(boolean useBCP47LanguageCodeFormat) {
		this.useBCP47LanguageCodeFormat = useBCP47LanguageCodeFormat;
	}

	public boolean isImportWorldServerHashCodes() {
		return importWorldServerHashCodes;
	}

	public void setImportWorldServerHashCodes(boolean importWorldServerHashCodes) {
		this.importWorldServerHashCodes = importWorldServerHashCodes;
	}

	/**
	 * Prepares some data for transportation
	 */
	public void prepareForTransport() {
		// Prepares the same specs that convertAfterTransport restores, in the same order: the
		// top-level spec first, skipped when null.
		if (getLanguageCombinationSpec() != null) {
			getLanguageCombinationSpec().prepareForTransport();
		}

		// With two service customers, one holding a spec and one holding null, only the first spec
		// is prepared; a null list skips the loop entirely.
		final List<XTMServiceCustomer> xtmServiceCustomers = getServiceCustomers();
		if (xtmServiceCustomers != null) {
			for (final XTMServiceCustomer customer : xtmServiceCustomers) {
				// As in convertAfterTransport, a null element in the list throws
				// NullPointerException here.
				if (customer.getLanguageCombinationSpec() != null) {
					customer.getLanguageCombinationSpec().prepareForTransport();
				}
			}
		}
	}

	public List<PopoverEnum> getPopovers() {
		return popovers;
	}

	public void setPopovers(List<PopoverEnum> popovers) {
		this.popovers = popovers;
	}

	/**
	 * Each field goes through StringBuilder.append, so null references print as null and nested
	 * objects such as tmRights, jmsOptions and alignTMManagerTO add their own toString text.
	 */
	@Override
	public String toString() {
		final StringBuilder builder = new StringBuilder();
		builder.append("TMManagerExtendedLoginDTO [hideProjectIds=");
		builder.append(hideProjectIds);
		builder.append(", defaultProjectId=");
		builder.append(defaultProjectId);
		builder.append(", defaultImportProjectId=");
		builder.append(defaultImportProjectId);
		builder.append(", projectFilter=");
		builder.append(projectFilter);
		builder.append(", hideSourceLang=");
		builder.append(hideSourceLang);
		builder.append(", defaultSourceLang=");
		builder.append(defaultSourceLang);
		builder.append(", hideTargetLang=");
		builder.append(hideTargetLang);
		builder.append(", defaultTargetLang=");
		builder.append(defaultTargetLang);
		builder.append(", downloadSimpleFiles=");
		builder.append(downloadSimpleFiles);
		builder.append(", userProjectName=");
		builder.append(userProjectName);
		builder.append(", tmRights=");
		builder.append(tmRights);
		builder.append(", recallApplication=");
		builder.append(recallApplication);
		builder.append(", licenseRecallApplication=");
		builder.append(licenseRecallApplication);
		builder.append(", dataFormatterTO=");
		builder.append(dataFormatterTO);
		builder.append(", allowSearchBySegmentID=");
		builder.append(allowSearchBySegmentID);
		builder.append(", tagsTO=");
		builder.append(tagsTO);
		builder.append(", detailsVisibilityTO=");
		builder.append(detailsVisibilityTO);
		builder.append(", jmsOptions=");
		builder.append(jmsOptions);
		builder.append(", useTags=");
		builder.append(useTags);
		builder.append(", duplicateHandlingSettings=");
		builder.append(duplicateHandlingSettings);
		builder.append(", qaTestsSettings=");
		builder.append(qaTestsSettings);
		builder.append(", requestOrigin=");
		builder.append(requestOrigin);
		builder.append(", allowDuplicatingInlines=");
		builder.append(allowDuplicatingInlines);
		builder.append(", saveInTmHistory=");
		builder.append(saveInTmHistory);
		builder.append(", contractorAndSubcontractorDomainsDifferent=");
		builder.append(contractorAndSubcontractorDomainsDifferent);
		builder.append(", alignTMManagerTO=");
		builder.append(alignTMManagerTO);
		builder.append("]");
		return builder.toString();
	}

}
