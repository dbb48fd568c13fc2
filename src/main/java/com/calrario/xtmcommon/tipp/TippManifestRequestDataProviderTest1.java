/*
 * Supplies a fully populated, fixed set of request data for testCreateRequestManifest1, including
 * an explicit date formatter, so the built manifest is repeatable and can be compared with a
 * stored file.
 */
package com.calrario.xtmcommon.tipp;

import com.google.common.collect.Lists;
import com.calrario.common.datetime.DataFormatterTO;
import com.calrario.common.datetime.IDateFormatter;
import com.calrario.common.datetime.SimpleDataFormatter;
import com.calrario.common.locale.LocaleIANACodes;
import com.calrario.common.locale.PMDateFormat;
import com.calrario.common.locale.PMTimeFormat;
import com.calrario.common.locale.TimeZoneEnum;
import com.calrario.xtmcommon.tipp.dto.TippFileDescriptor;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 
 * Test ManifestRequestDataProvider implementation.
 */
class TippManifestRequestDataProviderTest1 implements
		ITippRequestDataProvider {

	@Override
	public String getUserId() {
		return "10";
	}

	@Override
	public String getUserName() {
		return "test";
	}

	@Override
	public Date getDate() {
		// Calendar months are zero-based, so 0 is January: the date is 1 January 2012, 00:00:00 in
		// the UTC_DUBLIN time zone.
		Calendar calendar = Calendar.getInstance(TimeZoneEnum.UTC_DUBLIN.getJavaTimeZone());
		calendar.set(2012, 0, 1, 0, 0, 0);
		
		calendar.set(Calendar.YEAR, 2012);
		calendar.set(Calendar.MONTH, 0);
		calendar.set(Calendar.DAY_OF_MONTH, 1);
		
		Date date = calendar.getTime();
		
		System.out.println(date);
		
		return date;
	}

	@Override
	public IDateFormatter getDateFormatter() {
		
		SimpleDataFormatter result = null;
		
		// Builds an explicit formatter with UTC date and time formats and the UTC_DUBLIN zone, so
		// the builder's default formatter is not used in this test.
		DataFormatterTO formatterTO = new DataFormatterTO();
		formatterTO.setDateFormat(PMDateFormat.UTC);
		formatterTO.setTimeFormat(PMTimeFormat.UTC);
		formatterTO.setTimeZoneEnum(TimeZoneEnum.UTC_DUBLIN);
		
		result = SimpleDataFormatter.build(formatterTO);
		
		return result;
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
		return "trunk";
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
		// A new list is built on every call, holding one file whose name is the last segment of
		// its location.
		List<TippFileDescriptor> files = Lists.newArrayList();
		
		TippFileDescriptor file = new TippFileDescriptor();
		file.setLocation("tmp/1.xliff");
		file.setName("1.xliff");
		
		files.add(file);
		
		return files;
	}

	@Override
	public List<TippFileDescriptor> getReferenceFiles() {
		// Reuses getFiles(), so the reference section lists the same single file as the bilingual
		// section.
		return getFiles();
	}
	
	@Override
	public String getPackageId(){
		// A fixed ID keeps the builder from generating a random UUID, which would break the file
		// comparison.
		return "urn:uuid:2bb26521-b555-4f40-9bb5-c853f48f1188";
	}

	@Override
	public boolean isStrict() {
		// true selects the strict task type.
		return true;
	}



}
