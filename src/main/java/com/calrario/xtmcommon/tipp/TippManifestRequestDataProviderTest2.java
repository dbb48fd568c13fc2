/*
 * Supplies request data for testCreateRequestManifest2 that covers edge cases: an empty user name,
 * no date formatter so the builder's UTC default applies, and three files with unusual names and
 * paths.
 */
package com.calrario.xtmcommon.tipp;

import com.google.common.collect.Lists;
import com.calrario.common.datetime.IDateFormatter;
import com.calrario.common.locale.LocaleIANACodes;
import com.calrario.common.locale.TimeZoneEnum;
import com.calrario.xtmcommon.tipp.dto.TippFileDescriptor;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 
 * Test ManifestRequestDataProvider implementation.
 *
 */
class TippManifestRequestDataProviderTest2 implements ITippRequestDataProvider {

	@Override
	public String getUserId() {
		return "test ID";
	}

	@Override
	public String getUserName() {
		// Empty rather than null, so the builder writes it as an empty creator name.
		return "";
	}

	@Override
	public Date getDate() {
		Calendar calendar = Calendar.getInstance(TimeZoneEnum.UTC_DUBLIN.getJavaTimeZone());
		// Month 0 is January: 1 January 2012 at midnight in the UTC_DUBLIN zone.
		calendar.set(2012, 0, 1, 0, 0, 0);
		
		calendar.set(Calendar.YEAR, 2012);
		calendar.set(Calendar.MONTH, 0);
		calendar.set(Calendar.DAY_OF_MONTH, 1);
		
		Date date = calendar.getTime();
				
		return date;	
	}

	@Override
	public IDateFormatter getDateFormatter() {
		// null makes the builder fall back to its default UTC formatter.
		return null;
	}

	@Override
	public String getToolId() {
		return "XTM Test";
	}

	@Override
	public String getToolName() {
		return "XTM International Test";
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
		file.setLocation("a/b/c/1.xliff");
		// The name equals the full relative path rather than just the file name.
		file.setName("a/b/c/1.xliff");			
		files.add(file);
		
		TippFileDescriptor file2 = new TippFileDescriptor();
		// No name is set, so this file's entry carries only a location.
		file2.setLocation("empty.xliff");	
		files.add(file2);

		TippFileDescriptor file3 = new TippFileDescriptor();
		// Spaces in both path and name check that they pass through to the output unchanged.
		file3.setLocation("path with spaces/file with spaces.xliff");
		file3.setName("name with spaces");		
		files.add(file3);

		return files;
	}

	@Override
	public List<TippFileDescriptor> getReferenceFiles() {
		// The same three files appear again in the reference section.
		return getFiles();
	}

	@Override
	public String getPackageId() {
		return "urn:uuid:2bb26521-b555-4f40-9bb5-c853f48f1188";
	}

	@Override
	public boolean isStrict() {
		return true;
	}

}
