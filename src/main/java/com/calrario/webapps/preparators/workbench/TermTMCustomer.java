/*
 * Immutable client and customer-id pair that Jackson builds through the builder and that code
 * builds through of; both paths use the private constructor.
 */
package com.calrario.webapps.preparators.workbench;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.ToString;
import lombok.Value;

import java.io.Serializable;

@JsonDeserialize(builder = TermTMCustomer.TermTMCustomerBuilder.class)
@Value
@Builder
@ToString
@AllArgsConstructor(access = AccessLevel.PRIVATE)
public class TermTMCustomer implements Serializable {

    private static final long serialVersionUID = 1L;

    String client;
    Long customerId;

    /**
     * Joins both parts with an underscore, so client "abc" and id 42 give "abc_42". A null part
     * appears as the text "null".
     */
    public String getFullId() {
        return client + "_" + customerId;
    }

    public static TermTMCustomer of(String client, Long customerId) {
        return new TermTMCustomer(client, customerId);
    }

    @JsonPOJOBuilder(withPrefix = "")
    public static final class TermTMCustomerBuilder {}
}
