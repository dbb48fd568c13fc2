/*
 * Client of the TAUS data service: one method per endpoint of its HTTP API.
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
import com.calrario.xtmcommon.taus.to.request.TausUpdateChildProjectRequestTO;
import com.calrario.xtmcommon.taus.to.request.TausUpdateMasterProjectFileRequestTO;
import com.calrario.xtmcommon.taus.to.request.TausUpdateMasterProjectRequestTO;
import com.calrario.xtmcommon.taus.to.request.TausUpdateProjectStatusRequestTO;
import com.calrario.xtmcommon.taus.to.request.TausUpdateProjectTargetLanguageRequestTO;
import com.calrario.xtmcommon.taus.to.request.TausUpdateProjectTemplateRequestTO;
import com.calrario.xtmcommon.taus.to.request.TausUpdateReviewTemplateRequestTO;
import com.calrario.xtmcommon.taus.to.request.TausUpdateSegmentCompleteTranslationRequestTO;
import com.calrario.xtmcommon.taus.to.request.TausUpdateTranslationRequestTO;
import com.calrario.xtmcommon.taus.to.response.TausApiProjectReviewSettingsResponseTO;
import com.calrario.xtmcommon.taus.to.response.TausBatchSegmentCreateResponseTO;
import com.calrario.xtmcommon.taus.to.response.TausBatchSourceSegmentReadResponseTO;
import com.calrario.xtmcommon.taus.to.response.TausCatToolResponseTO;
import com.calrario.xtmcommon.taus.to.response.TausContentTypeResponseTO;
import com.calrario.xtmcommon.taus.to.response.TausCreateProjectResponseTO;
import com.calrario.xtmcommon.taus.to.response.TausErrorLevelResponseTO;
import com.calrario.xtmcommon.taus.to.response.TausErrorSeverityResponseTO;
import com.calrario.xtmcommon.taus.to.response.TausFileResponseTO;
import com.calrario.xtmcommon.taus.to.response.TausGeneralCreateResponseTO;
import com.calrario.xtmcommon.taus.to.response.TausIndustryResponseTO;
import com.calrario.xtmcommon.taus.to.response.TausLanguageResponseTO;
import com.calrario.xtmcommon.taus.to.response.TausLoginResponseTO;
import com.calrario.xtmcommon.taus.to.response.TausMtEngineResponseTO;
import com.calrario.xtmcommon.taus.to.response.TausProcessResponseTO;
import com.calrario.xtmcommon.taus.to.response.TausProjectResponseTO;
import com.calrario.xtmcommon.taus.to.response.TausProjectStatusResponseTO;
import com.calrario.xtmcommon.taus.to.response.TausProjectTargetLangResponseTO;
import com.calrario.xtmcommon.taus.to.response.TausProjectTemplateResponseTO;
import com.calrario.xtmcommon.taus.to.response.TausQualityResponseTO;
import com.calrario.xtmcommon.taus.to.response.TausReviewSettingsCreateResponseTO;
import com.calrario.xtmcommon.taus.to.response.TausReviewTemplateResponseTO;
import com.calrario.xtmcommon.taus.to.response.TausSegmentOriginResponseTO;
import com.calrario.xtmcommon.taus.to.response.TausSourceSegmentBatchResponseTO;
import com.calrario.xtmcommon.taus.to.response.TausTranslationResponseTO;
import com.calrario.xtmcommon.taus.to.response.TausUserInfoResponseTO;


import java.util.List;

/**
 * Every method declares both TausException and HttpConnectorException, so callers handle a failed
 * send or an unreadable reply separately from a TausException. Most resources have add, find,
 * update and delete methods. The methods that return void report failure only by throwing. Several
 * lookup types are reused across calls: TausFindProjectRequestTO serves project find, delete,
 * review settings, file lists and status for both master and child projects.
 */
public interface ITausConnector {

	/**
	 * No other method takes the login response as an argument, so whatever it yields must be
	 * carried on by the implementation.
	 */
	TausLoginResponseTO login(TausLoginRequestTO requestTO) throws TausException, HttpConnectorException;

	/**
	 * Returns TausCreateProjectResponseTO, the same type as updateMasterProject and
	 * createChildProject.
	 */
	TausCreateProjectResponseTO addMasterProject(TausAddMasterProjectRequestTO requestTO) throws TausException, HttpConnectorException;

	/**
	 * Unlike updateChildProject, which returns nothing, this returns a project create response.
	 */
	TausCreateProjectResponseTO updateMasterProject(TausUpdateMasterProjectRequestTO requestTO) throws TausException, HttpConnectorException;

	/**
	 * Its request type also identifies the project for delete, review settings, files, status and
	 * the child-project calls.
	 */
	TausProjectResponseTO findMasterProject(TausFindProjectRequestTO requestTO) throws TausException, HttpConnectorException;

	/**
	 * Takes the same lookup as findMasterProject and returns nothing, so success shows only by the
	 * absence of an exception.
	 */
	void deleteMasterProject(TausFindProjectRequestTO requestTO) throws TausException, HttpConnectorException;

	/**
	 * Shares its request type with updateProjectReviewSettings; only the add call returns a
	 * result, TausReviewSettingsCreateResponseTO.
	 */
	TausReviewSettingsCreateResponseTO addReviewSettings(TausModifyProjectReviewSettingsRequestTO requestTO) throws TausException, HttpConnectorException;

	/**
	 * Returns TausApiProjectReviewSettingsResponseTO, a type other than the one returned on add.
	 */
	TausApiProjectReviewSettingsResponseTO findMasterProjectReviewSettings(TausFindProjectRequestTO requestTO) throws TausException, HttpConnectorException;

	/**
	 * The same request type as addReviewSettings, with no result.
	 */
	void updateProjectReviewSettings(TausModifyProjectReviewSettingsRequestTO requestTO) throws TausException, HttpConnectorException;

	/**
	 * Takes only the project lookup, so the settings are selected by project.
	 */
	void deleteProjectReviewSettings(TausFindProjectRequestTO requestTO) throws TausException, HttpConnectorException;

	/**
	 * A single TausGeneralCreateResponseTO comes back for the request, the result type shared by
	 * most add methods here.
	 */
	TausGeneralCreateResponseTO addMasterProjectFiles(TausAddMasterProjectFilesRequestTO requestTO) throws TausException, HttpConnectorException;

	/**
	 * Lists a project's files from the project lookup alone; the single-file calls need
	 * TausFindProjectFileRequestTO.
	 */
	List<TausFileResponseTO> findMasterProjectFiles(TausFindProjectRequestTO requestTO) throws TausException, HttpConnectorException;

	void updateMasterProjectFile(TausUpdateMasterProjectFileRequestTO requestTO) throws TausException, HttpConnectorException;

	/**
	 * TausFindProjectFileRequestTO also lists the target languages of a file for both master and
	 * child projects.
	 */
	TausFileResponseTO findMasterProjectFile(TausFindProjectFileRequestTO requestTO) throws TausException, HttpConnectorException;

	void deleteMasterProjectFile(TausFindProjectFileRequestTO requestTO) throws TausException, HttpConnectorException;

	/**
	 * Returns TausSourceSegmentBatchResponseTO, while reading source segments back returns
	 * TausBatchSourceSegmentReadResponseTO.
	 */
	TausSourceSegmentBatchResponseTO addSourceSegments(TausAddSourceSegmentsToFileRequestTO requestTO) throws TausException, HttpConnectorException;

	/**
	 * Uses the same request type as addTargetLanguagesToChildProject.
	 */
	TausGeneralCreateResponseTO addTargetLanguagesToMasterProject(TausAddTargetLanguagesToProjectRequestTO requestTO) throws TausException, HttpConnectorException;

	/**
	 * Takes a file lookup, so target languages are listed per file.
	 */
	List<TausProjectTargetLangResponseTO> findFileTargetLanguages(TausFindProjectFileRequestTO requestTO) throws TausException, HttpConnectorException;

	void updateMasterProjectTargetLanguage(TausUpdateProjectTargetLanguageRequestTO requestTO) throws TausException, HttpConnectorException;

	/**
	 * TausFindProjectTargetLanguageRequestTO selects one target language and is also the argument
	 * of findSourceSegments.
	 */
	TausProjectTargetLangResponseTO findFileTargetLanguage(TausFindProjectTargetLanguageRequestTO requestTO) throws TausException, HttpConnectorException;

	/**
	 * Takes the single-target-language lookup and returns nothing.
	 */
	void deleteMasterProjectTargetLanguage(TausFindProjectTargetLanguageRequestTO requestTO) throws TausException, HttpConnectorException;

	/**
	 * Returns the same project create response type as addMasterProject.
	 */
	TausCreateProjectResponseTO createChildProject(TausCreateChildProjectRequestTO requestTO) throws TausException, HttpConnectorException;

	void updateChildProject(TausUpdateChildProjectRequestTO requestTO) throws TausException, HttpConnectorException;

	TausProjectResponseTO findChildProject(TausFindProjectRequestTO requestTO) throws TausException, HttpConnectorException;

	void deleteChildProject(TausFindProjectRequestTO requestTO) throws TausException, HttpConnectorException;

	/**
	 * Child-project files are read through the same lookup types as master-project files.
	 */
	List<TausFileResponseTO> findChildProjectFiles(TausFindProjectRequestTO requestTO) throws TausException, HttpConnectorException;

	TausFileResponseTO findChildProjectFile(TausFindProjectFileRequestTO requestTO) throws TausException, HttpConnectorException;

	TausGeneralCreateResponseTO addTargetLanguagesToChildProject(TausAddTargetLanguagesToProjectRequestTO requestTO) throws TausException, HttpConnectorException;

	/**
	 * Takes a file lookup, just as findFileTargetLanguages does for master projects.
	 */
	List<TausProjectTargetLangResponseTO> findChildProjectTargetLanguages(TausFindProjectFileRequestTO requestTO) throws TausException, HttpConnectorException;

	void updateChildProjectTargetLanguage(TausUpdateProjectTargetLanguageRequestTO requestTO) throws TausException, HttpConnectorException;

	TausProjectTargetLangResponseTO findChildProjectTargetLanguage(TausFindProjectTargetLanguageRequestTO requestTO) throws TausException, HttpConnectorException;

	/**
	 * Takes the single-target-language lookup and returns nothing.
	 */
	void deleteChildProjectTargetLanguage(TausFindProjectTargetLanguageRequestTO requestTO) throws TausException, HttpConnectorException;

	/**
	 * Add returns a general create response, while updateCompleteTranslation returns nothing.
	 */
	TausGeneralCreateResponseTO addCompleteTranslation(TausAddSegmentCompleteTranslationRequestTO requestTO) throws TausException, HttpConnectorException;

	void updateCompleteTranslation(TausUpdateSegmentCompleteTranslationRequestTO requestTO) throws TausException, HttpConnectorException;

	/**
	 * Reviews only have an add call in this interface.
	 */
	TausGeneralCreateResponseTO addSegmentReview(TausAddSegmentReviewRequestTO requestTO) throws TausException, HttpConnectorException;

	/**
	 * addTranslation, findTranslation and updateTranslation each use their own request type.
	 */
	TausGeneralCreateResponseTO addTranslation(TausAddTranslationRequestTO requestTO) throws TausException, HttpConnectorException;

	TausTranslationResponseTO findTranslation(TausFindTranslationRequestTO requestTO) throws TausException, HttpConnectorException;

	void updateTranslation(TausUpdateTranslationRequestTO requestTO) throws TausException, HttpConnectorException;

	/**
	 * Reads segments for one target language, selected by the same lookup as
	 * findFileTargetLanguage.
	 */
	TausBatchSourceSegmentReadResponseTO findSourceSegments(TausFindProjectTargetLanguageRequestTO requestTO) throws TausException, HttpConnectorException;

	/**
	 * Its result is TausBatchSegmentCreateResponseTO, not the general create response.
	 */
	TausBatchSegmentCreateResponseTO addTargetSegments(TausAddTargetSegmentsTO requestTO) throws TausException, HttpConnectorException;

	/**
	 * Returns TausUserInfoResponseTO for the user selected by the request.
	 */
	TausUserInfoResponseTO findUser(TausFindUserRequestTO requestTO) throws TausException, HttpConnectorException;

	TausGeneralCreateResponseTO addProjectTemplate(TausProjectTemplateRequestTO requestTO) throws TausException, HttpConnectorException;

	/**
	 * Takes no request, so the listing has no filter argument.
	 */
	List<TausProjectTemplateResponseTO> findProjectTemplates() throws TausException, HttpConnectorException;

	/**
	 * Single templates are selected with TausFindProjectTemplateRequestTO, which deletion also
	 * uses.
	 */
	TausProjectTemplateResponseTO findProjectTemplate(TausFindProjectTemplateRequestTO requestTO) throws TausException, HttpConnectorException;

	void updateProjectTemplate(TausUpdateProjectTemplateRequestTO requestTO) throws TausException, HttpConnectorException;

	void deleteProjectTemplate(TausFindProjectTemplateRequestTO requestTO) throws TausException, HttpConnectorException;

	TausGeneralCreateResponseTO addReviewTemplate(TausReviewTemplateRequestTO requestTO) throws TausException, HttpConnectorException;

	/**
	 * Takes no request, in the same way as findProjectTemplates.
	 */
	List<TausReviewTemplateResponseTO> findUserReviewTemplates() throws TausException, HttpConnectorException;

	/**
	 * TausFindReviewTemplateRequestTO selects one review template here and in
	 * deleteUserReviewTemplate.
	 */
	TausReviewTemplateResponseTO findUserReviewTemplate(TausFindReviewTemplateRequestTO requestTO) throws TausException, HttpConnectorException;

	void updateUserReviewTemplate(TausUpdateReviewTemplateRequestTO requestTO) throws TausException, HttpConnectorException;

	void deleteUserReviewTemplate(TausFindReviewTemplateRequestTO requestTO) throws TausException, HttpConnectorException;

	/**
	 * Status is written with its own request type and read back with the project lookup.
	 */
	void updateProjectStatus(TausUpdateProjectStatusRequestTO requestTO) throws TausException, HttpConnectorException;

	/**
	 * Returns TausProjectStatusResponseTO for the project selected by the lookup.
	 */
	TausProjectStatusResponseTO obtainProjectStatus(TausFindProjectRequestTO requestTO) throws TausException, HttpConnectorException;

	/**
	 * This and the nine findAvailable calls below take no arguments and return lists of reference
	 * entries.
	 */
	List<TausMtEngineResponseTO> findAvailableMTEngines() throws TausException, HttpConnectorException;

	List<TausProcessResponseTO> findAvailableProcesses() throws TausException, HttpConnectorException;

	List<TausContentTypeResponseTO> findAvailableContentTypes() throws TausException, HttpConnectorException;

	List<TausIndustryResponseTO> findAvailableIndustries() throws TausException, HttpConnectorException;

	List<TausLanguageResponseTO> findAvailableLanguages() throws TausException, HttpConnectorException;

	List<TausSegmentOriginResponseTO> findAvailableSegmentOrigins() throws TausException, HttpConnectorException;

	List<TausErrorLevelResponseTO> findAvailableErrorLevels() throws TausException, HttpConnectorException;

	List<TausErrorSeverityResponseTO> findAvailableSeverities() throws TausException, HttpConnectorException;

	List<TausCatToolResponseTO> findAvailableCatTools() throws TausException, HttpConnectorException;

	List<TausQualityResponseTO> findAvailableQualityLevels() throws TausException, HttpConnectorException;

	/**
	 * This and the three findClient calls below take TausFindClientObjectRequestTO and return
	 * TausGeneralCreateResponseTO, the result type of the add calls.
	 */
	TausGeneralCreateResponseTO findClientProjectId(TausFindClientObjectRequestTO requestTO) throws TausException, HttpConnectorException;

	TausGeneralCreateResponseTO findClientFileId(TausFindClientObjectRequestTO requestTO) throws TausException, HttpConnectorException;

	TausGeneralCreateResponseTO findClientSegmentId(TausFindClientObjectRequestTO requestTO) throws TausException, HttpConnectorException;

	TausGeneralCreateResponseTO findClientTranslationId(TausFindClientObjectRequestTO requestTO) throws TausException, HttpConnectorException;
}
