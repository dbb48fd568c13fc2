/*
 * Lombok-generated bean pairing a client with the resource type names to clean, buildable through
 * its builder.
 */
package com.calrario.webapps.preparators.pm.connector.tos;

import java.util.Set;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Builder
@Data
@AllArgsConstructor
@NoArgsConstructor
public class CleanClientDataTO {

	private String client;
	private Set<String> generalResourcesType;
}
