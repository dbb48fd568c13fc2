/*
 * Immutable terminology-service settings: customer, client and user names, connection properties
 * and an editor terminology configuration. Instances come only from the Lombok builder, which
 * Jackson also uses when reading JSON.
 */
package com.calrario.webapps.preparators.workbench;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import com.calrario.common.db.DBConnectionProps;
import com.calrario.webapps.preparators.editor.v2.EditorTerminologyConfiguration;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.ToString;
import lombok.Value;

import java.io.Serializable;

@JsonDeserialize(builder = TerminologyServicesSettings.TerminologyServicesSettingsBuilder.class)
@Value
@Builder
@ToString
@AllArgsConstructor(access = AccessLevel.PRIVATE)
public class TerminologyServicesSettings implements Serializable {

    private static final long serialVersionUID = 1L;

    String terminologyCustomer;
    String terminologyClient;
    String terminologyUserName;
    /**
     * The generated toString prints every field, including these connection properties.
     */
    DBConnectionProps terminologyConnectionProps;
    EditorTerminologyConfiguration terminologyConfiguration;

    /**
     * The empty prefix lets Jackson match JSON properties to builder methods of the same name.
     */
    @JsonPOJOBuilder(withPrefix = "")
    public static final class TerminologyServicesSettingsBuilder {}
}
