/*
 * Immutable, serializable set of seven boolean flags controlling where user details are shown. It
 * is built only through the Lombok builder, which Jackson also uses for JSON.
 * asUsernameVisibilityTO converts the flags into a fresh, mutable editor DTO.
 */
package com.calrario.webapps.preparators.workbench;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import com.calrario.webapps.preparators.editor.EditorUsernameVisibilityTO;

import java.io.Serializable;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Value;
import lombok.experimental.FieldDefaults;

@FieldDefaults(level = AccessLevel.PRIVATE)
@Value
@Builder
@AllArgsConstructor(access = AccessLevel.PRIVATE)
@JsonDeserialize(builder = PrivacySettings.PrivacySettingsBuilder.class)
public class PrivacySettings implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Any flag left out of a builder call or a JSON payload defaults to false, because Lombok's
     * builder starts primitive booleans at false.
     */
    boolean showUserDetailsToOtherCompanies;
    boolean showUserDetailsInComments;
    boolean showUserDetailsInMatches;
    boolean showUserDetailsInSegmentFilters;
    boolean showUserDetailsInSegmentHistory;
    boolean showUserDetailsInTerms;
    boolean showWhoLocksSegments;

    /**
     * Copies six flags one to one onto a new EditorUsernameVisibilityTO on every call, so changing
     * the result never affects this object. showUserDetailsToOtherCompanies is not carried over.
     */
    public EditorUsernameVisibilityTO asUsernameVisibilityTO() {

        final EditorUsernameVisibilityTO editorUsernameVisibilityTO = new EditorUsernameVisibilityTO();

        editorUsernameVisibilityTO.setShowUsernameInComment(showUserDetailsInComments);
        editorUsernameVisibilityTO.setShowUsernameInMatches(showUserDetailsInMatches);
        editorUsernameVisibilityTO.setShowUsernameInFilters(showUserDetailsInSegmentFilters);
        editorUsernameVisibilityTO.setShowUsernameInSegmentHistory(showUserDetailsInSegmentHistory);

        editorUsernameVisibilityTO.setShowUsernameInTerms(showUserDetailsInTerms);
        editorUsernameVisibilityTO.setShowWhoLockSegment(showWhoLocksSegments);

        return editorUsernameVisibilityTO;
    }

    @JsonPOJOBuilder(withPrefix = "")
    public static final class PrivacySettingsBuilder {}

}
