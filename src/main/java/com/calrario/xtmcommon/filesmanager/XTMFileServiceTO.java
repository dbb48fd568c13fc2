/*
 * Carries the directory settings that the file managers use: the data and Lucene directories with
 * their SSD variants, the custom and archived project locations, and the directory types to place
 * on SSD. Two static factories fill it, one from the live registry helpers and one from keys in a
 * given registry context. Fields are set only inside those factories and are read afterwards
 * through the getters, so an instance does not change after creation. The SSD set is parsed from a
 * comma-separated list of FileManagerDirectoriesEnum names.
 */
package com.calrario.xtmcommon.filesmanager;

import com.calrario.common.XTMLogger;
import com.calrario.common.cfg.IRegistryContext;
import com.calrario.common.cfg.NotFoundException;
import com.calrario.common.enums.EnumUtilities;
import com.calrario.common.process.ProcessorException;
import com.calrario.xtmcommon.registry.BaseXTMRegistryHelpers;
import com.calrario.xtmcommon.registry.PublicContextHelpers;
import com.calrario.xtmcommon.registry.helpers.CommonContextHelper;
import com.calrario.xtmcommon.registry.helpers.pub.PmPublicContextHelper;

import java.util.EnumSet;

/**
 * Carrier class for configuration options related to file services - directories etc.
 * Provides the way to read the configuration.
 * 
 * Note that it is possible to create the carrier from registry context as well.
 */
public class XTMFileServiceTO {

	private String customProjectsDirectory;
	private String xtmDataDirectory;
	private String xtmDataSSDDirectory;
	private String xtmLuceneDirectory;
	private String xtmLuceneSSDDirectory;
	private String archivedProjectsDirectory;
	/**
	 * Parsed by EnumUtilities from a comma-separated string of enum names, and stored as returned.
	 */
	private EnumSet<FileManagerDirectoriesEnum> ssdSubdirectoriesSet;

	/**
	 * Creates this object from the common and PM public context helpers.
	 *
	 * @param logger
	 * @return
	 * @throws ProcessorException
	 */
	public static XTMFileServiceTO readFromConf(XTMLogger logger) throws ProcessorException {
		// Every field starts as null and is filled in below, so the object is only complete once
		// this method returns.
		XTMFileServiceTO fileServiceTO = new XTMFileServiceTO();

		CommonContextHelper commonContextHelper = BaseXTMRegistryHelpers.getCommonContextHelper();
		PmPublicContextHelper pmPublicContextHelper = PublicContextHelpers.getPmPublicContextHelper();
		// The custom and archive project directories come from the PM public context, and all
		// other settings come from the common context.
		fileServiceTO.customProjectsDirectory = pmPublicContextHelper.getCustomProjectsDirectoryIfEmptyThenNull();
		fileServiceTO.xtmDataDirectory = commonContextHelper.getXtmDataDirectoryPath();
		fileServiceTO.xtmDataSSDDirectory = commonContextHelper.getXtmDataDirectoryForSSDFilesPath();
		fileServiceTO.xtmLuceneDirectory = commonContextHelper.getLuceneDirectory();
		fileServiceTO.xtmLuceneSSDDirectory = commonContextHelper.getLuceneSSDDirectory();
		fileServiceTO.archivedProjectsDirectory = pmPublicContextHelper.getArchiveProjectsDirectory();
		String ssdSubdirectoriesStr = commonContextHelper.getSSDSubdirectories();
		// The logger is passed to the parser so that problems with the list are logged; the
		// separator is a comma, as in "NAME1,NAME2".
		fileServiceTO.ssdSubdirectoriesSet = EnumUtilities.getEnumSetFromString(FileManagerDirectoriesEnum.class, ssdSubdirectoriesStr, ",", logger);

		return fileServiceTO;
	}
	
	/**
	 * The same as readFromConf, but the logic just reads from the map in the context given
	 * 
	 * @param ctx 
	 * @param logger
	 * @return
	 * @throws NotFoundException
	 */
	public static XTMFileServiceTO readFromContext(IRegistryContext ctx, XTMLogger logger) throws NotFoundException {
		XTMFileServiceTO fileServiceTO = new XTMFileServiceTO();

		// These key names are the only link between this path and readFromConf, so they must match
		// the names the registry stores for the same settings.
		fileServiceTO.customProjectsDirectory = ctx.getString("projects-custom-dir");
		fileServiceTO.xtmDataDirectory = ctx.getString("xtm-data-directory");
		fileServiceTO.xtmDataSSDDirectory = ctx.getString("xtm-data-directory-ssd");
		fileServiceTO.xtmLuceneDirectory = ctx.getString("xtm-data-directory-lucene");
		fileServiceTO.xtmLuceneSSDDirectory = ctx.getString("xtm-data-directory-lucene-ssd");
		fileServiceTO.archivedProjectsDirectory = ctx.getString("projects-archive-dir");
		String ssdSubdirectoriesStr = ctx.getString("xtm-ssd-subdirectories");
		// Parsed in the same way as in readFromConf, so both factories give the same kind of set
		// for the same text.
		fileServiceTO.ssdSubdirectoriesSet = EnumUtilities.getEnumSetFromString(FileManagerDirectoriesEnum.class, ssdSubdirectoriesStr, ",", logger);

		return fileServiceTO;
	}	

	
	/**
	 * @return the customProjectsDirectory
	 */
	public String getCustomProjectsDirectory() {
		return customProjectsDirectory;
	}

	/**
	 * @return the xtmDataDirectory
	 */
	public String getXtmDataDirectory() {
		return xtmDataDirectory;
	}

	/**
	 * @return the xtmDataSSDDirectory
	 */
	public String getXtmDataSSDDirectory() {
		return xtmDataSSDDirectory;
	}

	/**
	 * @return the archivedProjectsDirectory
	 */
	public String getArchivedProjectsDirectory() {
		return archivedProjectsDirectory;
	}

	/**
	 * @return the ssdSubdirectoriesSet
	 */
	public EnumSet<FileManagerDirectoriesEnum> getSsdSubdirectoriesSet() {
		return ssdSubdirectoriesSet;
	}

	/**
	 * @return the xtmLuceneDirectory
	 */
	public String getXtmLuceneDirectory() {
		return xtmLuceneDirectory;
	}

	/**
	 * @return the xtmLuceneSSDDirectory
	 */
	public String getXtmLuceneSSDDirectory() {
		return xtmLuceneSSDDirectory;
	}

	/**
	 * In the output, xtmProjectsDirectory holds xtmDataDirectory and xtmProjectsSSDDirectory holds
	 * xtmDataSSDDirectory, and the Lucene directories are not printed.
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("XTMFileServiceTO [customProjectsDirectory=");
		builder.append(customProjectsDirectory);
		builder.append(", xtmProjectsDirectory=");
		builder.append(xtmDataDirectory);
		builder.append(", xtmProjectsSSDDirectory=");
		builder.append(xtmDataSSDDirectory);
		builder.append(", archivedProjectsDirectory=");
		builder.append(archivedProjectsDirectory);
		builder.append(", ssdSubdirectoriesSet=");
		builder.append(ssdSubdirectoriesSet);
		builder.append("]");
		return builder.toString();
	}
	
}
