/*
 * Declares the client contract for the terminology manager web service. It covers in-text
 * decoration, deleting all terms of a named dump, exporting and importing terms, and listing and
 * downloading the history of term tasks. Because it extends ITermManagerXliffDecorator, every
 * implementation must also decorate uploaded XLIFF files and report its service URL. Each
 * operation takes one request object from the term webservice API and returns a response object.
 * Failures are reported as TermmanagerWebserviceMethodsException.
 */
package com.calrario.webservices.mediators.terminology;

import com.calrario.webservice.term.api.TermDownloadTasksHistoryAPI;
import com.calrario.webservice.term.api.TermDownloadTasksHistoryResponseAPI;
import com.calrario.webservice.term.api.TermExportAPI;
import com.calrario.webservice.term.api.TermExportResponseAPI;
import com.calrario.webservice.term.api.TermImportTermsAPI;
import com.calrario.webservice.term.api.TermImportTermsResponseAPI;
import com.calrario.webservice.term.api.TermLoginAPI;
import com.calrario.webservice.term.api.TermObtainTasksHistoryAPI;
import com.calrario.webservice.term.api.TermObtainTasksHistoryResponseAPI;
import com.calrario.xtmterm.to.TermDecorationTO;
import com.calrario.xtmterm.to.TermInTextDecorationAPI;

/**
 * Export and import can each return one of two kinds of result, so callers must check the response
 * type before reading its content.
 */
public interface ITermManagerWebServiceMethods extends ITermManagerXliffDecorator {

    /**
     * A method which performs decorating of terminology in-text.
     *
     * @param request - is an object which represents the request to function.
     * @return decorated text
     * @throws TermmanagerWebserviceMethodsException
     */
    TermDecorationTO decorateText(TermInTextDecorationAPI request) throws TermmanagerWebserviceMethodsException;

    /**
     * A method which performs removing all terms.
     *
     * @param dumpName - is an object which represents the dump of terms.
     * @return true if removing was successful, otherwise false
     * @throws TermmanagerWebserviceMethodsException
     */
    boolean deleteAllTerms(String dumpName) throws TermmanagerWebserviceMethodsException;

    /**
     * A method which performs export terms from term manager.
     *
     * @param request - is an object which represents the request to function.
     * @return { type: enumeration { file, task }, ... }
     * @throws TermmanagerWebserviceMethodsException
     */
    TermExportResponseAPI exportTerms(TermExportAPI request) throws TermmanagerWebserviceMethodsException;

    /**
     * A method which performs import terms into the term manager.
     *
     * @param request - is an object which represents the request to function.
     * @return { type: enumeration { warning, task } }
     * @throws TermmanagerWebserviceMethodsException
     */
    TermImportTermsResponseAPI importTerms(TermImportTermsAPI request) throws TermmanagerWebserviceMethodsException;

    /**
     * A method which performs obtain history of tasks.
     *
     * @param request - is an object which represents the request to function.
     * @return { userSectionTasks: [] }
     * @throws TermmanagerWebserviceMethodsException
     */
    TermObtainTasksHistoryResponseAPI obtainHistoryTasks(TermObtainTasksHistoryAPI request)
            throws TermmanagerWebserviceMethodsException;

    /**
     * A method which performs download tasks.
     *
     * @param request - is an object which represents the request to function.
     * @return A list of Files
     * @throws TermmanagerWebserviceMethodsException
     */
    TermDownloadTasksHistoryResponseAPI downloadHistoryTasks(TermDownloadTasksHistoryAPI request)
            throws TermmanagerWebserviceMethodsException;

    /**
     * Unlike the other methods here, it takes no request and declares no checked exception.
     */
    TermLoginAPI getTermLoginAPI();
}
