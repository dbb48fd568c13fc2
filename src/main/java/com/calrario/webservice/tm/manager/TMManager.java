/*
 * Service interface of the TM manager, as its WSDL defines it. The web layer reaches the service
 * through a CXF client built on this interface (TMManagerFactory, TmManagerWebserviceMethods).
 */
package com.calrario.webservice.tm.manager;

import com.calrario.common.locale.LocaleIANACodes.LANGUAGE_CODE;
import com.calrario.common.webservices.WSFriendlyMap;
import com.calrario.tm.db.tu.to.TuHistoryTO;
import com.calrario.tmapi.XliffDocTranslationStatusEnum;
import com.calrario.webservice.tm.engine.ObtainedSegmentsWSDTO;
import com.calrario.webservice.tm.manager.apiTO.AlignTO;
import com.calrario.webservice.tm.manager.apiTO.DeleteTMResponseAPI;
import com.calrario.webservice.tm.manager.apiTO.DocumentDescriptor;
import com.calrario.webservice.tm.manager.apiTO.DocumentDescriptorResponse;
import com.calrario.webservice.tm.manager.apiTO.ExportTMResponseAPI;
import com.calrario.webservice.tm.manager.apiTO.ImportTMResponseAPI;
import com.calrario.webservice.tm.manager.apiTO.LanguageCodeList;
import com.calrario.webservice.tm.manager.apiTO.MemoryUnitsSearchDTO;
import com.calrario.webservice.tm.manager.apiTO.MemoryUnitsSearchReplaceDTO;
import com.calrario.webservice.tm.manager.apiTO.TMExportTO;
import com.calrario.webservice.tm.manager.apiTO.TMImportTO;
import com.calrario.xtmcommon.tmapi.TmTagsPairsTO;
import java.util.List;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebService;

/**
 * Every operation except loginToWebservice and logoutFromWebservice takes a TMLoginAPI and
 * declares ManagerException, ManagerLoginException and ParametersNotValidException.
 * loginToWebservice declares only ManagerLoginException, and logoutFromWebservice declares none.
 * Each WebParam name fixes the element name of that parameter in the request, so changing a name
 * attribute changes the contract, while renaming the Java parameter does not. Results come back as
 * plain values, as WSFriendlyMap instances or as transfer classes.
 */
@WebService(name = "TMManager")
public interface TMManager {

	/**
	 * Takes only the login and returns its result as a single String.
	 */
	@WebMethod
	String obtainDocuments(@WebParam(name = "login") TMLoginAPI login) throws ManagerException, ManagerLoginException, ParametersNotValidException;

	/**
	 * Unit ids are sent as strings here, while deleteUnitsByUnitId takes them as Long; the result
	 * maps String keys to ObtainedSegmentsWSDTO values.
	 */
	@WebMethod
	WSFriendlyMap<String, ObtainedSegmentsWSDTO> obtainMemorySegmentsByIdMultipleLanguages(@WebParam(name = "login") TMLoginAPI login, @WebParam(name = "unitIds") List<String> unitIds, @WebParam(name = "search") MemoryUnitsSearchDTO search) throws ManagerException, ManagerLoginException, ParametersNotValidException;

	/**
	 * Gives the same result shape as obtainMemorySegmentsByIdMultipleLanguages, but the units are
	 * chosen by the search alone, without an id list.
	 */
	@WebMethod
	WSFriendlyMap<String, ObtainedSegmentsWSDTO> obtainMemorySegmentsFromDTOMultipleLanguages(@WebParam(name = "login") TMLoginAPI login, @WebParam(name = "search") MemoryUnitsSearchDTO search) throws ManagerException, ManagerLoginException, ParametersNotValidException;

	/**
	 * Returns a plain int rather than a flag or a response object.
	 */
	@WebMethod
	int replaceAllMemorySegments(@WebParam(name = "login") TMLoginAPI login, @WebParam(name = "replaceAll") MemoryUnitsSearchReplaceDTO replaceAll) throws ManagerException, ManagerLoginException, ParametersNotValidException;

	/**
	 * Has no filter besides the login, unlike the other delete operations, which narrow by search,
	 * project names, document ids or unit ids.
	 */
	@WebMethod
	boolean deleteAllUnits(@WebParam(name = "login") TMLoginAPI login) throws ManagerException, ManagerLoginException, ParametersNotValidException;

	/**
	 * Returns DeleteTMResponseAPI, whose success flag takes the place of the boolean that
	 * deleteAllUnits, deleteUnitsByProjectName and deleteUnitsByDocumentIds return directly.
	 */
	@WebMethod
	DeleteTMResponseAPI deleteUnitsBySearchDTO(@WebParam(name = "login") TMLoginAPI login, @WebParam(name = "search") MemoryUnitsSearchDTO search) throws ManagerException, ManagerLoginException, ParametersNotValidException;

	/**
	 * Takes a list of target languages and has no saveInHistory flag, unlike
	 * deleteUnitsByDocumentIds.
	 */
	@WebMethod
	boolean deleteUnitsByProjectName(@WebParam(name = "login") TMLoginAPI login, @WebParam(name = "tgtLangs") List<String> tgtLangs, @WebParam(name = "projectNames") List<String> projectNames) throws ManagerException, ManagerLoginException, ParametersNotValidException;

	/**
	 * saveInHistory is primitive, so it cannot be left null; the caller must pass either true or
	 * false.
	 */
	@WebMethod
	boolean deleteUnitsByDocumentIds(@WebParam(name = "login") TMLoginAPI login, @WebParam(name = "tgtLangs") List<String> tgtLangs, @WebParam(name = "documentIds") List<String> documentIds, @WebParam(name = "saveInHistory") boolean saveInHistory) throws ManagerException, ManagerLoginException, ParametersNotValidException;

	/**
	 * Takes a single target language rather than a list, with the ids as Long; it answers with
	 * DeleteTMResponseAPI, as deleteUnitsBySearchDTO does.
	 */
	@WebMethod
	DeleteTMResponseAPI deleteUnitsByUnitId(@WebParam(name = "login") TMLoginAPI login, @WebParam(name = "tgtLang") String tgtLang, @WebParam(name = "unitIds") List<Long> unitIds, @WebParam(name = "saveInHistory") boolean saveInHistory) throws ManagerException, ManagerLoginException, ParametersNotValidException;

	/**
	 * id is a primitive long and cannot be null; newUnit is passed as a String.
	 */
	@WebMethod
	boolean modifyMemory(@WebParam(name = "login") TMLoginAPI login, @WebParam(name = "tgtLang") String tgtLang, @WebParam(name = "id") long id, @WebParam(name = "newUnit") String newUnit, @WebParam(name = "saveInHistory") boolean saveInHistory) throws ManagerException, ManagerLoginException, ParametersNotValidException;

	/**
	 * Works like modifyMemory, but also takes srcLang and sends newSourceUnit instead of newUnit.
	 */
	@WebMethod
	boolean modifyMemorySource(@WebParam(name = "login") TMLoginAPI login, @WebParam(name = "srcLang") String srcLang, @WebParam(name = "tgtLang") String tgtLang, @WebParam(name = "id") long id, @WebParam(name = "newSourceUnit") String newSourceUnit, @WebParam(name = "saveInHistory") boolean saveInHistory) throws ManagerException, ManagerLoginException, ParametersNotValidException;

	/**
	 * The new state is a free String, not an enum, so the Java type does not restrict its value.
	 */
	@WebMethod
	boolean changeState(@WebParam(name = "login") TMLoginAPI login, @WebParam(name = "tgtLang") String tgtLang, @WebParam(name = "id") long id, @WebParam(name = "state") String state) throws ManagerException, ManagerLoginException, ParametersNotValidException;

	/**
	 * Here id is a boxed Long, unlike the primitive long of changeState, so null can be passed;
	 * the status uses the XliffDocTranslationStatusEnum enum.
	 */
	@WebMethod
	boolean changeXliffDocStatus(@WebParam(name = "login") TMLoginAPI login, @WebParam(name = "tgtLang") String tgtLang, @WebParam(name = "id") Long id, @WebParam(name = "xliffDocStatus") XliffDocTranslationStatusEnum xliffDocStatus) throws ManagerException, ManagerLoginException, ParametersNotValidException;

	/**
	 * The tags are sent as one TmTagsPairsTO for the unit given by tgtLang and id.
	 */
	@WebMethod
	boolean updateTags(@WebParam(name = "login") TMLoginAPI login, @WebParam(name = "tgtLang") String tgtLang, @WebParam(name = "id") long id, @WebParam(name = "tags") TmTagsPairsTO tags) throws ManagerException, ManagerLoginException, ParametersNotValidException;

	/**
	 * tmxURL is passed as a plain String; cleanTMX is primitive and cannot be null.
	 */
	@WebMethod
	boolean importMemory(@WebParam(name = "login") TMLoginAPI login, @WebParam(name = "projectName") String projectName, @WebParam(name = "srcLang") String srcLang, @WebParam(name = "tgtLang") String tgtLang, @WebParam(name = "tmxURL") String tmxURL, @WebParam(name = "cleanTMX") boolean cleanTMX) throws ManagerException, ManagerLoginException, ParametersNotValidException;

	/**
	 * Takes the same parameters as importMemory, plus a trailing importName.
	 */
	@WebMethod
	boolean importMemoryWithName(@WebParam(name = "login") TMLoginAPI login, @WebParam(name = "projectName") String projectName, @WebParam(name = "srcLang") String srcLang, @WebParam(name = "tgtLang") String tgtLang, @WebParam(name = "tmxURL") String tmxURL, @WebParam(name = "cleanTMX") boolean cleanTMX, @WebParam(name = "importName") String importName) throws ManagerException, ManagerLoginException, ParametersNotValidException;

	/**
	 * Batch form: takes a list of TMImportTO, each holding a file name and a file URL, and returns
	 * a list of ImportTMResponseAPI.
	 */
	@WebMethod
	List<ImportTMResponseAPI> importMemoryFiles(@WebParam(name = "login") TMLoginAPI login, @WebParam(name = "imports") List<TMImportTO> imports) throws ManagerException, ManagerLoginException, ParametersNotValidException;

	/**
	 * Returns its result as a String; exportMemoryForProjects adds a projectsFilter list after
	 * projectName.
	 */
	@WebMethod
	String exportMemory(@WebParam(name = "login") TMLoginAPI login, @WebParam(name = "projectName") String projectName, @WebParam(name = "srcLang") String srcLang, @WebParam(name = "tgtLang") String tgtLang) throws ManagerException, ManagerLoginException, ParametersNotValidException;

	@WebMethod
	String exportMemoryForProjects(@WebParam(name = "login") TMLoginAPI login, @WebParam(name = "projectName") String projectName, @WebParam(name = "projectsFilter") List<String> projectsFilter, @WebParam(name = "srcLang") String srcLang, @WebParam(name = "tgtLang") String tgtLang) throws ManagerException, ManagerLoginException, ParametersNotValidException;

	/**
	 * Returns nothing, so the caller gets no result from this call; the WithAPI variant returns an
	 * ExportTMResponseAPI.
	 */
	@WebMethod
	void exportMemoryInBackground(@WebParam(name = "login") TMLoginAPI login, @WebParam(name = "projects") List<String> projects, @WebParam(name = "srcLang") String srcLang, @WebParam(name = "tgtLang") String tgtLang) throws ManagerException, ManagerLoginException, ParametersNotValidException;

	/**
	 * Takes the export settings as a single TMExportTO, whose FileType enum has the single
	 * constant TMX.
	 */
	@WebMethod
	ExportTMResponseAPI exportMemoryInBackgroundWithAPI(@WebParam(name = "login") TMLoginAPI login, @WebParam(name = "export") TMExportTO export) throws ManagerException, ManagerLoginException, ParametersNotValidException;

	/**
	 * Takes the same parameters as exportMemoryInBackground and also returns nothing;
	 * exportMultiMemoryWithAPI is its TMExportTO form.
	 */
	@WebMethod
	void exportMultiMemory(@WebParam(name = "login") TMLoginAPI login, @WebParam(name = "projects") List<String> projects, @WebParam(name = "srcLang") String srcLang, @WebParam(name = "tgtLang") String tgtLang) throws ManagerException, ManagerLoginException, ParametersNotValidException;

	@WebMethod
	ExportTMResponseAPI exportMultiMemoryWithAPI(@WebParam(name = "login") TMLoginAPI login, @WebParam(name = "export") TMExportTO export) throws ManagerException, ManagerLoginException, ParametersNotValidException;

	/**
	 * The filter is a TMHistorySearchTO, which carries the customerNotRequired flag; the result is
	 * a list of TmTaskDetails entries.
	 */
	@WebMethod
	List<TmTaskDetails> obtainHistory(@WebParam(name = "login") TMLoginAPI login, @WebParam(name = "search") TMHistorySearchTO search) throws ManagerException, ManagerLoginException, ParametersNotValidException;

	/**
	 * Takes a boxed Long id and returns nothing, so success shows only as the absence of a fault.
	 */
	@WebMethod
	void removeFromHistory(@WebParam(name = "login") TMLoginAPI login, @WebParam(name = "id") Long id) throws ManagerException, ManagerLoginException, ParametersNotValidException;

	/**
	 * Unlike every other operation, this one takes the search before the login; the two types
	 * differ, so swapped arguments fail to compile.
	 */
	@WebMethod
	boolean deleteImportExportHistory(@WebParam(name = "search") TMHistorySearchTO search, @WebParam(name = "login") TMLoginAPI login) throws ManagerException, ManagerLoginException, ParametersNotValidException;

	/**
	 * Takes one Long id together with a source and a target language, and returns a single
	 * TuHistoryTO.
	 */
	@WebMethod
	TuHistoryTO obtainHistoryForSegment(@WebParam(name = "login") TMLoginAPI login, @WebParam(name = "id") Long id, @WebParam(name = "srcLang") String srcLang, @WebParam(name = "tgtLang") String tgtLang) throws ManagerException, ManagerLoginException, ParametersNotValidException;

	/**
	 * Each DocumentDescriptor pairs one target language with a list of document ids; status is a
	 * free String, and each DocumentDescriptorResponse carries a count.
	 */
	@WebMethod
	List<DocumentDescriptorResponse> updateTMStatus(@WebParam(name = "login") TMLoginAPI login, @WebParam(name = "sourceLanguage") String sourceLanguage, @WebParam(name = "documentDescriptors") List<DocumentDescriptor> documentDescriptors, @WebParam(name = "status") String status) throws ManagerException, ManagerLoginException, ParametersNotValidException;

	/**
	 * Takes the document ids as strings, as DocumentDescriptor holds them, and returns a boolean.
	 */
	@WebMethod
	boolean deleteDocdescriptionEntriesForDocIds(@WebParam(name = "login") TMLoginAPI login, @WebParam(name = "documentIds") List<String> documentIds) throws ManagerException, ManagerLoginException, ParametersNotValidException;

	/**
	 * Returns a map from LANGUAGE_CODE to a LanguageCodeList, which wraps a list of LANGUAGE_CODE
	 * values.
	 */
	@WebMethod
	WSFriendlyMap<LANGUAGE_CODE, LanguageCodeList> obtainLanguagesForCustomer(@WebParam(name = "login") TMLoginAPI login) throws ManagerException, ManagerLoginException, ParametersNotValidException;

	@WebMethod
	String align(@WebParam(name = "login") TMLoginAPI login, @WebParam(name = "align") AlignTO align) throws ManagerException, ManagerLoginException, ParametersNotValidException;

	/**
	 * Here client is a separate String, matching the client field of TMLoginAPI.
	 */
	@WebMethod
	boolean loginToWebservice(@WebParam(name = "username") String username, @WebParam(name = "password") String password, @WebParam(name = "client") String client) throws ManagerLoginException;

	@WebMethod
	void logoutFromWebservice();
}
