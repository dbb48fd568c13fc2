/*
 * Operations on system messages: listing for one client, per-user active messages with seen
 * tracking, status changes and removal of expired messages.
 */
package com.calrario.xtmcommon.messages.services;

import com.calrario.xtmcommon.messages.SystemMessageActivity;
import com.calrario.xtmcommon.messages.entities.DBSystemMessage;

import java.util.List;

public interface IDBSystemMessageService extends ICommonDBService  {

	List<DBSystemMessage> listMessages();
	DBSystemMessage getMessage(Long messageId);
	void addNewMessage(DBSystemMessage message);
	void updateMessage(DBSystemMessage message, boolean clearSeen);
	List<DBSystemMessage> getUserActiveMessages(Long userId, List<String> roles);
	void setUserSeenMessage(Long messageId, Long userId);
	void modifyMessageStatus(Long[] messageIds, SystemMessageActivity status);
	void removeExpiredMessages();
}
