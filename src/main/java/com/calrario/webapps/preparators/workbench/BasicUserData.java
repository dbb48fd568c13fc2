/*
 * Immutable, serializable snapshot of a user: client, names and ids, locale, date formatting, the
 * superUser value and popovers. The private all-args constructor means instances come only from
 * the generated builder, and Jackson uses that same builder when it reads JSON.
 */
package com.calrario.webapps.preparators.workbench;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import com.calrario.common.datetime.DataFormatterTO;
import com.calrario.xtmcommon.popovers.PopoverTO;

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
@JsonDeserialize(builder = BasicUserData.BasicUserDataBuilder.class)
public class BasicUserData implements Serializable {

    private static final long serialVersionUID = 1L;

    String client;

    String userName;

    String userId;

    String userUUID;

    Long authUserId;

    String localeCode;

    DataFormatterTO dataFormatterTO;

    String superUser;

    PopoverTO popovers;

    /**
     * Left empty so that Lombok fills it in. The empty withPrefix lets Jackson call the builder's
     * field-named methods, such as userName(...), for each JSON property and then build().
     */
    @JsonPOJOBuilder(withPrefix = "")
    public static final class BasicUserDataBuilder {
    }
}
