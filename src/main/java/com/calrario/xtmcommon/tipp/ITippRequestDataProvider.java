package com.calrario.xtmcommon.tipp;

import com.calrario.common.datetime.IDateFormatter;
import com.calrario.common.locale.LocaleIANACodes;
import com.calrario.xtmcommon.tipp.dto.TippFileDescriptor;

import java.util.Date;
import java.util.List;

/**
 * Data Providers for TippManager - implemented by the tool w/ own logic for data returned
 * <p/>
 */
public interface ITippRequestDataProvider {

    /**
     * The globally unique identifier of the TIPP package sender, e.g. URN of the sender.
     */
    public String getUserId();

    /**
     * Human readable name of the sender
     */
    public String getUserName();

    /**
     * Used Date Formatter.
     */
    public IDateFormatter getDateFormatter();

    /**
     * Timestamp for the TIPP package creation.
     */
    public Date getDate();

    /**
     * Locally unique identifier of the TIPP package within a batch.
     */
    public String getPackageId();

    /**
     * The globally unique identifier of the sender of this TIPP package, e.g. URN of the tool.
     */
    public String getToolId();

    /**
     * Human readable name of the Tool
     */
    public String getToolName();

    /**
     * Used Tool version.
     */
    public String getToolVersion();

    /**
     *  Source language.
     */
    public LocaleIANACodes.LANGUAGE_CODE getSourceLanguage();

    /**
     *  Target language.
     */
    public LocaleIANACodes.LANGUAGE_CODE getTargetLanguage();

    /**
     *  List of descriptors of files from 'bilingual' section.
     */
    public List<TippFileDescriptor> getFiles();

    /**
     *  List of descriptors of files from 'reference' section.
     */
    public List<TippFileDescriptor> getReferenceFiles();

    /**
     * Returns <code>true</code> if XLIFF files in the TIPP fulfill all requirements of TIPP specification
     */
    public boolean isStrict();
}
