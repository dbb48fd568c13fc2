/*
 * Base for clients of one kind of web service: it obtains a shared client object for a URL through
 * WSObjectFactory and tracks whether the service should be treated as responsive. Each constructor
 * resolves the URL, given directly or read from the session under the subclass's key, and calls
 * createWSObject, which also resets the failure budget from the options. Subclasses report
 * failures through turnResponsivnessOff, consult checkWebserviceResponsivness and call
 * markSuccessResponsivnes after success; these share numberOfFailures, the responsive flag and the
 * timestamp.
 */
package com.calrario.webservices.factories;

import com.calrario.common.IXTMHttpSessionForWebservice;
import com.calrario.common.XTMLogger;
import com.calrario.webservices.mediators.WebServiceMethodConfigOption;

import java.util.Date;

import javax.xml.ws.WebServiceException;

public abstract class BaseWebServiceMethods<T> {

    private static XTMLogger logger = new XTMLogger(BaseWebServiceMethods.class);

    /**
     * Client built by the subclass's producer; it stays null if creation threw
     * WebServiceException.
     */
    protected T webServiceObject;

    private String serviceUrl = null;

    private boolean webserviceResponsive = true;

    private final WebServiceMethodConfigOption options;

    /**
     * Failures still tolerated before the service is marked unresponsive; it starts at the
     * configured count.
     */
    private int numberOfFailures;
    
    /**
     * Time in milliseconds at which the service was marked unresponsive; zero while responsive.
     */
    private long webserviceTimestampResponive = 0;
    
    public BaseWebServiceMethods(String serviceUrl, WebServiceMethodConfigOption options) {        
        this.options = options;
        // This runs inside the superclass constructor, so the subclass's getTypeService and
        // getWSObjectProducer must not rely on the subclass's own instance fields, which are not
        // yet initialized.
        createWSObject(serviceUrl, options.getConnectionTimeout());
    }
    
    public BaseWebServiceMethods(IXTMHttpSessionForWebservice session, WebServiceMethodConfigOption options) throws WebServiceUrlNotFoundException {
        this.options = options;
        // A missing session entry for the subclass's key makes construction fail with
        // WebServiceUrlNotFoundException.
        String serviceUrl = session.getServiceUrl(getServiceUrlSessionKeyName());
        if(serviceUrl != null) {
            createWSObject(serviceUrl, options.getConnectionTimeout());
        } else {
            throw new WebServiceUrlNotFoundException("Cannot retrieve webservice URL from session!");
        }
    }
    
    /**
     * Constructor
     * @param serviceUrl
     * @param session - if the session is initialized, service url entry will be added there
     */
    public BaseWebServiceMethods(IXTMHttpSessionForWebservice session, String serviceUrl, WebServiceMethodConfigOption options) {
        this.options = options;
        createWSObject(serviceUrl, this.options.getConnectionTimeout());
        String urlSessionKey =  getServiceUrlSessionKeyName();
        // The URL is stored only in an initialized session, under the same key the session-based
        // constructor reads.
        if (session.isInitialized()) {
            session.setServiceUrl(urlSessionKey, this.serviceUrl);
        }
    }

    /*
     * PRIVATE METODS
     */    
    private T createWSObject(String serviceUrl, int connectionTimeout){
        this.serviceUrl = serviceUrl;        
        try {
            numberOfFailures = options.getWsMethodFailures();
            
            ETypeWebService typeService = getTypeService();
            // Only SPELL services use the configured receive timeout; every other kind reuses the
            // connection timeout for receiving.
            int receiveTimeout = (ETypeWebService.SPELL == typeService) ? options.getConnectionReceiveTimeout() : connectionTimeout;
            
            // MTOM is always requested here, and the object is shared with any other client of the
            // same type, URL and connection timeout.
            webServiceObject = WSObjectFactory.createOrGetWebserviceObject(typeService, getWSObjectProducer(),
                this.serviceUrl, connectionTimeout, receiveTimeout, true);
        } catch (WebServiceException e) {
            logger.errorFull("Service creation failed: ", e);
        }
        return webServiceObject;
    }
    
    
    
    protected void turnResponsivnessOff() {
        // Trace with a configured budget of 3: the first two calls lower the count to 2 and 1 and
        // keep the service responsive, and the third drops it to 0, stamps the time and marks it
        // unresponsive. With a budget of 0 the first call marks it unresponsive at once.
        if (webserviceResponsive && numberOfFailures <= 0) {
            webserviceTimestampResponive = new Date().getTime();
            webserviceResponsive = false;
        } else {
            numberOfFailures--;
            webserviceTimestampResponive = numberOfFailures <= 0 ? new Date().getTime() : 0;
            webserviceResponsive = numberOfFailures > 0;
        }
    }
    
    protected boolean checkWebserviceResponsivness(){
        boolean responsivness = webserviceResponsive;
        if (!webserviceResponsive) {
            Long currentTime = new Date().getTime();
            // The back-off option is taken as seconds: with 30, the service is tried again once
            // more than 30000 ms have passed, and the state is reset to a full failure budget.
            if (currentTime > (webserviceTimestampResponive + 1000 * options.getWsMethodBackLive())) {
                responsivness = true;
                markSuccessResponsivnes();
            }
        }
        return responsivness;
    }

    protected void markSuccessResponsivnes(){
        numberOfFailures = options.getWsMethodFailures();
        webserviceTimestampResponive = 0;
        webserviceResponsive = true;
    }
    
    /*
     * ABSTRACT METHODS
     */    
    protected abstract String getServiceUrlSessionKeyName();

    protected abstract ETypeWebService getTypeService();

    protected abstract IWSObjectProducer<T> getWSObjectProducer();
    
    /*
     * GETTER / SETTER
     */    
    public WebServiceMethodConfigOption getOptions() {
        return options;
    }
    

    public int getNumberOfFailures() {
        return numberOfFailures;
    }
    
    public String getServiceUrl() {
        return serviceUrl;
    }
}
