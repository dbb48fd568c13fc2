/*
 * Carries the options for matching an XLIFF DOM document against translation memory. The
 * constructor sets the core inputs: the XLIFF document, the skeleton document, registry context,
 * source and target language, project and customers. Setters supply every other option. The class
 * does no validation and no copying, so documents, lists and maps are shared with the caller.
 * Defaults are the Java ones, false for booleans and null for objects, except
 * copyCustomAttrsFromMatch, which starts true. Project is the only constructor value that can be
 * replaced later.
 */
package com.calrario.tm.api.specifications;

import com.calrario.common.cfg.IRegistryContext;
import com.calrario.common.locale.LocaleIANACodes;
import com.calrario.tm.api.dto.ContinuousProjectFileDataTO;
import com.calrario.tm.api.dto.LanguageVariantsGroupsTO;
import com.calrario.tm.api.dto.MatchSortOrderEnum;
import com.calrario.tm.api.dto.matching.MatchesConfigTO;
import com.calrario.tmapi.NonTransAsMatchedEnum;
import com.calrario.tmapi.dto.MarketingTranscreationTO;
import com.calrario.xtmcommon.tags.MatchingPenaltiesTO;
import com.calrario.xtmcommon.tmapi.PreviousDocumentInformatorKeysEnum;

import java.util.List;
import java.util.Map;

import org.w3c.dom.Document;

public class MatchXliffFileSpec {
	/**
	 * The XLIFF document to be matched, set only by the constructor and never replaced.
	 */
	private Document xliffFileDocument;
	/**
	 * The skeleton document that goes with the XLIFF file, fixed at construction.
	 */
	private Document sklDocument;
	private IRegistryContext tmContext;
	private String sourceLang;
	private String targetLang;
	private String project;
	/**
	 * The caller's list reference. Edits made to it after construction are seen by getCustomers().
	 */
	private List<String> customers;
	/**
	 * False unless setUseOnlyApprovedMemory(true) is called.
	 */
	private boolean useOnlyApprovedMemory;
	/**
	 * Null until set. This class supplies no fallback order.
	 */
	private MatchSortOrderEnum matchSortOrderType;
	private boolean useIDBaseMatching;
	/**
	 * Null until set, like every enum option here.
	 */
	private NonTransAsMatchedEnum nonTransAsMatchedType;
	private boolean disableICEMatching;
	private boolean addInlineDescription;
	private boolean botherInlineInLeverageScore;
	/**
	 * False unless set. It is independent of allowVariantMatching, so either one can be enabled
	 * alone.
	 */
	private boolean allowReverseMatching;
	/**
	 * False unless set. languageVariants is stored separately and is not required by this class
	 * when the flag is true.
	 */
	private boolean allowVariantMatching;
	private LanguageVariantsGroupsTO languageVariants;
	/**
	 * Keyed by language code and holding one string per language. Null until set, and the map
	 * reference is shared with the caller.
	 */
	private Map<LocaleIANACodes.LANGUAGE_CODE, String> languageToPrevXliffVersions;
	/**
	 * Also keyed by language code, with one ContinuousProjectFileDataTO per language. Null until
	 * set.
	 */
	private Map<LocaleIANACodes.LANGUAGE_CODE, ContinuousProjectFileDataTO> continuousProjectFilesData;
	/**
	 * Null until set, and not tied to languageToPrevXliffVersions by any check here.
	 */
	private PreviousDocumentInformatorKeysEnum keysToProcessFromPreviousVersion;
	private MatchesConfigTO matchesConfig;
	/**
	 * The one option whose default differs from Java's. The constructor sets it to true.
	 */
	private boolean copyCustomAttrsFromMatch;
	private MatchingPenaltiesTO matchingPenalties;
	private MarketingTranscreationTO marketingTranscreation;
	/**
	 * Name kept as declared. False unless set.
	 */
	private boolean throwExceptionOnFuzzyMatchingFaild;

	/**
	 * Takes the core inputs without null checks, so a null document or language is accepted here
	 * and surfaces only where it is used.
	 */
	public MatchXliffFileSpec(Document xliffFileDocument, Document sklDocument,
			IRegistryContext tmContext, String sourceLang, String targetLang, String project, List<String> customers) {
		this.xliffFileDocument = xliffFileDocument;
		this.sklDocument = sklDocument;
		this.tmContext = tmContext;
		this.sourceLang = sourceLang;
		this.targetLang = targetLang;
		this.project = project;
		this.customers = customers;
		// Starts true, so a spec built without calling setCopyCustomAttrsFromMatch reports true,
		// while every other boolean reports false.
		copyCustomAttrsFromMatch = true;
	}

	public boolean isUseOnlyApprovedMemory() {
		return useOnlyApprovedMemory;
	}

	public void setUseOnlyApprovedMemory(boolean useOnlyApprovedMemory) {
		this.useOnlyApprovedMemory = useOnlyApprovedMemory;
	}

	public MatchSortOrderEnum getMatchSortOrderType() {
		return matchSortOrderType;
	}

	public void setMatchSortOrderType(MatchSortOrderEnum matchSortOrderType) {
		this.matchSortOrderType = matchSortOrderType;
	}

	public boolean isUseIDBaseMatching() {
		return useIDBaseMatching;
	}

	public void setUseIDBaseMatching(boolean useIDBaseMatching) {
		this.useIDBaseMatching = useIDBaseMatching;
	}

	public NonTransAsMatchedEnum getNonTransAsMatchedType() {
		return nonTransAsMatchedType;
	}

	public void setNonTransAsMatchedType(NonTransAsMatchedEnum nonTransAsMatchedType) {
		this.nonTransAsMatchedType = nonTransAsMatchedType;
	}

	public boolean isDisableICEMatching() {
		return disableICEMatching;
	}

	public void setDisableICEMatching(boolean disableICEMatching) {
		this.disableICEMatching = disableICEMatching;
	}

	public Document getXliffFileDocument() {
		return xliffFileDocument;
	}

	public Document getSklDocument() {
		return sklDocument;
	}

	public IRegistryContext getTmContext() {
		return tmContext;
	}

	public String getSourceLang() {
		return sourceLang;
	}

	public String getTargetLang() {
		return targetLang;
	}

	public List<String> getCustomers() {
		return customers;
	}

	public boolean isAddInlineDescription() {
		return addInlineDescription;
	}

	public void setAddInlineDescription(boolean addInlineDescription) {
		this.addInlineDescription = addInlineDescription;
	}

	public boolean isBotherInlineInLeverageScore() {
		return botherInlineInLeverageScore;
	}

	public void setBotherInlineInLeverageScore(boolean botherInlineInLeverageScore) {
		this.botherInlineInLeverageScore = botherInlineInLeverageScore;
	}

	public Map<LocaleIANACodes.LANGUAGE_CODE, String> getLanguageToPrevXliffVersions() {
		return languageToPrevXliffVersions;
	}

	public void setLanguageToPrevXliffVersions(Map<LocaleIANACodes.LANGUAGE_CODE, String> languageToPrevXliffVersions) {
		this.languageToPrevXliffVersions = languageToPrevXliffVersions;
	}

	public Map<LocaleIANACodes.LANGUAGE_CODE, ContinuousProjectFileDataTO> getContinuousProjectFilesData() {
		return continuousProjectFilesData;
	}

	public void setContinuousProjectFilesData(
			Map<LocaleIANACodes.LANGUAGE_CODE, ContinuousProjectFileDataTO> continuousProjectFilesData) {
		this.continuousProjectFilesData = continuousProjectFilesData;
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

	public PreviousDocumentInformatorKeysEnum getKeysToProcessFromPreviousVersion() {
		return keysToProcessFromPreviousVersion;
	}

	public void setKeysToProcessFromPreviousVersion(PreviousDocumentInformatorKeysEnum keysToProcessFromPreviousVersion) {
		this.keysToProcessFromPreviousVersion = keysToProcessFromPreviousVersion;
	}

	public MatchesConfigTO getMatchesConfig() {
		return matchesConfig;
	}

	public void setMatchesConfig(MatchesConfigTO matchesConfig) {
		this.matchesConfig = matchesConfig;
	}

	public boolean isCopyCustomAttrsFromMatch() {
		return copyCustomAttrsFromMatch;
	}

	public void setCopyCustomAttrsFromMatch(boolean copyCustomAttrsFromMatch) {
		this.copyCustomAttrsFromMatch = copyCustomAttrsFromMatch;
	}

	public MatchingPenaltiesTO getMatchingPenalties() {
		return matchingPenalties;
	}

	public void setMatchingPenalties(MatchingPenaltiesTO matchingPenalties) {
		this.matchingPenalties = matchingPenalties;
	}

	public String getProject() {
		return project;
	}

	/**
	 * The only constructor value with a setter, so the project can be changed after construction
	 * while the documents, languages and customers stay fixed.
	 */
	public void setProject(String project) {
		this.project = project;
	}

	public MarketingTranscreationTO getMarketingTranscreation() {
		return marketingTranscreation;
	}

	public void setMarketingTranscreation(MarketingTranscreationTO marketingTranscreation) {
		this.marketingTranscreation = marketingTranscreation;
	}

	public boolean isThrowExceptionOnFuzzyMatchingFaild() {
		return throwExceptionOnFuzzyMatchingFaild;
	}

	public void setThrowExceptionOnFuzzyMatchingFaild(boolean throwExceptionOnFuzzyMatchingFaild) {
		this.throwExceptionOnFuzzyMatchingFaild = throwExceptionOnFuzzyMatchingFaild;
	}

}
