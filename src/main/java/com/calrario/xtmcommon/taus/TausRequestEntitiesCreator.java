/*
 * Builds the HTTP request bodies for calls to a TAUS service from request transfer objects. Most
 * methods copy selected getters into a name/value list through the addParameter overloads and wrap
 * it in a URL-encoded form entity. A few methods instead serialise part of the request with
 * JsonUtils into a raw string entity. All entities share the charset given at construction, and
 * only login uses the encryption helper. The update variants reuse the matching create method, so
 * both produce the same fields.
 */
package com.calrario.xtmcommon.taus;

import com.calrario.common.text.ArrayUtils;
import com.calrario.common.text.JsonUtils;
import com.calrario.xtmcommon.taus.to.request.TausAddMasterProjectFilesRequestTO;
import com.calrario.xtmcommon.taus.to.request.TausAddMasterProjectRequestTO;
import com.calrario.xtmcommon.taus.to.request.TausAddSegmentCompleteTranslationRequestTO;
import com.calrario.xtmcommon.taus.to.request.TausAddSegmentReviewRequestTO;
import com.calrario.xtmcommon.taus.to.request.TausAddSourceSegmentsToFileRequestTO;
import com.calrario.xtmcommon.taus.to.request.TausAddTargetLanguagesToProjectRequestTO;
import com.calrario.xtmcommon.taus.to.request.TausAddTargetSegmentsTO;
import com.calrario.xtmcommon.taus.to.request.TausAddTranslationRequestTO;
import com.calrario.xtmcommon.taus.to.request.TausCreateChildProjectRequestTO;
import com.calrario.xtmcommon.taus.to.request.TausErrorReviewBodyRequestTO;
import com.calrario.xtmcommon.taus.to.request.TausLoginRequestTO;
import com.calrario.xtmcommon.taus.to.request.TausModifyProjectReviewSettingsRequestTO;
import com.calrario.xtmcommon.taus.to.request.TausProjectTemplateRequestTO;
import com.calrario.xtmcommon.taus.to.request.TausReviewTemplateRequestTO;
import com.calrario.xtmcommon.taus.to.request.TausUpdateChildProjectRequestTO;
import com.calrario.xtmcommon.taus.to.request.TausUpdateProjectStatusRequestTO;
import com.calrario.xtmcommon.taus.to.request.TausUpdateProjectTemplateRequestTO;
import com.calrario.xtmcommon.taus.to.request.TausUpdateSegmentCompleteTranslationRequestTO;
import com.calrario.xtmcommon.taus.to.request.TausUpdateTranslationRequestTO;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.entity.StringEntity;
import org.apache.http.message.BasicNameValuePair;

public class TausRequestEntitiesCreator {
	
	/**
	 * Character set used for every form and string entity this class builds.
	 */
	private final Charset charset;
	/**
	 * Applied only to the login email and password; no other field is encrypted.
	 */
	private final ITausEncryption encryption;

	public TausRequestEntitiesCreator(Charset charset, ITausEncryption encryption){
		this.charset = charset;
		this.encryption = encryption;
	}

	/**
	 * Each credential passes through the encryption helper before it is form-encoded, so the form
	 * carries the encrypted values, not the raw ones. A TausException from encryption reaches the
	 * caller.
	 */
	public HttpEntity login(TausLoginRequestTO loginTO) throws TausException {
		List<NameValuePair> parameters = new ArrayList<NameValuePair>();
		addParameter(parameters, "email", encryption.encrypt(loginTO.getEmail()));
		addParameter(parameters, "password", encryption.encrypt(loginTO.getPassword()));
		UrlEncodedFormEntity httpEntity;
		httpEntity = new UrlEncodedFormEntity(parameters, charset);
		return httpEntity;
	}
	
	/**
	 * Any getter that returns null is left out of the form rather than sent empty, because
	 * addParameter drops null values.
	 */
	public HttpEntity createMasterProjectEntity(TausAddMasterProjectRequestTO requestTO){
		List<NameValuePair> parameters = new ArrayList<NameValuePair>();
		addParameter(parameters, "name", requestTO.getName());
		addParameter(parameters, "sourceLanguageCode", requestTO.getSourceLanguageCode());
		addParameter(parameters, "clientId", requestTO.getClientId());
		addParameter(parameters, "contentTypeId", requestTO.getContentTypeId());
		addParameter(parameters, "industryId", requestTO.getIndustryId());
		addParameter(parameters, "processId", requestTO.getProcessId());
		addParameter(parameters, "qualityLevelId", requestTO.getQualityLevelId());
		addParameter(parameters, "templateName", requestTO.getTemplateName());
		UrlEncodedFormEntity requestEntity = new UrlEncodedFormEntity(parameters, charset);
		return requestEntity;
	}
	
	/**
	 * A null review type becomes null here, so the reviewType field is omitted. Severity weights
	 * go out as one JSON text field, while the id list is split into indexed fields named
	 * errorCategoryIds[i].
	 */
	public HttpEntity createProjectReviewSettingsEntity(TausModifyProjectReviewSettingsRequestTO requestTO) {
		String reviewType = requestTO.getReviewType() != null ? requestTO.getReviewType().getName() : null;
		List<NameValuePair> parameters = new ArrayList<NameValuePair>();
		addParameter(parameters, "templateName", requestTO.getTemplateName());
		addParameter(parameters, "reviewType", reviewType);
		addParameter(parameters, "severityWeights", jsonArray(requestTO.getSeverityWeights()));
		addArrayElementsAsParameters(parameters, "errorCategoryIds", requestTO.getErrorLevelIds());
		addParameter(parameters, "passFailThreshold", requestTO.getPassFailThreshold());
		addParameter(parameters, "sampling", requestTO.getSampling());
		UrlEncodedFormEntity requestEntity = new UrlEncodedFormEntity(parameters, charset);
		return requestEntity;
	}

	/**
	 * Expands a list into one field per element, keyed by position. For example, arrayName
	 * "errorLevelIds" with [3, 7] adds errorLevelIds[0]=3 and errorLevelIds[1]=7. Fields are added
	 * only when ArrayUtils reports the list as not empty, and null elements are dropped by
	 * addParameter.
	 */
	private void addArrayElementsAsParameters(List<NameValuePair> parameters, String arrayName, List<?> array) {
		if (ArrayUtils.isNotEmpty(array)) {
			for (int i = 0; i < array.size(); i ++) {
				addParameter(parameters, arrayName+"["+i+"]", array.get(i));
			}
		}
	}
	
	/**
	 * The segment count must be non-null, because toString is called on it directly before
	 * addParameter can filter nulls.
	 */
	public HttpEntity addFilesToMasterProject(TausAddMasterProjectFilesRequestTO requestTO){
		List<NameValuePair> parameters = new ArrayList<NameValuePair>();
		addParameter(parameters, "name", requestTO.getName());
		addParameter(parameters, "numberOfSegments", requestTO.getNumberOfSegments().toString());
		addParameter(parameters, "clientId", requestTO.getClientId());
		UrlEncodedFormEntity requestEntity = new UrlEncodedFormEntity(parameters, charset);
		return requestEntity;
	}
	
	/**
	 * Sends exactly the same fields as adding a file, since it uses the same request type.
	 */
	public HttpEntity updateMasterProjectFile(TausAddMasterProjectFilesRequestTO requestTO){
		return addFilesToMasterProject(requestTO);
	}

	/**
	 * The body is the JSON form of the source segments alone, sent as a raw string entity rather
	 * than as form fields.
	 */
	public HttpEntity addSourceSegments(TausAddSourceSegmentsToFileRequestTO requestTO) throws TausException{
		String sourceSegments = JsonUtils.json(requestTO.getSourceSegments());
		StringEntity requestEntity = new StringEntity(sourceSegments,charset);
		return requestEntity;
	}

	public HttpEntity createTargetLanguageEntity(TausAddTargetLanguagesToProjectRequestTO requestTO) {
		List<NameValuePair> parameters = new ArrayList<NameValuePair>();
		addParameter(parameters, "targetLanguageCode", requestTO.getTargetLanguageCode());
		UrlEncodedFormEntity requestEntity = new UrlEncodedFormEntity(parameters, charset);
		return requestEntity;
	}
	
	/**
	 * The project type is sent by its enum name; a null type leaves the field out.
	 */
	public HttpEntity createChildProject(TausCreateChildProjectRequestTO requestTO) {
		TausChildProjectTypeTOEnum projectType = requestTO.getType();
		String type = projectType != null ? projectType.getName() : null;
		List<NameValuePair> parameters = new ArrayList<NameValuePair>();
		addParameter(parameters, "parentKey", requestTO.getParentKey());
		addParameter(parameters, "name", requestTO.getName());
		addParameter(parameters, "type", type);
		addParameter(parameters, "assignee", requestTO.getAssignee());
		addParameter(parameters, "clientId", requestTO.getClientId());
		UrlEncodedFormEntity requestEntity = new UrlEncodedFormEntity(parameters, charset);
		return requestEntity;
	}
	
	/**
	 * The update request is passed where the create request type is expected, so the update form
	 * has the same five fields.
	 */
	public HttpEntity updateChildProject(TausUpdateChildProjectRequestTO requestTO) {
		return createChildProject(requestTO);
	}

	/**
	 * Unlike the other fields, targetSegment is always sent: a null value becomes the empty
	 * string. The time field is also always sent, as 0 when the request has none, through the
	 * defaulting overload.
	 */
	public HttpEntity addCompleteTranslation(TausAddSegmentCompleteTranslationRequestTO requestTO) {
		String targetSegment = requestTO.getTargetSegment() != null ? requestTO.getTargetSegment() : "";
		List<NameValuePair> parameters = new ArrayList<NameValuePair>();
		addParameter(parameters, "sourceSegment", requestTO.getSourceSegment());
		addParameter(parameters, "indexNo", requestTO.getIndexNo());
		addParameter(parameters, "targetSegment", targetSegment);
		addParameter(parameters, "editedSegment", requestTO.getEditedSegment());
		addParameter(parameters, "time", requestTO.getTime(), Integer.valueOf(0));
		addParameter(parameters, "segmentOriginId", requestTO.getSegmentOriginId());
		addParameter(parameters, "matchRate", requestTO.getMatchRate());
		addParameter(parameters, "mtEngineId", requestTO.getMtEngineId());
		addParameter(parameters, "mtEngineVersion", requestTO.getMtEngineVersion());
		addParameter(parameters, "segmentOriginDetail", requestTO.getSegmentOriginDetail());
		addParameter(parameters, "clientId", requestTO.getClientId());
		UrlEncodedFormEntity requestEntity = new UrlEncodedFormEntity(parameters, charset);
		return requestEntity;
	}
	
	/**
	 * Same fields as addCompleteTranslation except the source segment and index number. Here a
	 * null targetSegment is omitted instead of being sent empty.
	 */
	public HttpEntity addTranslation(TausAddTranslationRequestTO requestTO) {
		List<NameValuePair> parameters = new ArrayList<NameValuePair>();
		addParameter(parameters, "targetSegment", requestTO.getTargetSegment());
		addParameter(parameters, "editedSegment", requestTO.getEditedSegment());
		addParameter(parameters, "time", requestTO.getTime(), Integer.valueOf(0));
		addParameter(parameters, "segmentOriginId", requestTO.getSegmentOriginId());
		addParameter(parameters, "matchRate", requestTO.getMatchRate());
		addParameter(parameters, "mtEngineId", requestTO.getMtEngineId());
		addParameter(parameters, "mtEngineVersion", requestTO.getMtEngineVersion());
		addParameter(parameters, "segmentOriginDetail", requestTO.getSegmentOriginDetail());
		addParameter(parameters, "clientId", requestTO.getClientId());
		UrlEncodedFormEntity requestEntity = new UrlEncodedFormEntity(parameters, charset);
		return requestEntity;
	}

	/**
	 * Reuses the complete-translation form, so the source segment and index number are included as
	 * well.
	 */
	public HttpEntity updateCompleteTranslatedSegment(TausUpdateSegmentCompleteTranslationRequestTO requestTO) {
		return addCompleteTranslation(requestTO);
	}
	
	/**
	 * Only the nested review body is serialised to JSON and sent as the raw entity; other fields
	 * of the request are not part of it.
	 */
	public HttpEntity addSegmentReview(TausAddSegmentReviewRequestTO requestTO) throws TausException {
		TausErrorReviewBodyRequestTO body = requestTO.getBody();
		String json = JsonUtils.json(body);
		StringEntity requestEntity = new StringEntity(json,charset);
		return requestEntity;
	}

	/**
	 * Overload chosen by argument type: an update-complete request goes to the
	 * complete-translation form, not to the addTranslation form above.
	 */
	public HttpEntity addTranslation(TausUpdateSegmentCompleteTranslationRequestTO requestTO) {
		return addCompleteTranslation(requestTO);
	}

	/**
	 * Builds the same field set as addTranslation, including the time default of 0, from the
	 * update request type.
	 */
	public HttpEntity createUpdateTranslationEntity(TausUpdateTranslationRequestTO requestTO) {
		List<NameValuePair> parameters = new ArrayList<NameValuePair>();
		addParameter(parameters, "targetSegment", requestTO.getTargetSegment());
		addParameter(parameters, "editedSegment", requestTO.getEditedSegment());
		addParameter(parameters, "time", requestTO.getTime(), Integer.valueOf(0));
		addParameter(parameters, "segmentOriginId", requestTO.getSegmentOriginId());
		addParameter(parameters, "matchRate", requestTO.getMatchRate());
		addParameter(parameters, "mtEngineId", requestTO.getMtEngineId());
		addParameter(parameters, "mtEngineVersion", requestTO.getMtEngineVersion());
		addParameter(parameters, "segmentOriginDetail", requestTO.getSegmentOriginDetail());
		addParameter(parameters, "clientId", requestTO.getClientId());
		UrlEncodedFormEntity requestEntity = new UrlEncodedFormEntity(parameters, charset);
		return requestEntity;
	}

	/**
	 * The segments are serialised to JSON and sent as the value of one form field named
	 * sourceSegments, not as a raw JSON body.
	 */
	public HttpEntity addTargetSegments(TausAddTargetSegmentsTO requestTO) {
		String targetSegments = JsonUtils.json(requestTO.getTargetSegments());
		List<NameValuePair> parameters = new ArrayList<NameValuePair>();
		addParameter(parameters, "sourceSegments", targetSegments);
		UrlEncodedFormEntity requestEntity = new UrlEncodedFormEntity(parameters, charset);
		return requestEntity;
	}

	public HttpEntity addProjectTemplate(TausProjectTemplateRequestTO requestTO) {
		List<NameValuePair> parameters = new ArrayList<NameValuePair>();
		addParameter(parameters, "name", requestTO.getName());
		addParameter(parameters, "qualityLevelId", requestTO.getQualityLevelId());
		addParameter(parameters, "processId", requestTO.getProcessId());
		addParameter(parameters, "contentTypeId", requestTO.getContentTypeId());
		addParameter(parameters, "industryId", requestTO.getIndustryId());
		addParameter(parameters, "isPublic", requestTO.getIsPublic());
		UrlEncodedFormEntity requestEntity = new UrlEncodedFormEntity(parameters, charset);
		return requestEntity;
	}

	/**
	 * Update and create produce identical template forms, because the update request is handed to
	 * addProjectTemplate.
	 */
	public HttpEntity updateProjectTemplate(TausUpdateProjectTemplateRequestTO requestTO) {
		return addProjectTemplate(requestTO);
	}

	/**
	 * Same approach as the review settings form, except that the indexed id fields use the prefix
	 * errorLevelIds and isPublic is added.
	 */
	public HttpEntity createReviewTemplateEntity(TausReviewTemplateRequestTO requestTO) {
		String reviewType = requestTO.getReviewType() != null ? requestTO.getReviewType().getName() : null;
		List<NameValuePair> parameters = new ArrayList<NameValuePair>();
		addParameter(parameters, "templateName", requestTO.getTemplateName());
		addParameter(parameters, "severityWeights", jsonArray(requestTO.getSeverityWeights()));
		addParameter(parameters, "reviewType", reviewType);
		addArrayElementsAsParameters(parameters, "errorLevelIds", requestTO.getErrorLevelIds());
		addParameter(parameters, "passFailThreshold", requestTO.getPassFailThreshold());
		addParameter(parameters, "sampling", requestTO.getSampling());
		addParameter(parameters, "isPublic", requestTO.getIsPublic());
		UrlEncodedFormEntity requestEntity = new UrlEncodedFormEntity(parameters, charset);
		return requestEntity;
	}

	/**
	 * Returns the concrete form entity type. The status must be non-null, because getValue is
	 * called on it before any null filtering.
	 */
	public UrlEncodedFormEntity createUpdateProjectStatusEntity(TausUpdateProjectStatusRequestTO requestTO) {
		List<NameValuePair> parameters = new ArrayList<NameValuePair>();
		addParameter(parameters, "status", requestTO.getStatus().getValue());
		UrlEncodedFormEntity requestEntity = new UrlEncodedFormEntity(parameters, charset);
		return requestEntity;
	}

	/**
	 * Substitutes defaultValue when value is null and then always adds the field. For example, a
	 * null time with default 0 adds time=0. If the default were null too, String.valueOf would add
	 * the text "null".
	 */
	private <T> void addParameter(final List<NameValuePair> parameters, String name, T value, T defaultValue) {
		if (value == null) {
			value = defaultValue;
		}
		addParameter(parameters, name, String.valueOf(value));
	}
	
	/**
	 * Chosen when the value's static type is String. A null value adds nothing, which is how
	 * optional fields are left out of every form.
	 */
	private void addParameter(final List<NameValuePair> parameters, String name, String value) {
		if (value != null) {
			parameters.add(new BasicNameValuePair(name, value));
		}
	}

	/**
	 * Handles numbers, booleans and other objects by their String.valueOf text, for example an
	 * Integer 85 becomes "85". A null value is skipped before conversion, so the text "null" is
	 * never sent from here.
	 */
	private void addParameter(final List<NameValuePair> parameters, String name, Object value) {
		if (value != null) {
			addParameter(parameters, name, String.valueOf(value));
		}
	}
	
	/**
	 * Null stays null so that the caller's addParameter omits the field. Otherwise the whole
	 * collection becomes a single JSON string value.
	 */
	private String jsonArray(Collection<?> collection) {
		return collection == null ? null : JsonUtils.json(collection);
	}
}
