/*
 * Builds REST endpoint path strings by joining a base path, fixed segments and identifiers read
 * from request transfer objects. Every method is a plain string concatenation: it sends nothing,
 * validates nothing and does no URL encoding, so each identifier goes into the path exactly as its
 * string form reads. The paths fall into master-project resources, child-project resources nested
 * down through file, target language, segment and translation, user templates, and argument-free
 * lookup catalogs. The only state shared by the methods is the base path set in the constructor,
 * which nothing in this class reassigns, so one builder can serve any number of calls in any
 * order.
 */
package com.calrario.xtmcommon.taus;

import com.calrario.xtmcommon.taus.to.request.HasProjectId;
import com.calrario.xtmcommon.taus.to.request.TausAddMasterProjectRequestTO;
import com.calrario.xtmcommon.taus.to.request.TausAddSegmentCompleteTranslationRequestTO;
import com.calrario.xtmcommon.taus.to.request.TausAddSegmentReviewRequestTO;
import com.calrario.xtmcommon.taus.to.request.TausAddSourceSegmentsToFileRequestTO;
import com.calrario.xtmcommon.taus.to.request.TausAddTargetLanguagesToProjectRequestTO;
import com.calrario.xtmcommon.taus.to.request.TausAddTargetSegmentsTO;
import com.calrario.xtmcommon.taus.to.request.TausAddTranslationRequestTO;
import com.calrario.xtmcommon.taus.to.request.TausCreateChildProjectRequestTO;
import com.calrario.xtmcommon.taus.to.request.TausFindProjectFileRequestTO;
import com.calrario.xtmcommon.taus.to.request.TausFindProjectRequestTO;
import com.calrario.xtmcommon.taus.to.request.TausFindProjectTargetLanguageRequestTO;
import com.calrario.xtmcommon.taus.to.request.TausFindProjectTemplateRequestTO;
import com.calrario.xtmcommon.taus.to.request.TausFindReviewTemplateRequestTO;
import com.calrario.xtmcommon.taus.to.request.TausFindTranslationRequestTO;
import com.calrario.xtmcommon.taus.to.request.TausFindUserRequestTO;
import com.calrario.xtmcommon.taus.to.request.TausLoginRequestTO;
import com.calrario.xtmcommon.taus.to.request.TausProjectTemplateRequestTO;
import com.calrario.xtmcommon.taus.to.request.TausReviewTemplateRequestTO;
import com.calrario.xtmcommon.taus.to.request.TausUpdateMasterProjectFileRequestTO;
import com.calrario.xtmcommon.taus.to.request.TausUpdateProjectStatusRequestTO;
import com.calrario.xtmcommon.taus.to.request.TausUpdateProjectTargetLanguageRequestTO;
import com.calrario.xtmcommon.taus.to.request.TausUpdateProjectTemplateRequestTO;
import com.calrario.xtmcommon.taus.to.request.TausUpdateReviewTemplateRequestTO;
import com.calrario.xtmcommon.taus.to.request.TausUpdateSegmentCompleteTranslationRequestTO;
import com.calrario.xtmcommon.taus.to.request.TausUpdateTranslationRequestTO;

/**
 * Several methods take a request object but read none of its fields, so their result depends on
 * basePath alone. Methods that build with StringBuilder and methods that use the + operator
 * produce the same shape of string.
 */
public class TausRequestPathBuilder {

	/**
	 * Prefix of every returned path; every appended segment starts with "/", so a base path that
	 * already ends in a slash gives a doubled slash, such as "B//login".
	 */
	private String basePath;

	/**
	 * The value is stored without any check; a null base path turns into the text "null" in the
	 * methods that use the + operator, but makes the StringBuilder-based methods throw
	 * NullPointerException on new StringBuilder(null).
	 */
	public TausRequestPathBuilder(String basePath) {
		this.basePath = basePath;
	}

	public String buildLoginPath(TausLoginRequestTO tausLoginRequestTO) {
		// Only basePath shapes the result; for base "B" this is always "B/login".
		return basePath + "/login";
	}

	public String buildMasterProjectsPath(TausAddMasterProjectRequestTO addMasterProjectRequestTO) {
		// The project id is not part of this path; a master project is addressed by id only in the
		// methods below.
		return basePath + "/project/master";
	}

	public String buildMasterProjectPath(HasProjectId requestWithProjectId) {
		// Any HasProjectId implementation is accepted; with base "B" and project id 42 the result
		// is "B/project/master/42", and a null id yields "B/project/master/null".
		return basePath + "/project/master/" + requestWithProjectId.getProjectId();
	}

	/**
	 * Unlike the other project paths this has neither a "master" nor a "child" segment; with id 7
	 * it gives "B/project/7/reviewSettings", while the child variant below gives
	 * "B/project/child/7/reviewSettings".
	 */
	public String buildProjectReviewSettingsPath(HasProjectId hasProjectId) {
		StringBuilder path = new StringBuilder(basePath);
		path.append("/project/");
		path.append(hasProjectId.getProjectId());
		path.append("/reviewSettings");
		return path.toString();
	}

	/**
	 * Collection path for a master project's files, without a file id; project 5 gives
	 * "B/project/master/5/file".
	 */
	public String buildMasterProjectFilesPath(HasProjectId hasProjectId) {
		StringBuilder path = new StringBuilder(basePath);
		path.append("/project/master/");
		path.append(hasProjectId.getProjectId());
		path.append("/file");
		return path.toString();
	}

	/**
	 * Produces the same string as buildMasterProjectFilePath; only the request type differs.
	 * Project 5 and file 9 give "B/project/master/5/file/9".
	 */
	public String buildUpdateMasterProjectFilePath(TausUpdateMasterProjectFileRequestTO updateFileRequestTO) {
		StringBuilder path = new StringBuilder(basePath);
		path.append("/project/master/");
		path.append(updateFileRequestTO.getProjectId());
		path.append("/file/");
		path.append(updateFileRequestTO.getFileId());
		return path.toString();
	}

	public String buildMasterProjectFilePath(TausFindProjectFileRequestTO findProjectFileRequestTO) {
		StringBuilder path = new StringBuilder(basePath);
		path.append("/project/master/");
		path.append(findProjectFileRequestTO.getProjectId());
		path.append("/file/");
		path.append(findProjectFileRequestTO.getFileId());
		return path.toString();
	}

	/**
	 * Master-level source segments hang off the file with no target language segment, whereas
	 * buildFindSourceSegmentsPath puts them under a child project's target language.
	 */
	public String buildAddSourceSegmentsPath(TausAddSourceSegmentsToFileRequestTO addSourceSegmentsRequestTO) {
		StringBuilder path = new StringBuilder(basePath);
		path.append("/project/master/");
		path.append(addSourceSegmentsRequestTO.getProjectId());
		path.append("/file/");
		path.append(addSourceSegmentsRequestTO.getFileId());
		path.append("/sourceSegment/batch");
		return path.toString();
	}

	/**
	 * Returns the same string as buildFindTargetLanguagesForFilePath for the same project and file
	 * ids, for example "B/project/master/5/file/9/targetLang".
	 */
	public String buildAddTargetLanguagesToMasterProjectPath(TausAddTargetLanguagesToProjectRequestTO addTargetLanguagesRequestTO) {
		StringBuilder path = new StringBuilder(basePath);
		path.append("/project/master/");
		path.append(addTargetLanguagesRequestTO.getProjectId());
		path.append("/file/");
		path.append(addTargetLanguagesRequestTO.getFileId());
		path.append("/targetLang");
		return path.toString();
	}

	public String buildFindTargetLanguagesForFilePath(TausFindProjectFileRequestTO findTargetLanguagesRequestTO) {
		StringBuilder path = new StringBuilder(basePath);
		path.append("/project/master/");
		path.append(findTargetLanguagesRequestTO.getProjectId());
		path.append("/file/");
		path.append(findTargetLanguagesRequestTO.getFileId());
		path.append("/targetLang");
		return path.toString();
	}

	/**
	 * The language comes from getTargetLanguage here, while the find variant below reads
	 * getTargetLangCode from a different request type; both end the path with that value, such as
	 * ".../targetLang/de".
	 */
	public String buildUpdateTargetLanguageForFilePath(TausUpdateProjectTargetLanguageRequestTO updateTargetLangRequestTO) {
		StringBuilder path = new StringBuilder(basePath);
		path.append("/project/master/");
		path.append(updateTargetLangRequestTO.getProjectId());
		path.append("/file/");
		path.append(updateTargetLangRequestTO.getFileId());
		path.append("/targetLang/");
		path.append(updateTargetLangRequestTO.getTargetLanguage());
		return path.toString();
	}

	public String buildMasterProjectTargetLangPath(TausFindProjectTargetLanguageRequestTO findTargetLangRequestTO) {
		StringBuilder path = new StringBuilder(basePath);
		path.append("/project/master/");
		path.append(findTargetLangRequestTO.getProjectId());
		path.append("/file/");
		path.append(findTargetLangRequestTO.getFileId());
		path.append("/targetLang/");
		path.append(findTargetLangRequestTO.getTargetLangCode());
		return path.toString();
	}

	/**
	 * Creating a child project needs no id in the path, so the request object is not read.
	 */
	public String buildCreateChildProjectPath(TausCreateChildProjectRequestTO createProjectRequestTO) {
		return basePath + "/project/child";
	}

	public String buildChildProjectIdPath(HasProjectId hasProjectId) {
		return basePath + "/project/child/" + hasProjectId.getProjectId();
	}

	/**
	 * Same suffix as buildProjectReviewSettingsPath, but under the "/project/child/" prefix.
	 */
	public String buildChildProjectReviewPrefsPath(HasProjectId findReviewPrefRequestTO) {
		return basePath + "/project/child/" + findReviewPrefRequestTO.getProjectId() + "/reviewSettings";
	}

	/**
	 * Reads the project id from TausFindProjectRequestTO rather than HasProjectId; project 3 gives
	 * "B/project/child/3/file".
	 */
	public String buildFindChildProjectFilesPath(TausFindProjectRequestTO findProjectRequestTO) {
		return basePath + "/project/child/" + findProjectRequestTO.getProjectId() + "/file";
	}

	/**
	 * Mirrors buildMasterProjectFilePath with "child" in place of "master".
	 */
	public String buildFindChildProjectFilePath(TausFindProjectFileRequestTO findProjectFileRequestTO) {
		StringBuilder path = new StringBuilder(basePath);
		path.append("/project/child/");
		path.append(findProjectFileRequestTO.getProjectId());
		path.append("/file/");
		path.append(findProjectFileRequestTO.getFileId());
		return path.toString();
	}

	/**
	 * Same path as buildFindChildProjectTargetLanguagesPath for equal ids; only the request type
	 * differs.
	 */
	public String buildAddTargetLanguagesToChildProjectPath(TausAddTargetLanguagesToProjectRequestTO addTargetLanguagesRequestTO) {
		StringBuilder path = new StringBuilder(basePath);
		path.append("/project/child/");
		path.append(addTargetLanguagesRequestTO.getProjectId());
		path.append("/file/");
		path.append(addTargetLanguagesRequestTO.getFileId());
		path.append("/targetLang");
		return path.toString();
	}

	public String buildFindChildProjectTargetLanguagesPath(TausFindProjectFileRequestTO findTargetLangRequestTO) {
		StringBuilder path = new StringBuilder(basePath);
		path.append("/project/child/");
		path.append(findTargetLangRequestTO.getProjectId());
		path.append("/file/");
		path.append(findTargetLangRequestTO.getFileId());
		path.append("/targetLang");
		return path.toString();
	}

	/**
	 * Child counterpart of buildUpdateTargetLanguageForFilePath, again taking the language from
	 * getTargetLanguage.
	 */
	public String buildUpdateChildProjectTargetLanguagePath(TausUpdateProjectTargetLanguageRequestTO updateTargetLangRequestTO) {
		StringBuilder path = new StringBuilder(basePath);
		path.append("/project/child/");
		path.append(updateTargetLangRequestTO.getProjectId());
		path.append("/file/");
		path.append(updateTargetLangRequestTO.getFileId());
		path.append("/targetLang/");
		path.append(updateTargetLangRequestTO.getTargetLanguage());
		return path.toString();
	}

	/**
	 * Child counterpart of buildMasterProjectTargetLangPath, taking the language from
	 * getTargetLangCode.
	 */
	public String buildChildProjectTargetLangPath(TausFindProjectTargetLanguageRequestTO findTargetLangRequestTO) {
		StringBuilder path = new StringBuilder(basePath);
		path.append("/project/child/");
		path.append(findTargetLangRequestTO.getProjectId());
		path.append("/file/");
		path.append(findTargetLangRequestTO.getFileId());
		path.append("/targetLang/");
		path.append(findTargetLangRequestTO.getTargetLangCode());
		return path.toString();
	}

	/**
	 * TausConstants.SEGMENT is appended straight after the language code with no separator added
	 * here, so any slash between them has to come from the constant itself.
	 */
	public String buildAddCompleteTranslationPath(TausAddSegmentCompleteTranslationRequestTO completeTranslationRequestTO) {
		StringBuilder path = new StringBuilder(basePath);
		path.append("/project/child/");
		path.append(completeTranslationRequestTO.getProjectId());
		path.append("/file/");
		path.append(completeTranslationRequestTO.getFileId());
		path.append("/targetLang/");
		path.append(completeTranslationRequestTO.getTargetLangCode());
		path.append(TausConstants.SEGMENT);
		return path.toString();
	}

	/**
	 * The segment id follows TausConstants.SEGMENT_PART directly, so the separators on both sides
	 * of the id come from that constant rather than from this method.
	 */
	public String buildUpdateCompleteTranslatedSegmentPath(TausUpdateSegmentCompleteTranslationRequestTO completeTranslationRequestTO) {
		StringBuilder path = new StringBuilder(basePath);
		path.append("/project/child/");
		path.append(completeTranslationRequestTO.getProjectId());
		path.append("/file/");
		path.append(completeTranslationRequestTO.getFileId());
		path.append("/targetLang/");
		path.append(completeTranslationRequestTO.getTargetLangCode());
		path.append(TausConstants.SEGMENT_PART);
		path.append(completeTranslationRequestTO.getSegmentId());
		return path.toString();
	}

	/**
	 * The parameter name says complete translation, but the type is TausAddSegmentReviewRequestTO;
	 * the path ends at a translation id plus "/batchReview", such as
	 * ".../targetLang/de/translation/11/batchReview".
	 */
	public String buildAddSegmentReviewPath(TausAddSegmentReviewRequestTO completeTranslationRequestTO) {
		StringBuilder path = new StringBuilder(basePath);
		path.append("/project/child/");
		path.append(completeTranslationRequestTO.getProjectId());
		path.append("/file/");
		path.append(completeTranslationRequestTO.getFileId());
		path.append("/targetLang/");
		path.append(completeTranslationRequestTO.getTargetLangCode());
		path.append("/translation/");
		path.append(completeTranslationRequestTO.getTranslationId());
		path.append("/batchReview");
		return path.toString();
	}

	/**
	 * The source segment id sits between TausConstants.SOURCE_SEGMENT_PART and the literal
	 * "/translation"; no translation id is appended, since the translation is still to be added.
	 */
	public String buildAddTranslationPath(TausAddTranslationRequestTO addTranslationRequestTO) {
		StringBuilder path = new StringBuilder(basePath);
		path.append("/project/child/");
		path.append(addTranslationRequestTO.getProjectId());
		path.append("/file/");
		path.append(addTranslationRequestTO.getFileId());
		path.append("/targetLang/");
		path.append(addTranslationRequestTO.getTargetLangCode());
		path.append(TausConstants.SOURCE_SEGMENT_PART);
		path.append(addTranslationRequestTO.getSourceSegmentId());
		path.append("/translation");
		return path.toString();
	}

	/**
	 * Extends the add-translation path with "/translation/" and a translation id;
	 * buildUpdateTranslationPath produces the identical string from its own request type.
	 */
	public String buildFindTranslationPath(TausFindTranslationRequestTO findTranslationRequestTO) {
		StringBuilder path = new StringBuilder(basePath);
		path.append("/project/child/");
		path.append(findTranslationRequestTO.getProjectId());
		path.append("/file/");
		path.append(findTranslationRequestTO.getFileId());
		path.append("/targetLang/");
		path.append(findTranslationRequestTO.getTargetLangCode());
		path.append(TausConstants.SOURCE_SEGMENT_PART);
		path.append(findTranslationRequestTO.getSourceSegmentId());
		path.append("/translation/");
		path.append(findTranslationRequestTO.getTranslationId());
		return path.toString();
	}

	public String buildUpdateTranslationPath(TausUpdateTranslationRequestTO updateTranslationRequestTO) {
		StringBuilder path = new StringBuilder(basePath);
		path.append("/project/child/");
		path.append(updateTranslationRequestTO.getProjectId());
		path.append("/file/");
		path.append(updateTranslationRequestTO.getFileId());
		path.append("/targetLang/");
		path.append(updateTranslationRequestTO.getTargetLangCode());
		path.append(TausConstants.SOURCE_SEGMENT_PART);
		path.append(updateTranslationRequestTO.getSourceSegmentId());
		path.append("/translation/");
		path.append(updateTranslationRequestTO.getTranslationId());
		return path.toString();
	}

	/**
	 * Despite the parameter type's name, this targets the child project's source segments for one
	 * target language, ending in "/sourceSegment/batch".
	 */
	public String buildFindSourceSegmentsPath(TausFindProjectTargetLanguageRequestTO findSourceSegmentsRequestTO) {
		StringBuilder path = new StringBuilder(basePath);
		path.append("/project/child/");
		path.append(findSourceSegmentsRequestTO.getProjectId());
		path.append("/file/");
		path.append(findSourceSegmentsRequestTO.getFileId());
		path.append("/targetLang/");
		path.append(findSourceSegmentsRequestTO.getTargetLangCode());
		path.append("/sourceSegment/batch");
		return path.toString();
	}

	/**
	 * The batch suffix comes entirely from TausConstants.TARGET_SEGMENT_BATCH, appended directly
	 * after the language code.
	 */
	public String buildAddTargetSegmentsPath(TausAddTargetSegmentsTO dqfTargetSegmentsTO) {
		StringBuilder path = new StringBuilder(basePath);
		path.append("/project/child/");
		path.append(dqfTargetSegmentsTO.getProjectId());
		path.append("/file/");
		path.append(dqfTargetSegmentsTO.getFileId());
		path.append("/targetLang/");
		path.append(dqfTargetSegmentsTO.getTargetLangCode());
		path.append(TausConstants.TARGET_SEGMENT_BATCH);
		return path.toString();
	}

	public String buildUpdateProjectStatusPath(TausUpdateProjectStatusRequestTO projectStatusRequest) {
		// Same string as buildObtainProjectStatusPath for the same project id; for id 3 both give
		// "B/project/child/3/status".
		return basePath + "/project/child/" + projectStatusRequest.getProjectId() + "/status";
	}

	public String buildObtainProjectStatusPath(TausFindProjectRequestTO projectStatusRequest) {
		return basePath + "/project/child/" + projectStatusRequest.getProjectId() + "/status";
	}

	public String buildFindUserPath(TausFindUserRequestTO findUserTO) {
		// The user resource has no id in the path; the request object is not read.
		return basePath + "/user";
	}

	// ****** Start - User Project Template ****** //
	public String buildAddProjectTemplatePath(TausProjectTemplateRequestTO projectTemplateRequestTO) {
		// Same path as buildFindProjectTemplatesPath; adding and listing templates share one
		// collection path.
		return basePath + "/user/projectTemplate";
	}

	public String buildFindProjectTemplatesPath() {
		return basePath + "/user/projectTemplate";
	}

	public String buildProjectTemplatePath(TausFindProjectTemplateRequestTO findProjectTemplateRequestTO) {
		// The template id is appended as is; id 4 gives "B/user/projectTemplate/4", the same as
		// the update variant below.
		return basePath + "/user/projectTemplate/" + findProjectTemplateRequestTO.getProjectTemplateId();
	}

	public String buildUpdateProjectTemplatePath(TausUpdateProjectTemplateRequestTO updateProjectTemplateRequestTO) {
		return basePath + "/user/projectTemplate/" + updateProjectTemplateRequestTO.getProjectTemplateId();
	}

	// ****** END - User Project Template ****** //

	// ****** Start - Review Template ****** //
	public String buildAddReviewTemplatePath(TausReviewTemplateRequestTO reviewTemplateRequestTO) {
		// Shares its path with buildFindUserReviewTemplatesPath, just as the project-template pair
		// above.
		return basePath + "/user/reviewTemplate";
	}

	public String buildFindUserReviewTemplatesPath() {
		return basePath + "/user/reviewTemplate";
	}

	public String buildUserReviewTemplatePath(TausFindReviewTemplateRequestTO findReviewTemplateRequestTO) {
		// Review template id 6 gives "B/user/reviewTemplate/6"; the update variant returns the
		// same string.
		return basePath + "/user/reviewTemplate/" + findReviewTemplateRequestTO.getReviewTemplateId();
	}

	public String buildUpdateUserReviewTemplatePath(TausUpdateReviewTemplateRequestTO updateReviewTemplateRequestTO) {
		return basePath + "/user/reviewTemplate/" + updateReviewTemplateRequestTO.getReviewTemplateId();
	}

	// ****** END - Review Template ****** //

	public String buildFindMTEnginesPath() {
		// This and the following lookup methods take no arguments and return basePath plus one
		// fixed segment, for example "B/mtEngine".
		return basePath + "/mtEngine";
	}

	public String buildFindProcessesPath() {
		return basePath + "/process";
	}

	public String buildFindContentTypesPath() {
		return basePath + "/contentType";
	}

	public String buildFindIndustriesPath() {
		return basePath + "/industry";
	}

	public String buildFindAvailableLanguagesPath() {
		return basePath + "/language";
	}

	public String buildFindAvailableSegmentOriginsPath() {
		return basePath + "/segmentOrigin";
	}

	public String buildFindAvailableErrorLevelsPath() {
		return basePath + "/errorLevel";
	}

	public String buildFindAvailableSeveritiesPath() {
		return basePath + "/severity";
	}

	public String buildFindAvailableCatToolsPath() {
		return basePath + "/catTool";
	}

	public String buildFindAvailableQualityLevelsPath() {
		// The segment is spelled "qualitylevel" in lower case; changing its case changes the path
		// that is built.
		return basePath + "/qualitylevel";
	}

	public String buildFindClientProjectIdPath() {
		// Like the three methods below, no identifier is appended; the request that asks for an id
		// gets the plain fixed path "B/DQFProjectId".
		return basePath + "/DQFProjectId";
	}

	public String buildFindClientFileIdPath() {
		return basePath + "/DQFFileId";
	}

	public String buildFindClientSegmentIdPath() {
		return basePath + "/DQFSegmentId";
	}

	public String buildFindClientTranslationIdPath() {
		// Last of the fixed lookup paths; for base "B" it returns "B/DQFTranslationId".
		return basePath + "/DQFTranslationId";
	}
}
