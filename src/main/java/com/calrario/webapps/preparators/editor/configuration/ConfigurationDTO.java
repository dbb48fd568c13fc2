/*
 * Holds one editor user's configuration: current preference values, their previous ("Old") values
 * and their defaults, a list of per-project records, a list of user messages and a map of segment
 * filters. init must run before the project, message and filter methods, because it creates the
 * project list, the last-project pair, the filter map and the message list, and it picks a
 * reader/writer from the factory using the document read type. findOrCreateCurrentProject keys the
 * current project on project name, file name and language, reusing a stored record or appending a
 * new one. Messages are resolved through the locale when one is set. Shortcut data is delegated to
 * a ShortcutsConfigurationDTO that this instance owns.
 */
package com.calrario.webapps.preparators.editor.configuration;

import com.calrario.common.collections.Tuple;
import com.calrario.common.text.JsonUtils;
import com.calrario.common.text.TextUtils;
import com.calrario.l10n.IMessages;
import com.calrario.webapps.preparators.editor.configuration.shortcuts.ShortcutGroupItem;
import com.calrario.webapps.preparators.editor.configuration.shortcuts.ShortcutItem;
import com.calrario.webapps.preparators.editor.configuration.shortcuts.ShortcutsConfigurationDTO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;

/**
 * Abstract, and no constructor here calls the protected init, so a subclass must call it before
 * using projects, filters or messages; until then those collections are null.
 */
public abstract class ConfigurationDTO implements ConfigurationCommon {
	private IMessages locale = null;
	/**
	 * Stays null until init, clearMessages or createMessages runs; hasNoError dereferences it
	 * directly, so it throws if called before any of them.
	 */
	private List<String> messages = null;
	/**
	 * Starts at -1 and is only read and written through its accessors in this class.
	 */
	private int state = -1;
	/**
	 * init passes this value to ConfigurationReaderWriterFactory, so setDocumentReadType changes
	 * the reader/writer only if it is called before init.
	 */
	private String documentReadType = "XML_STAX";
	private String companyName = null;
	private String companyDirectory = null;
	private String userName = null;
	private String userId = null;
	private String projectName = null;
	/**
	 * One of the three keys, with projectName and languageCode, that findOrCreateCurrentProject
	 * uses to pick a ConfigurationProject.
	 */
	private String fileName; // Original file name
	private String languageCode = null;
	private String rewriteSource = null;
	private String changingStatus = null;
	private String fontSize = null;
	private String fontName = null;
	private String fontWeight = null;
	private String localeCode = null;
	/**
	 * Set to an empty-string pair by init; setLastProjectLeft and setLastProjectRight read the
	 * other side of this pair, so it must not be null when they are called.
	 */
	private Tuple<String, String> lastProject = null;

	/**
	 * Every project created by createNewProject is appended here, and findOrCreateCurrentProject
	 * searches it in list order, so the first match wins when entries are duplicated.
	 */
	private List<ConfigurationProject> projects = null;
	/**
	 * When set by findOrCreateCurrentProject, it is the same object as an element of projects, so
	 * changes to it also change the stored list entry.
	 */
	private ConfigurationProject currentProject = null;

	/**
	 * Previous values, kept alongside the current ones; this class only stores them and never
	 * compares or restores them.
	 */
	private String rewriteSourceOld = null;
	private String changingStatusOld = null;
	private String fontSizeOld = null;
	private String fontNameOld = null;
	private String fontWeightOld = null;
	private String localeCodeOld = null;

	/**
	 * Default values, exposed only through accessors; nothing here copies them into the current
	 * fields, so a current field such as segmentsPerPage stays null until it is set.
	 */
	private String rewriteSourceDefault = "yes";
	private String changingStatusDefault = "yes";
	private String fontSizeDefault = "11";
	private String fontNameDefault = "Tahoma";
	private String fontWeightDefault = "normal";
	private String localeCodeDefault = "en_GB";
	private String segmentsPerPageDefault = "100";
	private Boolean showGoogleSuggestionsDefault = true;
	private Boolean showMatchesOnlyInCurrentSegmentDefault = true;
	private Boolean showSegmentIdDefault = false;
	private Boolean showSegmentKey = true;
	private String configurationFileName = null;

	private ConfigurationReaderWriter configurationReaderWriter = null;

	/**
	 * Created eagerly and never replaced, because there is no setter; every shortcut accessor
	 * below delegates to this single instance.
	 */
	private ShortcutsConfigurationDTO shortcutsConfig = new ShortcutsConfigurationDTO();
	private String currentBrowserId = null;
	private String currentExactBrowserId = null;
	private Boolean showGoogleSuggestions;
	private Boolean showMatchesOnlyInCurrentSegment;
	private Boolean showSegmentId;
	private Boolean showComments;
	private Boolean showCommentsDefault = false;
	private Boolean showCharacterCounter;
	private String segmentsPerPage = null;
	/**
	 * The array is stored and returned as given, so callers share it with this object.
	 */
	private String[] segmentsPerPageAvailableNumbers;
	private String maxNumberOfSegmentsIE7;
	private String maxNumberOfSegmentsIE8;
	private String maxNumberOfSegmentsIE9;
	private Boolean centralizeOnClick;
	private Boolean centralizeOnKeyboard;
	private Boolean centralizeOnClickDefault = false;
	private Boolean centralizeOnKeyboardDefault = false;
	private Boolean showTooltipLimitSegmentsPerPage = false;
	private String tooltipLimitSegmentsPerPageText;
	private Boolean showAlertLimitSegmentsPerPage = false;
	private String alertLimitSegmentsPerPageText;
	private Boolean runningSpellForICE = true;
	private Boolean autoRunningSpell = true;
	/**
	 * Keyed by project id, plus the reserved key "autoAppliedFilters" used by the auto-applied
	 * filter methods.
	 */
	private Map<String, CurrentSegmentFiltersTO> currentSegmentFilters;
	/**
	 * When non-null, this takes precedence over every map entry in
	 * getCurrentSegmentFiltersDetails; only setCurrentSegmentFiltersTempDetails(null) removes that
	 * precedence.
	 */
	private String currentSegmentFiltersTempDetails;
	private Boolean showQAIfWordInSource;
	private Boolean hotLengthCalculation;
	private HtmlEditorPreferencesTO htmlEditorConfiguration;
	private ConcordanceDisplayMode concordanceDisplayMode;
	
	private String dockedBottomPanelHeight;
	private DockedPanelVisibilityEnum dockedPanelVisibility;
	private String dockedPanelConcordanceWidth;
	
	private DisplayInlinesEnum displayInlines;

	/**
	 * clearMessages is needed here because messages starts null. The factory call comes last so
	 * that it sees any read type set beforehand. Calling init again discards all projects, filters
	 * and messages.
	 */
	protected void init() {
		setProjects(new ArrayList<ConfigurationProject>());
		setLastProject(new Tuple<String, String>("", ""));
		setCurrentSegmentFilters(new HashMap<>());
		clearMessages();
		configurationReaderWriter = ConfigurationReaderWriterFactory.getInstance(getDocumentReadType());
	}

	/**
	 * The new record becomes currentProject and is appended to projects, so projects must be
	 * non-null; no check for an existing equal entry is made.
	 */
	protected void createNewProject(String projectName, String fileName, String projectLanguage) {
		currentProject = new ConfigurationProject();
		currentProject.setProjectName(projectName);
		currentProject.setProjectLanguageCode(projectLanguage);
		currentProject.setFileName(fileName);
		projects.add(currentProject);

	}

	/**
	 * Keeps currentProject when its name and language equal the current ones and its file name is
	 * either null or equal. Otherwise it scans projects. Example: a stored entry {name "A", file
	 * null, language "fr"} matches a current name "A", file "x.xml" and language "fr", because a
	 * null stored file name matches any file.
	 */
	public void findOrCreateCurrentProject() {
		// Reuse a stored project matching the current name, file and language; otherwise create one
		if (currentProject == null
				|| currentProject.getProjectName() == null
				|| currentProject.getProjectLanguageCode() == null
				|| (!currentProject.getProjectName().equals(getProjectName()))
				|| (!currentProject.getProjectLanguageCode().equals(
						getLanguageCode()) || (currentProject.getFileName()!=null && !currentProject.getFileName().equals(getFileName())))) {
			// Cleared so that only a match from the loop, or the creation step below, decides the
			// result.
			currentProject = null;
			for (ConfigurationProject crtConf : projects) {
				// Entries without a language code can never be chosen and are skipped.
				if (crtConf != null
						&& crtConf.getProjectLanguageCode() != null) {
					// Names match when they are equal or both null. A stored null file name acts
					// as a wildcard. The language must be equal.
					if (((crtConf.getProjectName() != null && crtConf
							.getProjectName().equals(getProjectName())) || (crtConf.getProjectName() == null && getProjectName() == null))
							&& (crtConf.getFileName()==null || crtConf.getFileName().equals(getFileName()))
							&& crtConf.getProjectLanguageCode().equals(
									getLanguageCode())) {
						currentProject = crtConf;
						break;
					}
				}
			}
		}

		// No stored entry matched, so a record is built from the current name, file and language
		// and appended to projects.
		if (currentProject == null) {
			createNewProject(getProjectName(), getFileName(), getLanguageCode());
		}

	}

	/**
	 * Unlike createMessages, this empties an existing list, so previously saved messages are lost.
	 */
	public void clearMessages() {
		if (messages == null) {
			messages = new LinkedList<String>();
		} else {
			messages.clear();
		}
	}

	/**
	 * Creates the list only when it is missing and keeps any messages already saved.
	 */
	public void createMessages() {
		if (messages == null) {
			messages = new LinkedList<String>();
		}
	}

	/**
	 * The errors and the plain messages below go into the same list, so hasNoError also returns
	 * false after any saveMessage call.
	 */
	public void saveErrorMessage(String group, String localeElement) {
		saveErrorMessage(group, localeElement, null);
	}

	public void saveErrorMessage(String group, String localeElement,
			String[] replacements) {
		// Without a locale, the message is the localeElement key itself, and it may then contain
		// no placeholder to replace.
		String message = readLocaleMessage(group, localeElement);
		if (replacements != null) {
			for (String replacement : replacements) {
				// Each pass replaces the first remaining "{0}", so replacements fill successive
				// "{0}" tokens in order: "Copy {0} to {0}" with ["a","b"] gives "Copy a to b".
				// Extra replacements are ignored, and each replacement is inserted literally, so $
				// and \ in it have no special meaning.
				message = message.replaceFirst("\\{0\\}", Matcher.quoteReplacement(replacement));
			}
		}
		createMessages();
		messages.add(message);
	}

	public void saveMessage(String group, String localeElement) {
		saveMessage(group, localeElement, null);
	}

	public void saveMessage(String group, String localeElement,
			String[] replacements) {
		String message = readLocaleMessage(group, localeElement);
		if (replacements != null) {
			for (String replacement : replacements) {
				// Same substitution as in saveErrorMessage: each replacement takes the next
				// remaining "{0}", and other placeholders such as "{1}" are left unchanged.
				message = message.replaceFirst("\\{0\\}", Matcher.quoteReplacement(replacement));
			}
		}
		createMessages();
		messages.add(message);
	}

	/**
	 * True only when no message of either kind has been saved since the last clearMessages.
	 */
	public boolean hasNoError() {

		return messages.isEmpty();

	}

	/**
	 * Looks up the text in the locale's group when a locale is set, and falls back to the raw
	 * element name otherwise.
	 */
	private String readLocaleMessage(String group, String localeElement) {
		String returned = null;

		if (locale != null) {
			returned = locale.get(group, localeElement);
		} else {
			returned = localeElement;
		}

		return returned;
	}

	/**
	 * Builds a new Tuple instead of changing the old one, so a pair a caller obtained earlier
	 * through getLastProject keeps its old values.
	 */
	public void setLastProjectLeft(String left) {
		this.lastProject = new Tuple<String, String>(left,
				this.lastProject.getRight());
	}

	/**
	 * Mirror of setLastProjectLeft: keeps the left value and replaces only the right.
	 */
	public void setLastProjectRight(String right) {
		this.lastProject = new Tuple<String, String>(this.lastProject.getLeft(),
				right);
	}

	public String getChangingStatus() {
		return changingStatus;
	}

	public void setChangingStatus(String changingStatus) {
		this.changingStatus = changingStatus;
	}

	public String getChangingStatusOld() {
		return changingStatusOld;
	}

	public void setChangingStatusOld(String changingStatusOld) {
		this.changingStatusOld = changingStatusOld;
	}

	public String getCompanyDirectory() {
		return companyDirectory;
	}

	public void setCompanyDirectory(String companyDirectory) {
		this.companyDirectory = companyDirectory;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public String getConfigurationFileName() {
		return configurationFileName;
	}

	public void setConfigurationFileName(String configurationFileName) {
		this.configurationFileName = configurationFileName;
	}

	public String getDocumentReadType() {
		return documentReadType;
	}

	public void setDocumentReadType(String documentReadType) {
		this.documentReadType = documentReadType;
	}

	public String getFontName() {
		return fontName;
	}

	public void setFontName(String fontName) {
		this.fontName = fontName;
	}

	public String getFontNameOld() {
		return fontNameOld;
	}

	public void setFontNameOld(String fontNameOld) {
		this.fontNameOld = fontNameOld;
	}

	public String getFontSize() {
		return fontSize;
	}

	public void setFontSize(String fontSize) {
		this.fontSize = fontSize;
	}

	public String getFontSizeOld() {
		return fontSizeOld;
	}

	public void setFontSizeOld(String fontSizeOld) {
		this.fontSizeOld = fontSizeOld;
	}

	public String getFontWeight() {
		return fontWeight;
	}

	public void setFontWeight(String fontWeight) {
		this.fontWeight = fontWeight;
	}

	public String getFontWeightOld() {
		return fontWeightOld;
	}

	public void setFontWeightOld(String fontWeightOld) {
		this.fontWeightOld = fontWeightOld;
	}

	public String getLanguageCode() {
		return languageCode;
	}

	public void setLanguageCode(String languageCode) {
		this.languageCode = languageCode;
	}

	public Tuple<String, String> getLastProject() {
		return lastProject;
	}

	public void setLastProject(Tuple<String, String> lastProject) {
		this.lastProject = lastProject;
	}

	public String getLocaleCode() {
		return localeCode;
	}

	public void setLocaleCode(String localeCode) {
		this.localeCode = localeCode;
	}

	public String getLocaleCodeOld() {
		return localeCodeOld;
	}

	public void setLocaleCodeOld(String localeCodeOld) {
		this.localeCodeOld = localeCodeOld;
	}

	public String getProjectName() {
		return projectName;
	}

	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}

	public List<ConfigurationProject> getProjects() {
		return projects;
	}

	public void setProjects(List<ConfigurationProject> projects) {
		this.projects = projects;
	}

	public String getRewriteSource() {
		return rewriteSource;
	}

	public void setRewriteSource(String rewriteSource) {
		this.rewriteSource = rewriteSource;
	}

	public String getRewriteSourceOld() {
		return rewriteSourceOld;
	}

	public void setRewriteSourceOld(String rewriteSourceOld) {
		this.rewriteSourceOld = rewriteSourceOld;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	public IMessages getLocale() {
		return locale;
	}

	public void setLocale(IMessages locale) {
		this.locale = locale;
	}

	public List<String> getMessages() {
		return messages;
	}

	public void setMessages(List<String> messages) {
		this.messages = messages;
	}

	public String getChangingStatusDefault() {
		return changingStatusDefault;
	}

	public void setChangingStatusDefault(String changingStatusDefault) {
		this.changingStatusDefault = changingStatusDefault;
	}

	public String getFontNameDefault() {
		return fontNameDefault;
	}

	public void setFontNameDefault(String fontNameDefault) {
		this.fontNameDefault = fontNameDefault;
	}

	public String getFontSizeDefault() {
		return fontSizeDefault;
	}

	public void setFontSizeDefault(String fontSizeDefault) {
		this.fontSizeDefault = fontSizeDefault;
	}

	public String getFontWeightDefault() {
		return fontWeightDefault;
	}

	public void setFontWeightDefault(String fontWeightDefault) {
		this.fontWeightDefault = fontWeightDefault;
	}

	public String getLocaleCodeDefault() {
		return localeCodeDefault;
	}

	public void setLocaleCodeDefault(String localeCodeDefault) {
		this.localeCodeDefault = localeCodeDefault;
	}

	public String getRewriteSourceDefault() {
		return rewriteSourceDefault;
	}

	public void setRewriteSourceDefault(String rewriteSourceDefault) {
		this.rewriteSourceDefault = rewriteSourceDefault;
	}

	public ConfigurationReaderWriter getConfigurationReaderWriter() {
		return configurationReaderWriter;
	}

	public void setConfigurationReaderWriter(
			ConfigurationReaderWriter configurationReaderWriter) {
		this.configurationReaderWriter = configurationReaderWriter;
	}

	public ConfigurationProject getCurrentProject() {
		return currentProject;
	}

	public void setCurrentProject(ConfigurationProject currentProject) {
		this.currentProject = currentProject;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	/**
	 * Reads and writes go through to shortcutsConfig; no copy is kept in this class.
	 */
	public Map<String, List<ShortcutItem>> getAllShortcuts() {
		return shortcutsConfig.getAllShortcuts();
	}

	public void setAllShortcuts(Map<String, List<ShortcutItem>> allShortcuts) {
		shortcutsConfig.setAllShortcuts(allShortcuts);
	}

	public Map<String, List<String>> getAllShortcutsGroups() {
		return shortcutsConfig.getShortcutsGroups();
	}

	public void setAllShortcutsGroups(
			Map<String, List<String>> shortcutsGroups) {
		shortcutsConfig.setShortcutsGroups(shortcutsGroups);
	}

	/**
	 * Rebuilt on every call with the current locale, so it reflects a locale set after the
	 * shortcuts were loaded.
	 */
	public List<ShortcutItem> getShortcuts() {
		return shortcutsConfig.prepareDisplayShortcuts(locale);
	}
	
	/**
	 * Like getShortcuts, recomputed on each call using the current locale.
	 */
	public List<ShortcutGroupItem> getShortcutsGroups() {
		return shortcutsConfig.prepareDisplayShortcutsGroups(locale);
	}

	public ShortcutsConfigurationDTO getShortcutsConfig() {
		return shortcutsConfig;
	}

	public String getCurrentBrowserId() {
		return currentBrowserId;
	}

	public void setCurrentBrowserId(String currentBrowserId) {
		this.currentBrowserId = currentBrowserId;

	}

	public void setCurrentExactBrowserId(String currentExactBrowserId) {
		this.currentExactBrowserId = currentExactBrowserId;

	}

	public String getCurrentExactBrowserId() {
		return this.currentExactBrowserId;
	}

	public Boolean getShowGoogleSuggestionsDefault() {
		return showGoogleSuggestionsDefault;
	}

	public void setShowGoogleSuggestionsDefault(
			Boolean showGoogleSuggestionsDefault) {
		this.showGoogleSuggestionsDefault = showGoogleSuggestionsDefault;
	}

	public Boolean getShowMatchesOnlyInCurrentSegmentDefault() {
		return showMatchesOnlyInCurrentSegmentDefault;
	}

	public void setShowMatchesOnlyInCurrentSegmentDefault(
			Boolean showMatchesOnlyInCurrentSegmentDefault) {
		this.showMatchesOnlyInCurrentSegmentDefault = showMatchesOnlyInCurrentSegmentDefault;
	}

	public Boolean getShowSegmentIdDefault() {
		return showSegmentIdDefault;
	}

	public void setShowSegmentIdDefault(Boolean showSegmentIdDefault) {
		this.showSegmentIdDefault = showSegmentIdDefault;
	}

	public Boolean getShowSegmentKey() {
		return showSegmentKey;
	}

	public void setShowSegmentKey(Boolean showSegmentKey) {
		this.showSegmentKey = showSegmentKey;
	}

	public Boolean getShowGoogleSuggestions() {
		return showGoogleSuggestions;
	}

	public void setShowGoogleSuggestions(Boolean showGoogleSuggestions) {
		this.showGoogleSuggestions = showGoogleSuggestions;
	}

	public Boolean getShowMatchesOnlyInCurrentSegment() {
		return showMatchesOnlyInCurrentSegment;
	}

	public void setShowMatchesOnlyInCurrentSegment(
			Boolean showMatchesOnlyInCurrentSegment) {
		this.showMatchesOnlyInCurrentSegment = showMatchesOnlyInCurrentSegment;
	}

	public Boolean getShowSegmentId() {
		return showSegmentId;
	}

	public void setShowSegmentId(Boolean showSegmentId) {
		this.showSegmentId = showSegmentId;
	}

	public Boolean getShowComments() {
		return showComments;
	}

	public void setShowComments(Boolean showComments) {
		this.showComments = showComments;
	}
	
	public Boolean getShowCommentsDefault() {
		return showCommentsDefault;
	}

	public void setShowCommentsDefault(Boolean showCommentsDefault) {
		this.showCommentsDefault = showCommentsDefault;
	}

	public String getSegmentsPerPage() {
		return segmentsPerPage;
	}

	public void setSegmentsPerPage(String segmentsPerPage) {
		this.segmentsPerPage = segmentsPerPage;
	}

	/**
	 * Parses the current value on every call, e.g. "100" gives 100; a null or non-numeric
	 * segmentsPerPage makes Integer.parseInt throw NumberFormatException, and the default is not
	 * used as a fallback.
	 */
	public int getNumberOfSegmentsPerPage() {
		int numberOfSegmentsPerPage = Integer.parseInt(segmentsPerPage);
		return numberOfSegmentsPerPage;
	}

	public void setSegmentsPerPageDefault(String segmentsPerPageDefault) {
		this.segmentsPerPageDefault = segmentsPerPageDefault;
	}

	public String getSegmentsPerPageDefault() {
		return segmentsPerPageDefault;
	}

	public void setSegmentsPerPageAvailableNumbers(
			String[] segmentsPerPageAvailableNumbers) {
		this.segmentsPerPageAvailableNumbers = segmentsPerPageAvailableNumbers;
	}

	public String[] getSegmentsPerPageAvailableNumbers() {
		return segmentsPerPageAvailableNumbers;
	}

	public void setMaxNumberOfSegmentsIE7(String maxNumberOfSegmentsIE7) {
		this.maxNumberOfSegmentsIE7 = maxNumberOfSegmentsIE7;
	}

	public String getMaxNumberOfSegmentsIE7() {
		return maxNumberOfSegmentsIE7;
	}

	public void setMaxNumberOfSegmentsIE8(String maxNumberOfSegmentsIE8) {
		this.maxNumberOfSegmentsIE8 = maxNumberOfSegmentsIE8;
	}

	public String getMaxNumberOfSegmentsIE8() {
		return maxNumberOfSegmentsIE8;
	}

	public void setMaxNumberOfSegmentsIE9(String maxNumberOfSegmentsIE9) {
		this.maxNumberOfSegmentsIE9 = maxNumberOfSegmentsIE9;
	}

	public String getMaxNumberOfSegmentsIE9() {
		return maxNumberOfSegmentsIE9;
	}

	public void setCentralizeOnClick(Boolean centralizeOnClick) {
		this.centralizeOnClick = centralizeOnClick;
	}

	public Boolean getCentralizeOnClick() {
		return centralizeOnClick;
	}

	public void setCentralizeOnKeyboard(Boolean centralizeOnKeyboard) {
		this.centralizeOnKeyboard = centralizeOnKeyboard;
	}

	public Boolean getCentralizeOnKeyboard() {
		return centralizeOnKeyboard;
	}

	public void setCentralizeOnClickDefault(Boolean centralizeOnClickDefault) {
		this.centralizeOnClickDefault = centralizeOnClickDefault;
	}

	public Boolean getCentralizeOnClickDefault() {
		return centralizeOnClickDefault;
	}

	public void setCentralizeOnKeyboardDefault(
			Boolean centralizeOnKeyboardDefault) {
		this.centralizeOnKeyboardDefault = centralizeOnKeyboardDefault;
	}

	public Boolean getCentralizeOnKeyboardDefault() {
		return centralizeOnKeyboardDefault;
	}

	public void setShowTooltipLimitSegmentsPerPage(
			Boolean showTooltipLimitSegmentsPerPage) {
		this.showTooltipLimitSegmentsPerPage = showTooltipLimitSegmentsPerPage;
	}

	public Boolean getShowTooltipLimitSegmentsPerPage() {
		return showTooltipLimitSegmentsPerPage;
	}

	public void setTooltipLimitSegmentsPerPageText(
			String tooltipLimitSegmentsPerPageText) {
		this.tooltipLimitSegmentsPerPageText = tooltipLimitSegmentsPerPageText;
	}

	public String getTooltipLimitSegmentsPerPageText() {
		return tooltipLimitSegmentsPerPageText;
	}

	public void setShowAlertLimitSegmentsPerPage(
			Boolean showAlertLimitSegmentsPerPage) {
		this.showAlertLimitSegmentsPerPage = showAlertLimitSegmentsPerPage;
	}

	public Boolean getShowAlertLimitSegmentsPerPage() {
		return showAlertLimitSegmentsPerPage;
	}

	public void setAlertLimitSegmentsPerPageText(
			String alertLimitSegmentsPerPageText) {
		this.alertLimitSegmentsPerPageText = alertLimitSegmentsPerPageText;
	}

	public String getAlertLimitSegmentsPerPageText() {
		return alertLimitSegmentsPerPageText;
	}

	public Boolean getRunningSpellForICE() {
		return runningSpellForICE;
	}

	public void setRunningSpellForICE(Boolean runningSpellForICE) {
		this.runningSpellForICE = runningSpellForICE;
	}

	public Boolean getAutoRunningSpell() {
		return autoRunningSpell;
	}

	public void setAutoRunningSpell(Boolean autoRunningSpell) {
		this.autoRunningSpell = autoRunningSpell;
	}

	public Map<String, CurrentSegmentFiltersTO> getCurrentSegmentFilters() {
		return currentSegmentFilters;
	}

	/**
	 * Precedence: temp details, then the "autoAppliedFilters" entry, then the project's own entry.
	 * Activity is not checked, so an INACTIVE entry still supplies its details. Example: with no
	 * temp details and no auto entry, project "p1" returns the details stored under "p1", or null.
	 */
	public String getCurrentSegmentFiltersDetails(String projectId) {
		String currentFiltersDetails = currentSegmentFiltersTempDetails;
		if (currentFiltersDetails == null
				&& currentSegmentFilters
						.containsKey("autoAppliedFilters"))
			currentFiltersDetails = currentSegmentFilters.get(
					"autoAppliedFilters")
					.getCurrentFiltersDetails();
		if (currentFiltersDetails == null
				&& projectId != null
				&& currentSegmentFilters.get(projectId) != null) {
			currentFiltersDetails = currentSegmentFilters.get(projectId)
					.getCurrentFiltersDetails();
		}
		return currentFiltersDetails;
	}

	public void setCurrentSegmentFilters(
			Map<String, CurrentSegmentFiltersTO> currentSegmentFilters) {
		this.currentSegmentFilters = currentSegmentFilters;
	}

	public Boolean getShowQAIfWordInSource() {
		return showQAIfWordInSource;
	}

	public void setShowQAIfWordInSource(Boolean showQAIfWordInSource) {
		this.showQAIfWordInSource = showQAIfWordInSource;
	}

	public Boolean getHotLengthCalculation() {
		return hotLengthCalculation;
	}

	public void setHotLengthCalculation(Boolean hotLengthCalculation) {
		this.hotLengthCalculation = hotLengthCalculation;
	}
	
	/**
	 * True only when shortcutsConfig reports isFFunderMacinthosh and does not yet report
	 * isMacintoshChecked.
	 */
	public boolean getShowMacintoshShortcutsDialog(){
		return this.shortcutsConfig.isFFunderMacinthosh()
		 && !this.shortcutsConfig.isMacintoshChecked();
	}

	public void addCurrentSegmentFilter(String projectId,
			String filtersDetails) {
		addCurrentSegmentFilter(projectId, filtersDetails, null);
	}

	/**
	 * An empty activityStr means ACTIVE; any other value must be an exact constant name, or
	 * valueOf throws IllegalArgumentException. An existing entry is updated in place, so
	 * references to it held elsewhere see the change.
	 */
	public void addCurrentSegmentFilter(String projectId,
			String filtersDetails, String activityStr) {
		CurrentSegmentFiltersTO currentFilter = currentSegmentFilters
				.get(projectId);
		// The activity is worked out before the map is touched, so an invalid name throws without
		// changing any filter.
		CurrentSegmentFiltersTO.CurrentSegmentFiltersActivityEnum activity = TextUtils
				.isEmpty(activityStr) ? CurrentSegmentFiltersTO.CurrentSegmentFiltersActivityEnum.ACTIVE
				: CurrentSegmentFiltersTO.CurrentSegmentFiltersActivityEnum.valueOf(activityStr);
		if (currentFilter == null) {
			currentSegmentFilters.put(projectId, new CurrentSegmentFiltersTO(
					filtersDetails, activity));
		} else {
			currentFilter.setCurrentFiltersDetails(filtersDetails);
			currentFilter.setActivity(activity);
		}
	}

	/**
	 * Stored under the reserved key with ACTIVE status; a project whose id is "autoAppliedFilters"
	 * would share this entry.
	 */
	public void activateAutoAppliedFilters(String filtersDetails) {
		addCurrentSegmentFilter(
				"autoAppliedFilters", filtersDetails);
	}

	/**
	 * Removes the entry instead of marking it INACTIVE, so its details are gone and
	 * isCurrentSegmentFilterActive stops seeing it.
	 */
	public void deactivateAutoAppliedFilters() {
		currentSegmentFilters
				.remove("autoAppliedFilters");
	}

	/**
	 * The project's entry keeps its details but becomes INACTIVE. Auto-applied filters are always
	 * removed, even when the project has no entry.
	 */
	public void deactivateCurrentSegmentFilter(String projectId) {
		CurrentSegmentFiltersTO currentFilter = currentSegmentFilters
				.get(projectId);
		if (currentFilter != null) {
			currentFilter
					.setActivity(CurrentSegmentFiltersTO.CurrentSegmentFiltersActivityEnum.INACTIVE);
		}
		deactivateAutoAppliedFilters();
	}

	/**
	 * True when either the auto-applied entry or the project's entry is active. Example: auto
	 * entry active and project entry INACTIVE gives true; no auto entry and no project entry gives
	 * false.
	 */
	public boolean isCurrentSegmentFilterActive(String projectId) {
		return (currentSegmentFilters
				.containsKey("autoAppliedFilters") && currentSegmentFilters
				.get("autoAppliedFilters")
				.isActive())
				|| (currentSegmentFilters.get(projectId) != null && currentSegmentFilters
						.get(projectId).isActive());
	}

	public void setCurrentSegmentFiltersTempDetails(
			String currentSegmentFiltersTempDetails) {
		this.currentSegmentFiltersTempDetails = currentSegmentFiltersTempDetails;
	}

	public HtmlEditorPreferencesTO getHtmlEditorConfiguration() {
		return htmlEditorConfiguration;
	}

	public void setHtmlEditorConfiguration(
			HtmlEditorPreferencesTO htmlEditorConfiguration) {
		this.htmlEditorConfiguration = htmlEditorConfiguration;
	}

	/**
	 * The default is created only once and then stored, so later calls to
	 * getHtmlEditorConfiguration also return it instead of null.
	 */
	public HtmlEditorPreferencesTO getHtmlEditorConfigurationWithFallback() {
		if (htmlEditorConfiguration == null) {
			htmlEditorConfiguration = HtmlEditorPreferencesTO
					.createDefault();
		}
		return htmlEditorConfiguration;
	}

	public ConcordanceDisplayMode getConcordanceDisplayMode() {
		return concordanceDisplayMode;
	}

	/**
	 * Takes the constant name as text; an unknown name makes valueOf throw
	 * IllegalArgumentException and a null name throws NullPointerException, and either way the
	 * previous mode is kept.
	 */
	public void setConcordanceDisplayMode(String concordanceDisplayModeStr) {
		ConcordanceDisplayMode concordanceDisplayMode = ConcordanceDisplayMode
				.valueOf(concordanceDisplayModeStr);
		this.concordanceDisplayMode = concordanceDisplayMode;
	}

	public String getDockedBottomPanelHeight() {
		return dockedBottomPanelHeight;
	}

	public void setDockedBottomPanelHeight(String dockedBottomPanelHeight) {
		this.dockedBottomPanelHeight = dockedBottomPanelHeight;
	}

	public DockedPanelVisibilityEnum getDockedPanelVisibility() {
		return dockedPanelVisibility;
	}

	/**
	 * Same conversion as setConcordanceDisplayMode: the name must match a
	 * DockedPanelVisibilityEnum constant exactly, or the call throws and the field keeps its old
	 * value.
	 */
	public void setDockedPanelVisibility(String dockedPanelVisibilityStr) {
		this.dockedPanelVisibility = DockedPanelVisibilityEnum.valueOf(dockedPanelVisibilityStr);
	}

	public String getDockedPanelConcordanceWidth() {
		return dockedPanelConcordanceWidth;
	}

	public void setDockedPanelConcordanceWidth(String dockedPanelConcordanceWidth) {
		this.dockedPanelConcordanceWidth = dockedPanelConcordanceWidth;
	}

	public DisplayInlinesEnum getDisplayInlines() {
		return displayInlines;
	}

	public void setDisplayInlines(DisplayInlinesEnum displayInlines) {
		this.displayInlines = displayInlines;
	}

	public Boolean getShowCharacterCounter() {
		return showCharacterCounter;
	}

	public void setShowCharacterCounter(Boolean showCharacterCounter) {
		this.showCharacterCounter = showCharacterCounter;
	}

	/**
	 * Serialised afresh on every call from shortcutsConfig's read-only shortcuts, so it reflects
	 * their current state.
	 */
	public String getReadOnlyShortcutsJSON() {
		return JsonUtils.json(shortcutsConfig.getReadOnlyShortcuts());
	}
}
