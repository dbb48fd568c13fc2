/*
 * Looks up OpenId client configuration by item name and OpenId users by id, OpenId or email, and
 * inserts or updates those users.
 */
package com.calrario.xtmcommon.messages.services;

import com.calrario.common.db.DbException;
import com.calrario.xtmcommon.messages.entities.OpenIdClientsConfiguration;
import com.calrario.xtmcommon.messages.entities.OpenIdUsers;

public interface IOpenIdService  {

	OpenIdClientsConfiguration getOpenIdClientsConfiguration(String itemName);
	OpenIdUsers getOpenIdUsers(String openId);
	OpenIdUsers getOpenIdUsers(Long userId, String openId, String email);
	OpenIdUsers getOpenIdUsers(Long userId, String openId);
	void updateOpenIdUsers(OpenIdUsers openIdUser) throws DbException;
	void insertOpenIdUsers(OpenIdUsers openIdUser) throws DbException;

}
