/*
 * Static checks that a chat events request names a chat, either directly by id or through a key.
 * Each isValid overload delegates to the next one down and returns false on any null.
 */
package com.calrario.webappcommon.chat;

import com.calrario.webappcommon.chat.to.ChatDescriptorTO;
import com.calrario.webappcommon.chat.to.ChatKeyDescriptorTO;

public class ChatObjectsValidator {
	
	private ChatObjectsValidator() {
	}

	public static boolean isValid(ChatGetChatEventsRequest request) {
		boolean isValid = false;
		if(request != null && isValid(request.getChatDescriptor())){
			isValid = true;
		}
		return isValid;
	}

	public static boolean isValid(ChatDescriptorTO chatDescriptor) {
		boolean isValid = false;
		// An id alone is enough, so a descriptor with id 7 passes even without a key. With a null
		// id, it passes only when its key has both projectId and type set.
		if(chatDescriptor != null && (chatDescriptor.getId() != null || isValid(chatDescriptor.getKeyDescriptor()))){
			isValid = true;
		}
		return isValid;
	}

	public static boolean isValid(ChatKeyDescriptorTO keyDescriptor) {
		boolean isValid = false;
		if(keyDescriptor != null && keyDescriptor.getProjectId() != null && keyDescriptor.getType() != null){
			isValid = true;
		}
		return isValid;
	}
}
