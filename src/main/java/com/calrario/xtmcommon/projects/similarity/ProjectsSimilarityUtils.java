/*
 * Converts the similarity result object to and from JSON through JsonUtils. Both directions
 * tolerate missing input: a null object gives a null string, and an empty string or a parse
 * failure gives a null object. A parse failure is logged rather than thrown, so callers must check
 * the returned object for null.
 */
package com.calrario.xtmcommon.projects.similarity;

import com.calrario.common.XTMLogger;
import com.calrario.common.exception.ExceptionUtil;
import com.calrario.common.text.JsonUtils;
import com.calrario.common.text.TextUtils;

/**
 * Utils for the similarity module (TMR).
 */
public class ProjectsSimilarityUtils {

	private static XTMLogger logger = new XTMLogger(ProjectsSimilarityUtils.class);

	/**
	 * Private constructor.
	 */
	private ProjectsSimilarityUtils() {
	}

	/**
	 * Converts the projects similarity result object to the JSON representation.
	 * 
	 * @param projectSimilarTO
	 *            The DTO object, which must be converted into JSON format.
	 * @return JSON representation of result object.
	 */
	public static String convertToJSON(ProjectsSimilarityResultTO projectSimilarTO) {
		String resultJSON = null;
		if (projectSimilarTO != null) {
			resultJSON = JsonUtils.json(projectSimilarTO);
		}
		return resultJSON;
	}

	/**
	 * Converts the string to the resultdObject.
	 * 
	 * @param projectSimilarJSON
	 *            JSON representation of ProjectsSimilarityResultTO.
	 * @return DTO object from the string.
	 */
	public static ProjectsSimilarityResultTO convertToObject(String projectSimilarJSON) {
		ProjectsSimilarityResultTO resultObject = null;
		// TextUtils.isEmpty decides which strings are skipped; only non-empty input ever reaches
		// the parser.
		if (!TextUtils.isEmpty(projectSimilarJSON)) {
			try {
				resultObject = JsonUtils.fromJson(projectSimilarJSON, ProjectsSimilarityResultTO.class);
			} catch (Exception e) {
				logger.error(ExceptionUtil.getStackTrace(
						"Cannot convert JSON string to ProjectsSimilarityResultTO object, please check your database entries: "
								+ projectSimilarJSON,
						e));
			}
		}
		return resultObject;
	}
}
