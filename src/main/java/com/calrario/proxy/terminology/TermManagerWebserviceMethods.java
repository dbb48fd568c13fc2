/*
 * Client for the terminology web service. Each operation calls webServiceObject, the TermManager
 * supplied through the base class, and passes the stored loginAPI with every request. All calls
 * except saveTerm go through runMethodInStandardWay, which uses the base class's responsiveness
 * state. A call runs only while the service is considered responsive: success marks it responsive,
 * and any failure turns it off and is wrapped in TermmanagerWebserviceMethodsException.
 */
package com.calrario.proxy.terminology;

import com.calrario.common.XTMHttpSessionWrapperFactory;
import com.calrario.webservice.term.TermManager;
import com.calrario.webservice.term.api.TermDecorateTextResponseAPI;
import com.calrario.webservice.term.api.TermDecorateXliffResponseAPI;
import com.calrario.webservice.term.api.TermDeleteAllTermsAPI;
import com.calrario.webservice.term.api.TermDeleteAllTermsResponseAPI;
import com.calrario.webservice.term.api.TermDownloadTasksHistoryAPI;
import com.calrario.webservice.term.api.TermDownloadTasksHistoryResponseAPI;
import com.calrario.webservice.term.api.TermExportAPI;
import com.calrario.webservice.term.api.TermExportResponseAPI;
import com.calrario.webservice.term.api.TermImportTermsAPI;
import com.calrario.webservice.term.api.TermImportTermsResponseAPI;
import com.calrario.webservice.term.api.TermLoginAPI;
import com.calrario.webservice.term.api.TermObtainTasksHistoryAPI;
import com.calrario.webservice.term.api.TermObtainTasksHistoryResponseAPI;
import com.calrario.webservice.term.api.TermSaveTermAPI;
import com.calrario.webservice.term.api.TermSaveTermResponseAPI;
import com.calrario.webservice.term.exceptions.TermWsAuthenticationException;
import com.calrario.webservice.term.exceptions.TermWsProcessingException;
import com.calrario.webservice.term.exceptions.TermWsValidatingException;
import com.calrario.webservices.factories.BaseWebServiceMethods;
import com.calrario.webservices.factories.ETypeWebService;
import com.calrario.webservices.factories.IWSObjectProducer;
import com.calrario.webservices.factories.TermWsFactory;
import com.calrario.webservices.factories.WebServiceUrlNotFoundException;
import com.calrario.webservices.mediators.WebServiceMethodConfigOption;
import com.calrario.webservices.mediators.terminology.ITermManagerWebServiceMethods;
import com.calrario.webservices.mediators.terminology.TermmanagerWebserviceMethodsException;
import com.calrario.xtmterm.to.TermDecorationAPI;
import com.calrario.xtmterm.to.TermDecorationTO;
import com.calrario.xtmterm.to.TermInTextDecorationAPI;

import javax.servlet.http.HttpSession;

public class TermManagerWebserviceMethods extends BaseWebServiceMethods<TermManager> implements ITermManagerWebServiceMethods {

    /**
     * Login data sent with every request; it stays null when the (serviceUrl, options) constructor
     * is used.
     */
    private TermLoginAPI loginAPI;
    public TermManagerWebserviceMethods(String serviceUrl, WebServiceMethodConfigOption options)
    {
        super(serviceUrl, options);    }

    /**
     * The service URL is obtained through the base class from the wrapped session, which can fail
     * with WebServiceUrlNotFoundException.
     */
    public TermManagerWebserviceMethods(HttpSession pSession,WebServiceMethodConfigOption options, TermLoginAPI pLoginAPI) throws WebServiceUrlNotFoundException{
        super(XTMHttpSessionWrapperFactory.ofSession(pSession),options);
        this.loginAPI = pLoginAPI;
    }

    public TermManagerWebserviceMethods(HttpSession pSession, String pWebServiceUrl,WebServiceMethodConfigOption options, TermLoginAPI pLoginAPI)
    {
        super(XTMHttpSessionWrapperFactory.ofSession(pSession),pWebServiceUrl,options);
        this.loginAPI = pLoginAPI;
    }

    /**
     * The raw int is wrapped into a WebServiceMethodConfigOption before it reaches the base class.
     */
    public TermManagerWebserviceMethods(TermLoginAPI loginAPI,String uri,int webServiceMethodConfigOption)
    {
        super(uri, new WebServiceMethodConfigOption(webServiceMethodConfigOption));
        this.loginAPI = loginAPI;
    }

    @Override
    protected String getServiceUrlSessionKeyName()
    {
        return "term-webservice-url";
    }

    @Override
    protected ETypeWebService getTypeService()
    {
        return ETypeWebService.TERM;
    }

    @Override
    protected IWSObjectProducer<TermManager> getWSObjectProducer() {
        // Adapts TermWsFactory.INSTANCE.createObject to IWSObjectProducer, so the base class gets
        // its TermManager instances from that factory.
        return TermWsFactory.INSTANCE::createObject;
    }



    /**
     * Unlike the other operations, this skips the responsiveness check and never updates it. The
     * service exceptions reach the caller unwrapped.
     */
    public TermSaveTermResponseAPI saveTerm(TermSaveTermAPI term) throws TermWsProcessingException, TermWsValidatingException, TermWsAuthenticationException
    {
        return webServiceObject.saveTerm(loginAPI, term);
    }

    @Override
    public String decorateXliff(final TermDecorationAPI termDecorationAPI) throws TermmanagerWebserviceMethodsException {
        IXTMTermServiceRun<String> serviceRun = () -> {
            final TermDecorateXliffResponseAPI result = webServiceObject.decorateXliff(loginAPI, termDecorationAPI);
            // Only the XLIFF text is kept. A null result would raise a NullPointerException here,
            // which runMethodInStandardWay counts as a service failure.
            final String response = result.getXliff();
            return response;
        };
        final String responseAPI = runMethodInStandardWay(serviceRun);
        return responseAPI;
    }
    @Override
    public TermDecorationTO decorateText(final TermInTextDecorationAPI termDecorationAPI) throws TermmanagerWebserviceMethodsException {
        final IXTMTermServiceRun<TermDecorationTO> serviceRun = () -> {
            final TermDecorateTextResponseAPI result = webServiceObject.decorateText(loginAPI, termDecorationAPI);
            return result.getDecoration();
        };

        final TermDecorationTO response = runMethodInStandardWay(serviceRun);
        return response;
    }

    @Override
    public boolean deleteAllTerms(String customer) throws TermmanagerWebserviceMethodsException {
        final IXTMTermServiceRun<Boolean> serviceRun = () -> {
            // The request object carries only the customer value passed in.
            final TermDeleteAllTermsAPI params = new TermDeleteAllTermsAPI(customer);
            TermDeleteAllTermsResponseAPI result = webServiceObject.deleteAllTerms(loginAPI, params);
            return result.isSuccess();
        };

        boolean response = runMethodInStandardWay(serviceRun);
        return response;
    }

    @Override
    public TermExportResponseAPI exportTerms(TermExportAPI exportAPI) throws TermmanagerWebserviceMethodsException {
        final IXTMTermServiceRun<TermExportResponseAPI> serviceRun = () -> {
            TermExportResponseAPI result = webServiceObject.exportTerms(loginAPI, exportAPI);
            return result;
        };
        final TermExportResponseAPI response = runMethodInStandardWay(serviceRun);
        return response;
    }

    @Override
    public TermImportTermsResponseAPI importTerms(TermImportTermsAPI importAPI) throws TermmanagerWebserviceMethodsException {
        final IXTMTermServiceRun<TermImportTermsResponseAPI> serviceRun = () -> {
            TermImportTermsResponseAPI result = webServiceObject.importTerms(loginAPI, importAPI);
            return result;
        };
        final TermImportTermsResponseAPI response = runMethodInStandardWay(serviceRun);
        return response;
    }
    @Override
    public TermObtainTasksHistoryResponseAPI obtainHistoryTasks(TermObtainTasksHistoryAPI historyAPI) throws TermmanagerWebserviceMethodsException {
        final IXTMTermServiceRun<TermObtainTasksHistoryResponseAPI> serviceRun = () -> {
            TermObtainTasksHistoryResponseAPI result = webServiceObject.obtainTasksHistory(loginAPI, historyAPI);
            return result;
        };
        final TermObtainTasksHistoryResponseAPI response = runMethodInStandardWay(serviceRun);
        return response;
    }

    @Override
    public  TermDownloadTasksHistoryResponseAPI  downloadHistoryTasks(TermDownloadTasksHistoryAPI downloadHistory) throws TermmanagerWebserviceMethodsException {
        final IXTMTermServiceRun<TermDownloadTasksHistoryResponseAPI> serviceRun = () -> {
            TermDownloadTasksHistoryResponseAPI result = webServiceObject.downloadTasksHistory(loginAPI, downloadHistory);
            return result;
        };
        final TermDownloadTasksHistoryResponseAPI response = runMethodInStandardWay(serviceRun);
        return response;
    }

    /**
     * Delegates to the base class's getServiceUrl.
     */
    @Override
    public String getURL() {
        return getServiceUrl();
    }

    @Override
    public TermLoginAPI getTermLoginAPI()
    {
        return loginAPI;
    }


    /**
     * Catching Throwable means validation, authentication and runtime errors all switch
     * responsiveness off, not only connection problems. The failure count in the message is read
     * after turnResponsivnessOff has run.
     */
    private <X> X runMethodInStandardWay(final IXTMTermServiceRun<X> realRun) throws TermmanagerWebserviceMethodsException
    {
        X response=null;
        if(checkWebserviceResponsivness())
        {
            try {
                //invoke real run
                response = realRun.run() ;
                markSuccessResponsivnes();
            } catch (Throwable e) {
                turnResponsivnessOff();

                throw new TermmanagerWebserviceMethodsException("The webservice is not responding. Number of try is: "+ getNumberOfFailures(),e);
            }
            return response;
        }
        // Reached without contacting the service once the base class reports it as unresponsive.
        throw new TermmanagerWebserviceMethodsException("The webservice is not available. There were problems with connecting with it so it will not be invoked anymore.");
    }




    /**
     * Declares the three term-service exceptions so that the lambdas can call webServiceObject
     * directly; runMethodInStandardWay converts them into TermmanagerWebserviceMethodsException.
     */
    private interface IXTMTermServiceRun<X>
    {
        X run() throws  TermWsProcessingException, TermWsValidatingException, TermWsAuthenticationException;

    }
}
