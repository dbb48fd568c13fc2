/*
 * Wraps a translation-memory web service for the web layer, turning each remote call into a plain
 * return value plus a localized user message, so callers never see the service's checked
 * exceptions. Each instance holds one ITmManagerWebserviceMethods and, when built with one, the
 * HTTP session; the session stores the TMLoginAPI under a fixed key so that session-based
 * overloads can reuse the login saved earlier by rememberTmLoginAPI. Most operations come in
 * pairs: one reads the login from the session, the other takes it explicitly, and both end in the
 * same web-service call. On failure a method logs the stack trace, adds an error message through
 * the GeneralClass helpers and returns its starting value (false, 0, null or an empty list).
 * obtainDocuments does the most work: it parses the XML document list, filters it by project and
 * language combination, and builds the MemoryDocuments model with its merged target-language list.
 */
package com.calrario.webservices.mediators.tmmanager;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;
import com.calrario.common.XTMLogger;
import com.calrario.common.db.DBConnectionProps;
import com.calrario.common.exception.ExceptionUtil;
import com.calrario.common.locale.LanguageCode;
import com.calrario.common.locale.LocaleIANACodes;
import com.calrario.common.locale.LocaleUtils;
import com.calrario.common.text.ArrayUtils;
import com.calrario.common.text.TextUtils;
import com.calrario.l10n.IMessages;
import com.calrario.l10n.providers.MessagesLocalizationProvider;
import com.calrario.tm.db.tu.to.TargetLanguagesTO;
import com.calrario.tm.db.tu.to.TuHistoryTO;
import com.calrario.tmapi.XliffDocTranslationStatusEnum;
import com.calrario.webappcommon.utilities.GeneralClass;
import com.calrario.webservice.tm.engine.ObtainedSegmentsWSDTO;
import com.calrario.webservice.tm.manager.ManagerException;
import com.calrario.webservice.tm.manager.ManagerLoginException;
import com.calrario.webservice.tm.manager.ParametersNotValidException;
import com.calrario.webservice.tm.manager.TMHistorySearchTO;
import com.calrario.webservice.tm.manager.TMLoginAPI;
import com.calrario.webservice.tm.manager.TmTaskDetails;
import com.calrario.webservice.tm.manager.apiTO.AlignTO;
import com.calrario.webservice.tm.manager.apiTO.DeleteTMResponseAPI;
import com.calrario.webservice.tm.manager.apiTO.DocumentDescriptor;
import com.calrario.webservice.tm.manager.apiTO.DocumentDescriptorResponse;
import com.calrario.webservice.tm.manager.apiTO.ExportTMResponseAPI;
import com.calrario.webservice.tm.manager.apiTO.ImportTMResponseAPI;
import com.calrario.webservice.tm.manager.apiTO.MemoryUnitsSearchDTO;
import com.calrario.webservice.tm.manager.apiTO.MemoryUnitsSearchReplaceDTO;
import com.calrario.webservice.tm.manager.apiTO.TMExportTO;
import com.calrario.webservice.tm.manager.apiTO.TMImportTO;
import com.calrario.webservices.factories.WebServiceUrlNotFoundException;
import com.calrario.webservices.mediators.WebServiceMethodConfigOption;
import com.calrario.webservices.mediators.tmmanager.objects.MemoryDocument;
import com.calrario.webservices.mediators.tmmanager.objects.MemoryDocuments;
import com.calrario.webservices.mediators.tmmanager.results.ImportMemory;
import com.calrario.xtmcommon.configuration.helpers.ILocalizationProvider;
import com.calrario.xtmcommon.registry.BaseXTMRegistryHelpers;
import com.calrario.xtmcommon.registry.helpers.ClientPropertiesHelper;
import com.calrario.xtmcommon.tmapi.LanguageCombinationSpec;
import com.calrario.xtmcommon.tmapi.TmTagsPairsTO;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpSession;
import javax.xml.stream.XMLStreamException;

public class TmManagerWebserviceMediator extends GeneralClass {

	/**
	 * Shared by all instances; every catch block writes the full stack trace here before adding
	 * the user-facing error message.
	 */
	private static XTMLogger logger = new XTMLogger(TmManagerWebserviceMediator.class);

	/**
	 * Session attribute key under which rememberTmLoginAPI stores the login and obtainTmLoginAPI
	 * reads it back; both must use this same key.
	 */
	private static final String TM_LOGIN_API = "TM_MANAGER_MEDIATOR_TM_LOGIN_API";

	/**
	 * Every remote call goes through this field; the constructors and factory methods always set
	 * it, and logoutFromWebservice and getMessage use it without a null check.
	 */
	private ITmManagerWebserviceMethods memoryWebService = null;

	/**
	 * Stays null when the instance is built from a URL alone, in which case the session-based
	 * overloads receive a null login.
	 */
	private HttpSession session;

	/**
	 * The session must be non-null because its locale attribute is read without a check; no
	 * service URL is passed here, so TmManagerWebserviceMethods is built from the session and an
	 * option object only.
	 */
	public TmManagerWebserviceMediator(HttpSession session) throws WebServiceUrlNotFoundException {
		this.session = session;
		memoryWebService = new TmManagerWebserviceMethods(session, new WebServiceMethodConfigOption(-1));
		// Localizes every later getMessage and addErrorMessage call; the attribute is cast to
		// IMessages, so anything else stored under "locale" makes this cast fail.
		setCalraRioLocale((IMessages) session.getAttribute("locale"));
	}

	/**
	 * Like the session-only constructor, but with an explicit service URL and caller-supplied
	 * options; the session must still be non-null.
	 */
	public TmManagerWebserviceMediator(HttpSession session, String serviceUrl, WebServiceMethodConfigOption options) {
		this.session = session;
		memoryWebService = new TmManagerWebserviceMethods(session, serviceUrl, options);
		setCalraRioLocale((IMessages) session.getAttribute("locale"));
	}

	/**
	 * Session-less construction: no locale is set and obtainTmLoginAPI always returns null, so
	 * callers must use the overloads that take a TMLoginAPI.
	 */
	public TmManagerWebserviceMediator(String serviceUrl, WebServiceMethodConfigOption options) {
		memoryWebService = new TmManagerWebserviceMethods(serviceUrl, options);
	}

	// empty constructor used for factory method
	private TmManagerWebserviceMediator(int connectionTimeout) {
	}

	public static TmManagerWebserviceMediator createProxyTmManagerWebserviceMediator(HttpSession session, String serviceUrl, WebServiceMethodConfigOption options) throws InstantiationException, IllegalAccessException {
		// The private constructor leaves every field unset, so the factory fills in the session
		// and the service itself before returning.
		TmManagerWebserviceMediator proxedMediator = new TmManagerWebserviceMediator(options.getConnectionTimeout());
		proxedMediator.session = session;
		// Unlike the public constructors, the service comes from
		// TmManagerWebserviceMethodsFactory, whose InstantiationException and
		// IllegalAccessException are passed on to the caller.
		proxedMediator.memoryWebService = TmManagerWebserviceMethodsFactory.createInstance(session, serviceUrl, options);
		// This factory accepts a null session, so the locale is only set when one is present.
		if (session != null) {
			proxedMediator.setCalraRioLocale((IMessages) session.getAttribute("locale"));
		}
		return proxedMediator;
	}

	/**
	 * Session-less factory: neither session nor locale is set, so the session-based overloads and
	 * localized messages depend on what GeneralClass provides by default.
	 */
	public static TmManagerWebserviceMediator createProxyTmManagerWebserviceMediator(String serviceUrl, WebServiceMethodConfigOption options) throws InstantiationException, IllegalAccessException {
		TmManagerWebserviceMediator proxedMediator = new TmManagerWebserviceMediator(options.getConnectionTimeout());
		proxedMediator.memoryWebService = TmManagerWebserviceMethodsFactory.createInstance(serviceUrl, options);
		return proxedMediator;
	}

	/**
	 * Obtains documents from the memory web service, filtered by projects and by the source and target languages
	 * available for documents.
	 * 
	 * Uses the TMLoginAPI instance stored in the HttpSession.
	 * 
	 * @param projectFilter
	 *            filter on projects to return
	 * @param languageCombinationSpec
	 *            combinations of source and target languages for document to return
	 * @return memory documents instance
	 */
	public MemoryDocuments obtainDocuments(List<String> projectFilter, LanguageCombinationSpec languageCombinationSpec) {
		// If rememberTmLoginAPI was never called, or there is no session, the login is null and
		// the full overload returns null without calling the service.
		return obtainDocuments(obtainTmLoginAPI(), projectFilter, languageCombinationSpec);
	}

	/**
	 * Obtains documents from the memory web service, filtered by projects and by the source and target languages
	 * available for documents.
	 * 
	 * @param tmLoginAPI
	 *            api with credentials to login and client name
	 * @param projectFilter
	 *            filter on projects to return
	 * @param languageCombinationSpec
	 *            combinations of source and target languages for document to return
	 * @return memory documents instance
	 */
	public MemoryDocuments obtainDocuments(TMLoginAPI tmLoginAPI, List<String> projectFilter, LanguageCombinationSpec languageCombinationSpec) {
		// Stays null if the basic-info check fails or any exception is thrown, so callers must
		// handle a null result.
		MemoryDocuments memoryDocuments = null;
		// When the login covers all customers, a missing customer name is accepted; otherwise both
		// a login and a customer are required.
		if (basicInfoExists(tmLoginAPI, tmLoginAPI != null && tmLoginAPI.isAllCustomers())) {
			try {
				// t1 to t5 mark the service call, the XML parse, the setup and the filter loop;
				// the differences are logged below to show where the time went.
				long t1 = System.currentTimeMillis();
				String xmlContent = memoryWebService.obtainDocuments(tmLoginAPI);
				long t2 = System.currentTimeMillis();
				TmManagerStaxParser parser = new TmManagerStaxParser(xmlContent);
				MemoryDocument[] documents = parser.parseObtainDocumentsResponse();
				long t3 = System.currentTimeMillis();
	
				// Whether full dependencies are loaded depends only on how many documents were
				// parsed, compared with the client's limit, before any filtering.
				memoryDocuments = new MemoryDocuments(getCalraRioLocale().getLocale(), getFullDependenciesDecision(documents, tmLoginAPI));
				// The "All" project entry is added before any real document, so it is always
				// present even when every document is filtered out.
				memoryDocuments.addProject(getMessage("COMMON", "ALL"), "All");
	
				ILocalizationProvider messagesLocalizationProvider = new MessagesLocalizationProvider(getCalraRioLocale());
	
				// Merged target languages from all kept documents, ordered by localized
				// description; two codes with the same description count as one entry because the
				// TreeSet treats them as equal.
				Set<LanguageCode> sumOfTargetsLanguages = Sets.newTreeSet(new Comparator<LanguageCode>() {
					@Override
					public int compare(LanguageCode o1, LanguageCode o2) {
						return o1.getLanguageDescription().compareTo(o2.getLanguageDescription());
					}
				});
				// Maps a source code to the target codes the combination spec allows for it, so
				// the spec is asked at most once per source language whenever it gives back a
				// list.
				Map<String, List<String>> tgtLangsForSrcCode = Maps.newHashMap();
				long t4 = System.currentTimeMillis();
				for (MemoryDocument document : documents) {
					String srcLang = document.getSrcLang();
					// Documents with an invalid source code are skipped entirely and never reach
					// the project or language filters.
					if (LocaleUtils.isValidCode(srcLang)) {
						boolean addDoc = true;
						// A null project filter keeps every project; a non-null but empty filter
						// drops every document.
						if (projectFilter != null && !projectFilter.contains(document.getProjectName())) {
							addDoc = false;
						}
						// The language spec filters in two steps: first the source language must
						// be allowed, then the targets are narrowed below.
						if (addDoc && languageCombinationSpec != null && !languageCombinationSpec.isSource(srcLang)) {
							addDoc = false;
						}
						if (addDoc) {
							TargetLanguagesTO targetLanguagesFromDocdescription = document.getTargetLanguagesFromDocdescription();
							if (targetLanguagesFromDocdescription != null) {
								Set<String> targetLanguages = targetLanguagesFromDocdescription.getTargetLanguages();
								boolean processed = false;
								if (languageCombinationSpec != null) {
									// A null from the map means either not yet computed or the
									// spec had no targets for this source; in both cases the spec
									// is asked again.
									List<String> tgtLangs = tgtLangsForSrcCode.get(srcLang);
									if (tgtLangs == null) {
										List<LanguageCode> tgtLangsObj = languageCombinationSpec
												.obtainTargetLanguagesForSource(messagesLocalizationProvider, srcLang);
										if (tgtLangsObj != null) {
											tgtLangs = Lists.newArrayList();
											for (LanguageCode langCode : tgtLangsObj) {
												tgtLangs.add(langCode.getLanguageCode());
											}
										}
										tgtLangsForSrcCode.put(srcLang, tgtLangs);
									}
									if (tgtLangs != null) {
										// A copy is narrowed so the cached list stays intact for
										// later documents with the same source. Example: spec
										// allows de, fr, it for en and the document has fr and es;
										// retainAll leaves fr, and only fr is set on the document.
										List<String> tgtLangsCopy = Lists.newArrayList(tgtLangs);
										tgtLangsCopy.retainAll(targetLanguages);
										List<LanguageCode> tgtLangsObj = Lists.newArrayList();
										for (String langCode : tgtLangsCopy) {
											// Each kept code gets its description from the
											// LANGUAGE_CODE message bundle, so the description
											// follows the session locale.
											tgtLangsObj.add(new LanguageCode(langCode, getMessage("LANGUAGE_CODE",
													langCode)));
										}
										document.setTgtLangs(tgtLangsObj);
										processed = true;
									}
								}
								// Without a spec, or when the spec yields no targets for this
								// source, all of the document's target languages are kept and
								// converted as they are.
								if (!processed) {
									List<LanguageCode> obtainLanguageCodesList = LocaleUtils.obtainLanguageCodesList(
											targetLanguages, messagesLocalizationProvider);
									document.setTgtLangs(obtainLanguageCodesList);
								}
								// The merge happens before the emptiness check, so the merged set
								// takes in every target list that was computed, including an empty
								// one.
								sumOfTargetsLanguages.addAll(document.getTgtLangs());
							}
							// Only documents left with at least one target language are added,
							// grouped under the localized name of their source language.
							if (ArrayUtils.isNotEmpty(document.getTgtLangs())) {
								memoryDocuments.add(document, getMessage("LANGUAGE_CODE", srcLang));
							}
						}
					}
				}
				long t5 = System.currentTimeMillis();
				logger.info(ExceptionUtil.getCurrentThreadStack() + "(t2-t1)" + (t2 - t1) + "(t3-t2)" + (t3 - t2)
						+ "(t4-t3)" + (t4 - t3) + "(t5-t4)" + (t5 - t4) + " // whole:" + (t5 - t1));
	
				// The sorted set is turned into a list in description order to become the model's
				// overall target-language list.
				List<LanguageCode> targets = Lists.newArrayList(sumOfTargetsLanguages);
	
				memoryDocuments.setTgtLangs(targets);
	
				// Source languages are sorted only after every document has been added.
				memoryDocuments.sortSrcLangs();
			} catch (XMLStreamException e) {
				logger.error(ExceptionUtil.getStackTrace(e));
				addErrorMessage("COMMON", "CANNOT_PARSE_RESPONSE_FOR_MEMORY_DOCUMENTS");
			} catch (Exception e) {
				logger.error(ExceptionUtil.getStackTrace(e));
				addErrorMessage("COMMON", "CANNOT_OBTAIN_DOCUMENTS");
			}
		}
		return memoryDocuments;
	}

	public Map<LocaleIANACodes.LANGUAGE_CODE, List<LocaleIANACodes.LANGUAGE_CODE>> obtainLanguagePairs(TMLoginAPI loginAPI) {
		// Starts as an empty map, so a failed check or a thrown exception returns an empty map
		// instead of null.
		Map<LocaleIANACodes.LANGUAGE_CODE, List<LocaleIANACodes.LANGUAGE_CODE>> languagePairs = Maps.newHashMap();
		// Uses the same all-customers rule as obtainDocuments for deciding whether a missing
		// customer is acceptable.
		if (basicInfoExists(loginAPI, loginAPI != null && loginAPI.isAllCustomers())) {
			try {
				languagePairs = memoryWebService.obtainLanguagePairs(loginAPI);
			} catch (ManagerException e) {
				logger.error(ExceptionUtil.getStackTrace(e));
				addErrorMessage("COMMON", "CANNOT_OBTAIN_DOCUMENTS");
			} catch (ManagerLoginException e) {
				logger.error(ExceptionUtil.getStackTrace(e));
				addErrorMessage("COMMON", "CANNOT_OBTAIN_DOCUMENTS");
			} catch (Exception e) {
				logger.error(ExceptionUtil.getStackTrace(e));
				addErrorMessage("COMMON", "CANNOT_OBTAIN_DOCUMENTS");
			}
		}
		return languagePairs;
	}

	public Map<String, ObtainedSegmentsWSDTO> obtainMemoryUnits(MemoryUnitsSearchDTO searchDTO) {
		return obtainMemoryUnits(obtainTmLoginAPI(), searchDTO);
	}

	public Map<String, ObtainedSegmentsWSDTO> obtainMemoryUnits(TMLoginAPI tmLoginAPI, MemoryUnitsSearchDTO searchDTO) {
		// No basic-info check is made here, so a null login goes straight to the service; any
		// failure returns null.
		Map<String, ObtainedSegmentsWSDTO> memoryUnits = null;
		try {
			memoryUnits = memoryWebService.obtainMemoryUnits(tmLoginAPI, searchDTO);
		} catch (ManagerException e) {
			logger.error(ExceptionUtil.getStackTrace(e));
			addErrorMessage("COMMON", "CANNOT_OBTAIN_UNITS");
		} catch (ManagerLoginException e) {
			logger.error(ExceptionUtil.getStackTrace(e));
			addErrorMessage("COMMON", "CANNOT_OBTAIN_UNITS");
		} catch (ParametersNotValidException e) {
			logger.error(ExceptionUtil.getStackTrace(e));
			addErrorMessage("COMMON", "CANNOT_OBTAIN_UNITS");
		}
		return memoryUnits;
	}

	public int replaceAllMemoryUnits(TMLoginAPI tmLoginAPI, MemoryUnitsSearchReplaceDTO replaceAllDTO) {
		// Returns the count reported by the service, or 0 when the call throws; the error uses the
		// same message key as unit retrieval.
		int memoryUnits = 0;
		try {
			memoryUnits = memoryWebService.replaceAllMemoryUnits(tmLoginAPI, replaceAllDTO);
		} catch (ManagerException e) {
			logger.error(ExceptionUtil.getStackTrace(e));
			addErrorMessage("COMMON", "CANNOT_OBTAIN_UNITS");
		} catch (ManagerLoginException e) {
			logger.error(ExceptionUtil.getStackTrace(e));
			addErrorMessage("COMMON", "CANNOT_OBTAIN_UNITS");
		} catch (ParametersNotValidException e) {
			logger.error(ExceptionUtil.getStackTrace(e));
			addErrorMessage("COMMON", "CANNOT_OBTAIN_UNITS");
		}
		return memoryUnits;
	}

	public boolean deleteAllUnits() {
		return deleteAllUnits(obtainTmLoginAPI());
	}

	public boolean deleteAllUnits(TMLoginAPI tmLoginAPI) {
		// True only if the service reports success; every failure returns false after adding the
		// delete-failure message.
		boolean resp = false;
		try {
			resp = memoryWebService.deleteAllUnits(tmLoginAPI);
		} catch (ManagerException e) {
			addErrorMessage("COMMON", "CANNOT_DELETE_UNITS");
			logger.error(ExceptionUtil.getStackTrace(e));
		} catch (ManagerLoginException e) {
			addErrorMessage("COMMON", "CANNOT_DELETE_UNITS");
			logger.error(ExceptionUtil.getStackTrace(e));
		} catch (ParametersNotValidException e) {
			logger.error(ExceptionUtil.getStackTrace(e));
			addErrorMessage("COMMON", "CANNOT_DELETE_UNITS");
		}
		return resp;
	}

	public DeleteTMResponseAPI deleteUnitsBySearch(TMLoginAPI tmLoginAPI, MemoryUnitsSearchDTO searchDTO) {
		// Starts with an empty response object, so a failed call still returns a non-null
		// DeleteTMResponseAPI.
		DeleteTMResponseAPI response = new DeleteTMResponseAPI();
		try {
			response = memoryWebService.deleteUnitsBySearch(tmLoginAPI, searchDTO);
		} catch (ManagerException e) {
			addErrorMessage("COMMON", "CANNOT_DELETE_UNITS");
			logger.error(ExceptionUtil.getStackTrace(e));
		} catch (ManagerLoginException e) {
			addErrorMessage("COMMON", "CANNOT_DELETE_UNITS");
			logger.error(ExceptionUtil.getStackTrace(e));
		} catch (ParametersNotValidException e) {
			logger.error(ExceptionUtil.getStackTrace(e));
			addErrorMessage("COMMON", "CANNOT_DELETE_UNITS");
		}
		return response;
	}

	public boolean deleteUnitsByDocumentIdAndTgtLang(TMLoginAPI tmLoginAPI, String tgtLang, String documentId,
			boolean saveInTmHistory) {
		boolean resp = false;
		// The single target-language and document-id strings are turned into lists by ArrayUtils,
		// so this goes through the same service call as deleteUnitsByDocumentIds.
		List<String> tgtLangs = ArrayUtils.stringListFromString(tgtLang);
		List<String> documentIds = ArrayUtils.stringListFromString(documentId);
		try {
			resp = memoryWebService.deleteUnitsByDocumentIds(tmLoginAPI, tgtLangs, documentIds, saveInTmHistory);
		} catch (ManagerException e) {
			addErrorMessage("COMMON", "CANNOT_DELETE_UNITS");
			logger.error(ExceptionUtil.getStackTrace(e));
		} catch (ManagerLoginException e) {
			addErrorMessage("COMMON", "CANNOT_DELETE_UNITS");
			logger.error(ExceptionUtil.getStackTrace(e));
		} catch (ParametersNotValidException e) {
			logger.error(ExceptionUtil.getStackTrace(e));
			addErrorMessage("COMMON", "CANNOT_DELETE_UNITS");
		}
		return resp;
	}

	public boolean deleteUnitsByDocumentIdsPlain(String username, String customer,
			DBConnectionProps connectionProps, List<String> tgtLangs, List<String> documentIds, boolean saveInTmHistory) {
		// Builds a new TMLoginAPI from the given values instead of using the one stored in the
		// session.
		return deleteUnitsByDocumentIds(new TMLoginAPI(username, customer, connectionProps, false), tgtLangs,
				documentIds, saveInTmHistory);
	}

	public boolean deleteUnitsByDocumentIds(TMLoginAPI tmLoginAPI, List<String> tgtLangs,
			List<String> documentIds, boolean saveInTmHistory) {
		boolean resp = false;
		try {
			resp = memoryWebService.deleteUnitsByDocumentIds(tmLoginAPI, tgtLangs, documentIds, saveInTmHistory);
		} catch (ManagerException e) {
			addErrorMessage("COMMON", "CANNOT_DELETE_UNITS");
			logger.error(ExceptionUtil.getStackTrace(e));
		} catch (ManagerLoginException e) {
			addErrorMessage("COMMON", "CANNOT_DELETE_UNITS");
			logger.error(ExceptionUtil.getStackTrace(e));
		} catch (ParametersNotValidException e) {
			logger.error(ExceptionUtil.getStackTrace(e));
			addErrorMessage("COMMON", "CANNOT_DELETE_UNITS");
		}
		return resp;
	}

	public boolean deleteUnitByUnitId(TMLoginAPI tmLoginAPI, String tgtLang, String unitId, boolean saveInHistory) {
		boolean resp = false;
		// The id is converted before the try block, so only the service's own exceptions are
		// caught here.
		List<Long> unitIds = ArrayUtils.longListFromString(unitId);
		try {
			resp = memoryWebService.deleteUnitsByUnitId(tmLoginAPI, tgtLang, unitIds, saveInHistory);
		} catch (ManagerException e) {
			addErrorMessage("COMMON", "CANNOT_DELETE_UNITS");
			logger.error(ExceptionUtil.getStackTrace(e));
		} catch (ManagerLoginException e) {
			addErrorMessage("COMMON", "CANNOT_DELETE_UNITS");
			logger.error(ExceptionUtil.getStackTrace(e));
		} catch (ParametersNotValidException e) {
			logger.error(ExceptionUtil.getStackTrace(e));
			addErrorMessage("COMMON", "CANNOT_DELETE_UNITS");
		}
		return resp;
	}

	public boolean deleteUnitsByUnitIds(TMLoginAPI tmLoginAPI, String tgtLang, String[] unitIdsTable,
			boolean saveInHistory) {
		boolean resp = false;
		try {
			// The conversion sits inside the try, so a NumberFormatException from it is reported
			// as the same delete failure and false is returned.
			List<Long> unitIds = ArrayUtils.longListFromStringTable(unitIdsTable);
			resp = memoryWebService.deleteUnitsByUnitId(tmLoginAPI, tgtLang, unitIds, saveInHistory);
		} catch (ManagerException e) {
			addErrorMessage("COMMON", "CANNOT_DELETE_UNITS");
			logger.error(ExceptionUtil.getStackTrace(e));
		} catch (ManagerLoginException e) {
			addErrorMessage("COMMON", "CANNOT_DELETE_UNITS");
			logger.error(ExceptionUtil.getStackTrace(e));
		} catch (ParametersNotValidException e) {
			logger.error(ExceptionUtil.getStackTrace(e));
			addErrorMessage("COMMON", "CANNOT_DELETE_UNITS");
		} catch (NumberFormatException e) {
			addErrorMessage("COMMON", "CANNOT_DELETE_UNITS");
			logger.error(ExceptionUtil.getStackTrace(e));
		}
		return resp;
	}

	public boolean deleteUnitsByProjectName(TMLoginAPI tmLoginAPI, List<String> tgtLangs, List<String> projectNames) {
		boolean result = false;
		try {
			result = memoryWebService.deleteUnitsByProjectName(tmLoginAPI, tgtLangs, projectNames);
		} catch (ManagerException e) {
			addErrorMessage("COMMON", "CANNOT_DELETE_UNITS");
			logger.error(ExceptionUtil.getStackTrace(e));
		} catch (ManagerLoginException e) {
			addErrorMessage("COMMON", "CANNOT_DELETE_UNITS");
			logger.error(ExceptionUtil.getStackTrace(e));
		} catch (ParametersNotValidException e) {
			addErrorMessage("COMMON", "CANNOT_DELETE_UNITS");
			logger.error(ExceptionUtil.getStackTrace(e));
		}
		return result;
	}

	public int approveTMPlain(String username, String customer, DBConnectionProps connectionProps, String sourceLanguage, List<String> targetLanguages,
			List<String> documentIds) {
		// Builds a login from the given values rather than reading the session one, then follows
		// the same approval path.
		return approveTM(new TMLoginAPI(username, customer, connectionProps, false), sourceLanguage, targetLanguages, documentIds);
	}

	public int approveTM(TMLoginAPI tmLoginAPI, String sourceLanguage, List<String> targetLanguages,
			List<String> documentIds) {
		int result = 0;
		try {
			// If either list is null or empty the service is not called and 0 is returned, with no
			// error message.
			if (targetLanguages != null && targetLanguages.size() > 0 && documentIds != null && documentIds.size() > 0) {
				List<DocumentDescriptor> descriptors = new ArrayList<DocumentDescriptor>();
				// One descriptor per target language, each sharing the same document-id list; for
				// example targets de and fr with documents 1 and 2 give two descriptors that both
				// list 1 and 2.
				for (String targetLanguage : targetLanguages) {
					DocumentDescriptor descriptor = new DocumentDescriptor();
					descriptor.setTargetLanguage(targetLanguage);
					descriptor.setDocumentIds(documentIds);
					descriptors.add(descriptor);
				}
				// Every descriptor is moved to the fixed status "approved" under the single source
				// language given.
				List<DocumentDescriptorResponse> responses = memoryWebService.updateMemoryStatus(tmLoginAPI,
						sourceLanguage, descriptors, "approved");
				// The total is the sum of the per-descriptor counts; for example responses
				// counting 2 and 1 give 3. The result stays 0 if anything throws.
				for (DocumentDescriptorResponse documentDescriptorResponse : responses) {
					result += documentDescriptorResponse.getCount();
				}
			}
		} catch (ManagerException e) {
			addErrorMessage("COMMON", "CANNOT_APPROVE_MEMORY");
			logger.error(ExceptionUtil.getStackTrace(e));
		} catch (ManagerLoginException e) {
			addErrorMessage("COMMON", "CANNOT_APPROVE_MEMORY");
			logger.error(ExceptionUtil.getStackTrace(e));
		} catch (ParametersNotValidException e) {
			addErrorMessage("COMMON", "CANNOT_APPROVE_MEMORY");
			logger.error(ExceptionUtil.getStackTrace(e));
		}
		return result;
	}

	public boolean modifyMemory(String tgtLang, long id, String newUnit, boolean saveInHistory) {
		// Uses the session login; any failure returns false.
		return modifyMemory(obtainTmLoginAPI(), tgtLang, id, newUnit, saveInHistory);
	}

	public boolean modifyMemory(TMLoginAPI tmLoginAPI, String tgtLang, long id, String newUnit,
			boolean saveInHistory) {
		boolean result = false;
		try {
			result = memoryWebService.modifyMemory(tmLoginAPI, tgtLang, id, newUnit, saveInHistory);
		} catch (ManagerException e) {
			addErrorMessage(getMessage("COMMON", "CANNOT_MODIFY_UNIT"));
			logger.error(ExceptionUtil.getStackTrace(e));
		} catch (ManagerLoginException e) {
			addErrorMessage(getMessage("COMMON", "CANNOT_MODIFY_UNIT"));
			logger.error(ExceptionUtil.getStackTrace(e));
		} catch (ParametersNotValidException e) {
			logger.error(ExceptionUtil.getStackTrace(e));
			addErrorMessage("COMMON", "CANNOT_MODIFY_UNIT");
		}
		return result;
	}

	public boolean changeState(String tgtLang, long id, String state) {
		// Uses the session login; the state string goes to the service unchecked.
		return changeState(obtainTmLoginAPI(), tgtLang, id, state);
	}

	public boolean changeState(TMLoginAPI tmLoginAPI, String tgtLang, long id, String state) {
		boolean result = false;
		try {
			result = memoryWebService.changeState(tmLoginAPI, tgtLang, id, state);
		} catch (ManagerException e) {
			addErrorMessage(getMessage("COMMON", "CANNOT_CHANGE_STATE"));
			logger.error(ExceptionUtil.getStackTrace(e));
		} catch (ParametersNotValidException e) {
			logger.error(ExceptionUtil.getStackTrace(e));
			addErrorMessage("COMMON", "CANNOT_CHANGE_STATE");
		} catch (ManagerLoginException e) {
			addErrorMessage(getMessage("COMMON", "CANNOT_CHANGE_STATE"));
			logger.error(ExceptionUtil.getStackTrace(e));
		}
		return result;
	}

	public boolean addToMemory(String srcLang, String srcUnit, String tgtLang, String tgtUnit,
			String projectName) {
		// Packs the separate values into an AddToMemoryTO and uses the session login.
		AddToMemoryTO addTo = new AddToMemoryTO();
		addTo.setSrcLang(srcLang);
		addTo.setSrcUnit(srcUnit);
		addTo.setTgtLang(tgtLang);
		addTo.setTgtUnit(tgtUnit);
		addTo.setProjectName(projectName);
		return addToMemory(obtainTmLoginAPI(), addTo);
	}

	public boolean addToMemory(TMLoginAPI tmLoginAPI, AddToMemoryTO parameterObject) {
		boolean result = false;
		try {
			// The transfer object is unpacked back into separate arguments for the service, so any
			// field added to AddToMemoryTO must also be passed on here.
			result = memoryWebService.addToMemory(tmLoginAPI, parameterObject.getSrcLang(),
					parameterObject.getSrcUnit(), parameterObject.getTgtLang(), parameterObject.getTgtUnit(),
					parameterObject.getProjectName());
		} catch (ManagerException e) {
			addErrorMessage(getMessage("COMMON", "CANNOT_ADD_UNIT_TO_MEMORY"));
			logger.error(ExceptionUtil.getStackTrace(e));
		} catch (ParametersNotValidException e) {
			logger.error(ExceptionUtil.getStackTrace(e));
			addErrorMessage("COMMON", "CANNOT_ADD_UNIT_TO_MEMORY");
		} catch (ManagerLoginException e) {
			addErrorMessage(getMessage("COMMON", "CANNOT_ADD_UNIT_TO_MEMORY"));
			logger.error(ExceptionUtil.getStackTrace(e));
		}
		return result;
	}

	public boolean createMemory(TMLoginAPI tmLoginAPI, String srcDoc, String srcLang, String tgtDoc,
			String tgtLang, String projectName) {
		// Packs the values into a CreateMemoryTO so both overloads use the same call.
		CreateMemoryTO createTo = new CreateMemoryTO();
		createTo.setSrcDoc(srcDoc);
		createTo.setSrcLang(srcLang);
		createTo.setTgtDoc(tgtDoc);
		createTo.setTgtLang(tgtLang);
		createTo.setProjectName(projectName);
		return createMemory(tmLoginAPI, createTo);
	}

	public boolean createMemory(TMLoginAPI tmLoginAPI, CreateMemoryTO parameterObject) {
		boolean response = false;
		try {
			response = memoryWebService.createMemory(tmLoginAPI, parameterObject.getSrcDoc(), parameterObject.getSrcLang(),
					parameterObject.getTgtDoc(), parameterObject.getTgtLang(), parameterObject.getProjectName());
		} catch (ManagerException e) {
			addErrorMessage(getMessage("COMMON", "CANNOT_CREATE_MEMORY"));
			logger.error(ExceptionUtil.getStackTrace(e));
		} catch (ParametersNotValidException e) {
			logger.error(ExceptionUtil.getStackTrace(e));
			addErrorMessage("COMMON", "CANNOT_CREATE_MEMORY");
		} catch (ManagerLoginException e) {
			addErrorMessage(getMessage("COMMON", "CANNOT_CREATE_MEMORY"));
			logger.error(ExceptionUtil.getStackTrace(e));
		}
		return response;
	}

	public List<ImportMemory> importMemory(TMLoginAPI tmLoginAPI, List<TMImportTO> tmImportTOs) {
		// tmImportTOs must be non-null; one ImportMemory per input is built first, in input order,
		// so the result always has an entry for each file, carrying its URL and name, whatever the
		// call does.
		List<ImportMemory> importedFiles = new ArrayList<ImportMemory>(tmImportTOs.size());
		for (TMImportTO importTO : tmImportTOs) {
			ImportMemory importMemory = new ImportMemory();
			importMemory.setFileURL(importTO.getFileURL());
			importMemory.setFileName(importTO.getFileName());
			importedFiles.add(importMemory);
		}
		try {
			List<ImportTMResponseAPI> result = memoryWebService.importMemory(tmLoginAPI, tmImportTOs);
			// The service handles the whole batch in one call, so a non-null response marks every
			// file successful and a null response marks every file failed.
			if (result != null) {
				setSuccessForImportMemories(importedFiles, true);
			} else {
				setSuccessForImportMemories(importedFiles, false);
			}
		} catch (ManagerException e) {
			// A ManagerException, ParametersNotValidException or ManagerLoginException marks every
			// entry failed before adding the error message.
			setSuccessForImportMemories(importedFiles, false);
			addErrorMessage(getMessage("COMMON", "CANNOT_IMPORT_MEMORY"));
			logger.error(ExceptionUtil.getStackTrace(e));
		} catch (ParametersNotValidException e) {
			setSuccessForImportMemories(importedFiles, false);
			logger.error(ExceptionUtil.getStackTrace(e));
			addErrorMessage("COMMON", "CANNOT_IMPORT_MEMORY");
		} catch (ManagerLoginException e) {
			setSuccessForImportMemories(importedFiles, false);
			addErrorMessage(getMessage("COMMON", "CANNOT_IMPORT_MEMORY"));
			logger.error(ExceptionUtil.getStackTrace(e));
		}
		return importedFiles;
	}

	public List<ImportTMResponseAPI> importMemoryWithName(TMLoginAPI tmLoginAPI, List<TMImportTO> tmImportTOs) {
		// Returns the service's raw per-file responses, or null on failure, without building
		// ImportMemory entries.
		List<ImportTMResponseAPI> result = null;
		try {
			result = memoryWebService.importMemory(tmLoginAPI, tmImportTOs);
		} catch (ManagerException e) {
			addErrorMessage(getMessage("COMMON", "CANNOT_IMPORT_MEMORY"));
			logger.error(ExceptionUtil.getStackTrace(e));
		} catch (ParametersNotValidException e) {
			logger.error(ExceptionUtil.getStackTrace(e));
			addErrorMessage("COMMON", "CANNOT_IMPORT_MEMORY");
		} catch (ManagerLoginException e) {
			addErrorMessage(getMessage("COMMON", "CANNOT_IMPORT_MEMORY"));
			logger.error(ExceptionUtil.getStackTrace(e));
		}
		return result;
	}

	private void setSuccessForImportMemories(List<ImportMemory> memories, boolean success) {
		// processStatus runs after setSuccess so each entry sees the flag just set.
		for (ImportMemory memory : memories) {
			memory.setSuccess(success);
			memory.processStatus();
		}
	}

	/**
	 * Calls exportMemory(TMLoginAPI, String, String, String) with the TMLoginAPI instance stored in the session.
	 */
	public String exportMemory(String projectName, String srcLanguage, String tgtLanguage) {
		return exportMemory(obtainTmLoginAPI(), projectName, srcLanguage, tgtLanguage);
	}

	/**
	 * Calls memory web services to export memory for given project, from source language to target language.
	 */
	public String exportMemory(TMLoginAPI tmLoginAPI, String projectName, String srcLanguage, String tgtLanguage) {
		// The four-character string "null" is returned unchanged whenever the service call throws.
		String content = "null";
		try {
			content = memoryWebService.exportMemory(tmLoginAPI, projectName, srcLanguage, tgtLanguage);
		} catch (ManagerException e) {
			addErrorMessage(getMessage("COMMON", "CANNOT_EXPORT_MEMORY"));
			logger.error(ExceptionUtil.getStackTrace(e));
		} catch (ParametersNotValidException e) {
			logger.error(ExceptionUtil.getStackTrace(e));
			addErrorMessage("COMMON", "CANNOT_EXPORT_MEMORY");
		} catch (ManagerLoginException e) {
			addErrorMessage(getMessage("COMMON", "CANNOT_EXPORT_MEMORY"));
			logger.error(ExceptionUtil.getStackTrace(e));
		}
		return content;
	}

	public String exportMemoryForProjects(String projectName, List<String> projectsFilter, String srcLanguage,
			String tgtLanguage) {
		String content = "null";
		try {
			// Always uses the session login; no overload takes one explicitly.
			content = memoryWebService.exportMemoryForProjects(obtainTmLoginAPI(), projectName,
					projectsFilter, srcLanguage, tgtLanguage);
		} catch (ManagerException e) {
			addErrorMessage(getMessage("COMMON", "CANNOT_EXPORT_MEMORY"));
			logger.error(ExceptionUtil.getStackTrace(e));
		} catch (ParametersNotValidException e) {
			logger.error(ExceptionUtil.getStackTrace(e));
			addErrorMessage("COMMON", "CANNOT_EXPORT_MEMORY");
		} catch (ManagerLoginException e) {
			addErrorMessage(getMessage("COMMON", "CANNOT_EXPORT_MEMORY"));
			logger.error(ExceptionUtil.getStackTrace(e));
		}
		return content;
	}

	public ExportTMResponseAPI exportMemoryInBackground(TMLoginAPI tmLoginAPI, TMExportTO tmExportAPI) {
		ExportTMResponseAPI result = null;
		try {
			// The success message is added only when the call returns without throwing, because it
			// comes after the call in the same try.
			result = memoryWebService.exportMemoryInBackground(tmLoginAPI, tmExportAPI);
			// The message key is built from the file type's enum name; a type named X gives the
			// key X_EXPORT_STARTED in the TMX_EXPORT bundle.
			addSuccessMessage("TMX_EXPORT", tmExportAPI.getFileType().name() + "_EXPORT_STARTED");
		} catch (ManagerException e) {
			addErrorMessage(getMessage("COMMON", "CANNOT_EXPORT_MEMORY"));
			logger.error(ExceptionUtil.getStackTrace(e));
		} catch (ParametersNotValidException e) {
			logger.error(ExceptionUtil.getStackTrace(e));
			addErrorMessage("COMMON", "CANNOT_EXPORT_MEMORY");
		} catch (ManagerLoginException e) {
			addErrorMessage(getMessage("COMMON", "CANNOT_EXPORT_MEMORY"));
			logger.error(ExceptionUtil.getStackTrace(e));
		}
		return result;
	}

	public void exportMemoryInBackground(TMLoginAPI tmLoginAPI, List<String> projects, String srcLanguage,
			String tgtLanguage) {
		try {
			// The service's return value is ignored here; success is signalled only through the
			// message added next.
			memoryWebService.exportMemoryInBackground(tmLoginAPI, projects, srcLanguage, tgtLanguage);
			addSuccessMessage("TMX_EXPORT", "EXPORT_STARTED");
		} catch (ManagerException e) {
			addErrorMessage(getMessage("COMMON", "CANNOT_EXPORT_MEMORY"));
			logger.error(ExceptionUtil.getStackTrace(e));
		} catch (ParametersNotValidException e) {
			logger.error(ExceptionUtil.getStackTrace(e));
			addErrorMessage("COMMON", "CANNOT_EXPORT_MEMORY");
		} catch (ManagerLoginException e) {
			addErrorMessage(getMessage("COMMON", "CANNOT_EXPORT_MEMORY"));
			logger.error(ExceptionUtil.getStackTrace(e));
		}
	}

	public ExportTMResponseAPI exportMultiMemory(TMLoginAPI tmLoginAPI, TMExportTO tmExportAPI) {
		ExportTMResponseAPI result = null;
		try {
			// Returns the service response, or null on failure; unlike the background export, no
			// success message is added.
			result = memoryWebService.exportMultiMemory(tmLoginAPI, tmExportAPI);
		} catch (ManagerException e) {
			addErrorMessage(getMessage("COMMON", "CANNOT_EXPORT_MEMORY"));
			logger.error(ExceptionUtil.getStackTrace(e));
		} catch (ManagerLoginException e) {
			logger.error(ExceptionUtil.getStackTrace(e));
			addErrorMessage("COMMON", "CANNOT_EXPORT_MEMORY");
		} catch (ParametersNotValidException e) {
			addErrorMessage(getMessage("COMMON", "CANNOT_EXPORT_MEMORY"));
			logger.error(ExceptionUtil.getStackTrace(e));
		}
		return result;
	}

	public void exportMultiMemory(TMLoginAPI tmLoginAPI, List<String> projects, String srcLanguage, String tgtLanguage) {
		try {
			// The success message uses the same fixed key as the single-memory background export.
			memoryWebService.exportMultiMemory(tmLoginAPI, projects, srcLanguage, tgtLanguage);
			addSuccessMessage("TMX_EXPORT", "EXPORT_STARTED");
		} catch (ManagerException e) {
			addErrorMessage(getMessage("COMMON", "CANNOT_EXPORT_MEMORY"));
			logger.error(ExceptionUtil.getStackTrace(e));
		} catch (ManagerLoginException e) {
			logger.error(ExceptionUtil.getStackTrace(e));
			addErrorMessage("COMMON", "CANNOT_EXPORT_MEMORY");
		} catch (ParametersNotValidException e) {
			addErrorMessage(getMessage("COMMON", "CANNOT_EXPORT_MEMORY"));
			logger.error(ExceptionUtil.getStackTrace(e));
		}
	}

	public List<TmTaskDetails> obtainHistory(TMLoginAPI tmLoginAPI, TMHistorySearchTO searchTO) {
		List<TmTaskDetails> result = null;
		// searchTO must be non-null since it is read before the check; here the search object, not
		// the login, decides whether a customer is needed.
		if (basicInfoExists(tmLoginAPI, searchTO.isCustomerNotRequired())) {
			try {
				result = memoryWebService.obtainHistory(tmLoginAPI, searchTO);
			} catch (ManagerException e) {
				addErrorMessage(getMessage("COMMON", "CANNOT_DISPLAY_BACKGROUND_TASKS"));
				// Unlike most methods here, failures are logged with the exception object itself
				// instead of a formatted stack trace.
				logger.error(e.getLocalizedMessage(), e);
			} catch (ManagerLoginException e) {
				addErrorMessage(getMessage("COMMON", "CANNOT_DISPLAY_BACKGROUND_TASKS"));
				logger.error(e.getLocalizedMessage(), e);
			} catch (ParametersNotValidException e) {
				addErrorMessage(getMessage("COMMON", "CANNOT_DISPLAY_BACKGROUND_TASKS"));
				logger.error(e.getLocalizedMessage(), e);
			}
		}
		// Never returns null: a failed check, a thrown exception or a null result all give a new
		// empty list.
		if (result == null) {
			return new ArrayList<TmTaskDetails>();
		}
		return result;
	}

	/**
	 * Removes selected entry from history.
	 * 
	 * @param id
	 *            of history entry
	 */
	public void removeFromImportsHistory(TMLoginAPI tmLoginAPI, Long id) {
		try {
			// Failures use the same message key as listing background tasks.
			memoryWebService.removeFromHistory(tmLoginAPI, id);
		} catch (ManagerException e) {
			addErrorMessage(getMessage("COMMON", "CANNOT_DISPLAY_BACKGROUND_TASKS"));
			logger.error(e.getLocalizedMessage(), e);
		} catch (ManagerLoginException e) {
			addErrorMessage(getMessage("COMMON", "CANNOT_DISPLAY_BACKGROUND_TASKS"));
			logger.error(e.getLocalizedMessage(), e);
		} catch (ParametersNotValidException e) {
			addErrorMessage(getMessage("COMMON", "CANNOT_DISPLAY_BACKGROUND_TASKS"));
			logger.error(e.getLocalizedMessage(), e);
		}
	}

	public String applyMemory(String xliffFile, String projectName) {
		return applyMemory(obtainTmLoginAPI(), xliffFile, projectName);
	}

	public String applyMemory(TMLoginAPI tmLoginAPI, String xliffFile, String projectName) {
		// The starting empty string is returned unchanged when the call throws; only the two
		// manager exceptions are caught.
		String result = "";
		try {
			result = memoryWebService.applyMemory(tmLoginAPI, xliffFile, projectName);
		} catch (ManagerException e) {
			addErrorMessage(getMessage("COMMON", "CANNOT_APLY_MEMORY"));
			logger.error(ExceptionUtil.getStackTrace(e));
		} catch (ManagerLoginException e) {
			addErrorMessage(getMessage("COMMON", "CANNOT_APLY_MEMORY"));
			logger.error(ExceptionUtil.getStackTrace(e));
		}
		return result;
	}

	/**
	 * Returns true only when the service call returns without throwing; the service keeps the
	 * login state, not this class.
	 */
	public boolean loginToWebservice(String authCompany, String authCustomer, String authPasswd) {
		boolean login = false;
		try {
			memoryWebService.loginToWebservice(authCompany, authCustomer, authPasswd);
			login = true;
		} catch (ManagerLoginException e) {
			addErrorMessage(getMessage("COMMON", "CANNOT_LOGIN_TO_THE_SERVICE"));
			logger.error(ExceptionUtil.getStackTrace(e));
		} catch (ManagerException e) {
			addErrorMessage(getMessage("COMMON", "CANNOT_LOGIN_TO_THE_SERVICE"));
			logger.error(ExceptionUtil.getStackTrace(e));
		}
		return login;
	}

	public void rememberTmLoginAPI(TMLoginAPI tmLoginAPI) {
		// With no session, the call does nothing and later session-based overloads receive a null
		// login.
		if (session != null) {
			session.setAttribute(TM_LOGIN_API, tmLoginAPI);
		}
	}

	public TMLoginAPI obtainTmLoginAPI() {
		TMLoginAPI tmLoginAPI = null;
		// Returns null when there is no session or nothing was stored; callers then get the empty
		// result of the full overload.
		if (session != null) {
			tmLoginAPI = (TMLoginAPI) session.getAttribute(TM_LOGIN_API);
		}
		return tmLoginAPI;
	}

	/**
	 * Required before obtainDocuments, obtainLanguagePairs and obtainHistory contact the service:
	 * the service and login must exist, and a missing customer is allowed only when the flag says
	 * so.
	 */
	private boolean basicInfoExists(TMLoginAPI tmLoginAPI, boolean customerNotRequired) {
		return memoryWebService != null && tmLoginAPI != null
				&& (tmLoginAPI.getCustomer() != null || customerNotRequired);
	}

	public void logoutFromWebservice() {
		// Delegates directly to the service; a failure there propagates to the caller.
		memoryWebService.logoutFromWebservice();
	}

	public String getMessage() {
		// Delegates to the service, whose message reflects its own last call.
		return memoryWebService.getMessage();
	}

	public boolean changeXliffDocStatus(TMLoginAPI tmLoginAPI, String tgtLanguage, Long id,
			XliffDocTranslationStatusEnum xliffDocStatus) {
		boolean result = false;
		try {
			// All three manager exceptions return false and add the same change-status message.
			result = memoryWebService.changeXliffDocStatus(tmLoginAPI, tgtLanguage, id, xliffDocStatus);
		} catch (ManagerException e) {
			addErrorMessage(getMessage("COMMON", "CANNOT_CHANGE_XLIFF_DOC"));
			logger.error(ExceptionUtil.getStackTrace(e));
		} catch (ParametersNotValidException e) {
			logger.error(ExceptionUtil.getStackTrace(e));
			addErrorMessage("COMMON", "CANNOT_CHANGE_XLIFF_DOC");
		} catch (ManagerLoginException e) {
			addErrorMessage(getMessage("COMMON", "CANNOT_CHANGE_XLIFF_DOC"));
			logger.error(ExceptionUtil.getStackTrace(e));
		}
		return result;
	}

	public boolean modifyMemorySource(TMLoginAPI tmLoginAPI, String srcLang, String tgtLang, long id,
			String newUnit, boolean saveInHistory) {
		boolean result = false;
		try {
			// Works like modifyMemory but also passes the source language.
			result = memoryWebService.modifyMemorySource(tmLoginAPI, srcLang, tgtLang, id, newUnit,
					saveInHistory);
		} catch (ManagerException e) {
			addErrorMessage(getMessage("COMMON", "CANNOT_MODIFY_UNIT"));
			logger.error(ExceptionUtil.getStackTrace(e));
		} catch (ManagerLoginException e) {
			addErrorMessage(getMessage("COMMON", "CANNOT_MODIFY_UNIT"));
			logger.error(ExceptionUtil.getStackTrace(e));
		} catch (ParametersNotValidException e) {
			logger.error(ExceptionUtil.getStackTrace(e));
			addErrorMessage("COMMON", "CANNOT_MODIFY_UNIT");
		}
		return result;
	}

	public boolean updateTags(TMLoginAPI tmLoginAPI, String tgtLang, long id, TmTagsPairsTO newTags) {
		boolean result = false;
		try {
			// Catches every Exception, so runtime failures also become a false result with an
			// error message.
			result = memoryWebService.updateTags(tmLoginAPI, tgtLang, id, newTags);
		} catch (Exception e) {
			addErrorMessage(getMessage("COMMON", "CANNOT_UPDATE_TAGS"));
			logger.error(ExceptionUtil.getStackTrace(e));
		}
		return result;
	}

	public TuHistoryTO obtainHistoryForSegment(TMLoginAPI tmLoginAPI, Long id, String srcLangStr, String tgtLangStr) {
		TuHistoryTO result = null;
		try {
			// Returns null on any failure, including runtime exceptions.
			result = memoryWebService.obtainHistoryForSegment(tmLoginAPI, id, srcLangStr, tgtLangStr);
		} catch (Exception e) {
			addErrorMessage(getMessage("COMMON", "CANNOT_OBTAIN_HISTORY"));
			logger.error(ExceptionUtil.getStackTrace(e));
		}
		return result;
	}

	public boolean deleteDocdescriptionEntriesForDocIds(String username, String customer,
			DBConnectionProps connectionProps, List<String> documentIds) {
		boolean result = false;
		// Builds a login from the given values; the session login is never used here.
		TMLoginAPI tmLoginAPI = new TMLoginAPI(username, customer, connectionProps, false);
		try {
			result = memoryWebService.deleteDocdescriptionEntriesForDocIds(tmLoginAPI, documentIds);
		} catch (Exception e) {
			addErrorMessage(getMessage("COMMON", "CANNOT_DELETE_DOCDESCRIPTION"));
			logger.error(ExceptionUtil.getStackTrace(e));
		}
		return result;
	}

	public boolean deleteImportExportHistory(TMHistorySearchTO historyTO, TMLoginAPI tmLoginAPI) {
		boolean result = false;
		try {
			// Note the argument order: the search object comes before the login, the reverse of
			// most other methods here.
			result = memoryWebService.deleteImportExportHistory(historyTO, tmLoginAPI);
		} catch (Exception e) {
			addErrorMessage(getMessage("COMMON", "CANNOT_DELETE_DOCDESCRIPTION"));
			logger.error(ExceptionUtil.getStackTrace(e));
		}
		return result;
	}

	public String align(TMLoginAPI tmLoginAPI, AlignTO alignTO) {
		String result = null;
		try {
			// Returns null on any failure, including runtime exceptions, after adding the
			// alignment error message.
			result = memoryWebService.align(tmLoginAPI, alignTO);
		} catch (Exception e) {
			addErrorMessage(getMessage("COMMON", "CANNOT_ALIGN"));
			logger.error(ExceptionUtil.getStackTrace(e));
		}
		return result;
	}

	// full dependencies are loaded only when the document count does not exceed the client's limit
	private boolean getFullDependenciesDecision(MemoryDocument[] documents, TMLoginAPI loginAPI) {
		// loginAPI is never null here because obtainDocuments calls this only after
		// basicInfoExists has checked it.
		int documentsLimit;

		// A non-empty client name looks up that client's configured limit; without one the fixed
		// default of 50000 applies.
		if (TextUtils.isNotEmpty(loginAPI.getClient())) {
			ClientPropertiesHelper clientPropertiesHelper = BaseXTMRegistryHelpers.getClientPropertiesHelper(loginAPI.getClient());
			documentsLimit = clientPropertiesHelper.getTmManagerDocumentsLimit();
		} else {
			documentsLimit = 50000;
		}

		// The boundary is inclusive: with the default limit, 50000 documents load full
		// dependencies and 50001 do not.
		boolean fullDependencies = documents.length <= documentsLimit;
		return fullDependencies;
	}
}
