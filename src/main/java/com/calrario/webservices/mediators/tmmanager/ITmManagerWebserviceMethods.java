/*
 * Declares the full set of translation-memory manager operations: listing documents and language
 * pairs, searching, replacing and deleting units, editing single units and their state, creating,
 * importing and exporting memories, reading and pruning task history, and logging in and out.
 * Nearly every operation takes a TMLoginAPI as its first argument, so the caller's identity
 * travels with each call rather than being held only by loginToWebservice. Failures are reported
 * through checked exceptions: ManagerException, ManagerLoginException and, on most methods,
 * ParametersNotValidException. TmManagerWebserviceMethodsFactory casts the object returned by
 * AbstractProxy.newInstance to this interface, so callers reach the implementation only through
 * that proxy.
 */
package com.calrario.webservices.mediators.tmmanager;

import com.calrario.common.locale.LocaleIANACodes;
import com.calrario.tm.db.tu.to.TuHistoryTO;
import com.calrario.tmapi.XliffDocTranslationStatusEnum;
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
import com.calrario.xtmcommon.tmapi.TmTagsPairsTO;

import java.util.List;
import java.util.Map;

import javax.xml.ws.soap.SOAPFaultException;

public interface ITmManagerWebserviceMethods
{

    /**
     * The document list comes back as a single String rather than as typed objects, so callers
     * have to interpret its contents themselves.
     */
    String obtainDocuments(TMLoginAPI params)
            throws ManagerException, ManagerLoginException, ParametersNotValidException;

    /**
     * Each key is one language code, and its value lists the codes paired with that key. A
     * language with several partners therefore appears once, as one key with a longer list.
     */
    Map<LocaleIANACodes.LANGUAGE_CODE, List<LocaleIANACodes.LANGUAGE_CODE>> obtainLanguagePairs(TMLoginAPI params)
            throws ManagerException, ManagerLoginException, ParametersNotValidException;

    Map<String, ObtainedSegmentsWSDTO> obtainMemoryUnits(TMLoginAPI params, MemoryUnitsSearchDTO memoriesSearch)
            throws ManagerException, ManagerLoginException, ParametersNotValidException;

    /**
     * Unlike the boolean results of the other bulk changes, this returns an int.
     */
    int replaceAllMemoryUnits(TMLoginAPI params, MemoryUnitsSearchReplaceDTO memoriesSearchReplace)
            throws ManagerException, ManagerLoginException, ParametersNotValidException;

    /**
     * Takes no memory name or search filter. Whatever units are affected are chosen from the
     * TMLoginAPI argument alone.
     */
    boolean deleteAllUnits(TMLoginAPI params)
            throws ManagerException, ManagerLoginException, ParametersNotValidException;

    /**
     * Shares its MemoryUnitsSearchDTO filter type with obtainMemoryUnits, so the same search
     * object can be passed to both.
     */
    DeleteTMResponseAPI deleteUnitsBySearch(TMLoginAPI params, MemoryUnitsSearchDTO memoriesSearch)
            throws ManagerException, ManagerLoginException, ParametersNotValidException;

    /**
     * Projects are chosen by exclusion: excludedProjects names the ones to keep, together with a
     * list of source languages.
     */
    boolean deleteUnitsByProjectName(
            TMLoginAPI params,
            List<String> excludedProjects,
            List<String> srcLangs)
            throws ManagerException, ManagerLoginException, ParametersNotValidException;

    /**
     * The document-based counterpart of deleteUnitsByProjectName. It adds a deleteFullMatches flag
     * that the project-based form does not have.
     */
    boolean deleteUnitsByDocumentIds(
            TMLoginAPI params,
            List<String> excludedDocsIds,
            List<String> srcLangs,
            boolean deleteFullMatches)
            throws ManagerException, ManagerLoginException, ParametersNotValidException;

    /**
     * Targets explicit unit ids within one named memory. The shouldUnlockLeveraged flag travels
     * with the deletion.
     */
    boolean deleteUnitsByUnitId(
            TMLoginAPI params,
            String memoryName,
            List<Long> unitIds,
            boolean shouldUnlockLeveraged)
            throws ManagerException, ManagerLoginException, ParametersNotValidException;

    /**
     * Identifies the unit by a long id and source language and supplies only new source text.
     * modifyMemorySource below takes both locales and a different flag.
     */
    boolean modifyMemory(
            TMLoginAPI params,
            String srcLang,
            long unitId,
            String newSource,
            boolean deleteFullMatches)
            throws ManagerException, ManagerLoginException, ParametersNotValidException;

    /**
     * The new state is passed as a free-form String, so this signature puts no restriction on its
     * values.
     */
    boolean changeState(TMLoginAPI params, String memoryName, long unitId, String newState)
            throws ManagerException, ManagerLoginException, ParametersNotValidException;

    /**
     * Takes the same five values that AddToMemoryTO holds, passed here as separate strings.
     */
    boolean addToMemory(TMLoginAPI params, String sourceLang, String sourceUnit, String targetLang,
            String targetUnit, String memoryName)
            throws ManagerException, ManagerLoginException, ParametersNotValidException;

    /**
     * Takes the same values that CreateMemoryTO holds, passed here as separate strings.
     */
    boolean createMemory(TMLoginAPI params, String srcDoc, String srcLang,
            String tgtDoc, String tgtLang, String memoryName)
            throws ManagerException, ManagerLoginException, ParametersNotValidException;

    /**
     * Returns a boxed Boolean, which can be null. SOAPFaultException is an unchecked exception, so
     * listing it documents the risk without forcing callers to catch it.
     */
    Boolean importMemory(TMLoginAPI params, String name, String srcLangCode,
            String tgtLangCode, String content, boolean isRemote)
            throws SOAPFaultException, ManagerException, ManagerLoginException,
            ParametersNotValidException;

    /**
     * A batch form: it accepts many TMImportTO entries and returns a list of ImportTMResponseAPI
     * instead of a single Boolean.
     */
    List<ImportTMResponseAPI> importMemory(TMLoginAPI params, List<TMImportTO> memoryImportTO)
            throws SOAPFaultException, ManagerException, ManagerLoginException,
            ParametersNotValidException;

    /**
     * Adds a fileUrl and a rename argument to the single import. As with importMemory, the
     * SOAPFaultException it declares is unchecked.
     */
    Boolean importMemoryWithName(TMLoginAPI params,
            String name,
            String srcLang,
            String tgtLang,
            String fileUrl,
            boolean isRemote,
            String rename)
            throws SOAPFaultException, ManagerException, ManagerLoginException,
            ParametersNotValidException;

    /**
     * Here excludedDocsIds is one String, whereas the void exportMemoryInBackground and
     * exportMultiMemory overloads take a List<String>.
     */
    String exportMemory(TMLoginAPI params, String localeSource,
            String localeTarget, String excludedDocsIds)
            throws ManagerException, ManagerLoginException, ParametersNotValidException;

    String exportMemoryForProjects(TMLoginAPI params, String projectName, List<String> exportedProjectNames,
            String targetLocale, String excludedDocsIds)
            throws ManagerException, ManagerLoginException, ParametersNotValidException;

    /**
     * This overload returns an ExportTMResponseAPI. The void overload below gives the caller
     * nothing back, so with that form failure is signalled only by exceptions.
     */
    ExportTMResponseAPI exportMemoryInBackground(TMLoginAPI tmLoginApi, TMExportTO exportTo)
            throws ManagerException, ManagerLoginException, ParametersNotValidException;

    void exportMemoryInBackground(TMLoginAPI params,
            List<String> excludedDocsIds,
            String srcLocaleCode, String tgtLanguageCode)
            throws ManagerException, ManagerLoginException, ParametersNotValidException;

    /**
     * Has the same pair of overloads as exportMemoryInBackground: one takes a TMExportTO and
     * returns a response, the other takes loose arguments and returns void.
     */
    ExportTMResponseAPI exportMultiMemory(TMLoginAPI tmLoginApi, TMExportTO exportTo)
            throws ManagerException, ManagerLoginException, ParametersNotValidException;

    void exportMultiMemory(TMLoginAPI params,
            List<String> excludedDocsIds,
            String localeSrc, String localeTgt)
            throws ManagerException, ManagerLoginException, ParametersNotValidException;

    /**
     * TMHistorySearchTO is also the filter accepted by deleteImportExportHistory, so a search used
     * to list history can be reused to delete it.
     */
    List<TmTaskDetails> obtainHistory(TMLoginAPI params, TMHistorySearchTO taskSearch)
            throws ManagerException, ManagerLoginException, ParametersNotValidException;

    /**
     * Removes a single task by its Long id. Because the id is boxed, a null argument is allowed by
     * the signature.
     */
    void removeFromHistory(TMLoginAPI params, Long taskId)
            throws ManagerException, ManagerLoginException, ParametersNotValidException;

    /**
     * Unlike its neighbours, this does not declare ParametersNotValidException. The task details
     * are passed as a String, not as a TmTaskDetails object.
     */
    String applyMemory(TMLoginAPI params, String tmTaskDetails, String memoryId)
            throws ManagerException, ManagerLoginException;

    /**
     * Status and tenant are plain Strings. The result is a list of DocumentDescriptorResponse,
     * separate from the DocumentDescriptor list passed in.
     */
    List<DocumentDescriptorResponse> updateMemoryStatus(
            TMLoginAPI tmLoginApi,String status,List<DocumentDescriptor> docs,String tenant)
            throws ManagerException, ManagerLoginException, ParametersNotValidException;


    // login
    boolean loginToWebservice()
            throws ManagerLoginException;

    // login
    boolean loginToWebservice(String wsUrl, String username, String password)
            throws ManagerException, ManagerLoginException;

    // logout
    void logoutFromWebservice();

    /**
     * Declares no exceptions, so it can be called inside a catch block after another call has
     * failed.
     */
    String getMessage();

    // changeXliffDocStatus
    boolean changeXliffDocStatus(
            TMLoginAPI params,String docId,Long cuId,XliffDocTranslationStatusEnum status)
            throws ManagerException, ManagerLoginException, ParametersNotValidException;

    // modify memory source & target
    boolean modifyMemorySource(
            TMLoginAPI params,String srcLocaleId,String tgtLocaleId,long con_id, String newValue,boolean fixAndUnlockFuzzy)
            throws ManagerException, ManagerLoginException, ParametersNotValidException;

    //updateTags
    boolean updateTags(
            TMLoginAPI params,String tmId,long historyCuId,TmTagsPairsTO tagsPairs)
            throws ManagerException, ManagerLoginException, ParametersNotValidException;

    // obtain history for a segment
    TuHistoryTO obtainHistoryForSegment(
            TMLoginAPI params,Long tmUnitId,String clientId,String subjectId)
            throws ManagerException, ManagerLoginException, ParametersNotValidException;

    /**
     * Takes only login parameters and a list of document ids, with no memory name, so the scope of
     * the deletion is set by those two arguments.
     */
    boolean deleteDocdescriptionEntriesForDocIds(TMLoginAPI tmLoginApi, List<String> docIds) throws ManagerException,
            ManagerLoginException, ParametersNotValidException;

    // Deletes history entries from the import export subtable of the TM manager service 
    boolean deleteImportExportHistory(
            TMHistorySearchTO taskSearch,TMLoginAPI params) throws ManagerException,
            ManagerLoginException, ParametersNotValidException;
    
    
    // Web service Method for TMManager WS
    String align(TMLoginAPI params, AlignTO alignTO) throws ManagerException;
}
