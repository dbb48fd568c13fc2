/*
 * Builds the ordered list of passwords to try for a client's archives. Each candidate is the MD5
 * digest of an AES key built from a Base64 string. Candidates are taken from the client's key,
 * then the PM public context key, then a built-in default, followed by null so unencrypted
 * archives can be opened. obtainFirstPassword first decides whether encryption applies; if it
 * does, it rebuilds the list and returns its first entry, otherwise it clears the list and returns
 * null.
 */
package com.calrario.common.text.crypto;

import com.google.common.collect.Lists;
import com.calrario.common.process.ProcessorException;
import com.calrario.common.text.ArrayUtils;
import com.calrario.common.text.TextUtils;
import com.calrario.common.text.digest.Digester;
import com.calrario.xtmcommon.registry.BaseXTMRegistryHelpers;
import com.calrario.xtmcommon.registry.PublicContextHelpers;
import com.calrario.xtmcommon.registry.helpers.ClientPropertiesHelper;

import java.util.List;

public class PasswordProvider implements IPasswordProvider {

	private ClientPropertiesHelper clientPropertiesHelper;
	static private String defaultPassword = "WWbwqD1iZNyABNk6HCmNbW0oQFsMS2MfUU0AqUbJFOM=";

	/**
	 * Shared by both public methods and returned directly, so a caller holds a live list that the
	 * next call clears and refills.
	 */
	private List<String> passwordList = Lists.newArrayList();
	private boolean globalEncryptionOff;

	public PasswordProvider(final String client, final boolean globalEncryptionOff) {
		this.clientPropertiesHelper = BaseXTMRegistryHelpers.getClientPropertiesHelper(client);
		this.globalEncryptionOff = globalEncryptionOff;
	}
	
	 public PasswordProvider(final ClientPropertiesHelper clientPropertiesHelper, final boolean globalEncryptionOff) {
	        this.clientPropertiesHelper = clientPropertiesHelper;
	        this.globalEncryptionOff = globalEncryptionOff;
	    }

	@Override
	public List<String> preparePasswordList() {
		passwordList.clear();

		String encrypted = null;
		if (clientPropertiesHelper != null) {
			// The client digest is added only when TextUtils.isNotEmpty accepts it, so a missing
			// or unparseable client key is skipped.
			encrypted = getMD5(clientPropertiesHelper.getProjectArchivesAesKey());
			if (TextUtils.isNotEmpty(encrypted)) {
				passwordList.add(encrypted);
			}
		}
		// A ProcessorException from the public context is swallowed, so the list simply lacks that
		// entry.
		try {
			final String pmPublicProjectPassword = PublicContextHelpers.getPmPublicContextHelper().getProjectArchiveKey();
			if (TextUtils.isNotEmpty(pmPublicProjectPassword)) {
				// Here the check is on the raw key, not the digest, so a null result from getMD5
				// is still added.
				passwordList.add(getMD5(pmPublicProjectPassword));
			}
		} catch (final ProcessorException e) {
		}

		
		 passwordList.add(getMD5(defaultPassword));
	        passwordList.add(null); // <-- this allows to extract non-encrypted archives (projects) 

		return passwordList;
	}

	@Override
	public String obtainFirstPassword() {
		// The global switch is checked first, then a missing helper or a per-client opt-out; only
		// if neither applies is the list rebuilt. A valid client key then comes first, otherwise
		// the PM key, otherwise the default.
		if (globalEncryptionOff) {
			passwordList.clear();
		} else if (clientPropertiesHelper == null || clientPropertiesHelper.isZipEncryptionOff()) {
			passwordList.clear();
		} else {
			preparePasswordList();
		}
		// A cleared list yields null, and a rebuilt list always ends with a null entry, so it is
		// never empty.
		return ArrayUtils.isNotEmpty(passwordList) ? passwordList.get(0) : null;
	}

	/**
	 * Treats the input as a Base64 AES key and returns the MD5 digest of the decoded bytes. A null
	 * input, or any exception such as invalid Base64, gives null.
	 */
	private String getMD5(final String baseAesKey) {
		String result = null;
		try {
			if (baseAesKey != null) {
				final Crypto crypto = new CryptoAES(baseAesKey, KeySourceEnum.STRING);
				result = crypto.getKey().getKeyDigest(Digester.DigestTypesEnum.MD5);
			}
		} catch (final Exception e) {
			result = null;
		}
		return result;
	}

}
