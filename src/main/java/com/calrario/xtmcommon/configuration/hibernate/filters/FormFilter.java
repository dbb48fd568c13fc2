/*
 * Selects the form or listing configuration to load: the form type, the owner layers (client,
 * customer, user), an optional group name, label replacements keyed by group or element label,
 * and whether a user's rows must also match the customer.
 */
package com.calrario.xtmcommon.configuration.hibernate.filters;

import java.util.HashMap;
import java.util.Map;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class FormFilter {

	private int type;

	private String client;

	private Long customerId;

	private String userId;

	private String groupName;

	private boolean joinCustomerWithUser;

	private Map<String, Map<String, String>> replacements = new HashMap<>();
}
