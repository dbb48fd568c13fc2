/*
 * Immutable, serializable value holding terminology options: Lombok generates private final
 * fields, getters, equality and a builder, and Jackson builds instances from JSON through that
 * builder.
 */
package com.calrario.webapps.preparators.workbench;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import com.calrario.webappcommon.urlrestriction.UserTermRights;
import com.calrario.xtmcommon.editorapi.EditorTerminologyAccessEnum;
import com.calrario.xtmterm.CustomerForLinguistEnum;
import com.calrario.xtmterm.TerminologyTypeEnum;
import com.calrario.xtmterm.to.UsedTermsAction;

import java.io.Serializable;

import lombok.Builder;
import lombok.Value;

@Value
@Builder
@JsonDeserialize(builder = TerminologySettings.TerminologySettingsBuilder.class)
public class TerminologySettings implements Serializable {
    /**
     * Changing this value makes instances serialized under the old one fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Flags left unset on the builder default to false.
     */
    boolean useApprovedTermsOnly;
    boolean useOneIdeogramTokenizer;
    boolean useOnlyBestQualityTerms;
    boolean checkAllTermTokenTypes;
    boolean shouldDecorateIceLeverage;
    boolean useTerminologyStemming;
    boolean decorateTermsWithoutTranslations;
    boolean redecorateTerminologyAfterReplaceAll;
    boolean redecorateTerminologyOnEachUpdate;

    /**
     * Object-typed settings left unset on the builder stay null.
     */
    TerminologyTypeEnum terminologyType;
    CustomerForLinguistEnum customerNameOption;
    UserTermRights userTermRights;
    UsedTermsAction usedTermsAction;
    EditorTerminologyAccessEnum termAccessLevel;

    /**
     * The empty prefix lets Jackson match JSON property names to Lombok's builder methods, which
     * are named exactly like the fields; Lombok fills in this empty class body.
     */
    @JsonPOJOBuilder(withPrefix = "")
    public static final class TerminologySettingsBuilder {
    }
}
