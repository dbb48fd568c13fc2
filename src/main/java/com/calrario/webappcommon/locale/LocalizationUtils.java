/*
 * Loads localized message sets and publishes them to the HTTP session. A locale code is resolved
 * for the request, and obtainLocale loads a Messages instance from the locale directories for that
 * code. manageLocale then stores it in the session under the attribute "locale", together with the
 * language list and map from LanguageCodes, and isLocaleInSession and getCalraRioLocalization read
 * that same attribute back. Other methods list which locales exist for a domain and filter
 * language lists by an owner's comma-separated codes.
 */
package com.calrario.webappcommon.locale;

import com.calrario.common.XTMLogger;
import com.calrario.common.cfg.IRegistryContext;
import com.calrario.common.exception.ExceptionUtil;
import com.calrario.common.locale.LanguageCode;
import com.calrario.common.locale.LocaleDescriptor;
import com.calrario.common.locale.LocaleIANACodes;
import com.calrario.common.locale.LocaleUtils;
import com.calrario.common.process.ProcessorException;
import com.calrario.common.text.ArrayUtils;
import com.calrario.common.text.TextUtils;
import com.calrario.l10n.IMessages;
import com.calrario.l10n.Localization;
import com.calrario.l10n.Messages;
import com.calrario.l10n.UnsupportedLocaleException;
import com.calrario.xtmcommon.filesmanager.FileManagerDirectoriesEnum;
import com.calrario.xtmcommon.filesmanager.XTMFileService;
import com.calrario.xtmcommon.registry.BaseXTMRegistry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

public class LocalizationUtils {

	private static XTMLogger logger = new XTMLogger(LocalizationUtils.class);

	public static final String LOCALE_DOMAIN = "main-localization";

	public static Messages manageLocale(IRegistryContext l10nCtx, String domainName, HttpSession session, LocaleDescriptor localeDescriptor) throws ProcessorException, UnsupportedLocaleException {
		return manageLocale(l10nCtx, new String[]{ domainName }, session, localeDescriptor);
	}

	/**
	 * Always loads a new Messages instance. When a session is given, it overwrites the locale,
	 * LANGS and LANGS_MAP attributes together, so they stay consistent with each other; without a
	 * session only the messages are returned.
	 */
	public static Messages manageLocale(IRegistryContext l10nCtx, String[] domainNames, HttpSession session, LocaleDescriptor localeDescriptor) throws ProcessorException, UnsupportedLocaleException {
		Messages newLocale = obtainLocale(l10nCtx, domainNames, localeDescriptor);

		if(session != null){
			session.setAttribute("locale", newLocale);

			ArrayList<LanguageCode> langCodes = LanguageCodes.languageCodesList(newLocale);
			session.setAttribute(LanguageCodes.LANGS , langCodes);
			HashMap<String,String> langCodesMap = LanguageCodes.languageCodesMap(newLocale);
			session.setAttribute(LanguageCodes.LANGS_MAP , langCodesMap);
		}

		return newLocale;
	}

	/**
	 * Picks the code in this order: the descriptor's code, then the request's language, then
	 * defaultLocaleCode, and writes the chosen code back into the descriptor. If all three give
	 * null, nothing is loaded and null is returned.
	 */
	public static IMessages manageRequestLocale(IRegistryContext l10nCtx, String domainName, HttpServletRequest request, LocaleDescriptor localeDescriptor, String defaultLocaleCode) throws ProcessorException, UnsupportedLocaleException {
		IMessages newLocale = null;
		String localeCode = localeDescriptor.getLocaleCode();
		if(localeCode == null){
			localeCode = findRequestLocaleCode(request);
			// An empty request code also falls back to the default, since findRequestLocaleCode
			// returns null when it fails.
			if(TextUtils.isEmpty(localeCode)){
				localeCode = defaultLocaleCode;
			}
		}
		if(localeCode != null){
			localeDescriptor.setLocaleCode(localeCode);
			// request.getSession() creates a session when none exists, so the session attributes
			// are always set on this path.
			newLocale = manageLocale(l10nCtx, domainName, request.getSession(), localeDescriptor);
		}
		return newLocale;
	}

	/**
	 * Any exception while reading or normalizing the request language is logged and turns into a
	 * null result instead of propagating.
	 */
	public static String findRequestLocaleCode(HttpServletRequest request) {		
		String localeCode = null;
		try {
			localeCode = LocaleUtils.getNormalizedLangCode(request.getLocale().getLanguage());
		} catch (Exception e) {
			logger.error("Cannot find normalizaed lange code", e);
		}
		return localeCode;
	}

	/**
	 * Obtains a messages instance
	 */
	public static Messages obtainLocale(IRegistryContext l10nCtx, String[] domainNames, LocaleDescriptor localeDescriptor) throws ProcessorException, UnsupportedLocaleException {
		Messages messages = null;

		String baseDir = XTMFileService.getFinalBaseDataDirectory(logger, FileManagerDirectoriesEnum.LOCALES);
		String localeDirPath = BaseXTMRegistry.getLocalesPath();

		// Fills in the default language on the caller's own descriptor, so the descriptor still
		// carries it after the call.
		if(localeDescriptor.getDefaultLocaleCode() == null) {
			localeDescriptor.setDefaultLocaleCode(LocaleIANACodes.DEFAULT_LANGUAGE);
		}

		// With no override resource the four-argument getMessages is used; otherwise the override
		// is passed as a fifth argument.
		if(localeDescriptor.getOverrideResource() == null) {
			messages =  Localization.getInstance(l10nCtx, localeDirPath, baseDir).getMessages(domainNames, localeDescriptor.getLocaleCode(), localeDescriptor.getDefaultLocaleCode());
		} else {
			messages =  Localization.getInstance(l10nCtx, localeDirPath, baseDir).getMessages(domainNames, localeDescriptor.getLocaleCode(), localeDescriptor.getDefaultLocaleCode(), localeDescriptor.getOverrideResource());
		}
		return messages;
	}

	/**
	 * Returns a list with the languages which the current localization documents contains
	 */
	public static List<LanguageCode> obtainAvailableLanguages(String systemRegistryName, String domainName, LocaleDescriptor localeDescriptor) throws ProcessorException {

		List<LanguageCode> languageCodes = new ArrayList<LanguageCode>();
		IMessages messages = null;
		try {
			messages = LocalizationUtils.obtainLocale(BaseXTMRegistry.getL10nContext(), new String[]{ domainName }, localeDescriptor);
		} catch (UnsupportedLocaleException e) {
			// An unsupported locale is only logged, which leaves messages null, so an empty list
			// is returned.
			logger.error(ExceptionUtil.getStackTrace(e));
		}

		if(messages != null){
			String baseDir = XTMFileService.getFinalBaseDataDirectory(logger, FileManagerDirectoriesEnum.LOCALES);
			String localeDirPath = BaseXTMRegistry.getLocalesPath();
			
			String[] localeNames = Localization.getInstance(BaseXTMRegistry.getL10nContext(), localeDirPath, baseDir).getLocales(domainName);
			// Pairs each locale name found for the domain with its LANGUAGE_CODE entry from the
			// single instance loaded above.
			for (String localeName : localeNames) {
				String localizedName = messages.get("LANGUAGE_CODE", localeName);
				languageCodes.add(new LanguageCode(localeName, localizedName));
			}
		}
		return languageCodes;
	}

	/**
	 * Loads messages for every locale of the domain and keeps only those whose LANGUAGE_CODE entry
	 * for their own code exists and differs from the code. A locale with no translated name for
	 * itself is therefore left out, and each locale that fails to load is logged and skipped.
	 */
	public static List<LanguageCode> obtainAvailableNativeLanguages(IRegistryContext l10nCtx, String domainName, String overrideResource) throws ProcessorException {

		List<LanguageCode> languageCodes = new ArrayList<LanguageCode>();

		String baseDir = XTMFileService.getFinalBaseDataDirectory(logger, FileManagerDirectoriesEnum.LOCALES);
		String localeDirPath = BaseXTMRegistry.getLocalesPath();

		String[] localeNames = Localization.getInstance(l10nCtx, localeDirPath, baseDir).getLocales(domainName);
		for (String localeCode : localeNames) {
			try {
				IMessages messages = LocalizationUtils.obtainLocale(l10nCtx, new String[]{ domainName }, new LocaleDescriptor(localeCode, LocaleIANACodes.DEFAULT_LANGUAGE, overrideResource));
				if(messages != null){
					String localizedName = messages.get("LANGUAGE_CODE", messages.getLocale());
					if(localizedName != null && !localizedName.equals(messages.getLocale())){
						languageCodes.add(new LanguageCode(localeCode, localizedName));
					}
				}
			} catch (UnsupportedLocaleException e) {
				logger.error(ExceptionUtil.getStackTrace(e));
			}

		}
		return languageCodes;
	}

	/**
	 * Checks whether a particular locale is set in the HTTP session
	 * @param session
	 * @param localeCode locale code {@link LocaleUtils#getNormalizedLangCode(String)}. Can be {@code null} to check whether any locale is set in the session.
	 */
	public static boolean isLocaleInSession(HttpSession session, String localeCode) {
		boolean resp = false;
		IMessages calraRioLocale = (IMessages) session.getAttribute("locale");
		if(calraRioLocale != null){
			if(localeCode != null){
				// Matches only when the code equals getLocale() of the stored messages exactly, so
				// it must be in the same normalized form.
				if(localeCode.equals(calraRioLocale.getLocale())){
					resp = true;
				}
			} else {
				resp = true;
			}
		}
		return resp;
	}

	public static IMessages getCalraRioLocalization(HttpSession session){
		return (IMessages) session.getAttribute("locale");
	}

	/**
	 * Uses the registry's localization context instead of one supplied by the caller.
	 */
	public static IMessages obtainLocale(String[] domainNames, LocaleDescriptor localeDescriptor) throws ProcessorException, UnsupportedLocaleException {
		return obtainLocale(BaseXTMRegistry.getL10nContext(), domainNames, localeDescriptor);
	}

	/**
	 * Loads only the default LOCALE_DOMAIN domain.
	 */
	public static IMessages obtainLocale(LocaleDescriptor localeDescriptor) throws ProcessorException, UnsupportedLocaleException {
		return obtainLocale(BaseXTMRegistry.getL10nContext(), new String[]{ LOCALE_DOMAIN }, localeDescriptor);
	}

	/**
	 * The finalLanguageList gets the base languages which are also listed in ownerLanguagesStr
	 * @param baseLanguages
	 * @param ownerLanguagesStr comma separated language codes
	 * @param preferedLanguage unused
	 */
	public static List<LanguageCode> findCommonLanguageList(List<LanguageCode> baseLanguages, String ownerLanguagesStr, String preferedLanguage){
		List<LanguageCode> finalLanguageList = null;
		// A null owner string returns baseLanguages itself, not a copy; a null baseLanguages with
		// a non-null owner string returns null.
		if(ownerLanguagesStr == null){
			finalLanguageList = baseLanguages;
		} else {
			if(baseLanguages != null){
				finalLanguageList = new ArrayList<LanguageCode>();
				// Languages listed by the owner
				List<String> ownerLanguages = ArrayUtils.stringListFromStringTable(ownerLanguagesStr.split(","), false);

				// Keeps the order and entries of baseLanguages, whatever order the owner string
				// lists its codes in.
				for (LanguageCode languageCode : baseLanguages) {
					if(ownerLanguages.contains(languageCode.getLanguageCode())){
						finalLanguageList.add(languageCode);
					}
				}
			}
		}
		return finalLanguageList;
	}
}
