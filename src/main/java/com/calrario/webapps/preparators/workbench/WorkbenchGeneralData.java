/*
 * Holds the workbench's general settings as one immutable value. Every field is final and is set
 * once through the generated builder, and equality and toString cover all fields. Jackson rebuilds
 * instances by calling that builder, since the all-args constructor is private.
 */
package com.calrario.webapps.preparators.workbench;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import com.calrario.xtmcommon.customers.CustomerIdToDataMapping;
import com.calrario.xtmcommon.services.ServiceUsersData;

import java.io.Serializable;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

/**
 * Without this, Jackson would have no accessible constructor or setters to use, so deserialization
 * goes through the builder's field-named methods.
 */
@JsonDeserialize(builder = WorkbenchGeneralData.WorkbenchGeneralDataBuilder.class)
@EqualsAndHashCode
@ToString
@AllArgsConstructor(access = AccessLevel.PRIVATE)
@Getter
@Builder
public final class WorkbenchGeneralData implements Serializable {

    /**
     * Fixed version id; changing it makes earlier serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Every non-transient field here must itself be serializable, or writing an instance where it
     * is non-null throws NotSerializableException.
     */
    private final BasicUserData basicUserData;
    private final TerminologySettings terminologySettings;
    private final TMSettings tmSettings;
    private final WorkflowSettings workflowSettings;
    private final WorkbenchCustomOptions customOptions;
    private final QAServicesSettings qaServicesSettings;
    private final TerminologyServicesSettings terminologyServicesSettings;
    private final TMServicesSettings tmServicesSettings;
    private final ExternalServicesSettings externalServicesSettings;
    private final TranslationSettings translationSettings;
    private final String applicationName;
    private final ServiceUsersData serviceUsersData;
    private final PrivacySettings privacySettings;
    private final RecallApplicationData recallApplicationData;
    private final MachineTranslationSettings machineTranslationSettings;
    private final SegmentFiltersData segmentFiltersData;
    private final CustomerIdToDataMapping customerIdToDataMapping;

    // Lombok fills in this builder; Jackson uses it with unprefixed setter names
    @JsonPOJOBuilder(withPrefix = "")
    public static final class WorkbenchGeneralDataBuilder {
    }
}
