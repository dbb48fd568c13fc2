/*
 * Exposes the base directory for uploaded chat files, read from the registry key
 * files-upload-base-dir. A missing key is not defaulted and surfaces as NotFoundException.
 */
package com.calrario.xtmcommon.registry.helpers.pub;

import com.calrario.common.cfg.IRegistryContext;
import com.calrario.common.cfg.NotFoundException;
import com.calrario.xtmcommon.registry.constants.PublicContextHelperConstants;
import com.calrario.xtmcommon.registry.helpers.AContextHelper;

public class ChatPublicContextHelper extends AContextHelper implements
		PublicContextHelperConstants {

	public ChatPublicContextHelper(IRegistryContext context) {
		super(context);
	}

	public String getFilesUploadBaseDir() throws NotFoundException {
		return context.getString("files-upload-base-dir");
	}
}
