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

import java.io.File;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Supplies fixed request data for the build test: one user, one tool, one language pair, and a
 * single sample file returned as both bilingual and reference content. Each getFiles call builds a
 * new one-element list around the same sample file, using its bare name as both location and
 * display name. The package ID is null and strictness is requested.
 */
class TippManagerDataProviderTest1 implements ITippRequestDataProvider {

    private File sampleFile;

    public TippManagerDataProviderTest1(File sampleFile) {
        this.sampleFile = sampleFile;
    }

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
        // Uses the UTC_DUBLIN zone so the fixed time does not depend on the machine's default
        // zone. The first set call already fixes year, month, day and midnight, and the following
        // calls set the same fields again.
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
        SimpleDataFormatter dataFormatter;
        DataFormatterTO inputDataFormatter = new DataFormatterTO();
        // Date format, time format and zone are all UTC-based, matching the zone used in getDate.
        inputDataFormatter.setDateFormat(PMDateFormat.UTC);
        inputDataFormatter.setTimeFormat(PMTimeFormat.UTC);
        inputDataFormatter.setTimeZoneEnum(TimeZoneEnum.UTC_DUBLIN);
        dataFormatter = SimpleDataFormatter.build(inputDataFormatter);
        return dataFormatter;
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
        return "test";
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
        final TippFileDescriptor file = new TippFileDescriptor();
        // The location is the bare file name, and the build test checks that the packed file keeps
        // exactly the sample's name.
        file.setLocation(sampleFile.getName());
        file.setName(sampleFile.getName());
        file.setFile(sampleFile);
        files.add(file);
        return files;
    }

    @Override
    public List<TippFileDescriptor> getReferenceFiles() {
        // Reusing getFiles puts the same sample into the reference section, which the test checks
        // by finding one file there too.
        return getFiles();
    }

    @Override
    public String getPackageId() {
        return null;
    }

    @Override
    public boolean isStrict() {
        return true;
    }
}
