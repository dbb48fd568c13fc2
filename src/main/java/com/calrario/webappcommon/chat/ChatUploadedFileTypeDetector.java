/*
 * Classifies an uploaded chat file as IMAGE or FILE from its name, using the platform content-type
 * probe. It returns the chosen type together with the probed content type.
 */
package com.calrario.webappcommon.chat;

import com.google.common.collect.Sets;
import com.calrario.common.XTMLogger;
import com.calrario.common.exception.ExceptionUtil;
import com.calrario.webappcommon.chat.to.ChatEventType;
import com.calrario.webappcommon.chat.to.ChatUploadedFileTypeDescriptor;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Set;

public class ChatUploadedFileTypeDetector {
	
	private final static XTMLogger logger = new XTMLogger(ChatUploadedFileTypeDetector.class);
	private static final Set<String> ALLOWED_IMAGE_CONTENT_TYPES = Sets.newHashSet("image/gif", "image/jpeg", "image/png", "image/svg+xml");
	
	private ChatUploadedFileTypeDetector() {
	}
	
	public static ChatUploadedFileTypeDescriptor process(final String filename) {
		ChatEventType type;
		String contentType = null;
		type = ChatEventType.FILE;
		try {
			// Paths.get can throw InvalidPathException, which is unchecked and not caught here. An
			// IOException from the probe is logged and leaves FILE with a null content type.
			contentType = Files.probeContentType(Paths.get(filename));
			logger.info("ContentTypeFinded: "+ contentType);
			// Only the gif, jpeg, png and svg types count as images: a probe result of image/png
			// gives IMAGE, while image/bmp or null stays FILE.
			if(contentType!=null && ALLOWED_IMAGE_CONTENT_TYPES.contains(contentType)) {
				type = ChatEventType.IMAGE;
			}
		} catch (IOException e) {
			logger.error(ExceptionUtil.getStackTrace(e));
		}
		return new ChatUploadedFileTypeDescriptor(type, contentType);
	}
}
