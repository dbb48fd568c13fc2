/*
 * Loads, repairs and saves one user's editor preferences and keyboard shortcuts as two XML files
 * in the company directory, with this object holding the data those files are read into and
 * written from. prepareConfiguration is the full entry point: it applies public-configuration
 * defaults, creates or reads the preferences file, clamps segments per page for old IE ids, then
 * creates or reads the shortcuts file, merges it with the default shortcuts and orders it by
 * group. Failures are logged and stored as message keys through saveErrorMessage rather than
 * thrown, and callers check them with hasNoError. writePropertyValue applies single settings sent
 * by the client, and the instance can be kept in the HTTP session between requests.
 */
package com.calrario.webapps.preparators.editor.configuration;

import com.google.common.collect.Sets;
import com.calrario.common.XTMLogger;
import com.calrario.common.cfg.NotFoundException;
import com.calrario.common.collections.Tuple;
import com.calrario.common.exception.ExceptionUtil;
import com.calrario.common.process.ProcessorException;
import com.calrario.common.text.TextUtils;
import com.calrario.webapps.preparators.editor.configuration.localization.ConfigurationGropuCommon;
import com.calrario.webapps.preparators.editor.configuration.shortcuts.ShortcutItem;
import com.calrario.webapps.preparators.editor.configuration.shortcuts.ShortcutsCommon;
import com.calrario.webapps.preparators.editor.configuration.shortcuts.ShortcutsReaderWriter;
import com.calrario.webapps.preparators.editor.configuration.shortcuts.ShortcutsRestrictionsProvider;
import com.calrario.webapps.preparators.editor.configuration.shortcuts.ShortcutsStaxParser;
import com.calrario.webapps.preparators.editor.v2.EditorModeEnum;
import com.calrario.xtmcommon.registry.BaseXTMRegistryHelpers;
import com.calrario.xtmcommon.registry.PublicContextHelpers;
import com.calrario.xtmcommon.registry.helpers.pub.EditorPublicContextHelper;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpSession;

import org.apache.commons.io.FileUtils;

/**
 * Works on its own inherited DTO state, so the parsers receive this instance and fill or dump its
 * fields directly; setEditorMode and setShortcutsRestrictionsProvider should be called before
 * prepareConfiguration, because writeFile and initShortcuts read those fields.
 */
public class ConfigurationSaver extends ConfigurationDTO implements ConfigurationCommon, ConfigurationGropuCommon
{
	/**
	 * Shared by all instances; every caught exception in this class is logged here before a
	 * message key is saved.
	 */
	private static XTMLogger logger = new XTMLogger(ConfigurationSaver.class);
	/**
	 * Set only by setEmptyShortcutsList and never reset in this class, so once the default
	 * shortcuts file has been found missing, writeShortcutsFile stops writing a shortcuts file for
	 * this instance.
	 */
	private boolean noDefaultShotcutsSettingsFile = false;
	/**
	 * Only the VISUAL value matters here: it makes rewriteDefaultsIfRequired create a default HTML
	 * editor configuration when none was read.
	 */
	private EditorModeEnum editorMode;
	private ShortcutsRestrictionsProvider shortcutsRestrictionsProvider;
	/**
	 * Cached result of converting the display-inlines setting; filled lazily by
	 * getDisplayInlinesEnum.
	 */
	private DisplayInlinesEnum displayInlinesEnum;

	public ConfigurationSaver()
	{
		// Runs the inherited init before any preparation method can use the inherited collections.
		init();
	}

	/**
	 * Order matters: public defaults must be read before writeFile so that null settings can be
	 * filled from them, and the configuration must be loaded before the segments check reads the
	 * current segments per page.
	 */
	public void prepareConfiguration()
	{
		//Read defaults from public conf file
		readDefaultsFromPublicConfFile();
		
		//Make search of configuration file
		if (!isConfigurationFileExists())
		{
			//Create configuration file together with its folder if it doesn't exist
			writeFile();
		}
		else {

			//Read configuration
			readFile();
			//Check whether errors occurred during reading configuration file
			if (!hasNoError()) {
				//If some errors occurred...
				//clear messages to hide errors from user
				clearMessages();
				//back up invalid configuration file (just in case)...
				makeConfigurationFileBackup();
				//and create a new one
				writeFile();
			}	
		}
		
		//For IE 7-8-9 check if "number of segments per page" is valid
		verifyNumberOfSegmentsForBrowser();
		
		// Init shortcuts
		initShortcuts();
		//Check if file with user shortcuts settings exists for LOGGED in user, create it if it doesn't exist
		if (!isShortcutsSettingsFileExists())
		{
			//And make records in such a file
			writeShortcutsFile(true);
		}
		else {
			
			//Read shortcuts settings file
			readShortcutsFile();
			
			//Compare them with default ones, and if necessary add/remove shortcuts from collection from both places
			compareWithDefaults();
			
			//Check whether errors occurred during reading shortcuts file
			if (!hasNoError()) {
				//If some errors occurred...
				//clear messages to hide errors from user
				clearMessages();
				//back up invalid shortcuts file (just in case)...
				makeShortcutsFileBackup();
				// The old file is removed first so that writeShortcutsFile(false) starts from an
				// empty file and writes the merged in-memory shortcuts without re-reading the
				// defaults.
				deleteShortcutsFile();
				//and create a new one
				writeShortcutsFile(false);
			}
			
		}
	// Runs on both branches; groups come from the defaults read during compareWithDefaults or
	// during writeShortcutsFile(true), and without them this call does nothing.
	assignGroupsToShortcuts();
	}

	/**
	 * Lighter variant of prepareConfiguration: no file is created, repaired or backed up, and
	 * shortcuts and browser limits are left untouched, so a missing file just leaves the defaults
	 * and inherited values.
	 */
	public void prepareBasicConfiguration()
	{
		//Read defaults from public conf file
		readDefaultsFromPublicConfFile();

		if(isConfigurationFileExists())
			readFile();

	}
	
	/**
	 * Assigns each shortcut its group id from the default group map, then sorts every browser's
	 * list by a "GG.SS" key built from the group's position and the shortcut's position inside it.
	 */
	public void assignGroupsToShortcuts()
	{
		if(getAllShortcutsGroups()==null)
			return;
		
		// A shortcut id listed in several groups ends up with the last group visited, because
		// later puts overwrite earlier ones.
		final Map<String,String> shortcutIdToGroupId = new HashMap<String, String>();
		// Keyed by group id plus shortcut id, so the same shortcut id can have a different order
		// in each group.
		final Map<String,String> shorctutFullIdToSortOrder = new HashMap<String, String>();
		int groupIndex = 0;
		for(String groupId : getAllShortcutsGroups().keySet())
		{
			List<String> shortcutsFromGroup = getAllShortcutsGroups().get(groupId);
			int shortcutIndex = 0;
			for(String shortcutId : shortcutsFromGroup)
			{
				shortcutIdToGroupId.put(shortcutId, groupId);
				// Example: the fourth shortcut of the second group gets "01.03"; zero padding
				// keeps string comparison equal to numeric order for fewer than 100 groups or
				// items.
				shorctutFullIdToSortOrder.put(groupId + shortcutId, String.format("%02d",groupIndex)+"."+String.format("%02d", shortcutIndex++));
			}
			groupIndex++;
		}
		
		for(List<ShortcutItem> browserShortcutItems : getAllShortcuts().values())
		{
			for(ShortcutItem shortcutItem : browserShortcutItems)
			{
				String groupId = shortcutIdToGroupId.get(shortcutItem.getShortcutId());
				if(groupId!=null)
				{
					shortcutItem.setGroupId(groupId);
				}
				else {
					// Shortcuts outside every group that match the custom pattern are put in their
					// own group; the key "999." plus the id sorts them after all two-digit group
					// keys and alphabetically among themselves.
					if(ShortcutsCommon.CUSTOM_SHORTCUT_PATTERN.matcher(shortcutItem.getShortcutId()).matches())
					{
						shortcutItem.setGroupId("customSpecialCharacters");
						shorctutFullIdToSortOrder.put("customSpecialCharacters"+shortcutItem.getShortcutId(), "999."+shortcutItem.getShortcutId());
					}
				}
			}
			
			// Sorts the list held in the shared map in place, so the new order is what the
			// shortcuts writer and the client see afterwards.
			Collections.sort(browserShortcutItems, new Comparator<ShortcutItem>()
					{
					@Override
					public int compare(ShortcutItem shortcut1,
							ShortcutItem shortcut2) {
						String orderStr1 = shorctutFullIdToSortOrder.get(shortcut1.getGroupId()+shortcut1.getShortcutId());
						String orderStr2 = shorctutFullIdToSortOrder.get(shortcut2.getGroupId()+shortcut2.getShortcutId());
						return orderStr1.compareTo(orderStr2);
					}
					});
			
		}
	}

	/**
	 * Fills this object from the preferences file; a parse failure leaves whatever fields were set
	 * before it and saves CANNOT_READ_CONFIGURATION_FILE, which prepareConfiguration treats as a
	 * reason to back up and rewrite.
	 */
	public void readFile()
	{
		try
		{
			getConfigurationReaderWriter().readConfigurationFile(this);
		}
		catch (ConfigurationParserException e)
		{
			logger.error(e.getLocalizedMessage(), e);
			saveErrorMessage("CONFIGURATION", "CANNOT_READ_CONFIGURATION_FILE");
		}
	}

    /**
     * Returns -1 when there is no current project or when any exception occurs while finding it;
     * the error is only logged.
     */
    public  int readUnitNumber(){
	     int number = -1;
	     try {
	    	 findOrCreateCurrentProject();
	    	 if (getCurrentProject() != null)
	    		 number = getCurrentProject().getUnitNumber();
	     }
	     catch (Exception ex) {
		      logger.error(ExceptionUtil.getStackTrace(ex));
        }
         return number;
	}

    /**
     * Reports false when no current project can be found or created.
     */
    public  boolean isLqaActive(){

    	findOrCreateCurrentProject();
    	boolean lqaActive = false;
    	if (getCurrentProject() != null)
    		lqaActive = getCurrentProject().isLqaActive();
         return lqaActive;

    }

  	/**
  	 * Creates the current project when none is found, then stores the parsed number; a non-numeric
  	 * string is logged and the stored value stays as it was. The returned value is the initial -1
  	 * on every path.
  	 */
  	public  int saveUnitNumber(String unitNumberStr)
  	{
	     int number = -1;
	     findOrCreateCurrentProject();
	     if (getCurrentProject() == null)
	    	 createNewProject(getProjectName(), getFileName(), getLanguageCode());
		 try {
			 int unitNumber = Integer.parseInt(unitNumberStr);
			 getCurrentProject().setUnitNumber(unitNumber);
		 } catch (NumberFormatException e) {
			 logger.error("incorrect unit nuber format", e);
		 }
		 return number;
	}


	/**
	 * Creates the directory and file if needed, fills any null setting from its default, then
	 * writes all settings; only a parser failure saves CANNOT_WRITE_CONFIGURATION_FILE, while a
	 * creation failure saves its own key.
	 */
	public void writeFile()
	{
		try
		{	// Create configuration file if it doesn't exist
			createConfigurationFile();
			// Copy or create non project related data 
			rewriteDefaultsIfRequired();

			getConfigurationReaderWriter().writeConfigurationFile(this);
		}
		catch (ConfigurationParserException e)
		{
			logger.error(e.getLocalizedMessage(), e);
			saveErrorMessage("CONFIGURATION", "CANNOT_WRITE_CONFIGURATION_FILE");
		}
	}

	/**
	 * Unlike rewriteDefaultsIfRequired this overwrites values that are already set and also
	 * empties the project list and last project; segments per page, centralizing options and the
	 * QA setting are not touched.
	 */
	public void rewriteDefaults()
	{
		setFontName(getFontNameDefault());
		setFontSize(getFontSizeDefault());
		setFontWeight(getFontWeightDefault());
		setLocaleCode(getLocaleCodeDefault());
		setRewriteSource(getRewriteSourceDefault());
		setChangingStatus(getChangingStatusDefault());
		setShowGoogleSuggestions(getShowGoogleSuggestionsDefault());
		setShowMatchesOnlyInCurrentSegment(getShowMatchesOnlyInCurrentSegmentDefault());
		setShowSegmentId(getShowSegmentIdDefault());
		setShowComments(getShowCommentsDefault());
		setRunningSpellForICE(true);
		setAutoRunningSpell(true);
		setShowCharacterCounter(false);
		setHotLengthCalculation(true);
		setProjects(new ArrayList<ConfigurationProject>());
		setLastProject(new Tuple<String, String>("", ""));
	}
	
	/**
	 * Replaces only null values, so settings the user has already saved survive; it runs before
	 * every write so the written file has no missing entries.
	 */
	public void rewriteDefaultsIfRequired()
	{
		setFontName(chooseFirstNotNullValue(getFontName(), getFontNameDefault()));
		setFontSize(chooseFirstNotNullValue(getFontSize(), getFontSizeDefault()));
		setFontWeight(chooseFirstNotNullValue(getFontWeight(), getFontWeightDefault()));
		setLocaleCode(chooseFirstNotNullValue(getLocaleCode(), getLocaleCodeDefault()));
		setRewriteSource(chooseFirstNotNullValue(getRewriteSource(), getRewriteSourceDefault()));
		setChangingStatus(chooseFirstNotNullValue(getChangingStatus(), getChangingStatusDefault()));
		setShowGoogleSuggestions(chooseFirstNotNullValue(getShowGoogleSuggestions(), getShowGoogleSuggestionsDefault()));
		setShowMatchesOnlyInCurrentSegment(chooseFirstNotNullValue(getShowMatchesOnlyInCurrentSegment(), getShowMatchesOnlyInCurrentSegmentDefault()));
		setShowSegmentId(chooseFirstNotNullValue(getShowSegmentId(), getShowSegmentIdDefault()));
		setShowComments(chooseFirstNotNullValue(getShowComments(), getShowCommentsDefault()));
		// Segments per page must also be a whole number of at least 1; example: "0" or "-5" is
		// replaced by the default, "25" is kept.
		setSegmentsPerPage(chooseFirstNotNullPositiveValue(getSegmentsPerPage(), getSegmentsPerPageDefault()));
		setCentralizeOnClick(chooseFirstNotNullValue(getCentralizeOnClick(), getCentralizeOnClickDefault()));
		setCentralizeOnKeyboard(chooseFirstNotNullValue(getCentralizeOnKeyboard(), getCentralizeOnKeyboardDefault()));
		setRunningSpellForICE(chooseFirstNotNullValue(getRunningSpellForICE(), true));
		setAutoRunningSpell(chooseFirstNotNullValue(getAutoRunningSpell(), true));
		setShowQAIfWordInSource(chooseFirstNotNullValue(getShowQAIfWordInSource(), true));
		setShowCharacterCounter(chooseFirstNotNullValue(getShowCharacterCounter(), false));
		setHotLengthCalculation(chooseFirstNotNullValue(getHotLengthCalculation(), true));

		if (getProjects()==null)
			setProjects(new ArrayList<ConfigurationProject>());
	
		if (getLastProject() == null)
			setLastProject(new Tuple<String, String>("", ""));
		
		if (getCurrentSegmentFilters() == null)
			setCurrentSegmentFilters(new HashMap<>());

		// Only the visual editor mode gets a default HTML editor configuration; in other modes a
		// null configuration stays null.
		if (getHtmlEditorConfiguration() == null && editorMode == EditorModeEnum.VISUAL)
			setHtmlEditorConfiguration(HtmlEditorPreferencesTO.createDefault());

	}

	/**
	 * Stores the current project name and language as the last project, with null parts becoming
	 * empty strings.
	 */
	public void rewriteCurrentProjectInfo()
	{
		String projectName = chooseFirstNotNullValue(getProjectName(), "");
		String languageCode = chooseFirstNotNullValue(getLanguageCode(), "");
		setLastProject(new Tuple<String, String>(projectName, languageCode));
	}
	
	/**
	 * Copies the six display and locale settings into their "Old" fields so a later comparison can
	 * see which ones changed; the other settings are not copied.
	 */
	public void makeBackup()
	{
		setFontNameOld(getFontName());
		setFontSizeOld(getFontSize());
		setFontWeightOld(getFontWeight());
		setLocaleCodeOld(getLocaleCode());
		setRewriteSourceOld(getRewriteSource());
		setChangingStatusOld(getChangingStatus());
	}
	
	/**
	 * Null-coalescing helper: the second value is returned only when the first is null, so an
	 * empty string is kept.
	 */
	private <T> T chooseFirstNotNullValue(T firstValue, T secondValue)
	{
		T value = firstValue;
		if (value == null)
		{
			value = secondValue;
		}		
		return value;
	}
	
	/**
	 * The first value is parsed with Long.parseLong, so a non-null value must be a whole-number
	 * string or NumberFormatException is thrown to the caller; null or anything below 1 selects
	 * the second value.
	 */
	private String chooseFirstNotNullPositiveValue(String firstValue, String secondValue)
	{
		String value = firstValue;
		if (value == null || (BigDecimal.valueOf(Long.parseLong(firstValue))).compareTo(BigDecimal.ONE)<0)
		{
			value = secondValue;
		}
		return value;
	}
	
	/**
	 * Returns true when the property name is known to this method or to checkSpellConfig and false
	 * for unknown names or null arguments; the value is stored as given, or parsed with
	 * Boolean.parseBoolean, where anything other than "true" in any case becomes false.
	 */
	public boolean writePropertyValue(String property, String value)
	{
		boolean result = false;
		
		if (property != null && value != null)
		{
			result = true;
			if ("fontname".equals(property))
			{
				setFontName(value);
			}
			else if ("fontsize".equals(property))
			{
				setFontSize(value);
			}
			else if ("fontweight".equals(property))
			{
				setFontWeight(value);
			}
			else if ("changingStatus".equals(property))
			{
				setChangingStatus(value);
			}
			else if ("rewriteSource".equals(property))
			{
				setRewriteSource(value);
			}
			else if ("locale_code".equals(property))
			{
				setLocaleCode(value);
			}
			else if ("lastProjectLanguage".equals(property))
			{
				// The last project is a pair of name and language: the language goes into the
				// right side and the name into the left.
				setLastProjectRight(value);
			}
			else if ("lastProjectName".equals(property))
			{
				setLastProjectLeft(value);
			}
			else if ("unitNumber".equals(property))
			{
				// Unit number and LQA flag are stored on the current project, not as top-level
				// settings, and both create that project if it is missing.
				saveUnitNumber(value);
			}
			else if("lqaActive".equals(property))
			{
				saveLqaActive(value);
			}
			else if("showOnlyCurrentMatches".equals(property))
			{
				setShowMatchesOnlyInCurrentSegment(Boolean.parseBoolean(value));
			}
			else if("showSegmentId".equals(property))
			{
				setShowSegmentId(Boolean.parseBoolean(value));
			}
			else if("showGoogle".equals(property))
			{
				setShowGoogleSuggestions(Boolean.parseBoolean(value));
			}
			
			else if("showComments".equals(property))
			{
				setShowComments(Boolean.parseBoolean(value));
			} else if("segmentsPerPage".equals(property))
			{
				setSegmentsPerPage(value);
			} else if("centralizeOnClick".equals(property)) {
				setCentralizeOnClick(Boolean.parseBoolean(value));
			} else if("centralizeOnKeyboard".equals(property)) {
				setCentralizeOnKeyboard(Boolean.parseBoolean(value));
			} else if("showSegmentKey".equals(property))
			{
				setShowSegmentKey(TextUtils.isTrue(value));
			}  else if("displayInlines".equals(property))
			{
				setDisplayInlinesEnum(value);
			} else if("showCharacterCounter".equals(property))
			{
				setShowCharacterCounter(Boolean.parseBoolean(value));
			} else {
				// Any other name is handed on, and that method decides the result.
				result = checkSpellConfig(property, value);
			}
		}
		
		return result;
	}
	
	/**
	 * Creates the current project when none is found, so the flag is never dropped for lack of a
	 * project.
	 */
	private void saveLqaActive(String value)
	{
		  findOrCreateCurrentProject();
		     if (getCurrentProject() == null)
		   	 createNewProject(getProjectName(), getFileName(), getLanguageCode());
		     boolean lqaActive = Boolean.parseBoolean(value);
			 getCurrentProject().setLaActive(lqaActive);
	}

	/**
	 * Second half of the property switch: returns true when it stores the value and false for an
	 * unknown name. Boolean.valueOf gives false for anything but "true", ignoring case.
	 */
	private boolean checkSpellConfig(String property, String value)
	{
		boolean result = true;
		if("autoRunningSpell".equals(property))
		{
			setAutoRunningSpell(Boolean.valueOf(value));
		} else if("runningSpellForICE".equals(property))
		{
			setRunningSpellForICE(Boolean.valueOf(value));
		} else if("showQAIfWordInSource".equals(property))
		{
			setShowQAIfWordInSource(Boolean.valueOf(value));
		}else if("hotLengthCalculation".equals(property))
        {
            setHotLengthCalculation(Boolean.valueOf(value));
        }
		else if("concordanceDisplayMode".equals(property))
		{
			setConcordanceDisplayMode(value);
		}
		else if("dockedBottomPanelHeight".equals(property))
		{
			setDockedBottomPanelHeight(value);
		}
		else if("dockedPanelVisibility".equals(property))
		{
			setDockedPanelVisibility(value);
		}
		else if("dockedPanelConcordanceWidth".equals(property))
		{
			setDockedPanelConcordanceWidth(value);
		} else {
			result = false;
		}
		
		return result;
	}
	
	@Deprecated 
	public void saveToSession(HttpSession session)
	{
		// Stores this whole object, messages included, under the same key that readFromSession
		// reads.
		session.setAttribute("configuration_saver", this);
	}
	
	/**
	 * Returns null when nothing is stored under the key; otherwise clears the stored messages so
	 * errors from an earlier request are not shown again. A different type stored under the key
	 * would make the cast throw ClassCastException.
	 */
	public static ConfigurationSaver readFromSession(HttpSession session)
	{
		ConfigurationSaver configurationSaver = null;
		
		Object obj = session.getAttribute("configuration_saver");
		if (obj != null)
		{
			configurationSaver = (ConfigurationSaver)obj;
			configurationSaver.clearMessages();
		}
		
		return configurationSaver;
	}
	
	/**
	 * Appends to the existing list, so the project list must already be set, as writeFile or the
	 * read does.
	 */
	public void addProject(ConfigurationProject configurationProject)
	{
		getProjects().add(configurationProject);
	}
	

	/*============================= Configuration file operations =============================*/
	
	/**
	 * @return name of the configuration file
	 */
	@Override
	public String getConfigurationFileName()
	{
		// The user id is preferred and the user name is used only when the id is null; example: id
		// "42" gives "42_configuration.xml".
		return (getUserId()==null?getUserName():getUserId()) + "_configuration" + "." + "xml";
	}
	
	public String getConfigurationBackupFileName()
	{
		// Always built from the user name, even when the main file name uses the user id;
		// Date.toString has spaces replaced by underscores and colons by hyphens so the text can
		// be part of a file name and each backup gets a new name.
		return getUserName() + "_configuration" + "_backup" + "_" + new Date().toString().replaceAll(" ", "_").replaceAll(":", "-") + "." + "xml";
	}
	
	/**
	 * @return full path to the configuration file
	 */
	public String getConfigurationFilePath()
	{
		return getCompanyDirectory() + File.separator + getConfigurationFileName();
	}
	
	/**
	 * Creates the company directory and an empty file only when they are missing; the result of
	 * mkdirs is not checked, so a failure shows up as an IOException from createNewFile and saves
	 * CANNOT_CREATE_CONFIGURATION_FILE.
	 */
	public void createConfigurationFile()
	{
		File dir = new File(getCompanyDirectory());
		File file = new File(getConfigurationFilePath());
		
		try
		{
			if (!dir.exists())
			{
				dir.mkdirs();
			}
			
			if (!file.exists())
			{
				file.createNewFile();		
			}
		}
		catch (IOException e) 
		{
			logger.error(e.getLocalizedMessage(), e);
			saveErrorMessage("CONFIGURATION", "CANNOT_CREATE_CONFIGURATION_FILE");
		}
	}
	
	/**
	 * Copies the current file beside itself under a time-stamped name; a missing file is skipped
	 * and a copy failure is only logged, so the rewrite that follows in prepareConfiguration goes
	 * ahead either way.
	 */
	public void makeConfigurationFileBackup()
	{
		File file = new File(getConfigurationFilePath());
		
		if (file.exists())
		{
			try
			{
				File backup = new File(file.getParent() + File.separator + getConfigurationBackupFileName());
				FileUtils.copyFile(file, backup);
			}
			catch (IOException e)
			{
				logger.error("Couldn't create backup file", e);
			}
		}
	}
	
	public void deleteConfigurationFile()
	{
		File file = new File(getConfigurationFilePath());
		// The boolean result of delete is ignored, so a file that cannot be deleted is not
		// reported.
		file.delete();
	}

	/**
	 * @return true if configuration file exists, false otherwise
	 */
	public boolean isConfigurationFileExists()
	{
		File file = new File(getConfigurationFilePath());
		return file.exists();
	}
	
	/*========================= Shortcuts settings file operations =========================*/

	public String getShortcutsSettingFilePath()
	{
		// Same directory as the preferences file, so both are created by the same mkdirs logic.
		return getCompanyDirectory() + File.separator + getShortcutsSettingsFileName();
	}

	/**
	 * @return filename of the file with user shortcuts settings
	 */
	public String getShortcutsSettingsFileName()
	{
		// Same id-or-name rule as the preferences file name; example: user id "42" gives
		// "42_shortcuts.xml".
		return 	(getUserId()==null?getUserName():getUserId()) + "_shortcuts" + "." + "xml";
	}
	
	/**
	 * @return true if file with user shortcuts settings exists, false otherwise
	 */
	public boolean isShortcutsSettingsFileExists()
	{
		File file = new File(getShortcutsSettingFilePath());
		return file.exists();
	}
	
	/**
	 * Parse shortcuts settings file for logged in user
	 */
	public void readShortcutsFile()
	{
		try
		{
			ShortcutsReaderWriter shortcutsReader = new ShortcutsStaxParser();
			// Replaces this object's shortcuts with the user's file; a parse failure saves
			// CANNOT_READ_SHORTCUTS_FILE, which prepareConfiguration later checks to back up and
			// recreate the file.
			shortcutsReader.readShortcutsSettingsFile(this);
		}
		catch (ConfigurationParserException e)
		{
			logger.error(e.getLocalizedMessage(), e);
			saveErrorMessage("CONFIGURATION", "CANNOT_READ_SHORTCUTS_FILE");
		}
	}
	
	/**
	 * Write shortcuts settings file, optionally reading the default shortcuts first
	 */
	public void writeShortcutsFile(boolean readDefaults)
	{		
		try
		{
			if(readDefaults)
				readDefaultShortcuts(this);
			
			// When the default shortcuts file was missing, nothing is written, so no user file is
			// created from the empty lists.
			if(!noDefaultShotcutsSettingsFile)
			{
				createShortcutsFile();
				ShortcutsReaderWriter shortcutsWriter = new ShortcutsStaxParser();
				shortcutsWriter.writeShortcutsSettingsFile(this);
			}
		}
		catch (ConfigurationParserException e)
		{
			logger.error(e.getLocalizedMessage(), e);
			saveErrorMessage("CONFIGURATION", "CANNOT_CREATE_SHORTCUTS_FILE");
		}
	}
	
	/**
	 * Mirrors createConfigurationFile for the shortcuts file, with CANNOT_CREATE_SHORTCUTS_FILE as
	 * the saved key.
	 */
	public void createShortcutsFile()
	{
		File dir = new File(getCompanyDirectory());
		File file = new File(getShortcutsSettingFilePath());
		
		try
		{
			if (!dir.exists())
			{
				dir.mkdirs();
			}
			
			if (!file.exists())
			{
				file.createNewFile();		
			}
		}
		catch (IOException e) 
		{
			logger.error(e.getLocalizedMessage(), e);
			saveErrorMessage("CONFIGURATION", "CANNOT_CREATE_SHORTCUTS_FILE");
		}
	}
	
	/**
	 * Parse default shortcuts settings file
	 */
	public void readDefaultShortcuts(ConfigurationSaver configurationSaver)
	{
		try
		{	
			// The default file path comes from the common registry context, so it is the same for
			// every user.
			String defaultShortcutFilePath = BaseXTMRegistryHelpers.getCommonContextHelper().getDefaultShortcutsFile();
			
			if (isDefaultShortcutsFileExists(defaultShortcutFilePath))
			{
				ShortcutsReaderWriter shortcutsWriter = new ShortcutsStaxParser();
				shortcutsWriter.readDefaultShortcutsSettingsFile(configurationSaver, defaultShortcutFilePath);	
			}
			else
			{
				// A missing default file is not treated as an exception: empty lists are set up
				// and writing of a user shortcuts file is switched off.
				configurationSaver.setEmptyShortcutsList();
				logger.error("No default shortcuts settings file");
			}
		}
		catch (NotFoundException e)
		{
			logger.error(e.getLocalizedMessage(), e);
			saveErrorMessage("CONFIGURATION", "CANNOT_READ_SHORTCUTS_FILE");
		}
		catch (ProcessorException e)
		{
			logger.error(e.getLocalizedMessage(), e);
			saveErrorMessage("CONFIGURATION", "CANNOT_READ_SHORTCUTS_FILE");
		}
		catch (ConfigurationParserException e)
		{
			logger.error(e.getLocalizedMessage(), e);
			saveErrorMessage("CONFIGURATION", "CANNOT_READ_SHORTCUTS_FILE");
		}	
	}
	
	/**
	 * @return true if default shortcut settings file exists, false otherwise
	 */
	public boolean isDefaultShortcutsFileExists(String defaultShortcutsFilePath)
	{
		File file = new File(defaultShortcutsFilePath);
		return file.exists();
	}
	
	/**
	 * Puts empty lists for the five browser keys, replacing any list already stored under those
	 * keys and keeping lists for other keys.
	 */
	public void setEmptyShortcutsList()
	{
		noDefaultShotcutsSettingsFile = true;

		if (this.getAllShortcuts() == null)
			setAllShortcuts(new HashMap<String, List<ShortcutItem>>());
				
		this.getAllShortcuts().put("ff", new ArrayList<ShortcutItem>());
		this.getAllShortcuts().put("ie", new ArrayList<ShortcutItem>());
		this.getAllShortcuts().put("ff-macintosh", new ArrayList<ShortcutItem>());
		this.getAllShortcuts().put("chrome", new ArrayList<ShortcutItem>());
		this.getAllShortcuts().put("safari", new ArrayList<ShortcutItem>());
	}
	
	public void makeShortcutsFileBackup()
	{
		File file = new File(getShortcutsSettingFilePath());
		
		if (file.exists())
		{
			try
			{
				File backup = new File(file.getParent() + File.separator + getShortcutsBackupFileName());
				FileUtils.copyFile(file, backup);
			}
			catch (IOException e)
			{
				logger.error("Couldn't create backup file", e);
			}
		}
	}
	
	public String getShortcutsBackupFileName()
	{
		// Uses the user name and the same time-stamp scheme as the preferences backup.
		return getUserName() + "_shortcuts" + "_backup" + "_" + new Date().toString().replaceAll(" ", "_").replaceAll(":", "-") + "." + "xml";
	}
	
	public void deleteShortcutsFile()
	{
		File file = new File(getShortcutsSettingFilePath());
		// delete returns false both when the file is missing and when deletion fails, and both
		// cases log the same error.
		boolean success = file.delete();
		
		if (!success)
		{
			logger.error("Couldn't delete shortcuts file");
		}
	}
	
	/**
	 * Compare shortcuts settings from both settings files (from user conf and default one), 
	 * if necessary add/remove shortcuts from collection - ConfigurationSaver.getAllShortcuts()
	 */
	public void compareWithDefaults()
	{
		boolean defaultsChanged = false;
		
		// A fresh instance keeps the defaults apart from the user's shortcuts held by this object.
		ConfigurationSaver tempConfSaver = new ConfigurationSaver();
		
		readDefaultShortcuts(tempConfSaver);
		
		// Without a default shortcuts file there is nothing to compare with, so the user's
		// shortcuts are kept as read.
		if (tempConfSaver.noDefaultShotcutsSettingsFile)
		{
			return;
		}
		
		// Compare both ways 
		defaultsChanged = performComparison(tempConfSaver, this, ConfigurationSaverShortcutOperation.ADD);
		// Example for one browser: defaults A, B and user B, C plus custom X; the first pass
		// appends A, the second removes C and keeps X because custom ids are never removed, giving
		// B, X, A.
		defaultsChanged |= performComparison(this, tempConfSaver, ConfigurationSaverShortcutOperation.REMOVE);
		// The fixes run after the merge so they also apply to shortcuts just copied from the
		// defaults.
		defaultsChanged |= fixFaultyDescriptions();
		defaultsChanged |= fixInvalidDefaults();
		
		if (defaultsChanged)
		{
			//Rewrite user shortcuts settings file with modified values
			try
			{
				// Deleting before creating makes the writer start from an empty file.
				deleteShortcutsFile();
				createShortcutsFile();
				ShortcutsReaderWriter shortcutsWriter = new ShortcutsStaxParser();
				shortcutsWriter.writeShortcutsSettingsFile(this);	
			}
			catch (ConfigurationParserException e)
			{
				logger.error(e.getLocalizedMessage(), e);
				saveErrorMessage("CONFIGURATION", "CANNOT_CREATE_SHORTCUTS_FILE");
			}
		}
		// Groups always come from the defaults, whether or not anything changed, so
		// assignGroupsToShortcuts sees the current group layout.
		setAllShortcutsGroups(tempConfSaver.getAllShortcutsGroups());

	}
	
	/**
	 * For every shortcut in the first object's lists that has no shortcut with the same id in the
	 * second object's list for the same browser key: ADD appends the item to the second list and
	 * REMOVE marks it for removal from the first list. Returns true if any list changed.
	 */
	private boolean performComparison(ConfigurationSaver firstConfSaver, ConfigurationSaver secondConfSaver, ConfigurationSaverShortcutOperation operation)
	{
		boolean defaultsChanged = false;

		Set<Tuple<String, ShortcutItem>> toRemove = Sets.newHashSet();

		for (Map.Entry<String, List<ShortcutItem>> firstShortcutList : firstConfSaver.getAllShortcuts().entrySet())
		{		
			List<ShortcutItem> userShortcutsList = secondConfSaver.getAllShortcuts().get(firstShortcutList.getKey());
	
			// In ADD mode a browser missing from the user's map gets an empty list, so every
			// default for that browser is then added.
			if (userShortcutsList == null && operation == ConfigurationSaverShortcutOperation.ADD)
			{
				// browsers list not defined - add browser list
				secondConfSaver.getAllShortcuts().put(firstShortcutList.getKey(), new ArrayList<ShortcutItem>());
				userShortcutsList = secondConfSaver.getAllShortcuts().get(firstShortcutList.getKey());
			}

			for (ShortcutItem firstShortcutItem : firstShortcutList.getValue())
			{	
				boolean shortcutFound = false;
					//Compare shortcuts
					if (userShortcutsList != null)
					{
						for (ShortcutItem userShortcutItem : userShortcutsList)
						{										
							if (firstShortcutItem.getShortcutId().equals(userShortcutItem.getShortcutId()))
							{
								//Current shortcut defined in the userShortcutsList
								shortcutFound = true;
								break;
							}
						}	
					}				
				if (!shortcutFound)
				{
					switch (operation)
					{
						case ADD:
							// The same item object is shared with the defaults instance rather
							// than copied.
							userShortcutsList.add(firstShortcutItem);
							defaultsChanged = true;
							break;
						
						case REMOVE:
							// In REMOVE mode a browser that the defaults lack has a null list
							// here, so all its non-custom shortcuts are marked for removal.
							if (!ShortcutsCommon.CUSTOM_SHORTCUT_PATTERN.matcher(firstShortcutItem.getShortcutId()).matches()) 
							{
								toRemove.add(new Tuple<String, ShortcutItem>(firstShortcutList.getKey(), firstShortcutItem));
								defaultsChanged = true;
							}
							break;
					}
				}
			}
		}
		//Perform removing of elements from shortcuts list
		for (Tuple<String, ShortcutItem> tuple : toRemove)
		{
			List<ShortcutItem> list = firstConfSaver.getAllShortcuts().get(tuple.getLeft());
			Iterator<ShortcutItem> it = list.iterator();
			while (it.hasNext())
			{
				ShortcutItem shortcutItem = it.next();
				if (shortcutItem.getShortcutId().equals(tuple.getRight().getShortcutId()))
				{
					// Only the first item with a matching id is removed per marked tuple.
					it.remove();
					break;
				}
			}					
		}
		
		return defaultsChanged;
	}
	
	/**
	 * see {@link EditorPublicContextHelper}
	 * read default values declared in the editor public configuration and set according fields in object
	 */
	private void readDefaultsFromPublicConfFile()
	{
		try 
		{
			EditorPublicContextHelper contextHelper = PublicContextHelpers.getEditorPublicContextHelper();
	
			//Set default number of segments per page
			String segmentsPerPageDefaultNumber = contextHelper.getSegmentsPerPageDefaultNumber();
			setSegmentsPerPageDefault(segmentsPerPageDefaultNumber);
			
			String segmentsPerPageAvailableNumbersStr = contextHelper.getSegmentsPerPageAvailableNumbers();
			// Entries are split on commas without trimming, so the configured list should contain
			// bare numbers such as "25,50,100".
			String [] segmentsPerPageAvailableNumbers = segmentsPerPageAvailableNumbersStr.split(",");
			setSegmentsPerPageAvailableNumbers(segmentsPerPageAvailableNumbers);

			//Set maximum possible number of segments per page in IE7 and others
			String maxSegmentsPerPageIE7 = contextHelper.getMaxSegmentsPerPageNumberIE7();
			setMaxNumberOfSegmentsIE7(maxSegmentsPerPageIE7);
			
			String maxSegmentsPerPageIE8 = contextHelper.getMaxSegmentsPerPageNumberIE8();
			setMaxNumberOfSegmentsIE8(maxSegmentsPerPageIE8);
			
			String maxSegmentsPerPageIE9 = contextHelper.getMaxSegmentsPerPageNumberIE9();
			setMaxNumberOfSegmentsIE9(maxSegmentsPerPageIE9);
		} 
		catch (NotFoundException e)
		{
			logger.error("Couldn't read defaults from public conf file", e);
		}
		catch (ProcessorException e)
		{
			logger.error("Couldn't read defaults from public conf file", e);
		}
		catch (NumberFormatException e)
		{
			logger.error("Couldn't read defaults from public conf file", e);
		}
	}
	
	/**
	 * Verify whether read number of segments per page is valid for this browser and set appropriate values if needed
	 */
	private void verifyNumberOfSegmentsForBrowser()
	{
		String browserId = getCurrentExactBrowserId();
		
		if ("ie7".equals(browserId) || "ie8".equals(browserId) || "ie9".equals(browserId))
		{	
			String maxNumberOfSegmentsStr = "ie7".equals(browserId) ? getMaxNumberOfSegmentsIE7() : "ie8".equals(browserId) ? getMaxNumberOfSegmentsIE8() : getMaxNumberOfSegmentsIE9();
			
			setShowTooltipLimitSegmentsPerPage(true);
			// IE7 has its own tooltip and alert texts; IE8 and IE9 share one pair.
			String tooltipKey = "ie7".equals(browserId) ? "LIMIT_SEGMENTS_IE7_TOOLTIP" : "LIMIT_SEGMENTS_TOOLTIP";  
			setTooltipLimitSegmentsPerPageText(getLocale().get("CONFIGURATION", tooltipKey, new String[] {maxNumberOfSegmentsStr}));
			
			try
			{
				int maxNumberOfSegments = Integer.parseInt(maxNumberOfSegmentsStr);
				int currentNumberOfSegments = Integer.parseInt(getSegmentsPerPage());
			
				// Example: maximum "50" and current "100" make the page size "50", save the
				// preferences file right away and set the alert.
				if (currentNumberOfSegments > maxNumberOfSegments)
				{
					//Set "number of segments per page" to maximum value for IE
					setSegmentsPerPage(maxNumberOfSegmentsStr);
					writeFile();
					setShowAlertLimitSegmentsPerPage(true);
					String alertKey = "ie7".equals(browserId) ? "LIMIT_SEGMENTS_IE7_ALERT" : "LIMIT_SEGMENTS_ALERT";
					setAlertLimitSegmentsPerPageText(getLocale().get("CONFIGURATION", alertKey, new String[] {maxNumberOfSegmentsStr}));
				}
				
				List<String> tempList = new ArrayList<String>();
				//Remove from available segments per page numbers those with number of segments greater than maximum
				for (String segmentsNumberStr : getSegmentsPerPageAvailableNumbers())
				{
					int segmentsNumber = Integer.parseInt(segmentsNumberStr);
					
					// Example: available "25", "50", "100" with maximum 50 keep "25" and "50". A
					// non-numeric entry or maximum ends the block through the catch, leaving the
					// available list as it was.
					if (segmentsNumber <= maxNumberOfSegments)
					{
						tempList.add(segmentsNumberStr);
					}
				}
				
				String [] limitedSegmentsPerPageAvailableNumbers = tempList.toArray(new String [tempList.size()]);
				setSegmentsPerPageAvailableNumbers(limitedSegmentsPerPageAvailableNumbers);
			}
			catch (NumberFormatException e)
			{
				logger.error("Couldn't read maximum number of segments for IE", e);
			}
		}
	}
	
	private void initShortcuts()
	{
		// Uses the general browser id, unlike the exact id used for the segment limits, and the
		// provider given through setShortcutsRestrictionsProvider.
		getShortcutsConfig().init(getCurrentBrowserId(), shortcutsRestrictionsProvider);
	}
	
	/**
	 * Replaces the description "." with an empty string for two specific shortcut ids in every
	 * browser list and returns true when any item was changed, so the user file is rewritten.
	 */
	private boolean fixFaultyDescriptions()
	{
		boolean saveRequired = false;
		
		Set<String> shortcutsToFix = Sets.newHashSet("write_matches_without_inlines", 
			"go_to_next_segment_and_write_matches_with_inlines");
		
		for (List<ShortcutItem> shortcuts : getAllShortcuts().values())
		{
			for (ShortcutItem shortcut : shortcuts)
			{
				if (shortcutsToFix.contains(shortcut.getShortcutId()) && ".".equals(shortcut.getShortcutDescription()))
				{
					shortcut.setShortcutDescription("");
					saveRequired = true;
				}
			}
		}
		
		return saveRequired;
	}
	
	/**
	 * Adjusts the uppercase_selection_in_segment shortcut in the ff-macintosh and chrome lists
	 * only; the inner loop stops at the first item with that id in each list, changed or not.
	 */
	private boolean fixInvalidDefaults()
	{
		boolean saveRequired = false;
		
		for (Map.Entry<String, List<ShortcutItem>> shortcutsEntry : getAllShortcuts().entrySet())
		{
			if ("ff-macintosh".equals(shortcutsEntry.getKey()) || "chrome".equals(shortcutsEntry.getKey()))
			{
				for (ShortcutItem shortcut : shortcutsEntry.getValue())
				{
					if ("uppercase_selection_in_segment".equals(shortcut.getShortcutId()))
					{
						// ff-macintosh: code "113" with Shift only and the function-key flag set
						// gets the flag cleared; the code itself is kept.
						if ("ff-macintosh".equals(shortcutsEntry.getKey()) && "113".equals(shortcut.getShortcutCode()) && 
								shortcut.getShift() && shortcut.getIsFunctionKey() && !shortcut.getAlt() && !shortcut.getCtrl())
						{
							shortcut.setIsFunctionKey(false);
							saveRequired = true;
							break;
						}
						
						// chrome: code "81" with Shift only and no function-key flag gets code
						// "113"; other combinations are left as they are.
						if ("chrome".equals(shortcutsEntry.getKey()) && "81".equals(shortcut.getShortcutCode()) && 
								shortcut.getShift() && !shortcut.getIsFunctionKey() && !shortcut.getAlt() && !shortcut.getCtrl())
						{
							shortcut.setShortcutCode("113");
							saveRequired = true;
						}
						
						break;
					}
				}
			}
		}
		
		return saveRequired;
	}
	
    /**
     * Converts the string and also passes the result to the inherited setDisplayInlines, while the
     * overload that takes the enum only sets this field.
     */
    public void setDisplayInlinesEnum(String value)
    {
    	this.displayInlinesEnum = DisplayInlinesEnum.getDisplayInlinesEnum(value);
    	setDisplayInlines(displayInlinesEnum);
    }

    public void setEditorMode(EditorModeEnum editorMode) 
	{
		this.editorMode = editorMode;
	}

	/**
	 * On first use a null value is filled from the editor public configuration, so later calls
	 * return the cached value.
	 */
	public DisplayInlinesEnum getDisplayInlinesEnum()
	{
		if (displayInlinesEnum == null)
		{
			setDisplayInlinesEnum(DisplayInlinesEnumObtainer.fromEditorPublicConf());
		}
		return displayInlinesEnum;
	}
	
	public void setDisplayInlinesEnum(DisplayInlinesEnum displayInlinesEnum) 
	{
		this.displayInlinesEnum = displayInlinesEnum;
	}
	
	/**
	 * Must be set before prepareConfiguration, because initShortcuts passes this provider to the
	 * shortcuts configuration.
	 */
	public void setShortcutsRestrictionsProvider(ShortcutsRestrictionsProvider shortcutsRestrictionsProvider) {
		this.shortcutsRestrictionsProvider = shortcutsRestrictionsProvider;
	}
}
