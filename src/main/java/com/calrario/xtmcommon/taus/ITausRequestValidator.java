/*
 * Checks a TAUS request TO before anything is sent; each method throws TausValidationException at the first rule the request breaks.
 */
package com.calrario.xtmcommon.taus;

import com.calrario.xtmcommon.taus.to.request.TausAddMasterProjectFilesRequestTO;
import com.calrario.xtmcommon.taus.to.request.TausAddMasterProjectRequestTO;
import com.calrario.xtmcommon.taus.to.request.TausAddSegmentCompleteTranslationRequestTO;
import com.calrario.xtmcommon.taus.to.request.TausAddSegmentReviewRequestTO;
import com.calrario.xtmcommon.taus.to.request.TausAddSourceSegmentsToFileRequestTO;
import com.calrario.xtmcommon.taus.to.request.TausAddTargetLanguagesToProjectRequestTO;
import com.calrario.xtmcommon.taus.to.request.TausAddTargetSegmentsTO;
import com.calrario.xtmcommon.taus.to.request.TausAddTranslationRequestTO;
import com.calrario.xtmcommon.taus.to.request.TausCreateChildProjectRequestTO;
import com.calrario.xtmcommon.taus.to.request.TausFindClientObjectRequestTO;
import com.calrario.xtmcommon.taus.to.request.TausFindProjectFileRequestTO;
import com.calrario.xtmcommon.taus.to.request.TausFindProjectRequestTO;
import com.calrario.xtmcommon.taus.to.request.TausFindProjectTargetLanguageRequestTO;
import com.calrario.xtmcommon.taus.to.request.TausFindProjectTemplateRequestTO;
import com.calrario.xtmcommon.taus.to.request.TausFindReviewTemplateRequestTO;
import com.calrario.xtmcommon.taus.to.request.TausFindTranslationRequestTO;
import com.calrario.xtmcommon.taus.to.request.TausFindUserRequestTO;
import com.calrario.xtmcommon.taus.to.request.TausLoginRequestTO;
import com.calrario.xtmcommon.taus.to.request.TausModifyProjectReviewSettingsRequestTO;
import com.calrario.xtmcommon.taus.to.request.TausProjectTemplateRequestTO;
import com.calrario.xtmcommon.taus.to.request.TausReviewTemplateRequestTO;
import com.calrario.xtmcommon.taus.to.request.TausSourceSegmentTO;
import com.calrario.xtmcommon.taus.to.request.TausUpdateChildProjectRequestTO;
import com.calrario.xtmcommon.taus.to.request.TausUpdateMasterProjectFileRequestTO;
import com.calrario.xtmcommon.taus.to.request.TausUpdateMasterProjectRequestTO;
import com.calrario.xtmcommon.taus.to.request.TausUpdateProjectStatusRequestTO;
import com.calrario.xtmcommon.taus.to.request.TausUpdateProjectTargetLanguageRequestTO;
import com.calrario.xtmcommon.taus.to.request.TausUpdateProjectTemplateRequestTO;
import com.calrario.xtmcommon.taus.to.request.TausUpdateReviewTemplateRequestTO;
import com.calrario.xtmcommon.taus.to.request.TausUpdateSegmentCompleteTranslationRequestTO;
import com.calrario.xtmcommon.taus.to.request.TausUpdateTranslationRequestTO;


/**
 * Every method returns void, so a request that passes is shown only by no TausValidationException
 * being thrown.
 */
public interface ITausRequestValidator {

	/**
	 * The login TO holds the user's email and password and the PM user's email, as the connector
	 * test sets them.
	 */
	void validateLogin(TausLoginRequestTO requestTO) throws TausValidationException;

	void validateAddMasterProject(TausAddMasterProjectRequestTO requestTO) throws TausValidationException;

	/**
	 * The update TO extends the add-master-project TO with projectId and projectKey, so it carries
	 * every add field plus the identity of the project to change.
	 */
	void validateUpdateMasterProject(TausUpdateMasterProjectRequestTO requestTO) throws TausValidationException;

	/**
	 * The TO carries only projectId and projectKey; validateObtainProjectStatus takes the same
	 * type.
	 */
	void validateFindProject(TausFindProjectRequestTO requestTO) throws TausValidationException;

	/**
	 * The TO carries projectId, projectKey, the file name, numberOfSegments and clientId.
	 */
	void validateAddMasterProjectFiles(TausAddMasterProjectFilesRequestTO requestTO) throws TausValidationException;

	/**
	 * The TO has the same fields as the add-files TO plus the fileId of the file to change.
	 */
	void validateUpdateMasterProjectFile(TausUpdateMasterProjectFileRequestTO requestTO) throws TausValidationException;

	/**
	 * The TO extends the find-project TO, adding fileId to projectId and projectKey.
	 */
	void validateFindProjectFile(TausFindProjectFileRequestTO requestTO) throws TausValidationException;

	/**
	 * The segments come as a list of TausSourceSegmentTO, each an index and its text, all under
	 * one fileId.
	 */
	void validateAddSourceSegments(TausAddSourceSegmentsToFileRequestTO requestTO) throws TausValidationException;

	/**
	 * The TO carries a single targetLanguageCode for one fileId of the project.
	 */
	void validateAddTargetLanguagesToProject(TausAddTargetLanguagesToProjectRequestTO requestTO) throws TausValidationException;

	/**
	 * The TO adds targetLanguage, the language being replaced, to the add-target-language fields,
	 * so both codes travel in one request.
	 */
	void validateUpdateProjectTargetLanguage(TausUpdateProjectTargetLanguageRequestTO requestTO) throws TausValidationException;

	/**
	 * The TO chains the find-project fields, then fileId, then targetLangCode.
	 */
	void validateFindProjectTargetLanguage(TausFindProjectTargetLanguageRequestTO requestTO) throws TausValidationException;

	/**
	 * The TO has no project id or key of its own; the parent is named by parentKey, and type is
	 * TRANSLATION or REVIEW.
	 */
	void validateCreateChildProject(TausCreateChildProjectRequestTO requestTO) throws TausValidationException;

	/**
	 * The TO extends the create TO with the projectId and projectKey of the child to change.
	 */
	void validateUpdateChildProject(TausUpdateChildProjectRequestTO requestTO) throws TausValidationException;

	void validateModifyProjectReviewPreferences(TausModifyProjectReviewSettingsRequestTO requestTO) throws TausValidationException;

	void validateAddCompleteTranslation(TausAddSegmentCompleteTranslationRequestTO requestTO) throws TausValidationException;

	/**
	 * This takes the update TO, which adds segmentId to the add-complete-translation fields.
	 */
	void validateAddSegmentTranslation(TausUpdateSegmentCompleteTranslationRequestTO requestTO) throws TausValidationException;

	/**
	 * The TO adds translationId to the add-translation fields.
	 */
	void validateUpdateTranslation(TausUpdateTranslationRequestTO requestTO) throws TausValidationException;

	/**
	 * The target segments come as a list under one fileId and targetLangCode.
	 */
	void validateAddTargetSegments(TausAddTargetSegmentsTO requestTO) throws TausValidationException;

	/**
	 * The review body is a TausErrorReviewBodyRequestTO sent as JSON; the TO also names projectId,
	 * projectKey, fileId, targetLangCode and translationId.
	 */
	void validateAddSegmentReview(TausAddSegmentReviewRequestTO requestTO) throws TausValidationException;

	/**
	 * The TO has no fields, since the user is the one of the current session.
	 */
	void validateFindUser(TausFindUserRequestTO requestTO) throws TausValidationException;

	void validateAddProjectTemplate(TausProjectTemplateRequestTO requestTO) throws TausValidationException;

	void validateFindProjectTemplate(TausFindProjectTemplateRequestTO requestTO) throws TausValidationException;

	void validateUpdateProjectTemplate(TausUpdateProjectTemplateRequestTO requestTO) throws TausValidationException;

	void validateAddReviewTemplate(TausReviewTemplateRequestTO requestTO) throws TausValidationException;

	void validateFindReviewTemplate(TausFindReviewTemplateRequestTO requestTO) throws TausValidationException;

	void validateUpdateUserReviewTemplate(TausUpdateReviewTemplateRequestTO requestTO) throws TausValidationException;

	/**
	 * The TO's only field is clientId.
	 */
	void validateFindClientObject(TausFindClientObjectRequestTO requestTO) throws TausValidationException;

	void validateAddTranslation(TausAddTranslationRequestTO requestTO) throws TausValidationException;

	/**
	 * The TO chains project, fileId and targetLangCode, then sourceSegmentId and translationId.
	 */
	void validateFindTranslation(TausFindTranslationRequestTO requestTO) throws TausValidationException;

	void validateUpdateProjectStatus(TausUpdateProjectStatusRequestTO requestTO) throws TausValidationException;

	/**
	 * This uses the same TO as validateFindProject, so both see only projectId and projectKey.
	 */
	void validateObtainProjectStatus(TausFindProjectRequestTO requestTO) throws TausValidationException;
}
