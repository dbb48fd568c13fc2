/*
 * A service user: its id, kept as text, and its user name.
 */
package com.calrario.xtmcommon.services;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class ServiceUser {

    private String id;

    private String username;
}
