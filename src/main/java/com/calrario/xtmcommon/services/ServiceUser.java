/*
 * A service user: its id, kept as text, and its user name.
 */
package com.calrario.xtmcommon.services;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class ServiceUser implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;

    private String username;
}
