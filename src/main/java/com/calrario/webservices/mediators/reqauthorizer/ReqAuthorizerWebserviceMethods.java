/*
 * Wraps a RequestAuthorizer web-service client that stores a JSON string and returns a request id,
 * then later returns that JSON string through checkRequest. When a session is present, the client
 * and its URL are cached in the HttpSession under the two ReqAuthorizerCommon keys, so later
 * instances built on the same session reuse the cached client. Constructors either create the
 * client at once or only record the URL. getRequestAuthorizer creates the client lazily on first
 * use. The store overloads turn maps or beans into JSON, and the getRequestAttributes methods
 * parse the stored string back into a map, a bean or a generic type, using json-lib or Gson.
 */
package com.calrario.webservices.mediators.reqauthorizer;

import static com.calrario.webservices.mediators.reqauthorizer.ReqAuthorizerCommon.REQUEST_AUTHORIZER_OBJECT;
import static com.calrario.webservices.mediators.reqauthorizer.ReqAuthorizerCommon.REQUEST_AUTHORIZER_WEBSERVICE_URL;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.calrario.common.XTMLogger;
import com.calrario.common.exception.ExceptionUtil;
import com.calrario.common.text.ArrayUtils;
import com.calrario.common.text.JsonUtils;
import com.calrario.requestauthorizer.RequestAuthorizer;
import com.calrario.requestauthorizer.RequestAuthorizerClientFactory;

import java.lang.reflect.Type;
import java.util.Map;

import javax.servlet.http.HttpSession;
import javax.xml.ws.BindingProvider;
import javax.xml.ws.WebServiceException;

import net.sf.json.JSONObject;
import net.sf.json.JsonConfig;

/**
 * This class provides implementation of RequestAuthorizer's webService
 * methods-wrappers.
 * <p>
 * This session saves in session {@link RequestAuthorizer} object for later use.
 * Session additionally contains ReqAuthorizer service URL.<br>
 * 
 * 
 * 
 */
public class ReqAuthorizerWebserviceMethods implements IReqAuthorizerWebserviceMethods {
    private static final XTMLogger logger = new XTMLogger(ReqAuthorizerWebserviceMethods.class);

    /**
     * Holds null until a constructor or getRequestAuthorizer creates the client or takes it from
     * the session.
     */
    private RequestAuthorizer requestAuthorizer = null;
    /**
     * While this field is null, no client is read from or saved to any session.
     */
    private HttpSession session = null;
    /**
     * Holds the URL that initializeReqAuthorizer uses. When a cached client is reused, this value
     * is replaced by the URL stored in the session.
     */
    private String reqAuthorizerServiceUrl = null;

    
    /**
     * Static method which checks if {@link RequestAuthorizer} object is saved
     * in session.
     * 
     * @param session
     * @return
     */
    public static boolean isSavedInSession(HttpSession session) {
        // A null session causes a NullPointerException here. Only the client key is checked, not
        // the URL key.
        return session.getAttribute(REQUEST_AUTHORIZER_OBJECT) != null;
    }

    
    /**
     * Special constructor. Try not to use.
     * 
     * @param requestAuthorizer
     */
    @Deprecated
    public ReqAuthorizerWebserviceMethods(RequestAuthorizer requestAuthorizer) {
        // No URL is recorded here, so getURL returns null for an instance built this way.
        this.requestAuthorizer = requestAuthorizer;
    }


    /**
     * Constructor
     * 
     * @param reqAuthorizerServiceUrl
     */
    public ReqAuthorizerWebserviceMethods(String reqAuthorizerServiceUrl) {
        // The session field is still null at this point, so this constructor always creates a new
        // client and never caches it.
        createRequestAuthorizer(reqAuthorizerServiceUrl);
    }


    /**
     * Constructor
     * 
     * @param reqAuthorizerServiceUrl
     *            - ReqAuthorizer service URL
     * @param initializeNow
     *            - if true && {@link RequestAuthorizer} is not saved in session -
     *            {@link RequestAuthorizer} object initializes in constructor.
     */
    public ReqAuthorizerWebserviceMethods(String reqAuthorizerServiceUrl, boolean initializeNow) {
        // When initializeNow is false, only the URL is kept, and the first store or get call
        // creates the client through getRequestAuthorizer.
        if (initializeNow) {
            createRequestAuthorizer(reqAuthorizerServiceUrl);
        } else {
            this.reqAuthorizerServiceUrl = reqAuthorizerServiceUrl;
        }
    }


    /**
     * Constructor
     * 
     * @param session
     * @param reqAuthorizerServiceUrl
     */
    public ReqAuthorizerWebserviceMethods(HttpSession session, String reqAuthorizerServiceUrl) {
        // The session must be assigned before createRequestAuthorizer runs, so that a cached
        // client can be found or a newly created one can be saved.
        this.session = session;
        createRequestAuthorizer(reqAuthorizerServiceUrl);
    }


    /**
     * Constructor
     * 
     * @param session
     * @throws UrlNotFoundException
     */
    public ReqAuthorizerWebserviceMethods(HttpSession session)
            throws UrlNotFoundException {
        this.session = session;

        // This constructor depends on an earlier instance that had both a session and a URL having
        // saved the URL under this key.
        String reqAuthorizerServiceUrl = (String) session.getAttribute(REQUEST_AUTHORIZER_WEBSERVICE_URL);
        if (reqAuthorizerServiceUrl != null) {
            createRequestAuthorizer(reqAuthorizerServiceUrl);
        } else {
            logger.error("RequestAuth cannot find in session" + session.getId()
                    + "portalClient: "
                    + session.getAttribute("PORTAL_CLIENT"));
            // A missing URL makes construction fail at once with a checked exception rather than
            // producing an object without a client.
            throw new UrlNotFoundException("Cannot find REQUEST_AUTHORIZER webservice url" + session.getId());
        }
    }


    /**
     * If session and {@link RequestAuthorizer} object were specified and
     * {@link RequestAuthorizer} stored in session than retrieves it from
     * session, otherwise:<br>
     * creates {@link RequestAuthorizer} object <br>
     * saves it in session and sets <code>requestAuthorizer</code> field to this
     * object.
     * 
     * @param reqAuthorizerServiceUrl
     *            - ReqAuthorizer service URL.
     */
    private void createRequestAuthorizer(String reqAuthorizerServiceUrl) {
        // A client cached in the session takes priority over the URL argument. The URL field is
        // restored from the session, which can differ from the argument; the argument is only
        // written to the log.
        if (session != null && session.getAttribute(REQUEST_AUTHORIZER_OBJECT) != null) {
            requestAuthorizer = (RequestAuthorizer) session.getAttribute(REQUEST_AUTHORIZER_OBJECT);
            this.reqAuthorizerServiceUrl = (String) session.getAttribute(REQUEST_AUTHORIZER_WEBSERVICE_URL);
            logger.info("RequestAuth taken from session" + session.getId() + " " + (requestAuthorizer == null)
                    + " request-authorizer-url: " + this.reqAuthorizerServiceUrl + ", requested url: "
                    + reqAuthorizerServiceUrl);
        } else {
            // With no session or no cached client, the given URL is used to create a new client.
            this.reqAuthorizerServiceUrl = reqAuthorizerServiceUrl;
            initializeReqAuthorizer();
        }
    }


    /**
     * Creates {@link RequestAuthorizer} object, saves it in session and returns
     * it.
     * 
     * @return RequestAuthorizer object saved in session.
     */
    private RequestAuthorizer initializeReqAuthorizer() {
        try {
            // Setting SESSION_MAINTAIN_PROPERTY to true makes the JAX-WS client keep its HTTP
            // session across calls. The cast requires the client returned by the factory to be a
            // BindingProvider.
            requestAuthorizer = RequestAuthorizerClientFactory.getInstance(reqAuthorizerServiceUrl);
            ((BindingProvider) requestAuthorizer).getRequestContext().put(BindingProvider.SESSION_MAINTAIN_PROPERTY,
                    true);
            // Both the client and its URL are stored, so that the session-only constructor can
            // find the URL and the reuse branch can restore it.
            if (session != null) {
                session
                        .setAttribute(REQUEST_AUTHORIZER_OBJECT, requestAuthorizer);
                session.setAttribute(REQUEST_AUTHORIZER_WEBSERVICE_URL, reqAuthorizerServiceUrl);

                logger.info("RequestAuth saved in session" + session.getId()
                        + " " + (requestAuthorizer == null)
                        + " url: " + reqAuthorizerServiceUrl);
            }
        } catch (WebServiceException e) {
            // The WebServiceException is printed and logged but not rethrown. The method then
            // returns whatever requestAuthorizer holds, which can still be null.
            System.err.println("Service creation failed: " + e.getMessage());
            logger.error(ExceptionUtil.getStackTrace(e));
        }

        return requestAuthorizer;
    }


    /**
     * Returns {@link RequestAuthorizer}, initializing it first if it is not set.
     * 
     * @return
     */
    private RequestAuthorizer getRequestAuthorizer() {
        // Lazy creation here uses the URL field, which covers the deferred constructor and any
        // instance whose earlier creation attempt left the field null.
        if (requestAuthorizer == null) {
            initializeReqAuthorizer();
            if (requestAuthorizer == null) {
                throw new WebServiceException("RequestAuthorizer client could not be created, url: "
                        + reqAuthorizerServiceUrl);
            }
        }
        return requestAuthorizer;
    }


    /**
     * @see RequestAuthorizer#store(String)
     */
    public String store(String attributes) {
        // The string is sent unchanged, and the request id chosen by the service is returned.
        String requestId = getRequestAuthorizer().store(attributes);
        return requestId;
    }


    /**
     * @see RequestAuthorizer#store(String)
     */
    public String store(Map<String, String> attributes) {
        // build jsonString
        JSONObject jsonObject = new JSONObject();
        // accumulateAll adds each map entry as a JSON property, so a map holding a→1 is stored as
        // {"a":"1"}.
        jsonObject.accumulateAll(attributes);
        String jsonString = jsonObject.toString();

        String requestId = getRequestAuthorizer().store(jsonString);
        return requestId;
    }


    /**
     * @see RequestAuthorizer#store(String)
     */
    @Override
    public String store(Object object) {
        JsonConfig jsonConfig = JsonUtils.getStandardJsonConfig();

        // json-lib serializes the bean's properties using the project's standard JsonConfig.
        String jsonString = JSONObject.fromObject(object, jsonConfig).toString();

        String requestId = getRequestAuthorizer().store(jsonString);
        return requestId;
    }


    /**
     * @see RequestAuthorizer#checkRequest(String)
     */
    public Map<String, String> getRequestAttributesMap(String requestId) {
        JSONObject object = null;
        String jsonString = getRequestAuthorizer().checkRequest(requestId);
        // A null from checkRequest skips parsing, so the method returns null rather than an empty
        // map.
        if (jsonString != null) {
            object = JSONObject.fromObject(jsonString);
        }
        // json-lib's JSONObject implements Map, so it is returned directly through a raw-type
        // cast.
        return (Map) object;
    }


    /**
     * @see RequestAuthorizer#checkRequest(String)
     */
    public String getRequestAttributesString(String requestId) {
        String jsonString = getRequestAuthorizer().checkRequest(requestId);
        return jsonString;
    }


    /**
     * mappingClasses tells json-lib which class to build for each nested property, keyed by
     * property name.
     */
    public Object getRequestAttributesObject(String requestId, Class<?> mainClass, Map<String, Class<?>> mappingClasses) {
        Object object = null;
        String jsonString = getRequestAuthorizer().checkRequest(requestId);
        if (jsonString != null) {
            object = JSONObject.toBean(JSONObject.fromObject(jsonString), mainClass, mappingClasses);
        }

        return object;
    }


    @Override
    public <X> X getRequestAttributesObject(String requestId, Type typeOfX) {
        X object = null;
        String jsonString = getRequestAuthorizer().checkRequest(requestId);
        if (jsonString != null) {
            // JsonUtils.fromJson is given a full Type, so generic targets such as lists of beans
            // can be parsed; the cast to X is unchecked.
            object = (X) JsonUtils.fromJson(jsonString, typeOfX);
        }
        return object;
    }


    /**
     * @see RequestAuthorizer#checkRequest(String)
     */
    @Override
    public Object getRequestAttributesObject(String requestId, Class<?> mainClass) {
        Object object = null;
        String jsonString = getRequestAuthorizer().checkRequest(requestId);
        if (jsonString != null) {
            // No class mapping is passed here, unlike the three-argument overload.
            object = JSONObject.toBean(JSONObject.fromObject(jsonString), mainClass);
        }
        return object;
    }


    public <X> X getRequestAttributesObjectGson(String requestId, Class<X> mainClass, Map<Class<?>, JsonDeserializer<?>> customDeserializers) {
        X object = null;
        String jsonString = getRequestAuthorizer().checkRequest(requestId);
        if (jsonString != null) {
            // A new Gson is built on every call, so deserializers registered here affect only this
            // parse.
            GsonBuilder gsonBuilder = new GsonBuilder();
            // Registration is skipped when ArrayUtils.isEmpty reports the map as empty. Each
            // remaining entry binds one target class to its deserializer.
            if (!ArrayUtils.isEmpty(customDeserializers)) {
                for (Map.Entry<Class<?>, JsonDeserializer<?>> entry : customDeserializers.entrySet()) {
                    gsonBuilder.registerTypeAdapter(entry.getKey(), entry.getValue());
                }
            }
            Gson gson = gsonBuilder.create();
            object = gson.fromJson(jsonString, mainClass);
        }

        return object;
    }


    @Override
    public HttpSession getSession() {
        return session;
    }


    @Override
    public void setSession(HttpSession session) {
        // This only replaces the field; the client already held is neither moved into the new
        // session nor reloaded from it.
        this.session = session;
    }


    @Override
    public String getURL() {
        // Returns null for instances built with the deprecated constructor.
        return reqAuthorizerServiceUrl;
    }

}
