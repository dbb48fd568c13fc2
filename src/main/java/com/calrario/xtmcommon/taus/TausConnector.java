/*
 * Wraps a remote translation-data HTTP API behind ITausConnector, with one public method per
 * endpoint. Every call runs the same pipeline: the validator checks the request TO before any I/O,
 * TausRequestPathBuilder makes the URL path, TausRequestEntitiesCreator makes the body, a new
 * TausTemplate sends the verb, checkResponse rejects any status other than 200, 201 or 204, and
 * Gson-based helpers map the JSON body to response TOs. The shared state is the
 * TausConnectorConfiguration, which login writes the session id and PM e-mail into and every later
 * call reads its security data from. Complete-translation writes fall back between POST and PUT
 * when the server reports that the segment already exists or is missing.
 */
package com.calrario.xtmcommon.taus;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.calrario.common.text.JsonUtils;
import com.calrario.xtmcommon.taus.to.TausConnectorConfiguration;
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

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.regex.Matcher;

import org.apache.http.HttpEntity;
import org.apache.http.client.entity.UrlEncodedFormEntity;

/**
 * One instance holds one configuration for its whole life, and login writes into it, so every
 * method on a connector sees the session established by the last successful login on that same
 * configuration object.
 */
public class TausConnector implements ITausConnector {

    /**
     * Received from the caller and kept by reference, not rebuilt. login mutates it (session id,
     * PM e-mail), and every request reads its security data from it, either through the
     * no-argument getter or the request-taking one.
     */
    private final TausConnectorConfiguration configuration;

    /**
     * Built once from the configuration's charset and the configuration itself. It turns each
     * request TO into the HttpEntity sent as the POST or PUT body. Several endpoints share one
     * creator method: target languages, master projects, review settings and review templates.
     */
    private final TausRequestEntitiesCreator entitiesCreator;

    /**
     * Receives the base path once, at construction, and produces every endpoint path from it plus
     * the ids carried in each request TO.
     */
    private final TausRequestPathBuilder pathsBuilder;

    /**
     * Used only by the four findClient*Id lookups, which send the client id as header parameters
     * instead of in the path.
     */
    private final TausHeaderParamsProvider headerParamsProvider;

    /**
     * Every request-taking method calls its validate* method first, so a malformed TO fails before
     * any path, body or network traffic is built.
     */
    private final ITausRequestValidator validator;

    /**
     * Creates the four helpers eagerly from the configuration; the configuration must already hold
     * a charset and a base path, because both are read here and not again.
     */
    public TausConnector( TausConnectorConfiguration configuration ) {
        this.configuration = configuration;
        entitiesCreator = new TausRequestEntitiesCreator( configuration.getCharset(), configuration );
        pathsBuilder = new TausRequestPathBuilder( configuration.getBasePath() );
        headerParamsProvider = new TausHeaderParamsProvider();
        validator = new TausRequestValidator();
    }

    /**
     * Login is the only method that writes to the configuration. Callers that need a session must
     * call it before the other endpoints.
     */
    @Override
    public TausLoginResponseTO login( TausLoginRequestTO requestTO ) throws TausException, HttpConnectorException {
        // Fails fast on an invalid login TO, before any network traffic.
        validator.validateLogin( requestTO );
        HttpConnectorResponse tausResponse;
        String path = pathsBuilder.buildLoginPath( requestTO );
        HttpEntity entity = entitiesCreator.login( requestTO );
        // Uses the request-independent security data, like the template, user and lookup calls,
        // because no project-specific data applies to a login.
        tausResponse = new TausTemplate( configuration.getSecurityData() ).post( path, entity );
        checkResponse( tausResponse, requestTO );
        // The login JSON comes wrapped in an outer object, so it is parsed into the wrapper type
        // and the inner login response is taken out of it.
        TausLoginResponseTO.TausLoginResponseWrapperTO response = deserializeResponse( tausResponse, TausLoginResponseTO.TausLoginResponseWrapperTO.class );
        TausLoginResponseTO realResponse = response.getLoginResponse();
        // These writes happen only after checkResponse has accepted the status, so a rejected
        // login leaves the previous session id and PM e-mail in the configuration untouched.
        configuration.setSessionId( realResponse.getSessionId() );
        configuration.setPmUserEmail( requestTO.getPmUserEmail() );
        return realResponse;
    }

    /**
     * Creates a master project by POSTing to the collection path (buildMasterProjectsPath,
     * plural). It uses the no-argument security data, unlike the update and find calls on an
     * existing project.
     */
    @Override
    public TausCreateProjectResponseTO addMasterProject( TausAddMasterProjectRequestTO requestTO ) throws TausException, HttpConnectorException {
        validator.validateAddMasterProject( requestTO );
        HttpConnectorResponse tausResponse;
        String path = pathsBuilder.buildMasterProjectsPath( requestTO );
        HttpEntity entity = entitiesCreator.createMasterProjectEntity( requestTO );

        // A successful creation is expected to return 200 or 201. Any other status makes
        // checkResponse throw before the body is read.
        tausResponse = new TausTemplate( configuration.getSecurityData() ).post( path, entity );

        checkResponse( tausResponse, requestTO );

        TausCreateProjectResponseTO response = deserializeResponse( tausResponse, TausCreateProjectResponseTO.class );
        return response;
    }

    /**
     * Sends the changed master project as a POST to the single-project path, with a body made by
     * the same creator method that addMasterProject uses.
     */
    @Override
    public TausCreateProjectResponseTO updateMasterProject( TausUpdateMasterProjectRequestTO requestTO ) throws TausException, HttpConnectorException {
        validator.validateUpdateMasterProject( requestTO );
        HttpConnectorResponse tausResponse;
        String path = pathsBuilder.buildMasterProjectPath( requestTO );
        HttpEntity entity = entitiesCreator.createMasterProjectEntity( requestTO );
        // Security data here is taken for the request, so project-level identity from the TO can
        // take part. Creation, by contrast, used the connector-wide form.
        tausResponse = new TausTemplate( configuration.getSecurityData( requestTO ) ).post( path, entity );
        checkResponse( tausResponse, requestTO );
        TausCreateProjectResponseTO response = deserializeResponse( tausResponse, TausCreateProjectResponseTO.class );
        return response;
    }

    /**
     * GETs one master project. The path is shared with updateMasterProject and
     * deleteMasterProject, so a change to buildMasterProjectPath affects all three.
     */
    @Override
    public TausProjectResponseTO findMasterProject( TausFindProjectRequestTO requestTO ) throws TausException, HttpConnectorException {
        validator.validateFindProject( requestTO );
        HttpConnectorResponse tausResponse;
        String path = pathsBuilder.buildMasterProjectPath( requestTO );
        tausResponse = new TausTemplate( configuration.getSecurityData( requestTO ) ).get( path );
        checkResponse( tausResponse, requestTO );
        TausProjectResponseTO response = deserializeResponse( tausResponse, TausProjectResponseTO.class );
        return response;
    }

    /**
     * Sends DELETE and only checks the status. No body is read, so a 204 without content is a
     * normal result.
     */
    @Override
    public void deleteMasterProject( TausFindProjectRequestTO requestTO ) throws TausException, HttpConnectorException {
        validator.validateFindProject( requestTO );
        HttpConnectorResponse tausResponse;
        String path = pathsBuilder.buildMasterProjectPath( requestTO );
        tausResponse = new TausTemplate( configuration.getSecurityData( requestTO ) ).delete( path );
        checkResponse( tausResponse, requestTO );
    }

    /**
     * POSTs new review settings to the project's review-settings path. updateProjectReviewSettings
     * sends the same entity to the same path with PUT, so the verb alone tells creation from
     * replacement.
     */
    @Override
    public TausReviewSettingsCreateResponseTO addReviewSettings( TausModifyProjectReviewSettingsRequestTO requestTO ) throws TausException, HttpConnectorException {
        validator.validateModifyProjectReviewPreferences( requestTO );
        HttpConnectorResponse tausResponse;
        String path = pathsBuilder.buildProjectReviewSettingsPath( requestTO );
        HttpEntity entity = entitiesCreator.createProjectReviewSettingsEntity( requestTO );
        tausResponse = new TausTemplate( configuration.getSecurityData( requestTO ) ).post( path, entity );
        checkResponse( tausResponse, requestTO );
        TausReviewSettingsCreateResponseTO response = deserializeResponse( tausResponse, TausReviewSettingsCreateResponseTO.class );
        return response;
    }

    /**
     * Reads the review settings of a master project. It is validated as a plain project lookup,
     * because only the project identity is needed for the path.
     */
    @Override
    public TausApiProjectReviewSettingsResponseTO findMasterProjectReviewSettings( TausFindProjectRequestTO requestTO ) throws TausException, HttpConnectorException {
        validator.validateFindProject( requestTO );
        HttpConnectorResponse tausResponse;
        String path = pathsBuilder.buildProjectReviewSettingsPath( requestTO );
        tausResponse = new TausTemplate( configuration.getSecurityData( requestTO ) ).get( path );
        checkResponse( tausResponse, requestTO );
        TausApiProjectReviewSettingsResponseTO response = deserializeResponse( tausResponse, TausApiProjectReviewSettingsResponseTO.class );
        return response;
    }

    /**
     * Replaces existing review settings with a PUT. Nothing is deserialized; success is any
     * accepted status.
     */
    @Override
    public void updateProjectReviewSettings( TausModifyProjectReviewSettingsRequestTO requestTO ) throws TausException, HttpConnectorException {
        validator.validateModifyProjectReviewPreferences( requestTO );
        HttpConnectorResponse tausResponse;
        String path = pathsBuilder.buildProjectReviewSettingsPath( requestTO );
        HttpEntity entity = entitiesCreator.createProjectReviewSettingsEntity( requestTO );
        tausResponse = new TausTemplate( configuration.getSecurityData( requestTO ) ).put( path, entity );
        checkResponse( tausResponse, requestTO );
    }

    /**
     * Removes the review settings. It shares its path with the add, find and update calls above.
     */
    @Override
    public void deleteProjectReviewSettings( TausFindProjectRequestTO requestTO ) throws TausException, HttpConnectorException {
        validator.validateFindProject( requestTO );
        HttpConnectorResponse tausResponse;
        String path = pathsBuilder.buildProjectReviewSettingsPath( requestTO );
        tausResponse = new TausTemplate( configuration.getSecurityData( requestTO ) ).delete( path );
        checkResponse( tausResponse, requestTO );
    }

    /**
     * POSTs file metadata to the master project's files collection and returns the created-object
     * response TO.
     */
    @Override
    public TausGeneralCreateResponseTO addMasterProjectFiles( TausAddMasterProjectFilesRequestTO requestTO ) throws TausException, HttpConnectorException {
        validator.validateAddMasterProjectFiles( requestTO );
        HttpConnectorResponse tausResponse;
        String path = pathsBuilder.buildMasterProjectFilesPath( requestTO );
        HttpEntity entity = entitiesCreator.addFilesToMasterProject( requestTO );
        tausResponse = new TausTemplate( configuration.getSecurityData( requestTO ) ).post( path, entity );
        checkResponse( tausResponse, requestTO );
        TausGeneralCreateResponseTO response = deserializeResponse( tausResponse, TausGeneralCreateResponseTO.class );
        return response;
    }

    /**
     * GETs the files collection of a master project. The result is an empty list, not null, when
     * the response has no body.
     */
    @Override
    public List<TausFileResponseTO> findMasterProjectFiles( TausFindProjectRequestTO requestTO ) throws TausException, HttpConnectorException {
        validator.validateFindProject( requestTO );
        HttpConnectorResponse tausResponse;
        String path = pathsBuilder.buildMasterProjectFilesPath( requestTO );
        tausResponse = new TausTemplate( configuration.getSecurityData( requestTO ) ).get( path );
        checkResponse( tausResponse, requestTO );
        List<TausFileResponseTO> response = deserializeArrayResponse( tausResponse, TausFileResponseTO.class );
        return response;
    }

    /**
     * PUTs changed metadata for one file. It uses its own path builder because the file id must
     * appear in the path.
     */
    @Override
    public void updateMasterProjectFile( TausUpdateMasterProjectFileRequestTO requestTO ) throws TausException, HttpConnectorException {
        validator.validateUpdateMasterProjectFile( requestTO );
        HttpConnectorResponse tausResponse;
        String path = pathsBuilder.buildUpdateMasterProjectFilePath( requestTO );
        HttpEntity entity = entitiesCreator.updateMasterProjectFile( requestTO );
        tausResponse = new TausTemplate( configuration.getSecurityData( requestTO ) ).put( path, entity );
        checkResponse( tausResponse, requestTO );
    }

    /**
     * GETs one file of a master project. The path is shared with deleteMasterProjectFile, and both
     * validate the TO as a file lookup.
     */
    @Override
    public TausFileResponseTO findMasterProjectFile( TausFindProjectFileRequestTO requestTO ) throws TausException, HttpConnectorException {
        validator.validateFindProjectFile( requestTO );
        HttpConnectorResponse tausResponse;
        String path = pathsBuilder.buildMasterProjectFilePath( requestTO );
        tausResponse = new TausTemplate( configuration.getSecurityData( requestTO ) ).get( path );
        checkResponse( tausResponse, requestTO );
        TausFileResponseTO response = deserializeResponse( tausResponse, TausFileResponseTO.class );
        return response;
    }

    /**
     * Deletes one file. Only the status is checked.
     */
    @Override
    public void deleteMasterProjectFile( TausFindProjectFileRequestTO requestTO ) throws TausException, HttpConnectorException {
        validator.validateFindProjectFile( requestTO );
        HttpConnectorResponse tausResponse;
        String path = pathsBuilder.buildMasterProjectFilePath( requestTO );
        tausResponse = new TausTemplate( configuration.getSecurityData( requestTO ) ).delete( path );
        checkResponse( tausResponse, requestTO );
    }

    /**
     * Sends a batch of source segments for one file in a single POST. The response TO describes
     * the batch result rather than a single id.
     */
    @Override
    public TausSourceSegmentBatchResponseTO addSourceSegments( TausAddSourceSegmentsToFileRequestTO requestTO ) throws TausException, HttpConnectorException {
        validator.validateAddSourceSegments( requestTO );
        HttpConnectorResponse tausResponse;
        String path = pathsBuilder.buildAddSourceSegmentsPath( requestTO );
        HttpEntity entity = entitiesCreator.addSourceSegments( requestTO );
        tausResponse = new TausTemplate( configuration.getSecurityData( requestTO ) ).post( path, entity );
        checkResponse( tausResponse, requestTO );
        TausSourceSegmentBatchResponseTO response = deserializeResponse( tausResponse, TausSourceSegmentBatchResponseTO.class );
        return response;
    }

    /**
     * POSTs target languages to a master project. The body is built by createTargetLanguageEntity,
     * which the child-project add and both target-language updates also use.
     */
    @Override
    public TausGeneralCreateResponseTO addTargetLanguagesToMasterProject( TausAddTargetLanguagesToProjectRequestTO requestTO ) throws TausException, HttpConnectorException {
        validator.validateAddTargetLanguagesToProject( requestTO );
        HttpConnectorResponse tausResponse;
        String path = pathsBuilder.buildAddTargetLanguagesToMasterProjectPath( requestTO );
        HttpEntity entity = entitiesCreator.createTargetLanguageEntity( requestTO );
        tausResponse = new TausTemplate( configuration.getSecurityData( requestTO ) ).post( path, entity );
        checkResponse( tausResponse, requestTO );
        TausGeneralCreateResponseTO response = deserializeResponse( tausResponse, TausGeneralCreateResponseTO.class );
        return response;
    }

    /**
     * Lists the target languages recorded for one file, as an empty list when there is no body.
     */
    @Override
    public List<TausProjectTargetLangResponseTO> findFileTargetLanguages( TausFindProjectFileRequestTO requestTO ) throws TausException, HttpConnectorException {
        validator.validateFindProjectFile( requestTO );
        HttpConnectorResponse tausResponse;
        String path = pathsBuilder.buildFindTargetLanguagesForFilePath( requestTO );
        tausResponse = new TausTemplate( configuration.getSecurityData( requestTO ) ).get( path );
        checkResponse( tausResponse, requestTO );
        List<TausProjectTargetLangResponseTO> response = deserializeArrayResponse( tausResponse, TausProjectTargetLangResponseTO.class );
        return response;
    }

    /**
     * PUTs a changed target language. Despite the method name, the path comes from the per-file
     * builder, so the TO must carry the file identity.
     */
    @Override
    public void updateMasterProjectTargetLanguage( TausUpdateProjectTargetLanguageRequestTO requestTO ) throws TausException, HttpConnectorException {
        validator.validateUpdateProjectTargetLanguage( requestTO );
        HttpConnectorResponse tausResponse;
        String path = pathsBuilder.buildUpdateTargetLanguageForFilePath( requestTO );
        HttpEntity entity = entitiesCreator.createTargetLanguageEntity( requestTO );
        tausResponse = new TausTemplate( configuration.getSecurityData( requestTO ) ).put( path, entity );
        checkResponse( tausResponse, requestTO );
    }

    /**
     * Reads one target language of a file. The path is shared with
     * deleteMasterProjectTargetLanguage.
     */
    @Override
    public TausProjectTargetLangResponseTO findFileTargetLanguage( TausFindProjectTargetLanguageRequestTO requestTO ) throws TausException, HttpConnectorException {
        validator.validateFindProjectTargetLanguage( requestTO );
        HttpConnectorResponse tausResponse;
        String path = pathsBuilder.buildMasterProjectTargetLangPath( requestTO );
        tausResponse = new TausTemplate( configuration.getSecurityData( requestTO ) ).get( path );
        checkResponse( tausResponse, requestTO );
        TausProjectTargetLangResponseTO response = deserializeResponse( tausResponse, TausProjectTargetLangResponseTO.class );
        return response;
    }

    /**
     * Deletes one target language of a master-project file; only the status is checked.
     */
    @Override
    public void deleteMasterProjectTargetLanguage( TausFindProjectTargetLanguageRequestTO requestTO ) throws TausException, HttpConnectorException {
        validator.validateFindProjectTargetLanguage( requestTO );
        HttpConnectorResponse tausResponse;
        String path = pathsBuilder.buildMasterProjectTargetLangPath( requestTO );
        tausResponse = new TausTemplate( configuration.getSecurityData( requestTO ) ).delete( path );
        checkResponse( tausResponse, requestTO );
    }

    /**
     * Creates a child project by POST. Like master-project creation, it uses the connector-wide
     * security data rather than data taken for the request.
     */
    @Override
    public TausCreateProjectResponseTO createChildProject( TausCreateChildProjectRequestTO requestTO ) throws TausException, HttpConnectorException {
        validator.validateCreateChildProject( requestTO );
        HttpConnectorResponse tausResponse;
        String path = pathsBuilder.buildCreateChildProjectPath( requestTO );
        HttpEntity entity = entitiesCreator.createChildProject( requestTO );
        tausResponse = new TausTemplate( configuration.getSecurityData() ).post( path, entity );
        checkResponse( tausResponse, requestTO );
        TausCreateProjectResponseTO response = deserializeResponse( tausResponse, TausCreateProjectResponseTO.class );
        return response;
    }

    /**
     * PUTs changes to a child project. The child-id path is shared with findChildProject and
     * deleteChildProject.
     */
    @Override
    public void updateChildProject( TausUpdateChildProjectRequestTO requestTO ) throws TausException, HttpConnectorException {
        validator.validateUpdateChildProject( requestTO );
        HttpConnectorResponse tausResponse;
        String path = pathsBuilder.buildChildProjectIdPath( requestTO );
        HttpEntity entity = entitiesCreator.updateChildProject( requestTO );
        tausResponse = new TausTemplate( configuration.getSecurityData( requestTO ) ).put( path, entity );
        checkResponse( tausResponse, requestTO );
    }

    /**
     * GETs one child project and maps it to the same response TO used for master projects.
     */
    @Override
    public TausProjectResponseTO findChildProject( TausFindProjectRequestTO requestTO ) throws TausException, HttpConnectorException {
        validator.validateFindProject( requestTO );
        HttpConnectorResponse tausResponse;
        String path = pathsBuilder.buildChildProjectIdPath( requestTO );
        tausResponse = new TausTemplate( configuration.getSecurityData( requestTO ) ).get( path );
        checkResponse( tausResponse, requestTO );
        TausProjectResponseTO response = deserializeResponse( tausResponse, TausProjectResponseTO.class );
        return response;
    }

    /**
     * Deletes a child project by id; only the status is checked.
     */
    @Override
    public void deleteChildProject( TausFindProjectRequestTO requestTO ) throws TausException, HttpConnectorException {
        validator.validateFindProject( requestTO );
        HttpConnectorResponse tausResponse;
        String path = pathsBuilder.buildChildProjectIdPath( requestTO );
        tausResponse = new TausTemplate( configuration.getSecurityData( requestTO ) ).delete( path );
        checkResponse( tausResponse, requestTO );
    }

    /**
     * Lists the files of a child project, as an empty list when there is no body.
     */
    @Override
    public List<TausFileResponseTO> findChildProjectFiles( TausFindProjectRequestTO requestTO ) throws TausException, HttpConnectorException {
        validator.validateFindProject( requestTO );
        HttpConnectorResponse tausResponse;
        String path = pathsBuilder.buildFindChildProjectFilesPath( requestTO );
        tausResponse = new TausTemplate( configuration.getSecurityData( requestTO ) ).get( path );
        checkResponse( tausResponse, requestTO );
        List<TausFileResponseTO> response = deserializeArrayResponse( tausResponse, TausFileResponseTO.class );
        return response;
    }

    /**
     * Reads a single file of a child project with a child-specific path, but validates the TO with
     * the same file-lookup rule as the master-project version.
     */
    @Override
    public TausFileResponseTO findChildProjectFile( TausFindProjectFileRequestTO requestTO ) throws TausException, HttpConnectorException {
        validator.validateFindProjectFile( requestTO );
        HttpConnectorResponse tausResponse;
        String path = pathsBuilder.buildFindChildProjectFilePath( requestTO );
        tausResponse = new TausTemplate( configuration.getSecurityData( requestTO ) ).get( path );
        checkResponse( tausResponse, requestTO );
        TausFileResponseTO response = deserializeResponse( tausResponse, TausFileResponseTO.class );
        return response;
    }

    /**
     * POSTs target languages to a child project. Unlike the master-project variant, one known
     * server answer is tolerated rather than thrown.
     */
    @Override
    public TausGeneralCreateResponseTO addTargetLanguagesToChildProject( TausAddTargetLanguagesToProjectRequestTO requestTO ) throws TausException, HttpConnectorException {
        validator.validateAddTargetLanguagesToProject( requestTO );
        HttpConnectorResponse tausResponse;
        String path = pathsBuilder.buildAddTargetLanguagesToChildProjectPath( requestTO );
        HttpEntity entity = entitiesCreator.createTargetLanguageEntity( requestTO );
        tausResponse = new TausTemplate( configuration.getSecurityData( requestTO ) ).post( path, entity );

        // Tested before checkResponse so that this recognised answer yields null instead of
        // reaching the generic status check. Callers must therefore treat a null return as
        // "already present", not as a failure.
        if( TausKnownErrorResponseEnum.LANGUAGE_EXISTS_FOR_FILE.is( tausResponse ) ) {
            // the language already exists for the file: not treated as an error
            return null;
        } else {
            checkResponse( tausResponse, requestTO );
            TausGeneralCreateResponseTO response = deserializeResponse( tausResponse, TausGeneralCreateResponseTO.class );
            return response;
        }
    }

    /**
     * Only checks the response status; the response body is not deserialized and null is returned.
     */
    @Override
    public List<TausProjectTargetLangResponseTO> findChildProjectTargetLanguages( TausFindProjectFileRequestTO requestTO ) throws TausException, HttpConnectorException {
        validator.validateFindProjectFile( requestTO );
        HttpConnectorResponse tausResponse;
        String path = pathsBuilder.buildFindChildProjectTargetLanguagesPath( requestTO );
        tausResponse = new TausTemplate( configuration.getSecurityData( requestTO ) ).get( path );
        checkResponse( tausResponse, requestTO );
        return null;
    }

    /**
     * PUTs a target-language change on a child project, using the shared target-language entity
     * and a child-specific path.
     */
    @Override
    public void updateChildProjectTargetLanguage( TausUpdateProjectTargetLanguageRequestTO requestTO ) throws TausException, HttpConnectorException {
        validator.validateUpdateProjectTargetLanguage( requestTO );
        HttpConnectorResponse tausResponse;
        String path = pathsBuilder.buildUpdateChildProjectTargetLanguagePath( requestTO );
        HttpEntity entity = entitiesCreator.createTargetLanguageEntity( requestTO );
        tausResponse = new TausTemplate( configuration.getSecurityData( requestTO ) ).put( path, entity );
        checkResponse( tausResponse, requestTO );
    }

    /**
     * Reads one target language of a child project. The path is shared with
     * deleteChildProjectTargetLanguage.
     */
    @Override
    public TausProjectTargetLangResponseTO findChildProjectTargetLanguage( TausFindProjectTargetLanguageRequestTO requestTO ) throws TausException, HttpConnectorException {
        validator.validateFindProjectTargetLanguage( requestTO );
        HttpConnectorResponse tausResponse;
        String path = pathsBuilder.buildChildProjectTargetLangPath( requestTO );
        tausResponse = new TausTemplate( configuration.getSecurityData( requestTO ) ).get( path );
        checkResponse( tausResponse, requestTO );
        TausProjectTargetLangResponseTO response = deserializeResponse( tausResponse, TausProjectTargetLangResponseTO.class );
        return response;
    }

    /**
     * Deletes one child-project target language; only the status is checked.
     */
    @Override
    public void deleteChildProjectTargetLanguage( TausFindProjectTargetLanguageRequestTO requestTO ) throws TausException, HttpConnectorException {
        validator.validateFindProjectTargetLanguage( requestTO );
        HttpConnectorResponse tausResponse;
        String path = pathsBuilder.buildChildProjectTargetLangPath( requestTO );
        tausResponse = new TausTemplate( configuration.getSecurityData( requestTO ) ).delete( path );
        checkResponse( tausResponse, requestTO );
    }

    /**
     * Public entry for adding a complete translation. It starts with no fallback id, so if the
     * server says the segment exists, the id must be found in the response body itself.
     */
    @Override
    public TausGeneralCreateResponseTO addCompleteTranslation( TausAddSegmentCompleteTranslationRequestTO requestTO ) throws TausException, HttpConnectorException {
        Optional<Integer> segmentIdFallback = Optional.empty();
        TausGeneralCreateResponseTO addCompleteSegmentWithFallback = addCompleteSegmentWithFallback( requestTO,
                segmentIdFallback );
        return addCompleteSegmentWithFallback;
    }

    /**
     * Shared by addCompleteTranslation and by updateCompleteTranslation's not-found branch. It
     * tries a POST and, on SEGMENT_ALREADY_EXISTS, turns the call into a PUT through
     * updateCompleteTranslationFallbackAction. That action never calls back here, so at most one
     * POST and one PUT are made by this method.
     */
    private TausGeneralCreateResponseTO addCompleteSegmentWithFallback(
            TausAddSegmentCompleteTranslationRequestTO requestTO, Optional<Integer> segmentIdFallbackOptional )
            throws TausException, HttpConnectorException {
        // Validates with the add rules even when entered from updateCompleteTranslation, so an
        // update TO passed this way must also satisfy the add validation.
        validator.validateAddCompleteTranslation( requestTO );
        HttpConnectorResponse tausResponse;
        String path = pathsBuilder.buildAddCompleteTranslationPath( requestTO );
        HttpEntity entity = entitiesCreator.addCompleteTranslation( requestTO );
        // The POST response is inspected for the known error before checkResponse runs, because
        // that answer is handled rather than thrown.
        tausResponse = new TausTemplate( configuration.getSecurityData( requestTO ) ).post( path, entity );
        if( TausKnownErrorResponseEnum.SEGMENT_ALREADY_EXISTS.is( tausResponse ) ) {
            /*
             * If the server reports that the segment already exists, the segment id is taken from the fallback
             * (when given) or from the response body. The translation is then updated with a PUT request
             * (through updateCompleteTranslationFallbackAction) and that segment id is returned.
             */
            Optional<Integer> sourceSegmentIdOptional = segmentIdFallbackOptional.isPresent() ? segmentIdFallbackOptional
                    : obtainSourceSegmentId( tausResponse );
            // With no fallback and no id in the body, the fallback cannot be made, and the
            // exception below reports both the raw response and the request.
            if( sourceSegmentIdOptional.isPresent() ) {
                Integer sourceSegmentId = sourceSegmentIdOptional.get();
                TausUpdateSegmentCompleteTranslationRequestTO updateRequestTO = prepareUpdateCompleteTranslationResponse( requestTO,
                        sourceSegmentId );
                // Runs the PUT with a status check. If this PUT fails, its exception propagates
                // and no synthetic response is returned.
                updateCompleteTranslationFallbackAction( updateRequestTO );
                // The server's PUT answer is not deserialized, so this response TO is built
                // locally and carries only the segment id as its dqfId. Example: POST says the
                // segment exists, the body yields 42, the PUT succeeds, and the caller gets a TO
                // whose dqfId is 42.
                TausGeneralCreateResponseTO response = new TausGeneralCreateResponseTO();
                response.setDqfId( sourceSegmentId );
                return response;
            } else {
                throw new TausResponseException(
                        "Tried fallback update, but could not find sourceSegmentId in response: " + tausResponse.toString() + ", request was " + requestTO
                                .toString() );
            }
        } else {
            // Normal path: no known error, so the usual status check and JSON mapping apply.
            checkResponse( tausResponse, requestTO );
            TausGeneralCreateResponseTO response = deserializeResponse( tausResponse, TausGeneralCreateResponseTO.class );
            return response;
        }
    }

    /**
     * Copies every field of the add TO into a fresh update TO and sets its segment id to the
     * resolved id. A field later added to the add TO but not copied here would silently be missing
     * from the fallback PUT.
     */
    private TausUpdateSegmentCompleteTranslationRequestTO prepareUpdateCompleteTranslationResponse( TausAddSegmentCompleteTranslationRequestTO add,
            Integer sourceSegmentId ) {
        TausUpdateSegmentCompleteTranslationRequestTO update = new TausUpdateSegmentCompleteTranslationRequestTO();
        update.setClientId( add.getClientId() );
        update.setEditedSegment( add.getEditedSegment() );
        update.setFileId( add.getFileId() );
        update.setIndexNo( add.getIndexNo() );
        update.setMatchRate( add.getMatchRate() );
        update.setMtEngineId( add.getMtEngineId() );
        update.setProjectId( add.getProjectId() );
        update.setProjectKey( add.getProjectKey() );
        // The only field not taken from the add TO. When entered from updateCompleteTranslation,
        // this is the same id the caller supplied, so the value does not change.
        update.setSegmentId( sourceSegmentId );
        update.setSegmentOriginDetail( add.getSegmentOriginDetail() );
        update.setSegmentOriginId( add.getSegmentOriginId() );
        update.setSourceSegment( add.getSourceSegment() );
        update.setTargetLangCode( add.getTargetLangCode() );
        update.setTargetSegment( add.getTargetSegment() );
        update.setTime( add.getTime() );
        return update;
    }

    /**
     * Returns sourceSegmentId from the response body, or an empty Optional if it is not found.
     */
    private Optional<Integer> obtainSourceSegmentId( HttpConnectorResponse response ) {
        String responseBody = response.getBody();
        // The regex is applied to the whole body with find(), so the first match anywhere in the
        // body wins. The pattern must define a named group called sourceSegmentId, or group()
        // throws IllegalArgumentException.
        Matcher matcher = TausConstants.SOURCE_SEGMENT_ID_PATTERN.matcher( responseBody );
        // parseInt needs the captured text to be a decimal that fits in an int, or
        // NumberFormatException escapes this method.
        Integer sourceSegmentId = matcher.find() ? Integer.parseInt( matcher.group( "sourceSegmentId" ) )
                : null;
        return Optional.ofNullable( sourceSegmentId );
    }

    /**
     * PUTs a complete translation. If the server says the segment does not exist, it falls back to
     * the add flow, so one call may cost up to three requests: PUT, POST and PUT again.
     */
    @Override
    public void updateCompleteTranslation( TausUpdateSegmentCompleteTranslationRequestTO requestTO ) throws TausException, HttpConnectorException {
        // Uses the segment-translation validation rule, which the internal fallback PUT also
        // applies.
        validator.validateAddSegmentTranslation( requestTO );
        HttpConnectorResponse tausResponse;
        String path = pathsBuilder.buildUpdateCompleteTranslatedSegmentPath( requestTO );
        HttpEntity entity = entitiesCreator.updateCompleteTranslatedSegment( requestTO );
        tausResponse = new TausTemplate( configuration.getSecurityData( requestTO ) ).put( path, entity );

        if( TausKnownErrorResponseEnum.SEGMENT_NOT_EXISTS.is( tausResponse ) ) {
            /*
             * If the PUT request fails because the segment does not exist, it is added instead, using the
             * segment id of the request as fallback.
             */
            Optional<Integer> segmentIdFallback = Optional.of( requestTO.getSegmentId() );
            // The update TO is passed where an add TO is expected, which works because the update
            // type is assignable to the add type. The caller's segment id must be non-null, since
            // Optional.of rejects null. The created-response TO is discarded because this method
            // returns nothing.
            addCompleteSegmentWithFallback( requestTO, segmentIdFallback );
        } else {
            // Any other non-accepted status, including one that is not the known error, is thrown
            // as TausResponseException.
            checkResponse( tausResponse, requestTO );
        }
    }

    /**
     * Same PUT as updateCompleteTranslation but without the SEGMENT_NOT_EXISTS branch. That keeps
     * the add/update fallback from bouncing back and forth: a missing segment here simply fails
     * the status check.
     */
    private void updateCompleteTranslationFallbackAction( TausUpdateSegmentCompleteTranslationRequestTO requestTO )
            throws TausException, HttpConnectorException {
        validator.validateAddSegmentTranslation( requestTO );
        HttpConnectorResponse tausResponse;
        String path = pathsBuilder.buildUpdateCompleteTranslatedSegmentPath( requestTO );
        HttpEntity entity = entitiesCreator.updateCompleteTranslatedSegment( requestTO );
        tausResponse = new TausTemplate( configuration.getSecurityData( requestTO ) ).put( path, entity );
        checkResponse( tausResponse, requestTO );
    }

    /**
     * Adds a review for one segment and returns the created-object TO.
     */
    @Override
    public TausGeneralCreateResponseTO addSegmentReview( TausAddSegmentReviewRequestTO requestTO ) throws TausException, HttpConnectorException {
        validator.validateAddSegmentReview( requestTO );
        HttpConnectorResponse tausResponse;
        String path = pathsBuilder.buildAddSegmentReviewPath( requestTO );
        HttpEntity entity = entitiesCreator.addSegmentReview( requestTO );
        // The only call that gives TausTemplate an explicit content type, so this body is sent as
        // "application/json" whatever the other calls use.
        tausResponse = new TausTemplate( configuration.getSecurityData( requestTO ), "application/json" )
                .post( path, entity );
        checkResponse( tausResponse, requestTO );
        TausGeneralCreateResponseTO response = deserializeResponse( tausResponse, TausGeneralCreateResponseTO.class );
        return response;
    }

    /**
     * POSTs a translation and returns the server's created-object TO, with no fallback logic,
     * unlike the complete-translation path.
     */
    @Override
    public TausGeneralCreateResponseTO addTranslation( TausAddTranslationRequestTO requestTO ) throws TausException, HttpConnectorException {
        validator.validateAddTranslation( requestTO );
        HttpConnectorResponse tausResponse;
        String path = pathsBuilder.buildAddTranslationPath( requestTO );
        HttpEntity entity = entitiesCreator.addTranslation( requestTO );
        tausResponse = new TausTemplate( configuration.getSecurityData( requestTO ) ).post( path, entity );
        checkResponse( tausResponse, requestTO );
        TausGeneralCreateResponseTO response = deserializeResponse( tausResponse, TausGeneralCreateResponseTO.class );
        return response;
    }

    /**
     * GETs one translation by the ids in the request TO.
     */
    @Override
    public TausTranslationResponseTO findTranslation( TausFindTranslationRequestTO requestTO ) throws TausException, HttpConnectorException {
        validator.validateFindTranslation( requestTO );
        HttpConnectorResponse tausResponse;
        String path = pathsBuilder.buildFindTranslationPath( requestTO );
        tausResponse = new TausTemplate( configuration.getSecurityData( requestTO ) ).get( path );
        checkResponse( tausResponse, requestTO );
        TausTranslationResponseTO response = deserializeResponse( tausResponse, TausTranslationResponseTO.class );
        return response;
    }

    /**
     * PUTs a changed translation. The body comes from createUpdateTranslationEntity, which is
     * distinct from the complete-segment update entity.
     */
    @Override
    public void updateTranslation( TausUpdateTranslationRequestTO requestTO ) throws TausException, HttpConnectorException {
        validator.validateUpdateTranslation( requestTO );
        HttpConnectorResponse tausResponse;
        String path = pathsBuilder.buildUpdateTranslationPath( requestTO );
        HttpEntity entity = entitiesCreator.createUpdateTranslationEntity( requestTO );
        tausResponse = new TausTemplate( configuration.getSecurityData( requestTO ) ).put( path, entity );
        checkResponse( tausResponse, requestTO );
    }

    /**
     * Reads the source segments for a file and target language. Its TO is validated as a
     * target-language lookup because the path needs those ids.
     */
    @Override
    public TausBatchSourceSegmentReadResponseTO findSourceSegments( TausFindProjectTargetLanguageRequestTO requestTO ) throws TausException, HttpConnectorException {
        validator.validateFindProjectTargetLanguage( requestTO );
        HttpConnectorResponse tausResponse;
        String path = pathsBuilder.buildFindSourceSegmentsPath( requestTO );
        tausResponse = new TausTemplate( configuration.getSecurityData( requestTO ) ).get( path );
        checkResponse( tausResponse, requestTO );
        TausBatchSourceSegmentReadResponseTO response = deserializeResponse( tausResponse, TausBatchSourceSegmentReadResponseTO.class );
        return response;
    }

    /**
     * Sends a batch of target segments in one POST and returns the batch-creation response TO.
     */
    @Override
    public TausBatchSegmentCreateResponseTO addTargetSegments( TausAddTargetSegmentsTO requestTO ) throws TausException, HttpConnectorException {
        validator.validateAddTargetSegments( requestTO );
        HttpConnectorResponse tausResponse;
        String path = pathsBuilder.buildAddTargetSegmentsPath( requestTO );
        HttpEntity entity = entitiesCreator.addTargetSegments( requestTO );
        tausResponse = new TausTemplate( configuration.getSecurityData( requestTO ) ).post( path, entity );
        checkResponse( tausResponse, requestTO );
        TausBatchSegmentCreateResponseTO response = deserializeResponse( tausResponse, TausBatchSegmentCreateResponseTO.class );
        return response;
    }

    /**
     * Looks up user information with connector-wide security data, since the request concerns the
     * user rather than a project.
     */
    @Override
    public TausUserInfoResponseTO findUser( TausFindUserRequestTO requestTO ) throws TausException, HttpConnectorException {
        validator.validateFindUser( requestTO );
        HttpConnectorResponse tausResponse;
        String path = pathsBuilder.buildFindUserPath( requestTO );
        tausResponse = new TausTemplate( configuration.getSecurityData() ).get( path );
        checkResponse( tausResponse, requestTO );
        TausUserInfoResponseTO response = deserializeResponse( tausResponse, TausUserInfoResponseTO.class );
        return response;
    }

    /**
     * Project templates are handled with connector-wide security data for all five template
     * operations: add, list, find, update and delete.
     */
    @Override
    public TausGeneralCreateResponseTO addProjectTemplate( TausProjectTemplateRequestTO requestTO ) throws TausException, HttpConnectorException {
        validator.validateAddProjectTemplate( requestTO );
        HttpConnectorResponse tausResponse;
        String path = pathsBuilder.buildAddProjectTemplatePath( requestTO );
        HttpEntity entity = entitiesCreator.addProjectTemplate( requestTO );
        tausResponse = new TausTemplate( configuration.getSecurityData() ).post( path, entity );
        checkResponse( tausResponse, requestTO );
        TausGeneralCreateResponseTO response = deserializeResponse( tausResponse, TausGeneralCreateResponseTO.class );
        return response;
    }

    /**
     * Takes no request, so null is passed to checkResponse and a failure message then holds only
     * the response text.
     */
    @Override
    public List<TausProjectTemplateResponseTO> findProjectTemplates() throws TausException, HttpConnectorException {
        HttpConnectorResponse tausResponse;
        String path = pathsBuilder.buildFindProjectTemplatesPath();
        tausResponse = new TausTemplate( configuration.getSecurityData() ).get( path );
        checkResponse( tausResponse, null );
        List<TausProjectTemplateResponseTO> response = deserializeArrayResponse( tausResponse, TausProjectTemplateResponseTO.class );
        return response;
    }

    /**
     * Reads one project template. The path is shared with deleteProjectTemplate, and both use the
     * same find validation.
     */
    @Override
    public TausProjectTemplateResponseTO findProjectTemplate( TausFindProjectTemplateRequestTO requestTO ) throws TausException, HttpConnectorException {
        validator.validateFindProjectTemplate( requestTO );
        HttpConnectorResponse tausResponse;
        String path = pathsBuilder.buildProjectTemplatePath( requestTO );
        tausResponse = new TausTemplate( configuration.getSecurityData() ).get( path );
        checkResponse( tausResponse, requestTO );
        TausProjectTemplateResponseTO response = deserializeResponse( tausResponse, TausProjectTemplateResponseTO.class );
        return response;
    }

    /**
     * PUTs changes to a project template and only checks the status.
     */
    @Override
    public void updateProjectTemplate( TausUpdateProjectTemplateRequestTO requestTO ) throws TausException, HttpConnectorException {
        validator.validateUpdateProjectTemplate( requestTO );
        HttpConnectorResponse tausResponse;
        String path = pathsBuilder.buildUpdateProjectTemplatePath( requestTO );
        HttpEntity entity = entitiesCreator.updateProjectTemplate( requestTO );
        tausResponse = new TausTemplate( configuration.getSecurityData() ).put( path, entity );
        checkResponse( tausResponse, requestTO );
    }

    /**
     * Deletes a project template by the id in the find TO.
     */
    @Override
    public void deleteProjectTemplate( TausFindProjectTemplateRequestTO requestTO ) throws TausException, HttpConnectorException {
        validator.validateFindProjectTemplate( requestTO );
        HttpConnectorResponse tausResponse;
        String path = pathsBuilder.buildProjectTemplatePath( requestTO );
        tausResponse = new TausTemplate( configuration.getSecurityData() ).delete( path );
        checkResponse( tausResponse, requestTO );
    }

    /**
     * POSTs a review template. The body comes from createReviewTemplateEntity, which
     * updateUserReviewTemplate reuses for its PUT.
     */
    @Override
    public TausGeneralCreateResponseTO addReviewTemplate( TausReviewTemplateRequestTO requestTO ) throws TausException, HttpConnectorException {
        validator.validateAddReviewTemplate( requestTO );
        HttpConnectorResponse tausResponse;
        String path = pathsBuilder.buildAddReviewTemplatePath( requestTO );
        HttpEntity entity = entitiesCreator.createReviewTemplateEntity( requestTO );
        tausResponse = new TausTemplate( configuration.getSecurityData() ).post( path, entity );
        checkResponse( tausResponse, requestTO );
        TausGeneralCreateResponseTO response = deserializeResponse( tausResponse, TausGeneralCreateResponseTO.class );
        return response;
    }

    /**
     * Lists the user's review templates, as an empty list when there is no body. There is no
     * request, so the failure message shows only the response.
     */
    @Override
    public List<TausReviewTemplateResponseTO> findUserReviewTemplates() throws TausException, HttpConnectorException {
        HttpConnectorResponse tausResponse;
        String path = pathsBuilder.buildFindUserReviewTemplatesPath();
        tausResponse = new TausTemplate( configuration.getSecurityData() ).get( path );
        checkResponse( tausResponse, null );
        List<TausReviewTemplateResponseTO> response = deserializeArrayResponse( tausResponse, TausReviewTemplateResponseTO.class );
        return response;
    }

    /**
     * Reads one review template. The path is shared with deleteUserReviewTemplate.
     */
    @Override
    public TausReviewTemplateResponseTO findUserReviewTemplate( TausFindReviewTemplateRequestTO requestTO ) throws TausException, HttpConnectorException {
        validator.validateFindReviewTemplate( requestTO );
        HttpConnectorResponse tausResponse;
        String path = pathsBuilder.buildUserReviewTemplatePath( requestTO );
        tausResponse = new TausTemplate( configuration.getSecurityData() ).get( path );
        checkResponse( tausResponse, null );
        TausReviewTemplateResponseTO response = deserializeResponse( tausResponse, TausReviewTemplateResponseTO.class );
        return response;
    }

    /**
     * PUTs changes to a review template, validated with its own update rule.
     */
    @Override
    public void updateUserReviewTemplate( TausUpdateReviewTemplateRequestTO requestTO ) throws TausException, HttpConnectorException {
        validator.validateUpdateUserReviewTemplate( requestTO );
        HttpConnectorResponse tausResponse;
        String path = pathsBuilder.buildUpdateUserReviewTemplatePath( requestTO );
        HttpEntity entity = entitiesCreator.createReviewTemplateEntity( requestTO );
        tausResponse = new TausTemplate( configuration.getSecurityData() ).put( path, entity );
        checkResponse( tausResponse, requestTO );
    }

    @Override
    public void deleteUserReviewTemplate( TausFindReviewTemplateRequestTO requestTO ) throws TausException, HttpConnectorException {
        validator.validateFindReviewTemplate( requestTO );
        HttpConnectorResponse tausResponse;
        String path = pathsBuilder.buildUserReviewTemplatePath( requestTO );
        tausResponse = new TausTemplate( configuration.getSecurityData() ).delete( path );
        checkResponse( tausResponse, requestTO );
    }

    /**
     * The status change is sent as a form-encoded body, so the creator returns a
     * UrlEncodedFormEntity rather than a general HttpEntity.
     */
    @Override
    public void updateProjectStatus( TausUpdateProjectStatusRequestTO requestTO ) throws TausException, HttpConnectorException {
        validator.validateUpdateProjectStatus( requestTO );
        HttpConnectorResponse tausResponse;
        String path = pathsBuilder.buildUpdateProjectStatusPath( requestTO );
        UrlEncodedFormEntity entity = entitiesCreator.createUpdateProjectStatusEntity( requestTO );
        tausResponse = new TausTemplate( configuration.getSecurityData( requestTO ) ).put( path, entity );
        checkResponse( tausResponse, requestTO );
    }

    /**
     * Reads a project's status. It takes a project-find TO but validates it with a status-specific
     * rule, not validateFindProject.
     */
    @Override
    public TausProjectStatusResponseTO obtainProjectStatus( TausFindProjectRequestTO requestTO ) throws TausException, HttpConnectorException {
        validator.validateObtainProjectStatus( requestTO );
        HttpConnectorResponse tausResponse;
        String path = pathsBuilder.buildObtainProjectStatusPath( requestTO );
        tausResponse = new TausTemplate( configuration.getSecurityData( requestTO ) ).get( path );
        checkResponse( tausResponse, requestTO );
        TausProjectStatusResponseTO response = deserializeResponse( tausResponse, TausProjectStatusResponseTO.class );
        return response;
    }

    /**
     * This and the following find-available calls share one shape: no request, a fixed path, a GET
     * with connector-wide security data, a status check with no request text, and an array mapped
     * element by element.
     */
    @Override
    public List<TausMtEngineResponseTO> findAvailableMTEngines() throws TausException, HttpConnectorException {
        HttpConnectorResponse tausResponse;
        String path = pathsBuilder.buildFindMTEnginesPath();
        tausResponse = new TausTemplate( configuration.getSecurityData() ).get( path );
        checkResponse( tausResponse, null );
        List<TausMtEngineResponseTO> response = deserializeArrayResponse( tausResponse, TausMtEngineResponseTO.class );
        return response;
    }

    /**
     * Same list pattern as the MT engine lookup, with the process path and element type.
     */
    @Override
    public List<TausProcessResponseTO> findAvailableProcesses() throws TausException, HttpConnectorException {
        HttpConnectorResponse tausResponse;
        String path = pathsBuilder.buildFindProcessesPath();
        tausResponse = new TausTemplate( configuration.getSecurityData() ).get( path );
        checkResponse( tausResponse, null );
        List<TausProcessResponseTO> response = deserializeArrayResponse( tausResponse, TausProcessResponseTO.class );
        return response;
    }

    /**
     * Same list pattern, for content types.
     */
    @Override
    public List<TausContentTypeResponseTO> findAvailableContentTypes() throws TausException, HttpConnectorException {
        HttpConnectorResponse tausResponse;
        String path = pathsBuilder.buildFindContentTypesPath();
        tausResponse = new TausTemplate( configuration.getSecurityData() ).get( path );
        checkResponse( tausResponse, null );
        List<TausContentTypeResponseTO> response = deserializeArrayResponse( tausResponse, TausContentTypeResponseTO.class );
        return response;
    }

    /**
     * Same list pattern, for industries.
     */
    @Override
    public List<TausIndustryResponseTO> findAvailableIndustries() throws TausException, HttpConnectorException {
        HttpConnectorResponse tausResponse;
        String path = pathsBuilder.buildFindIndustriesPath();
        tausResponse = new TausTemplate( configuration.getSecurityData() ).get( path );
        checkResponse( tausResponse, null );
        List<TausIndustryResponseTO> response = deserializeArrayResponse( tausResponse, TausIndustryResponseTO.class );
        return response;
    }

    /**
     * Same list pattern, for languages.
     */
    @Override
    public List<TausLanguageResponseTO> findAvailableLanguages() throws TausException, HttpConnectorException {
        HttpConnectorResponse tausResponse;
        String path = pathsBuilder.buildFindAvailableLanguagesPath();
        tausResponse = new TausTemplate( configuration.getSecurityData() ).get( path );
        checkResponse( tausResponse, null );
        List<TausLanguageResponseTO> response = deserializeArrayResponse( tausResponse, TausLanguageResponseTO.class );
        return response;
    }

    /**
     * Same list pattern, for segment origins.
     */
    @Override
    public List<TausSegmentOriginResponseTO> findAvailableSegmentOrigins() throws TausException, HttpConnectorException {
        HttpConnectorResponse tausResponse;
        String path = pathsBuilder.buildFindAvailableSegmentOriginsPath();
        tausResponse = new TausTemplate( configuration.getSecurityData() ).get( path );
        checkResponse( tausResponse, null );
        List<TausSegmentOriginResponseTO> response = deserializeArrayResponse( tausResponse, TausSegmentOriginResponseTO.class );
        return response;
    }

    /**
     * Same list pattern, for error levels.
     */
    @Override
    public List<TausErrorLevelResponseTO> findAvailableErrorLevels() throws TausException, HttpConnectorException {
        HttpConnectorResponse tausResponse;
        String path = pathsBuilder.buildFindAvailableErrorLevelsPath();
        tausResponse = new TausTemplate( configuration.getSecurityData() ).get( path );
        checkResponse( tausResponse, null );
        List<TausErrorLevelResponseTO> response = deserializeArrayResponse( tausResponse, TausErrorLevelResponseTO.class );
        return response;
    }

    /**
     * Same list pattern, for error severities.
     */
    @Override
    public List<TausErrorSeverityResponseTO> findAvailableSeverities() throws TausException, HttpConnectorException {
        HttpConnectorResponse tausResponse;
        String path = pathsBuilder.buildFindAvailableSeveritiesPath();
        tausResponse = new TausTemplate( configuration.getSecurityData() ).get( path );
        checkResponse( tausResponse, null );
        List<TausErrorSeverityResponseTO> response = deserializeArrayResponse( tausResponse, TausErrorSeverityResponseTO.class );
        return response;
    }

    /**
     * Same list pattern, for CAT tools.
     */
    @Override
    public List<TausCatToolResponseTO> findAvailableCatTools() throws TausException, HttpConnectorException {
        HttpConnectorResponse tausResponse;
        String path = pathsBuilder.buildFindAvailableCatToolsPath();
        tausResponse = new TausTemplate( configuration.getSecurityData() ).get( path );
        checkResponse( tausResponse, null );
        List<TausCatToolResponseTO> response = deserializeArrayResponse( tausResponse, TausCatToolResponseTO.class );
        return response;
    }

    /**
     * Same list pattern, for quality levels; it is the last of the reference-data lookups.
     */
    @Override
    public List<TausQualityResponseTO> findAvailableQualityLevels() throws TausException, HttpConnectorException {
        HttpConnectorResponse tausResponse;
        String path = pathsBuilder.buildFindAvailableQualityLevelsPath();
        tausResponse = new TausTemplate( configuration.getSecurityData() ).get( path );
        checkResponse( tausResponse, null );
        List<TausQualityResponseTO> response = deserializeArrayResponse( tausResponse, TausQualityResponseTO.class );
        return response;
    }

    /**
     * Resolves a client-side project identifier to a server id. The path has no arguments, so the
     * client id travels as header parameters that headerParamsProvider builds from the request TO.
     */
    @Override
    public TausGeneralCreateResponseTO findClientProjectId( TausFindClientObjectRequestTO requestTO ) throws TausException, HttpConnectorException {
        validator.validateFindClientObject( requestTO );
        HttpConnectorResponse tausResponse;
        String path = pathsBuilder.buildFindClientProjectIdPath();
        // Each call builds its own TausTemplate, so header parameters chained onto it here apply
        // to this request alone.
        tausResponse = new TausTemplate( configuration.getSecurityData() )
                .headerParameters( headerParamsProvider.clientId( requestTO ) )
                .get( path );
        checkResponse( tausResponse, requestTO );
        TausGeneralCreateResponseTO response = deserializeResponse( tausResponse, TausGeneralCreateResponseTO.class );
        return response;
    }

    /**
     * Same header-based lookup as findClientProjectId, but for a file id.
     */
    @Override
    public TausGeneralCreateResponseTO findClientFileId( TausFindClientObjectRequestTO requestTO ) throws TausException, HttpConnectorException {
        validator.validateFindClientObject( requestTO );
        HttpConnectorResponse tausResponse;
        String path = pathsBuilder.buildFindClientFileIdPath();
        tausResponse = new TausTemplate( configuration.getSecurityData() )
                .headerParameters( headerParamsProvider.clientId( requestTO ) )
                .get( path );
        checkResponse( tausResponse, requestTO );
        TausGeneralCreateResponseTO response = deserializeResponse( tausResponse, TausGeneralCreateResponseTO.class );
        return response;
    }

    /**
     * Same header-based lookup, for a segment id.
     */
    @Override
    public TausGeneralCreateResponseTO findClientSegmentId( TausFindClientObjectRequestTO requestTO ) throws TausException, HttpConnectorException {
        validator.validateFindClientObject( requestTO );
        HttpConnectorResponse tausResponse;
        String path = pathsBuilder.buildFindClientSegmentIdPath();
        tausResponse = new TausTemplate( configuration.getSecurityData() )
                .headerParameters( headerParamsProvider.clientId( requestTO ) )
                .get( path );
        checkResponse( tausResponse, requestTO );
        TausGeneralCreateResponseTO response = deserializeResponse( tausResponse, TausGeneralCreateResponseTO.class );
        return response;
    }

    /**
     * Same header-based lookup, for a translation id.
     */
    @Override
    public TausGeneralCreateResponseTO findClientTranslationId( TausFindClientObjectRequestTO requestTO ) throws TausException, HttpConnectorException {
        validator.validateFindClientObject( requestTO );
        HttpConnectorResponse tausResponse;
        String path = pathsBuilder.buildFindClientTranslationIdPath();
        tausResponse = new TausTemplate( configuration.getSecurityData() )
                .headerParameters( headerParamsProvider.clientId( requestTO ) )
                .get( path );
        checkResponse( tausResponse, requestTO );
        TausGeneralCreateResponseTO response = deserializeResponse( tausResponse, TausGeneralCreateResponseTO.class );
        return response;
    }

    /**
     * Single gate for HTTP outcomes: a null response or any status outside the accepted set
     * becomes TausResponseException. requestTO is used only for the message and may be null for
     * the request-less calls.
     */
    private void checkResponse( HttpConnectorResponse tausResponse, Object requestTO ) throws TausResponseException {
        if( tausResponse == null ) {
            throw new TausResponseException( "tausResponse is null" );
        }
        int statusCode = tausResponse.getStatusCode();
        // Accepts only 200 (OK), 201 (Created) and 204 (No Content). Redirects and every 4xx/5xx
        // fail. For example, a 404 on findMasterProject throws with both the response text and the
        // request text.
        if( statusCode != 200 && statusCode != 201 && statusCode != 204 ) {
            if( requestTO != null ) {
                throw new TausResponseException( "Unexpected status code: " + tausResponse.toString() + ", request was: " + requestTO.toString() );
            } else {
                throw new TausResponseException( "Unexpected status code: " + tausResponse.toString() );
            }
        }
    }

    /**
     * Returns null rather than an empty object when the response has no body, which is what a 204
     * answer can produce. Callers that dereference the result must allow for that.
     */
    private <T> T deserializeResponse( HttpConnectorResponse tausResponse, Class<T> classType ) throws TausResponseException {
        String body = tausResponse.getBody();
        if( body != null ) {
            T deserialized = JsonUtils.fromJson( body, classType );
            return deserialized;
        }
        return null;
    }

    /**
     * Always returns a non-null list: empty when there is no body, otherwise one element per array
     * entry in body order.
     */
    private <T> List<T> deserializeArrayResponse( HttpConnectorResponse tausResponse, Class<T> classType ) throws TausResponseException {
        List<T> deserialized = new ArrayList<>();
        String body = tausResponse.getBody();
        if( body != null ) {
            JsonParser parser = new JsonParser();
            JsonElement parse = parser.parse( body );
            // getAsJsonArray throws IllegalStateException when the top-level JSON is not an array,
            // for example an error object, so only array-shaped bodies are valid here.
            JsonArray array = parse.getAsJsonArray();
            for( JsonElement jsonElement : array ) {
                // Each element is turned back into a JSON string and passed through
                // JsonUtils.fromJson, so list items are mapped exactly as a single-object response
                // would be. For example, [{"id":1},{"id":2}] yields two TOs.
                String jsonElementStr = jsonElement.toString();
                T element = JsonUtils.fromJson( jsonElementStr, classType );
                deserialized.add( element );
            }
        }
        return deserialized;
    }

}
