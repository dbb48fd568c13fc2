/*
 * Adapts the TM manager interface onto a remote TMManager web service object kept by the base
 * class, forwarding each translation-memory operation (search, replace, delete, import, export,
 * history, status and tag changes, language pairs, alignment) to it. Each forwarding method runs
 * the same guarded sequence. It first asks checkWebserviceResponsivness, and if that says no, it
 * throws a ManagerException without calling out. Otherwise it makes the remote call, calls
 * markSuccessResponsivnes and returns the result. In nearly every forwarder a Throwable from the
 * call leads to turnResponsivnessOff and a ManagerException wrapping the cause, so the
 * responsiveness state kept in the base class is shared by all operations of one instance. The
 * constructors choose where the service URL comes from, and the overridden hooks give the base
 * class the session key, the service type and the producer of the TMManager object.
 */
package com.calrario.webservices.mediators.tmmanager;

import com.google.common.collect.Maps;
import com.calrario.common.XTMHttpSessionWrapperFactory;
import com.calrario.common.XTMLogger;
import com.calrario.common.db.DBConnectionProps;
import com.calrario.common.db.DBConnectionPropsConverter;
import com.calrario.common.db.DBConnectionStringEnum;
import com.calrario.common.db.DBType;
import com.calrario.common.exception.ExceptionUtil;
import com.calrario.common.locale.LocaleIANACodes;
import com.calrario.common.webservices.WSFriendlyMap;
import com.calrario.tm.db.tu.to.TuHistoryTO;
import com.calrario.tmapi.XliffDocTranslationStatusEnum;
import com.calrario.webservice.tm.engine.ObtainedSegmentsWSDTO;
import com.calrario.webservice.tm.manager.ManagerException;
import com.calrario.webservice.tm.manager.ManagerLoginException;
import com.calrario.webservice.tm.manager.ParametersNotValidException;
import com.calrario.webservice.tm.manager.TMHistorySearchTO;
import com.calrario.webservice.tm.manager.TMLoginAPI;
import com.calrario.webservice.tm.manager.TMManager;
import com.calrario.webservice.tm.manager.TmTaskDetails;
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
import com.calrario.webservices.factories.BaseWebServiceMethods;
import com.calrario.webservices.factories.ETypeWebService;
import com.calrario.webservices.factories.IWSObjectProducer;
import com.calrario.webservices.factories.TMManagerFactory;
import com.calrario.webservices.factories.WebServiceUrlNotFoundException;
import com.calrario.webservices.mediators.WebServiceMethodConfigOption;
import com.calrario.xtmcommon.tmapi.TmTagsPairsTO;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpSession;
import javax.xml.ws.soap.SOAPFaultException;

/**
 * The catch blocks take Throwable, so a ManagerLoginException or ParametersNotValidException
 * raised by a remote call reaches callers only as the cause of a ManagerException, even though the
 * signatures still list those types. Callers that need to tell them apart must inspect getCause.
 */
public class TmManagerWebserviceMethods extends BaseWebServiceMethods<TMManager> implements ITmManagerWebserviceMethods {

    /**
     * Shared by all instances. Among the forwarding methods only obtainDocuments and
     * obtainMemoryUnits log their failures, and loginToWebservice logs a full stack trace.
     */
    private final static XTMLogger logger = new XTMLogger(TmManagerWebserviceMethods.class);

    private final String message = "";


    /**
     * Uses the given URL directly, with no session involved; the options go to the base class
     * unchanged.
     */
    public TmManagerWebserviceMethods(String tmServiceUrl, WebServiceMethodConfigOption options) {
        super(tmServiceUrl, options);

    }

    /**
     * Wraps the HTTP session and leaves finding the URL to the base class, which may throw
     * WebServiceUrlNotFoundException; no other constructor declares that exception.
     */
    public TmManagerWebserviceMethods(HttpSession session, WebServiceMethodConfigOption options) throws WebServiceUrlNotFoundException {
        super(XTMHttpSessionWrapperFactory.ofSession(session), options);
    }


    /**
     * Both a session and an explicit URL are supplied here, so no URL lookup failure is declared.
     */
    public TmManagerWebserviceMethods(HttpSession session, String tmServiceUrl, WebServiceMethodConfigOption options) {
        super(XTMHttpSessionWrapperFactory.ofSession(session), tmServiceUrl, options);

    }

    /**
     * Fixed session key name for this service's URL, handed to the base class; it must match the
     * name under which the URL is placed in the session.
     */
    @Override
    protected String getServiceUrlSessionKeyName() {
        return "tm_manager_webservice_url";
    }

    /**
     * Identifies this mediator to the base class as the TM kind of web service.
     */
    @Override
    protected ETypeWebService getTypeService() {
        return ETypeWebService.TM;
    }

    /**
     * A method reference, so every time the base class asks this producer for an object, the
     * request goes to TMManagerFactory.INSTANCE.createObject.
     */
    @Override
    protected IWSObjectProducer<TMManager> getWSObjectProducer() {
        return TMManagerFactory.INSTANCE::createObject;
    }


    /**
     * Unlike the other forwarders, the thrown message here is the cause's own message rather than
     * the not-responding text with getNumberOfFailures, although the warning log still carries
     * that count.
     */
    @Override
    public String obtainDocuments(TMLoginAPI tmLoginAPI) throws ManagerException, ManagerLoginException, ParametersNotValidException {
        // When the check fails, the remote object is never touched and the caller gets the same
        // fixed not-available message that every forwarder uses.
        if (checkWebserviceResponsivness()) {
            String documents = null;
            try {
                documents = webServiceObject.obtainDocuments(tmLoginAPI);
                // Reached only after the remote call returned without throwing. If this call
                // itself throws, the catch below still turns responsiveness off.
                markSuccessResponsivnes();
                return documents;
            } catch (Throwable e) {
                turnResponsivnessOff();
                logger.warn("The webservice is not responding. You can try " + getNumberOfFailures());
                throw new ManagerException(e.getMessage(), e.getMessage(), e);
            }
        } else {
            throw new ManagerException("The webservice is not available. There were problems with connecting with it so it will not be invoked anymore.");
        }
    }


    /**
     * Chooses between a lookup by unit id and a search by criteria, depending on whether the DTO
     * names a unit. It then unwraps the returned WSFriendlyMap into a plain Map keyed by String.
     */
    @Override
    public Map<String, ObtainedSegmentsWSDTO> obtainMemoryUnits(TMLoginAPI tmLoginAPI, MemoryUnitsSearchDTO searchDTO) throws ManagerException, ManagerLoginException, ParametersNotValidException {
        if (checkWebserviceResponsivness()) {
            Map<String, ObtainedSegmentsWSDTO> segments = null;
            try {
                // A unit id counts only if it contains a non-whitespace character. With unitId "
                // " the trimmed length is 0, so the criteria search runs. With " 42 " the test
                // passes and the id is sent untrimmed as " 42 ". A null searchDTO throws here
                // inside the try, so it surfaces as a ManagerException and also triggers
                // turnResponsivnessOff.
                if (searchDTO.getUnitId() != null && searchDTO.getUnitId().trim().length() > 0) {
                    // The by-id service call takes a list, so the single id goes into a
                    // one-element list; the whole DTO is still passed along with it.
                    List<String> unitIds = new ArrayList<String>();
                    unitIds.add(searchDTO.getUnitId());
                    // If the service returns null, asMap throws inside the try and the call is
                    // reported like any other service failure.
                    segments = webServiceObject.obtainMemorySegmentsByIdMultipleLanguages(tmLoginAPI, unitIds, searchDTO).asMap();
                } else {
                    segments = webServiceObject.obtainMemorySegmentsFromDTOMultipleLanguages(tmLoginAPI, searchDTO).asMap();
                }
            markSuccessResponsivnes();
            return segments;
            } catch (Throwable e) {
                // Logged and thrown with the same text, so the failure count appears in both
                // places.
                turnResponsivnessOff();
                logger.warn("The webservice is not responding. You can try " + getNumberOfFailures());
                throw new ManagerException("The webservice is not responding. You can try " + getNumberOfFailures(), e.getMessage(), e);
            }
        } else {
            throw new ManagerException("The webservice is not available. There were problems with connecting with it so it will not be invoked anymore.");
        }
    }

    /**
     * Returns the service's count unchanged. The initial 0 is never returned, because a failure
     * always ends in a throw.
     */
    @Override
    public int replaceAllMemoryUnits(TMLoginAPI tmLoginAPI, MemoryUnitsSearchReplaceDTO replaceAllDTO) throws ManagerException, ManagerLoginException, ParametersNotValidException {
        if (checkWebserviceResponsivness()) {
            int results = 0;
            try {
                results = webServiceObject.replaceAllMemorySegments(tmLoginAPI, replaceAllDTO);
                markSuccessResponsivnes();
                return results;
            } catch (Throwable e) {
                turnResponsivnessOff();
                throw new ManagerException("The webservice is not responding. You can try " + getNumberOfFailures(), e.getMessage(), e);
            }
        } else {
            throw new ManagerException("The webservice is not available. There were problems with connecting with it so it will not be invoked anymore.");
        }
    }

    /**
     * Forwards only the login, so the scope of the deletion is whatever the service derives from
     * tmLoginAPI.
     */
    @Override
    public boolean deleteAllUnits(TMLoginAPI tmLoginAPI) throws ManagerException, ManagerLoginException, ParametersNotValidException {
        if (checkWebserviceResponsivness()) {
            boolean success = false;
            try {
                success = webServiceObject.deleteAllUnits(tmLoginAPI);
                markSuccessResponsivnes();
                return success;
            } catch (Throwable e) {
                turnResponsivnessOff();
                throw new ManagerException("The webservice is not responding. You can try " + getNumberOfFailures(), e.getMessage(), e);
            }
        } else {
            throw new ManagerException("The webservice is not available. There were problems with connecting with it so it will not be invoked anymore.");
        }
    }

    /**
     * Returns the service's DeleteTMResponseAPI as received, including null if the service returns
     * null.
     */
    @Override
    public DeleteTMResponseAPI deleteUnitsBySearch(TMLoginAPI tmLoginAPI, MemoryUnitsSearchDTO searchDTO) throws ManagerException, ManagerLoginException, ParametersNotValidException {
        if (checkWebserviceResponsivness()) {
            DeleteTMResponseAPI response = null;
            try {
                response = webServiceObject.deleteUnitsBySearchDTO(tmLoginAPI, searchDTO);
                markSuccessResponsivnes();
                return response;
            } catch (Throwable e) {
                turnResponsivnessOff();
                throw new ManagerException("The webservice is not responding. You can try " + getNumberOfFailures(), e.getMessage(), e);
            }
        } else {
            throw new ManagerException("The webservice is not available. There were problems with connecting with it so it will not be invoked anymore.");
        }
    }

    /**
     * Both lists pass through unchanged, and nothing here checks them for null or empty, so the
     * service decides what empty input means.
     */
    @Override
    public boolean deleteUnitsByProjectName(TMLoginAPI tmLoginAPI, List<String> tgtLangs, List<String> projectNames) throws ManagerException, ManagerLoginException, ParametersNotValidException {
        if (checkWebserviceResponsivness()) {
            boolean success = false;
            try {
                success = webServiceObject.deleteUnitsByProjectName(tmLoginAPI, tgtLangs, projectNames);
                markSuccessResponsivnes();
                return success;
            } catch (Throwable e) {
                turnResponsivnessOff();
                throw new ManagerException("The webservice is not responding. You can try " + getNumberOfFailures(), e.getMessage(), e);
            }
        } else {
            throw new ManagerException("The webservice is not available. There were problems with connecting with it so it will not be invoked anymore.");
        }
    }

    /**
     * saveInHistory is forwarded unchanged; this wrapper keeps no history of its own.
     */
    @Override
    public boolean deleteUnitsByDocumentIds(TMLoginAPI tmLoginAPI, List<String> tgtLangs, List<String> documentIds, boolean saveInHistory) throws ManagerException, ManagerLoginException, ParametersNotValidException {
        if (checkWebserviceResponsivness()) {
            boolean success = false;
            try {
                success = webServiceObject.deleteUnitsByDocumentIds(tmLoginAPI, tgtLangs, documentIds, saveInHistory);
                markSuccessResponsivnes();

                return success;
            } catch (Throwable e) {
                turnResponsivnessOff();
                throw new ManagerException("The webservice is not responding. You can try " + getNumberOfFailures(), e.getMessage(), e);
            }
        } else {
            throw new ManagerException("The webservice is not available. There were problems with connecting with it so it will not be invoked anymore.");
        }
    }

    /**
     * The service returns a response object, and only its isSuccess flag is returned. A null
     * response throws inside the try and is reported like a service failure.
     */
    @Override
    public boolean deleteUnitsByUnitId(TMLoginAPI tmLoginAPI, String tgtLang, List<Long> unitIds, boolean saveInHistory) throws ManagerException, ManagerLoginException, ParametersNotValidException {
        if (checkWebserviceResponsivness()) {
            boolean success = false;
            try {
                success = webServiceObject.deleteUnitsByUnitId(tmLoginAPI, tgtLang, unitIds, saveInHistory).isSuccess();
                markSuccessResponsivnes();

                return success;
            } catch (Throwable e) {
                turnResponsivnessOff();
                throw new ManagerException("The webservice is not responding. You can try " + getNumberOfFailures(), e.getMessage(), e);
            }
        } else {
            throw new ManagerException("The webservice is not available. There were problems with connecting with it so it will not be invoked anymore.");
        }
    }


    /**
     * Forwards the target language, the unit id, the new unit text and the history flag as given;
     * the returned flag is the service's own.
     */
    @Override
    public boolean modifyMemory(TMLoginAPI tmLoginAPI, String tgtLang, long id, String newUnit, boolean saveInHistory) throws ManagerException, ManagerLoginException, ParametersNotValidException {
        if (checkWebserviceResponsivness()) {
            boolean success = false;
            try {
                success = webServiceObject.modifyMemory(tmLoginAPI, tgtLang, id, newUnit, saveInHistory);
                markSuccessResponsivnes();
                return success;
            } catch (Throwable e) {
                turnResponsivnessOff();
                throw new ManagerException("The webservice is not responding. You can try " + getNumberOfFailures(), e.getMessage(), e);
            }
        } else {
            throw new ManagerException("The webservice is not available. There were problems with connecting with it so it will not be invoked anymore.");
        }

    }


    /**
     * state is a free String passed through without any validation here.
     */
    @Override
    public boolean changeState(TMLoginAPI tmLoginAPI, String tgtLang, long id, String state) throws ManagerException, ManagerLoginException, ParametersNotValidException {
        if (checkWebserviceResponsivness()) {
            boolean success = false;
            try {
                success = webServiceObject.changeState(tmLoginAPI, tgtLang, id, state);
                markSuccessResponsivnes();
                return success;
            } catch (Throwable e) {
                turnResponsivnessOff();
                throw new ManagerException("The webservice is not responding. You can try " + getNumberOfFailures(), e.getMessage(), e);
            }
        } else {
            throw new ManagerException("The webservice is not available. There were problems with connecting with it so it will not be invoked anymore.");
        }

    }


    @Override
    public boolean addToMemory(TMLoginAPI tmLoginAPI, String srcLang, String srcUnit, String tgtLang, String tgtUnit, String projectName) throws ManagerException, ManagerLoginException {
        boolean success = true;

        return success;
    }

    @Override
    public boolean createMemory(TMLoginAPI tmLoginAPI, String srcDoc, String srcLang, String tgtDoc, String tgtLang, String projectName) throws ManagerException, ManagerLoginException {
        boolean success = true;
        return success;
    }

    /**
     * result is a primitive boolean, so the Boolean returned to the caller is never null.
     */
    @Override
    public Boolean importMemory(TMLoginAPI tmLoginAPI, String projectName, String srcLang, String tgtLang, String tmxURL, boolean cleanTMX) throws SOAPFaultException, ManagerException, ManagerLoginException, ParametersNotValidException {
        if (checkWebserviceResponsivness()) {
            boolean result;
            try {
                result = webServiceObject.importMemory(tmLoginAPI, projectName, srcLang, tgtLang, tmxURL, cleanTMX);
                markSuccessResponsivnes();

                return result;
            } catch (Throwable e) {
                turnResponsivnessOff();
                throw new ManagerException("The webservice is not responding. You can try " + getNumberOfFailures(), e.getMessage(), e);
            }
        } else {
            throw new ManagerException("The webservice is not available. There were problems with connecting with it so it will not be invoked anymore.");
        }

    }


    /**
     * Overload for several TMImportTO descriptions at once, forwarded to importMemoryFiles; the
     * response list is returned exactly as the service built it.
     */
    @Override
    public List<ImportTMResponseAPI> importMemory(TMLoginAPI tmLoginAPI, List<TMImportTO> tmImportTOs) throws SOAPFaultException, ManagerException, ManagerLoginException, ParametersNotValidException {
        if (checkWebserviceResponsivness()) {
            try {
                List<ImportTMResponseAPI> result = webServiceObject.importMemoryFiles(tmLoginAPI, tmImportTOs);
                markSuccessResponsivnes();
                return result;
            } catch (Throwable e) {
                turnResponsivnessOff();
                throw new ManagerException("The webservice is not responding. You can try " + getNumberOfFailures(), e.getMessage(), e);
            }
        } else {
            throw new ManagerException("The webservice is not available. There were problems with connecting with it so it will not be invoked anymore.");
        }
    }

    /**
     * Same path as the boolean importMemory, with importName added. The result is again boxed from
     * a primitive and is never null.
     */
    @Override
    public Boolean importMemoryWithName(TMLoginAPI tmLoginAPI, String projectName, String srcLang, String tgtLang, String tmxURL, boolean cleanTMX, String importName) throws SOAPFaultException, ManagerException, ManagerLoginException, ParametersNotValidException {
        if (checkWebserviceResponsivness()) {
            boolean result;
            try {
                result = webServiceObject.importMemoryWithName(tmLoginAPI, projectName, srcLang, tgtLang, tmxURL, cleanTMX, importName);
                markSuccessResponsivnes();
                return result;
            } catch (Throwable e) {
                turnResponsivnessOff();
                throw new ManagerException("The webservice is not responding. You can try " + getNumberOfFailures(), e.getMessage(), e);
            }
        } else {
            throw new ManagerException("The webservice is not available. There were problems with connecting with it so it will not be invoked anymore.");
        }

    }


    /**
     * The returned String is whatever the service sends back for the export; no decoding or file
     * handling happens here.
     */
    @Override
    public String exportMemory(TMLoginAPI tmLoginAPI, String projectName, String srcLanguage, String tgtLanguage) throws ManagerException, ManagerLoginException, ParametersNotValidException {
        if (checkWebserviceResponsivness()) {
            String file = null;

            try {
                file = webServiceObject.exportMemory(tmLoginAPI, projectName, srcLanguage, tgtLanguage);
                markSuccessResponsivnes();
                return file;
            } catch (Throwable e) {
                turnResponsivnessOff();
                throw new ManagerException("The webservice is not responding. You can try " + getNumberOfFailures(), e.getMessage(), e);
            }

        } else {
            throw new ManagerException("The webservice is not available. There were problems with connecting with it so it will not be invoked anymore.");
        }

    }


    /**
     * projectsFilter passes through untouched, so a null or empty list reaches the service as
     * given.
     */
    @Override
    public String exportMemoryForProjects(TMLoginAPI tmLoginAPI, String projectName, List<String> projectsFilter, String srcLanguage, String tgtLanguage) throws ManagerException, ManagerLoginException, ParametersNotValidException {
        if (checkWebserviceResponsivness()) {
            String result;
            try {
                result = webServiceObject.exportMemoryForProjects(tmLoginAPI, projectName, projectsFilter, srcLanguage, tgtLanguage);
                markSuccessResponsivnes();
                return result;
            } catch (Throwable e) {
                turnResponsivnessOff();
                throw new ManagerException("The webservice is not responding. You can try " + getNumberOfFailures(), e.getMessage(), e);
            }
        } else {
            throw new ManagerException("The webservice is not available. There were problems with connecting with it so it will not be invoked anymore.");
        }

    }

    /**
     * This overload calls exportMemoryInBackgroundWithAPI, the variant that takes a TMExportTO and
     * returns a response object. The list-based overload below returns nothing.
     */
    @Override
    public ExportTMResponseAPI exportMemoryInBackground(TMLoginAPI tmLoginAPI, TMExportTO tmExportAPI) throws ManagerException, ManagerLoginException, ParametersNotValidException {
        if (checkWebserviceResponsivness()) {
            ExportTMResponseAPI response = null;

            try {
                response = webServiceObject.exportMemoryInBackgroundWithAPI(tmLoginAPI, tmExportAPI);
                markSuccessResponsivnes();
                return response;
            } catch (Throwable e) {
                turnResponsivnessOff();
                throw new ManagerException("The webservice is not responding. You can try " + getNumberOfFailures(), e.getMessage(), e);
            }

        } else {
            throw new ManagerException("The webservice is not available. There were problems with connecting with it so it will not be invoked anymore.");
        }


    }

    /**
     * Void overload. The explicit return inside the try only ends the method after
     * markSuccessResponsivnes. Failures still surface as exceptions, so a normal return means only
     * that the service call did not throw.
     */
    @Override
    public void exportMemoryInBackground(TMLoginAPI tmLoginAPI, List<String> projects, String srcLanguage, String tgtLanguage) throws ManagerException, ManagerLoginException, ParametersNotValidException {
        if (checkWebserviceResponsivness()) {
            try {
                webServiceObject.exportMemoryInBackground(tmLoginAPI, projects, srcLanguage, tgtLanguage);
                markSuccessResponsivnes();

                return;

            } catch (Throwable e) {
                turnResponsivnessOff();
                throw new ManagerException("The webservice is not responding. You can try " + getNumberOfFailures(), e.getMessage(), e);

            }
        } else {
            throw new ManagerException("The webservice is not available. There were problems with connecting with it so it will not be invoked anymore.");

        }


    }

    /**
     * Mirrors the TMExportTO overload of exportMemoryInBackground but calls
     * exportMultiMemoryWithAPI, returning the service's response unchanged.
     */
    @Override
    public ExportTMResponseAPI exportMultiMemory(TMLoginAPI tmLoginAPI, TMExportTO tmExportAPI) throws ManagerException, ManagerLoginException, ParametersNotValidException {
        if (checkWebserviceResponsivness()) {
            ExportTMResponseAPI response = null;

            try {
                response = webServiceObject.exportMultiMemoryWithAPI(tmLoginAPI, tmExportAPI);
                markSuccessResponsivnes();
                return response;
            } catch (Throwable e) {
                turnResponsivnessOff();
                throw new ManagerException("The webservice is not responding. You can try " + getNumberOfFailures(), e.getMessage(), e);
            }

        } else {
            throw new ManagerException("The webservice is not available. There were problems with connecting with it so it will not be invoked anymore.");
        }


    }

    /**
     * List-based overload with no result, so callers learn of a failure only through
     * ManagerException.
     */
    @Override
    public void exportMultiMemory(TMLoginAPI tmLoginAPI, List<String> projects, String srcLanguage, String tgtLanguage) throws ManagerException, ManagerLoginException, ParametersNotValidException {
        if (checkWebserviceResponsivness()) {
            try {
                webServiceObject.exportMultiMemory(tmLoginAPI, projects, srcLanguage, tgtLanguage);
                markSuccessResponsivnes();
                return;

            } catch (Throwable e) {
                turnResponsivnessOff();
                throw new ManagerException("The webservice is not responding. You can try " + getNumberOfFailures(), e.getMessage(), e);

            }
        } else {
            throw new ManagerException("The webservice is not available. There were problems with connecting with it so it will not be invoked anymore.");

        }


    }


    /**
     * searchTO passes through unchanged, and the task list comes back as the service built it.
     */
    @Override
    public List<TmTaskDetails> obtainHistory(TMLoginAPI tmLoginAPI, TMHistorySearchTO searchTO) throws ManagerException, ManagerLoginException, ParametersNotValidException {
        if (checkWebserviceResponsivness()) {
            try {
                List<TmTaskDetails> tasks = webServiceObject.obtainHistory(tmLoginAPI, searchTO);
                markSuccessResponsivnes();
                return tasks;
            } catch (Throwable e) {
                turnResponsivnessOff();
                throw new ManagerException("The webservice is not responding. You can try " + getNumberOfFailures(), e.getMessage(), e);
            }
        } else {
            throw new ManagerException("The webservice is not available. There were problems with connecting with it so it will not be invoked anymore.");
        }

    }

    /**
     * id is a boxed Long handed over as is, so a null id reaches the service without any check
     * here.
     */
    @Override
    public void removeFromHistory(TMLoginAPI tmLoginAPI, Long id) throws ManagerException, ManagerLoginException, ParametersNotValidException {

        if (checkWebserviceResponsivness()) {
            try {
                webServiceObject.removeFromHistory(tmLoginAPI, id);
                markSuccessResponsivnes();
                return;
            } catch (Throwable e) {
                turnResponsivnessOff();
                throw new ManagerException("The webservice is not responding. You can try " + getNumberOfFailures(), e.getMessage(), e);
            }
        } else {
            throw new ManagerException("The webservice is not available. There were problems with connecting with it so it will not be invoked anymore.");
        }
    }


    @Override
    public String applyMemory(TMLoginAPI tmLoginAPI, String xliffFile, String projectName) throws ManagerException, ManagerLoginException {
        String file = null;

        return file;
    }

    /**
     * The public name differs from the remote operation: this calls updateTMStatus, passes the
     * status string and descriptors unchanged, and returns the service's response list.
     */
    @Override
    public List<DocumentDescriptorResponse> updateMemoryStatus(TMLoginAPI tmLoginAPI, String sourceLanguage, List<DocumentDescriptor> documentDescriptors, String status) throws ManagerException, ManagerLoginException, ParametersNotValidException {
        if (checkWebserviceResponsivness()) {
            try {
                List<DocumentDescriptorResponse> responses = webServiceObject.updateTMStatus(tmLoginAPI, sourceLanguage, documentDescriptors, status);
                markSuccessResponsivnes();
                return responses;
            } catch (Throwable e) {
                turnResponsivnessOff();
                throw new ManagerException("The webservice is not responding. You can try " + getNumberOfFailures(), e.getMessage(), e);
            }
        } else {
            throw new ManagerException("The webservice is not available. There were problems with connecting with it so it will not be invoked anymore.");
        }

    }

    @Override
    public boolean loginToWebservice(String authCompanyId, String authUserId, String authPassword) throws ManagerLoginException {
        return loginToWebservice();
    }

    /**
     * Returns false without any call when there is no web service object. Unlike the forwarders,
     * it neither consults nor updates the responsiveness state. It catches Exception rather than
     * Throwable, so Errors propagate unchanged.
     */
    @Override
    public boolean loginToWebservice() throws ManagerLoginException {
        boolean resp = false;

        if (webServiceObject != null) {
            try {
                resp = webServiceObject.loginToWebservice(null, null, null);
            } catch (Exception e) {
                // The full stack trace goes to the log because the ManagerLoginException thrown
                // next carries neither the cause nor its message.
                logger.error(ExceptionUtil.getStackTrace(e));
                throw new ManagerLoginException("Login failed with user");
            }
        }
        return resp;
    }

    /**
     * Does nothing when there is no web service object. An exception from the remote logout is not
     * caught here and goes straight to the caller.
     */
    @Override
    public void logoutFromWebservice() {

        if (webServiceObject != null) {
            webServiceObject.logoutFromWebservice();
        }
    }


    @Override
    public String getMessage() {
        return message;
    }

    public static void main(String[] args) {

        TmManagerWebserviceMethods methods = new TmManagerWebserviceMethods("http://localhost:8080/tm-manager-ws/services/TMManager", new WebServiceMethodConfigOption(0));
        DBConnectionProps dbProps = new DBConnectionProps();
        dbProps.setDatabaseId("xtm");
        dbProps.setSchemaName("xtm");
        dbProps.setDriver(DBType.POSTGRES.getDriver().getDriverName());
        dbProps.setLuceneDirName("D:\\xtm7/xtm/data" + "\\" + "SAMPLE" + "\\" + "lucene" + "\\" + "xtm");
        dbProps.setHost("localhost");
        dbProps.setFullUrl(DBConnectionPropsConverter.getFullURL(DBConnectionStringEnum.POSTGRES.getConnectionString(), "localhost", dbProps.getDatabaseId()));
        dbProps.setUsername("tm");
        String password = "<DB_PASSWORD>";
        dbProps.setPassword(password);

        TMLoginAPI login = new TMLoginAPI("pm", "SAMPLE_default", dbProps, false);

        try {
            methods.exportMultiMemory(login, null, null, null);
        } catch (Exception e) {
            logger.errorFull(e);
        }

    }

    /**
     * The enum value is forwarded as is; this wrapper does no mapping to strings.
     */
    @Override
    public boolean changeXliffDocStatus(TMLoginAPI tmLoginAPI, String tgtLanguage, Long id, XliffDocTranslationStatusEnum xliffDocStatus) throws ManagerException, ManagerLoginException, ParametersNotValidException {
        if (checkWebserviceResponsivness()) {
            boolean success = false;
            try {
                success = webServiceObject.changeXliffDocStatus(tmLoginAPI, tgtLanguage, id, xliffDocStatus);
                markSuccessResponsivnes();
                return success;
            } catch (Throwable e) {
                turnResponsivnessOff();
                throw new ManagerException("The webservice is not responding. You can try " + getNumberOfFailures(), e.getMessage(), e);
            }
        } else {
            throw new ManagerException("The webservice is not available. There were problems with connecting with it so it will not be invoked anymore.");
        }

    }

    /**
     * Source-side counterpart of modifyMemory that also needs srcLang; the flag returned is the
     * service's.
     */
    @Override
    public boolean modifyMemorySource(TMLoginAPI tmLoginAPI, String srcLang, String tgtLang, long id, String newSourceUnit, boolean saveInHistory) throws ManagerException, ManagerLoginException, ParametersNotValidException {
        if (checkWebserviceResponsivness()) {
            boolean success = false;
            try {
                success = webServiceObject.modifyMemorySource(tmLoginAPI, srcLang, tgtLang, id, newSourceUnit, saveInHistory);
                markSuccessResponsivnes();
                return success;
            } catch (Throwable e) {
                turnResponsivnessOff();
                throw new ManagerException("The webservice is not responding. You can try " + getNumberOfFailures(), e.getMessage(), e);
            }
        } else {
            throw new ManagerException("The webservice is not available. There were problems with connecting with it so it will not be invoked anymore.");
        }

    }


    /**
     * newTags is passed through unchanged, together with the target language and unit id.
     */
    @Override
    public boolean updateTags(TMLoginAPI tmLoginAPI, String tgtLang, long id, TmTagsPairsTO newTags) throws ManagerException, ManagerLoginException, ParametersNotValidException {
        if (checkWebserviceResponsivness()) {
            boolean success = false;
            try {
                success = webServiceObject.updateTags(tmLoginAPI, tgtLang, id, newTags);
                markSuccessResponsivnes();
                return success;
            } catch (Throwable e) {
                turnResponsivnessOff();
                throw new ManagerException("The webservice is not responding. You can try " + getNumberOfFailures(), e.getMessage(), e);
            }
        } else {
            throw new ManagerException("The webservice is not available. There were problems with connecting with it so it will not be invoked anymore.");
        }


    }

    /**
     * Converts the service's map of LanguageCodeList wrappers into plain lists. For example, a
     * reply that maps EN to a LanguageCodeList holding DE and FR yields a HashMap with EN mapped
     * to the list [DE, FR].
     */
    @Override
    public Map<LocaleIANACodes.LANGUAGE_CODE, List<LocaleIANACodes.LANGUAGE_CODE>> obtainLanguagePairs(TMLoginAPI tmLoginAPI) throws ManagerException, ManagerLoginException, ParametersNotValidException {
        // Created before the check, but returned only after a successful call.
        Map<LocaleIANACodes.LANGUAGE_CODE, List<LocaleIANACodes.LANGUAGE_CODE>> languagePairs = Maps.newHashMap();
        if (checkWebserviceResponsivness()) {
            try {
                WSFriendlyMap<LocaleIANACodes.LANGUAGE_CODE, LanguageCodeList> mapReturnedFromWS = webServiceObject.obtainLanguagesForCustomer(tmLoginAPI);
                Map<LocaleIANACodes.LANGUAGE_CODE, LanguageCodeList> map = null;
                // A null reply is treated as having no pairs, so the method returns an empty map
                // instead of failing.
                if (mapReturnedFromWS != null) {
                    map = mapReturnedFromWS.asMap();
                } else {
                    map = Maps.newHashMap();
                }
                for (Map.Entry<LocaleIANACodes.LANGUAGE_CODE, LanguageCodeList> entry : map.entrySet()) {
                    // A null LanguageCodeList value would throw here inside the try and be
                    // reported as a service failure, which also turns responsiveness off.
                    languagePairs.put(entry.getKey(), entry.getValue().getLanguageCodes());
                }
                markSuccessResponsivnes();
                return languagePairs;
            } catch (Throwable e) {
                turnResponsivnessOff();
                throw new ManagerException("The webservice is not responding. You can try " + getNumberOfFailures(), e.getMessage(), e);
            }
        } else {
            throw new ManagerException("The webservice is not available. There were problems with connecting with it so it will not be invoked anymore.");
        }
    }

    /**
     * Forwards the segment id and the language pair; the TuHistoryTO is returned unchanged, null
     * included.
     */
    @Override
    public TuHistoryTO obtainHistoryForSegment(TMLoginAPI tmLoginAPI, Long id, String srcLang, String tgtLang) throws ManagerException, ManagerLoginException, ParametersNotValidException {
        if (checkWebserviceResponsivness()) {
            TuHistoryTO result;
            try {
                result = webServiceObject.obtainHistoryForSegment(tmLoginAPI, id, srcLang, tgtLang);
                markSuccessResponsivnes();
                return result;
            } catch (Throwable e) {
                turnResponsivnessOff();
                throw new ManagerException("The webservice is not responding. You can try " + getNumberOfFailures(), e.getMessage(), e);
            }
        } else {
            throw new ManagerException("The webservice is not available. There were problems with connecting with it so it will not be invoked anymore.");
        }
    }

    /**
     * documentIds are forwarded unchanged, and the boolean returned is the service's own.
     */
    @Override
    public boolean deleteDocdescriptionEntriesForDocIds(TMLoginAPI tmLoginAPI, List<String> documentIds) throws ManagerException, ManagerLoginException, ParametersNotValidException {
        if (checkWebserviceResponsivness()) {
            boolean result;
            try {
                result = webServiceObject.deleteDocdescriptionEntriesForDocIds(tmLoginAPI, documentIds);
                markSuccessResponsivnes();
                return result;
            } catch (Throwable e) {
                turnResponsivnessOff();
                throw new ManagerException("The webservice is not responding. You can try " + getNumberOfFailures(), e.getMessage(), e);
            }
        } else {
            throw new ManagerException("The webservice is not available. There were problems with connecting with it so it will not be invoked anymore.");
        }
    }

    /**
     * The argument order is search TO before login, which matches the remote method and differs
     * from the rest of this class.
     */
    @Override
    public boolean deleteImportExportHistory(TMHistorySearchTO historyTO, TMLoginAPI tmLoginAPI) throws ManagerException, ManagerLoginException, ParametersNotValidException {
        if (checkWebserviceResponsivness()) {
            boolean result;
            try {
                result = webServiceObject.deleteImportExportHistory(historyTO, tmLoginAPI);
                markSuccessResponsivnes();
                return result;
            } catch (Throwable e) {
                turnResponsivnessOff();
                throw new ManagerException("The webservice is not responding. You can try " + getNumberOfFailures(), e.getMessage(), e);
            }
        } else {
            throw new ManagerException("The webservice is not available. There were problems with connecting with it so it will not be invoked anymore.");
        }
    }

    /**
     * Declares only ManagerException. The catch-all wrapping below means no other checked
     * exception can leave this method.
     */
    @Override
    public String align(TMLoginAPI tmLoginAPI, AlignTO alignTO) throws ManagerException {
        if (checkWebserviceResponsivness()) {
            String result;
            try {
                result = webServiceObject.align(tmLoginAPI, alignTO);
                markSuccessResponsivnes();
                return result;
            } catch (Throwable e) {
                turnResponsivnessOff();
                throw new ManagerException("The webservice is not responding. You can try " + getNumberOfFailures(), e.getMessage(), e);
            }
        } else {
            throw new ManagerException("The webservice is not available. There were problems with connecting with it so it will not be invoked anymore.");
        }
    }
}
