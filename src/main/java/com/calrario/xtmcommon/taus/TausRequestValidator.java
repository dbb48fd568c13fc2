/*
 * Checks each TAUS request transfer object before use and throws TausValidationException at the
 * first rule it breaks. Each public validate method first rejects a null request, then checks its
 * fields in a fixed order, so the message names only the first field that failed. All checks go
 * through a few private helpers: notNull for required values, notNullPositive and positive for
 * non-negative counts, notNullArray for list size bounds, and two inRange overloads for bounded
 * values that may be absent. The class holds no state beyond one constant, so a single instance
 * can serve any number of calls.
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

import java.util.List;

/**
 * Implementation of a ITausRequestValidator.
 */
public class TausRequestValidator implements ITausRequestValidator {
    /**
     * Field name reported when the request object itself is null. Every validate method shares it,
     * so that failure always reads "requestTO may not be null".
     */
    private static final String REQUEST_TO_FIELD = "requestTO";

    @Override
    public void validateLogin(final TausLoginRequestTO requestTO) throws TausValidationException {
        // The request check must come first in every method, because each later line calls a
        // getter on requestTO and would otherwise end in a NullPointerException instead of a
        // validation error.
        notNull(REQUEST_TO_FIELD, requestTO);
        // Only presence is checked: an empty email or password string passes, and no format is
        // enforced.
        notNull("email", requestTO.getEmail());
        notNull("password", requestTO.getPassword());
    }

    @Override
    public void validateAddMasterProject(final TausAddMasterProjectRequestTO requestTO) throws TausValidationException {
        notNull(REQUEST_TO_FIELD, requestTO);
        // Name, source language and the four classifier ids are all required. Any other field of
        // the request is not examined here.
        notNull("name", requestTO.getName());
        notNull("sourceLanguageCode", requestTO.getSourceLanguageCode());
        notNull("contentTypeId", requestTO.getContentTypeId());
        notNull("industryId", requestTO.getIndustryId());
        notNull("processId", requestTO.getProcessId());
        notNull("qualityLevelId", requestTO.getQualityLevelId());
    }

    @Override
    public void validateUpdateMasterProject(final TausUpdateMasterProjectRequestTO requestTO) throws TausValidationException {
        notNull(REQUEST_TO_FIELD, requestTO);
        // Updates and lookups identify a project by both projectId and projectKey, and a missing
        // value in either one fails.
        notNull("projectId", requestTO.getProjectId());
        notNull("projectKey", requestTO.getProjectKey());
        notNull("name", requestTO.getName());
        notNull("sourceLanguageCode", requestTO.getSourceLanguageCode());
    }

    @Override
    public void validateFindProject(final TausFindProjectRequestTO requestTO) throws TausValidationException {
        notNull(REQUEST_TO_FIELD, requestTO);
        notNull("projectId", requestTO.getProjectId());
        notNull("projectKey", requestTO.getProjectKey());
    }

    @Override
    public void validateAddMasterProjectFiles(final TausAddMasterProjectFilesRequestTO requestTO) throws TausValidationException {
        notNull(REQUEST_TO_FIELD, requestTO);
        notNull("projectId", requestTO.getProjectId());
        notNull("projectKey", requestTO.getProjectKey());
        // The message reports this value as fileName, while the value read comes from getName.
        notNull("fileName", requestTO.getName());
        // notNullPositive rejects null and negative counts but accepts zero. For example,
        // numberOfSegments 0 passes, and -1 throws "numberOfSegments must be equals or greater
        // than 0".
        notNullPositive("numberOfSegments", requestTO.getNumberOfSegments());
    }

    @Override
    public void validateUpdateMasterProjectFile(final TausUpdateMasterProjectFileRequestTO requestTO) throws TausValidationException {
        notNull(REQUEST_TO_FIELD, requestTO);
        notNull("UpdateMasterProjectFileRequestTO", requestTO);
        notNull("projectId", requestTO.getProjectId());
        notNull("projectKey", requestTO.getProjectKey());
        notNull("fileId", requestTO.getFileId());
        // Unlike adding files, the segment count is optional here. positive returns early on null,
        // so only a negative value fails.
        positive("numberOfSegments", requestTO.getNumberOfSegments());
    }

    @Override
    public void validateFindProjectFile(final TausFindProjectFileRequestTO requestTO) throws TausValidationException {
        notNull(REQUEST_TO_FIELD, requestTO);
        notNull("projectId", requestTO.getProjectId());
        notNull("projectKey", requestTO.getProjectKey());
        notNull("fileId", requestTO.getFileId());
    }

    @Override
    public void validateAddSourceSegments(final TausAddSourceSegmentsToFileRequestTO requestTO) throws TausValidationException {
        notNull(REQUEST_TO_FIELD, requestTO);
        notNull("projectId", requestTO.getProjectId());
        notNull("projectKey", requestTO.getProjectKey());
        notNull("fileId", requestTO.getFileId());
        // The list must be non-null and hold at most 100 entries. Because the minimum is 0, an
        // empty list is accepted. A list of 101 entries throws "sourceSegments can not contain
        // more than 100 elements".
        notNullArray("sourceSegments", requestTO.getSourceSegments(), 0, 100);
        // The element checks run only after notNullArray has returned, so the loop never iterates
        // a null list.
        validateSourceSegments(requestTO.getSourceSegments());
    }

    /**
     * Walks the list in order and stops at the first bad element. The messages do not say at which
     * position the element failed.
     */
    private void validateSourceSegments(final List<TausSourceSegmentTO> sourceSegments) throws TausValidationException {
        for (TausSourceSegmentTO sourceSegment : sourceSegments) {
            // A null element is reported before any of its getters are called, which keeps the two
            // checks below from hitting a NullPointerException.
            notNull("sourceSegment list element", sourceSegment);
            notNull("index", sourceSegment.getIndex());
            notNull("sourceSegment", sourceSegment.getSourceSegment());
        }
    }

    @Override
    public void validateAddTargetLanguagesToProject(final TausAddTargetLanguagesToProjectRequestTO requestTO)
            throws TausValidationException {
        notNull(REQUEST_TO_FIELD, requestTO);
        notNull("projectId", requestTO.getProjectId());
        notNull("projectKey", requestTO.getProjectKey());
        notNull("fileId", requestTO.getFileId());
        notNull("targetLanguageCodes", requestTO.getTargetLanguageCode());
    }

    @Override
    public void validateUpdateProjectTargetLanguage(final TausUpdateProjectTargetLanguageRequestTO requestTO)
            throws TausValidationException {
        notNull(REQUEST_TO_FIELD, requestTO);
        notNull("projectId", requestTO.getProjectId());
        notNull("projectKey", requestTO.getProjectKey());
        notNull("fileId", requestTO.getFileId());
        notNull("targetLangCode", requestTO.getTargetLanguage());
    }

    @Override
    public void validateFindProjectTargetLanguage(final TausFindProjectTargetLanguageRequestTO requestTO)
            throws TausValidationException {
        notNull(REQUEST_TO_FIELD, requestTO);
        notNull("projectId", requestTO.getProjectId());
        notNull("projectKey", requestTO.getProjectKey());
        notNull("fileId", requestTO.getFileId());
        notNull("targetLangCode", requestTO.getTargetLangCode());
    }

    @Override
    public void validateCreateChildProject(final TausCreateChildProjectRequestTO requestTO) throws TausValidationException {
        // Child project creation needs only the parent key and the type. No projectId or
        // projectKey is checked here.
        notNull(REQUEST_TO_FIELD, requestTO);
        notNull("parentKey", requestTO.getParentKey());
        notNull("type", requestTO.getType());
    }

    @Override
    public void validateUpdateChildProject(final TausUpdateChildProjectRequestTO requestTO) throws TausValidationException {
        notNull(REQUEST_TO_FIELD, requestTO);
        notNull("projectId", requestTO.getProjectId());
        notNull("projectKey", requestTO.getProjectKey());
        // Updating a child project also requires the parent key, on top of the usual project id
        // and key pair.
        notNull("parentKey", requestTO.getParentKey());
    }

    @Override
    public void validateModifyProjectReviewPreferences(final TausModifyProjectReviewSettingsRequestTO requestTO)
            throws TausValidationException {
        notNull(REQUEST_TO_FIELD, requestTO);
        notNull("projectId", requestTO.getProjectId());
        notNull("projectKey", requestTO.getProjectKey());
        // Only the presence of the review type is checked. Its value is not compared with any
        // allowed set.
        notNull("reviewType", requestTO.getReviewType());
    }

    @Override
    public void validateAddCompleteTranslation(final TausAddSegmentCompleteTranslationRequestTO requestTO)
            throws TausValidationException {
        notNull(REQUEST_TO_FIELD, requestTO);
        notNull("projectId", requestTO.getProjectId());
        notNull("projectKey", requestTO.getProjectKey());
        notNull("fileId", requestTO.getFileId());
        notNull("targetLangCode", requestTO.getTargetLangCode());
        notNull("sourceSegment", requestTO.getSourceSegment());
        // Adding a complete translation needs the source segment itself and its origin id, on top
        // of the project, file and target language identifiers.
        notNull("segmentOriginId", requestTO.getSegmentOriginId());
    }

    @Override
    public void validateAddSegmentTranslation(final TausUpdateSegmentCompleteTranslationRequestTO requestTO)
            throws TausValidationException {
        notNull(REQUEST_TO_FIELD, requestTO);
        notNull("projectId", requestTO.getProjectId());
        notNull("projectKey", requestTO.getProjectKey());
        notNull("fileId", requestTO.getFileId());
        notNull("targetLangCode", requestTO.getTargetLangCode());
        // The message reports this value as sourceSegmentId, while the value read comes from
        // getSegmentId.
        notNull("sourceSegmentId", requestTO.getSegmentId());
        notNull("segmentOriginId", requestTO.getSegmentOriginId());
    }

    @Override
    public void validateUpdateTranslation(final TausUpdateTranslationRequestTO requestTO) throws TausValidationException {
        notNull(REQUEST_TO_FIELD, requestTO);
        notNull("projectId", requestTO.getProjectId());
        notNull("projectKey", requestTO.getProjectKey());
        notNull("fileId", requestTO.getFileId());
        notNull("targetLangCode", requestTO.getTargetLangCode());
        notNull("sourceSegmentId", requestTO.getSourceSegmentId());
        notNull("translationId", requestTO.getTranslationId());
        // matchRate is optional. A null value skips the check; a present value must lie between 0
        // and 100 inclusive, so 0 and 100 pass and any value above 100 throws.
        inRange("matchRate", requestTO.getMatchRate(), 0, 100);
    }

    @Override
    public void validateAddTargetSegments(final TausAddTargetSegmentsTO requestTO) throws TausValidationException {
        notNull(REQUEST_TO_FIELD, requestTO);
        notNull("projectId", requestTO.getProjectId());
        notNull("projectKey", requestTO.getProjectKey());
        notNull("fileId", requestTO.getFileId());
        notNull("targetLangCode", requestTO.getTargetLangCode());
        // The target segment list has the same 0 to 100 size bounds as the source segments. Its
        // elements are not checked one by one, so null entries inside the list pass.
        notNullArray("targetSegments", requestTO.getTargetSegments(), 0, 100);
    }

    @Override
    public void validateAddSegmentReview(final TausAddSegmentReviewRequestTO requestTO) throws TausValidationException {
        notNull(REQUEST_TO_FIELD, requestTO);
        notNull("projectId", requestTO.getProjectId());
        notNull("projectKey", requestTO.getProjectKey());
        notNull("fileId", requestTO.getFileId());
        notNull("targetLangCode", requestTO.getTargetLangCode());
        // A segment review is tied to an existing translation, so translationId is required along
        // with the file and language identifiers.
        notNull("translationId", requestTO.getTranslationId());
    }

    @Override
    public void validateFindUser(final TausFindUserRequestTO requestTO) throws TausValidationException {
        // Only the request itself is required here. All of its fields may be null.
        notNull(REQUEST_TO_FIELD, requestTO);
    }

    @Override
    public void validateAddProjectTemplate(final TausProjectTemplateRequestTO requestTO) throws TausValidationException {
        notNull(REQUEST_TO_FIELD, requestTO);
        // These are the same classifier ids that validateAddMasterProject requires, without the
        // source language, checked in a different order.
        notNull("name", requestTO.getName());
        notNull("qualityLevelId", requestTO.getQualityLevelId());
        notNull("processId", requestTO.getProcessId());
        notNull("contentTypeId", requestTO.getContentTypeId());
        notNull("industryId", requestTO.getIndustryId());
    }

    @Override
    public void validateFindProjectTemplate(final TausFindProjectTemplateRequestTO requestTO) throws TausValidationException {
        notNull(REQUEST_TO_FIELD, requestTO);
        // A lookup needs only the template id.
        notNull("projectTemplateId", requestTO.getProjectTemplateId());
    }

    @Override
    public void validateUpdateProjectTemplate(final TausUpdateProjectTemplateRequestTO requestTO) throws TausValidationException {
        notNull(REQUEST_TO_FIELD, requestTO);
        // An update requires only the template id. All other template fields may be null.
        notNull("projectTemplateId", requestTO.getProjectTemplateId());
    }

    @Override
    public void validateAddReviewTemplate(final TausReviewTemplateRequestTO requestTO) throws TausValidationException {
        notNull(REQUEST_TO_FIELD, requestTO);
        // A review template has no required field. Sampling is optional, and when present it must
        // lie between 0 and 100 inclusive.
        inRange("sampling", requestTO.getSampling(), 0, 100);
    }

    @Override
    public void validateFindReviewTemplate(final TausFindReviewTemplateRequestTO requestTO) throws TausValidationException {
        notNull(REQUEST_TO_FIELD, requestTO);
        notNull("reviewTemplateId", requestTO.getReviewTemplateId());
    }

    @Override
    public void validateUpdateUserReviewTemplate(final TausUpdateReviewTemplateRequestTO requestTO) throws TausValidationException {
        notNull(REQUEST_TO_FIELD, requestTO);
        notNull("reviewTemplateId", requestTO.getReviewTemplateId());
    }

    @Override
    public void validateFindClientObject(final TausFindClientObjectRequestTO requestTO) throws TausValidationException {
        notNull(REQUEST_TO_FIELD, requestTO);
        notNull("clientId", requestTO.getClientId());
    }

    @Override
    public void validateAddTranslation(final TausAddTranslationRequestTO requestTO) throws TausValidationException {
        // Adding a translation checks the most fields of any method. Because the order differs
        // from the other methods, a missing projectKey is reported only after fileId,
        // targetLangCode and sourceSegmentId have passed.
        notNull(REQUEST_TO_FIELD, requestTO);
        notNull("projectId", requestTO.getProjectId());
        notNull("fileId", requestTO.getFileId());
        notNull("targetLangCode", requestTO.getTargetLangCode());
        notNull("sourceSegmentId", requestTO.getSourceSegmentId());
        notNull("projectKey", requestTO.getProjectKey());
        notNull("targetSegment", requestTO.getTargetSegment());
        notNull("editedSegment", requestTO.getEditedSegment());
        // Only the presence of time is checked. Its value is not range-checked.
        notNull("time", requestTO.getTime());
        notNull("segmentOriginId", requestTO.getSegmentOriginId());
    }

    @Override
    public void validateFindTranslation(final TausFindTranslationRequestTO requestTO) throws TausValidationException {
        notNull(REQUEST_TO_FIELD, requestTO);
        notNull("projectId", requestTO.getProjectId());
        notNull("projectKey", requestTO.getProjectKey());
        notNull("fileId", requestTO.getFileId());
        notNull("targetLangCode", requestTO.getTargetLangCode());
        notNull("sourceSegmentId", requestTO.getSourceSegmentId());
    }

    @Override
    public void validateUpdateProjectStatus(final TausUpdateProjectStatusRequestTO requestTO) throws TausValidationException {
        notNull(REQUEST_TO_FIELD, requestTO);
        notNull("projectId", requestTO.getProjectId());
        notNull("projectKey", requestTO.getProjectKey());
        notNull("status", requestTO.getStatus());
    }

    @Override
    public void validateObtainProjectStatus(final TausFindProjectRequestTO requestTO) throws TausValidationException {
        // This method takes the same request type and runs the same checks as validateFindProject.
        notNull(REQUEST_TO_FIELD, requestTO);
        notNull("projectId", requestTO.getProjectId());
        notNull("projectKey", requestTO.getProjectKey());
    }

    /**
     * Convenience method to wrap nulls.
     * 
     * @param fieldName
     *            field name to be included at the exception
     * @param field
     *            field value
     * @throws TausValidationException
     *             validation error
     */
    private void notNull(final String fieldName, final Object field) throws TausValidationException {
        // Only null fails. Empty strings, empty collections and zero values all pass this check.
        if (field == null) {
            throw new TausValidationException(fieldName + " may not be null");
        }
    }

    /**
     * Requires a value and rejects negatives, while zero passes. A missing value is reported with
     * the notNull message, not the range message.
     */
    private void notNullPositive(final String fieldName, final Integer field) throws TausValidationException {
        notNull(fieldName, field);
        // Unboxing here cannot throw a NullPointerException, because notNull has already thrown
        // for null.
        if (field.intValue() < 0) {
            throw new TausValidationException(fieldName + " must be equals or greater than 0");
        }
    }

    /**
     * Applies the same lower bound as notNullPositive, but a null value is accepted. The method
     * returns before unboxing, so null never reaches the comparison.
     */
    private void positive(final String fieldName, final Integer field) throws TausValidationException {
        if (field == null) {
            return;
        }

        if (field.intValue() < 0) {
            throw new TausValidationException(fieldName + " must be equals or greater than 0");
        }
    }

    /**
     * Convenience method to ensure a list is not null and its size is in a
     * specific range.
     * 
     * @param fieldName
     *            field name to be included at the exception
     * @param array
     *            list to be checked
     * @param minimum
     *            minimum acceptable size (included)
     * @param maximum
     *            maximum acceptable size (included)
     * @throws TausValidationException
     *             validation error
     */
    private void notNullArray(final String fieldName, final List<?> array, final int minimum, final int maximum)
            throws TausValidationException {
        // The null check must come before size(), otherwise a null list would throw a
        // NullPointerException instead of a validation error.
        notNull(fieldName, array);
        int size = array.size();
        // Both bounds are inclusive. With a minimum of 0 and a maximum of 100, sizes 0 through 100
        // pass and 101 fails.
        if (size < minimum) {
            throw new TausValidationException(fieldName + " can not contain less than " + minimum + " elements");
        }

        if (size > maximum) {
            throw new TausValidationException(fieldName + " can not contain more than " + maximum + " elements");
        }
    }

    /**
     * Convenience method to ensure a double is in a specific range. Nulls are
     * allowed.
     * 
     * @param fieldName
     *            name to be included in the exception
     * @param field
     *            value to be checked
     * @param min
     *            minimum allowed value
     * @param max
     *            maximum allowed value
     * @throws TausValidationException
     */
    private void inRange(final String fieldName, final Double field, final double min, final double max) throws TausValidationException {
        // The compiler picks this overload when the value is declared Double. Integer literal
        // bounds such as 0 and 100 widen to double.
        if (field == null) {
            return;
        }
        // The comparisons unbox the Double, which cannot fail here because null has already
        // returned.
        if (field < min) {
            throw new TausValidationException(fieldName + " can not lower than " + min);
        }
        if (field > max) {
            throw new TausValidationException(fieldName + " can not higher than " + max);
        }
    }

    /**
     * Convenience method to ensure an integer is in a specific range. Nulls are
     * allowed.
     * 
     * @param fieldName
     *            name to be included in the exception
     * @param field
     *            value to be checked
     * @param min
     *            minimum allowed value
     * @param max
     *            maximum allowed value
     * @throws TausValidationException
     */
    private void inRange(final String fieldName, final Integer field, final int min, final int max) throws TausValidationException {
        // The compiler picks this overload when the value is declared Integer. Null returns before
        // any unboxing takes place.
        if (field == null) {
            return;
        }
        // Both bounds are inclusive. With 0 and 100, the values 0 and 100 pass, while -1 and 101
        // throw.
        if (field < min) {
            throw new TausValidationException(fieldName + " can not lower than " + min);
        }
        if (field > max) {
            throw new TausValidationException(fieldName + " can not higher than " + max);
        }
    }
}
