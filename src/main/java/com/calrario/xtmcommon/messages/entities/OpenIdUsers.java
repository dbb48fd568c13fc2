/*
 * Links an OpenID Connect subject to a user of a client under one client configuration, with the
 * refresh token issued for it.
 */
package com.calrario.xtmcommon.messages.entities;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@Entity
@Table(name = "openid_users")
public class OpenIdUsers {

	@Id
	@GeneratedValue(strategy = GenerationType.AUTO)
	private Long id;

	private String sub;

	private Long clientConfigId;

	private String clientName;

	private String userId;

	@Column(length = 4000)
	private String refreshToken;
}
