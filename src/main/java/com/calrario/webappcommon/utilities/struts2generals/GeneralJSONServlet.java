/*
 * Base for servlets that answer with JSON. realExecute marks the response as uncacheable, sets a
 * UTF-8 JSON content type, stores a fresh ServletBaseResponse in the request and then calls the
 * subclass's executeJSON. The subclass builds its answer in one of two ways: the prepare methods
 * serialize an object and append it to the shared output string, while the save methods fill in
 * the stored ServletBaseResponse that findResponse returns. Serialization uses either Gson or
 * net.sf.json with null properties dropped. Helpers also keep requested-file records in the
 * session and filter parameter maps.
 */
package com.calrario.webappcommon.utilities.struts2generals;

import com.google.common.collect.Maps;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSerializer;
import com.calrario.common.XTMLogger;
import com.calrario.common.exception.ExceptionUtil;
import com.calrario.common.servlet.ServletResponseUtility;
import com.calrario.common.text.IGsonSerializable;
import com.calrario.common.text.JsonUtils;
import com.calrario.common.text.TextUtils;
import com.calrario.webappcommon.utilities.download.RequestedFileTO;
import com.calrario.webappcommon.utilities.dto.ResponseObject;
import com.calrario.webappcommon.utilities.response.ServletBaseResponse;
import com.calrario.webappcommon.utilities.response.ServletBaseResponse.ServletStatus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import net.sf.json.JSONObject;
import net.sf.json.JsonConfig;
import net.sf.json.util.PropertyFilter;

public abstract class GeneralJSONServlet extends GeneralServlet {

	private static final long serialVersionUID = -5186854644902282335L;

	private static final XTMLogger LOGGER = new XTMLogger(GeneralJSONServlet.class);

	/**
	 * One Gson instance with default settings is shared by every request and every subclass; Gson
	 * instances can be used from several threads at once.
	 */
	protected static final Gson GSON;

	static {
		GsonBuilder builder = new GsonBuilder();
		GSON = builder.create();
	}

	public void realExecute(HttpServletRequest httpRequest, HttpServletResponse httpResponse) {
		// set the parameters
		ServletResponseUtility.setNoCache(httpResponse);

		httpResponse.setContentType("application/json; charset=UTF-8");

		// Must run before executeJSON, because the save methods and findResponse read the object
		// this puts in the request; without it they get null.
		prepareServletBaseResponse(httpRequest);

		executeJSON(httpRequest, httpResponse);
	}

	protected RequestedFileTO saveRequestedFileProcessing(HttpServletRequest httpRequest, String requestGuid,
			RequestedFileTO.FileType fileType) {
		// Records live in a map under the session attribute "REQUESTED_FILES", created on first
		// use; saving a second record with the same guid replaces the first.
		RequestedFileTO requestFileTO = createRequestFileTO(requestGuid, fileType);
		@SuppressWarnings("unchecked")
		Map<String, RequestedFileTO> filesMap = (Map<String, RequestedFileTO>) httpRequest.getSession()
				.getAttribute("REQUESTED_FILES");
		if (filesMap == null) {
			filesMap = Maps.newHashMap();
			httpRequest.getSession().setAttribute("REQUESTED_FILES", filesMap);
		}
		filesMap.put(requestGuid, requestFileTO);
		return requestFileTO;
	}

	protected RequestedFileTO createRequestFileTO(String requestGuid, RequestedFileTO.FileType fileType) {
		return new RequestedFileTO(requestGuid, fileType);
	}

	/**
	 * Returns null both when no record was ever saved in this session and when the guid is
	 * unknown.
	 */
	protected RequestedFileTO getRequestedFile(HttpServletRequest httpRequest, String requestGuid) {
		RequestedFileTO requestFileTO = null;
		@SuppressWarnings("unchecked")
		Map<String, RequestedFileTO> filesMap = (Map<String, RequestedFileTO>) httpRequest.getSession()
				.getAttribute("REQUESTED_FILES");
		if (filesMap != null) {
			requestFileTO = filesMap.get(requestGuid);
		}
		return requestFileTO;
	}

	public abstract void executeJSON(HttpServletRequest httpRequest, HttpServletResponse httpResponse);

	protected void prepareJSONOutput(HttpServletRequest httpRequest, Object object) {
		prepareJSONOutput(httpRequest, object, false);
	}

	/**
	 * When useGson is false the object goes through toJSON; when true, through the shared Gson
	 * instance. A null object only logs a message and leaves the output unchanged.
	 */
	protected void prepareJSONOutput(HttpServletRequest httpRequest, Object object, boolean useGson) {
		if (object != null) {
			String jsonObject = useGson ? GSON.toJson(object) : toJSON(object);
			getOutputString(httpRequest).append(jsonObject);
		} else {
			log("Object is null, cannot convert to JSON!");
		}
	}

	protected void prepareJSONOutput(HttpServletRequest httpRequest, IGsonSerializable object) {
		if (object != null) {
			// Passing the type from getTypeForSerialization makes Gson serialize the object
			// according to that type rather than only its runtime class.
			String jsonObject = GSON.toJson(object, object.getTypeForSerialization());
			getOutputString(httpRequest).append(jsonObject);
		} else {
			log("Object is null, cannot convert to JSON!");
		}
	}

	protected void prepareJsonOutput(HttpServletRequest httpRequest, Object object,
			Map<Class<?>, JsonSerializer<?>> typeAdapterMap) {
		if (object != null) {
			String jsonObject = JsonUtils.toGson(object, typeAdapterMap);
			getOutputString(httpRequest).append(jsonObject);
		} else {
			LOGGER.warn("Object is null, cannot convert to JSON!");
		}
	}

	/**
	 * Prepares {@code ResponseObject} that contains any output object as
	 * content and byte representing a status
	 *
	 * @param httpRequest
	 * @param object
	 * @param status
	 */
	protected void prepareWrappedJSONOutput(HttpServletRequest httpRequest, Object object,
			ResponseObject.ResponseStatus status) {
		// Unlike the other prepare methods, this one has no null check: the wrapper is always
		// built and appended.
		ResponseObject respose = new ResponseObject(status, object);
		String jsonObject = toJSON(respose);
		getOutputString(httpRequest).append(jsonObject);
	}

	protected void prepareJSONSessionExpiredOutput(HttpServletRequest httpRequest, HttpServletResponse httpResponse) {
		ServletStatus status = ServletStatus.SESSION_EXPIRED;
		prepareOutputWithStatus(httpRequest, status);
	}

	protected void prepareJSONInvalidRightsOutput(HttpServletRequest httpRequest, HttpServletResponse httpResponse) {
		ServletStatus status = ServletStatus.INVALID_RIGHTS;
		prepareOutputWithStatus(httpRequest, status);
	}

	/**
	 * Prepares an output string based on the status provided
	 *
	 * @param httpRequest
	 * @param status
	 */
	private void prepareOutputWithStatus(HttpServletRequest httpRequest, ServletStatus status) {
		ServletBaseResponse baseResponse = new ServletBaseResponse();
		baseResponse.setServletStatus(status);
		String jsonObject = toJSON(baseResponse);
		getOutputString(httpRequest).append(jsonObject);
	}

	protected void prepareJSONErrorOutput(HttpServletRequest httpRequest, String description) {
		prepareJSONErrorOutput(httpRequest, description, null);
	}

	/**
	 * Also builds a fresh response object; a null object leaves the addition out of the JSON,
	 * because toJSON skips null properties.
	 */
	protected void prepareJSONErrorOutput(HttpServletRequest httpRequest, String description, Object object) {
		ServletBaseResponse baseResponse = new ServletBaseResponse();
		baseResponse.setServletStatus(ServletStatus.ERROR);
		baseResponse.setDescription(description);
		baseResponse.setAddition(object);
		String jsonObject = toJSON(baseResponse);
		getOutputString(httpRequest).append(jsonObject);
	}

	protected void prepareJSONOutput(HttpServletRequest httpRequest, Object object, String description) {
		if (object != null) {
			ServletBaseResponse baseResponse = new ServletBaseResponse();
			baseResponse.setServletStatus(ServletStatus.SUCCESS);
			baseResponse.setDescription(description);
			baseResponse.setAddition(object);
			String jsonObject = toJSON(baseResponse);
			getOutputString(httpRequest).append(jsonObject);
		} else {
			log("Object is null, cannot convert to JSON!");
		}
	}

	/**
	 * Serializes with net.sf.json, using a property filter that returns true, and so excludes the
	 * property, whenever its value is null. For example, a ServletBaseResponse with status ERROR
	 * and no description yields JSON with no description entry.
	 */
	protected String toJSON(Object object) {

		String jsonObject = "";
		JsonConfig config = new JsonConfig();
		// skip properties with null values
		config.setJsonPropertyFilter(new PropertyFilter() {

			public boolean apply(Object source, String name, Object value) {
				boolean result = false;
				if (value == null) {
					result = true;
				}
				return result;
			}
		});

		jsonObject = JSONObject.fromObject(object, config).toString();
		return jsonObject;
	}

	protected void prepareServletBaseResponse(HttpServletRequest httpRequest) {
		ServletBaseResponse servletBaseResponse = new ServletBaseResponse();
		// reqId comes from the request parameter of that name and is null when the parameter is
		// absent; saveResponseRequestId can replace it later.
		String reqId = httpRequest.getParameter("reqId");
		servletBaseResponse.setReqId(reqId);
		httpRequest.setAttribute("servletBaseResponse", servletBaseResponse);
	}

	protected void saveResponseRequestId(HttpServletRequest httpRequest, String reqId) {
		// Like the other save methods, this needs prepareServletBaseResponse to have run for this
		// request; otherwise findResponse returns null and the call fails.
		ServletBaseResponse response = findResponse(httpRequest);
		response.setReqId(reqId);
	}

	protected void saveResponseDescription(HttpServletRequest httpRequest, String description) {
		ServletBaseResponse response = findResponse(httpRequest);
		response.setDescription(description);
	}

	protected void saveResponseStatus(HttpServletRequest httpRequest, ServletStatus status) {
		ServletBaseResponse response = findResponse(httpRequest);
		response.setServletStatus(status);
	}

	protected void saveResponseAdditionalResponseObject(HttpServletRequest httpRequest, Object additionObject) {
		ServletBaseResponse response = findResponse(httpRequest);
		response.setAddition(additionObject);
	}

	protected void saveResponse(HttpServletRequest httpRequest, ServletStatus status, Object additionObject) {
		ServletBaseResponse response = findResponse(httpRequest);
		response.setServletStatus(status);
		response.setAddition(additionObject);
	}

	protected void saveResponse(HttpServletRequest httpRequest, ServletStatus status, String description) {
		ServletBaseResponse response = findResponse(httpRequest);
		response.setServletStatus(status);
		response.setDescription(description);
	}

	protected void saveResponse(HttpServletRequest httpRequest, ServletStatus status, String description,
			Object additionObject) {
		ServletBaseResponse response = findResponse(httpRequest);
		response.setServletStatus(status);
		response.setDescription(description);
		response.setAddition(additionObject);
	}

	/**
	 * Method used for taking the first value of each parameter, optionally
	 * restricted to the names starting with the prefix, which is then cut off
	 *
	 * @param params
	 * @param prefix
	 * @return
	 */
	public static Map<String, String> filterParameters(Map<String, String[]> params,
			String prefix) {
		Map<String, String> updateParams = new HashMap<>();
		for (String name : params.keySet()) {

			// we need to filter out elements without prefix if prefix != null
			if (prefix == null || name.startsWith(prefix)) {
				String value = params.get(name)[0];
				value = TextUtils.stripInvalidXMLCharacters(value, "");
				name = (prefix == null) ? name : name.substring(prefix.length());
				updateParams.put(name, value);
			}
		}
		return updateParams;
	}

	/**
	 * Method used for filtering parameters from a map of parameters according
	 * the names of parameters; the matching parameters are removed from the
	 * given map
	 *
	 * @param params
	 * @param prefix
	 * @return new HashMap with the matching parameters, names without prefix
	 */
	public static Map<String, String[]> filterParameters2(Map<String, String[]> params,
			String prefix) {
		Map<String, String[]> updateParams = new HashMap<>();
		List<String> removeParams = new ArrayList<>();

		for (String name : params.keySet()) {

			if (name.startsWith(prefix)) {
				removeParams.add(name);
				String[] value = params.get(name);
				name = name.substring(prefix.length());
				updateParams.put(name, value);
			}
		}
		// Removal waits until the loop is over, because removing keys while iterating the map's
		// keySet throws ConcurrentModificationException for the standard map types.
		for (String name : removeParams) {
			params.remove(name);
		}
		return updateParams;
	}

	/**
	 * @param httpRequest
	 * @return
	 */
	protected ServletBaseResponse findResponse(HttpServletRequest httpRequest) {
		ServletBaseResponse servletBaseResponse = (ServletBaseResponse) httpRequest
				.getAttribute("servletBaseResponse");
		return servletBaseResponse;
	}

	/**
	 * Method used for insertion of JSON error into the response as post or get
	 *
	 * @param httpResponse
	 * @param error
	 */
	protected void prepareServerErrorResponse(HttpServletResponse httpResponse, String error) {
		// Writes straight to the response writer, bypassing the output string. Gson encodes the
		// error text as a JSON string, so quotes and control characters are escaped, and a null
		// error becomes the string "null".
		httpResponse.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
		try {
			httpResponse.getWriter().write("{\"error\":" + GSON.toJson(String.valueOf(error)) + "}");
		} catch (IOException e) {
			LOGGER.error(ExceptionUtil.getStackTrace(e));
		}
	}

	/**
	 * 404 response status
	 * 
	 * @param httpResponse
	 * @param object
	 */
	protected void prepareNotFoundResponse(HttpServletResponse httpResponse, Object object) {
		// Status 404 is set in every case, but a body is written only when an object is given,
		// serialized by Gson straight to the response writer.
		httpResponse.setStatus(HttpServletResponse.SC_NOT_FOUND);

		if (object != null) {
			// generate JSON as an error message
			try {
				String json = GSON.toJson(object);
				httpResponse.getWriter().write(json);
			} catch (IOException e) {
				LOGGER.error(ExceptionUtil.getStackTrace(e));
			}
		}

	}

	/**
	 * The GeneralServlet error and session-expired hooks are routed to the JSON helpers: an error
	 * writes an HTTP 500 body directly, while session expiry is appended to the output string as a
	 * status response.
	 */
	@Override
	protected void prepareErrorResponse(HttpServletRequest httpRequest, HttpServletResponse httpResponse, String error) {
		prepareServerErrorResponse(httpResponse, error);

	}

	@Override
	protected void prepareSessionExpiredResponse(HttpServletRequest httpRequest, HttpServletResponse httpResponse) {
		prepareJSONSessionExpiredOutput(httpRequest, httpResponse);
	}

}
