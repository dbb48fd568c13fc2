/*
 * Returns null from every getter, with isStrict() true, so testCreateRequestManifest3 can check
 * each default the builder applies: a generated urn:uuid package ID, the current date, the default
 * UTC formatter, null languages, an empty bilingual section and no reference section.
 */
package com.calrario.xtmcommon.tipp;

import com.calrario.common.datetime.IDateFormatter;
import com.calrario.common.locale.LocaleIANACodes;
import com.calrario.xtmcommon.tipp.dto.TippFileDescriptor;

import java.util.Date;
import java.util.List;

/**
 * 
 * Test ManifestRequestDataProvider implementation
 * that will return nulls instead of all possible data.
 * Just to check if TippManifestRequestBuilder can handle
 * this.
 *
 */
class TippManifestRequestDataProviderTest3 implements ITippRequestDataProvider {
	
	@Override
	public String getUserId() {
		return null;
	}

	@Override
	public String getUserName() {
		return null;
	}

	@Override
	public Date getDate() {
		return null;
	}

	@Override
	public IDateFormatter getDateFormatter() {
		return null;
	}

	@Override
	public String getToolId() {
		return null;
	}

	@Override
	public String getToolName() {
		return null;
	}

	@Override
	public String getToolVersion() {
		return null;
	}

	@Override
	public LocaleIANACodes.LANGUAGE_CODE getSourceLanguage() {
		return null;
	}

	@Override
	public LocaleIANACodes.LANGUAGE_CODE getTargetLanguage() {
		return null;
	}

	@Override
	public List<TippFileDescriptor> getFiles() {
		// Null files still yield an empty bilingual section.
		return null;
	}

	@Override
	public List<TippFileDescriptor> getReferenceFiles() {
		// Null here removes the reference section entirely.
		return null;
	}

	@Override
	public String getPackageId() {
		return null;
	}

	@Override
	public boolean isStrict() {
		// A boolean cannot be null, so the strict task type is chosen.
		return true;
	}

}
