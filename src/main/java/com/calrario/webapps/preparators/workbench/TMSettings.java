/*
 * Immutable bundle of translation-memory options passed around as one value. Jackson reads it from
 * JSON through the Lombok-generated builder, and callers build it the same way because the
 * all-args constructor is private. Booleans left unset stay false, and references left unset stay
 * null.
 */
package com.calrario.webapps.preparators.workbench;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import com.calrario.tm.api.dto.MatchSortOrderEnum;
import com.calrario.tm.api.dto.matching.MatchesConfigTO;
import com.calrario.tm2.document.DuplicateHandlingSettings;
import com.calrario.tmapi.NonTransAsMatchedEnum;
import com.calrario.tmapi.UpdateStateQualifierAutomaticallyEnum;
import com.calrario.webappcommon.urlrestriction.UserTmRights;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Value;

import java.io.Serializable;
import java.util.Collection;

@JsonDeserialize(builder = TMSettings.TMSettingsBuilder.class)
@Builder
@Value
@AllArgsConstructor(access = AccessLevel.PRIVATE)
public class TMSettings implements Serializable {

    private static final long serialVersionUID = 1L;

    boolean useApprovedTMOnly;
    boolean notEditableICE;
    boolean promoteFuzzyWithNumericDifference;
    boolean saveInTmHistory;
    NonTransAsMatchedEnum matchingOfNonTrans;
    MatchSortOrderEnum matchSortOrder;
    UpdateStateQualifierAutomaticallyEnum updateStateQualifierAutomatically;
    DuplicateHandlingSettings duplicateHandlingSettings;
    MatchesConfigTO matchesConfig;
    /**
     * Java serialization of this object only succeeds if this collection and the other referenced
     * objects are serializable too.
     */
    Collection<TermTMCustomer> tmCustomers;
    UserTmRights userTmRights;

    /**
     * The empty prefix makes Jackson call builder methods named exactly like the JSON properties,
     * which matches the setter names Lombok generates.
     */
    @JsonPOJOBuilder(withPrefix = "")
    public static final class TMSettingsBuilder {

    }

}
