/*
 * Builds a MailAccountDTO from a mail context helper: host, port, credentials, TLS and
 * authentication flags, then the auth mechanism and trusted hosts. A null helper yields null.
 */
package com.calrario.common.email;

import com.calrario.common.cfg.NotFoundException;
import com.calrario.xtmcommon.registry.helpers.MailContextHelper;

public class MailAccountDTOConverter {

	public static MailAccountDTO convert(MailContextHelper mailContextHelper) throws NotFoundException {
		MailAccountDTO mailAccountDTO = null;
		if (mailContextHelper != null) {
			// A NotFoundException from any helper getter propagates to the caller; the port is
			// read with the helper's silent getter.
			mailAccountDTO = new MailAccountDTO(mailContextHelper.getHost(), mailContextHelper.getPortSilently(), mailContextHelper.getUser(),
					mailContextHelper.getPassword(), mailContextHelper.isTls(), mailContextHelper.isAuthentication());
			mailAccountDTO.setAuthMechanism(mailContextHelper.getAuthMechanism());
            mailAccountDTO.setTrustedHosts(mailContextHelper.getTrustedHosts());
		}
		return mailAccountDTO;
	}
}
