/*
 * Supplies request data for testCreateRequestManifest4, whose only check is that the marshalled
 * manifest is valid against the schema; the current date makes the output differ between runs.
 */
package com.calrario.xtmcommon.tipp;

import com.google.common.collect.Lists;
import com.calrario.common.datetime.IDateFormatter;
import com.calrario.common.locale.LocaleIANACodes;
import com.calrario.xtmcommon.tipp.dto.TippFileDescriptor;

import java.util.Date;
import java.util.List;

/**
 * 
 * Test ManifestRequestDataProvider implementation.
 *
 */
class TippManifestRequestDataProviderTest4 implements ITippRequestDataProvider {

	@Override
	public String getUserId() {
		return "XSD 1";
	}

	@Override
	public String getUserName() {
		return "XSD name";
	}

	@Override
	public Date getDate() {
		// Current time, so each build produces a different creator date.
		return new Date();
	}

	@Override
	public IDateFormatter getDateFormatter() {
		// null means the builder's default UTC formatter is used.
		return null;
	}

	@Override
	public String getToolId() {
		return "XTM XSD";
	}

	@Override
	public String getToolName() {
		return "XSD International test";
	}

	@Override
	public String getToolVersion() {
		return "7.3";
	}

	@Override
	public LocaleIANACodes.LANGUAGE_CODE getSourceLanguage() {
		return LocaleIANACodes.LANGUAGE_CODE.en_GB;
	}

	@Override
	public LocaleIANACodes.LANGUAGE_CODE getTargetLanguage() {
		return LocaleIANACodes.LANGUAGE_CODE.pl_PL;
	}

	@Override
	public List<TippFileDescriptor> getFiles() {
		List<TippFileDescriptor> files = Lists.newArrayList();
		
		TippFileDescriptor file = new TippFileDescriptor();
		// The path mixes underscores with a segment ending in a space, checking that such
		// locations still produce a valid manifest.
		file.setLocation("a_/b/c_/d/e_/f /g/1.xliff");
		file.setName("1.xliff");			
		files.add(file);
		
		TippFileDescriptor file2 = new TippFileDescriptor();
		file2.setLocation("empty.xliff");	
		// No name is set, so schema validity is also checked for an unnamed file entry.
		files.add(file2);

		TippFileDescriptor file3 = new TippFileDescriptor();
		file3.setLocation("path with spaces/file with spaces.xliff");
		file3.setName("name with spaces");		
		files.add(file3);

		return files;
	}

	@Override
	public List<TippFileDescriptor> getReferenceFiles() {
		// The same three files form the reference section.
		return getFiles();
	}

	@Override
	public String getPackageId() {
		// A fixed ID, so no random package ID is generated for this test.
		return "urn:uuid:2bb26521-b555-4f40-9bb5-c853f48f1188";
	}

	@Override
	public boolean isStrict() {
		return true;
	}

}
