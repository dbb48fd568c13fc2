package com.calrario.xtmcommon.registry.constants;

/**
 * Interface that holds all the constants used in the webservices context. Each
 * value is a key of a registry entry.
 * 
 */
public interface PmWebserviceContextConstants {

	/** Protocol used in table saving parser --- http or https */
	String WEBSERVICE_PROTOCOL = "webservice-protocol";
	
	/** Host used in table saving parser --- PM without any leading characters (slash, http(s)) */
	String WEBSERVICE_HOST = "webservice-host";
	
	/** Port used in table saving parser --- PM without any leading characters (slash, http(s)) */
	String WEBSERVICE_PORT = "webservice-port";
	
	/** Path to folder to download table as a html or pdf file (folder is created automatically)*/
	String WEBSERVICE_FILES_RELATIVE_DIRECTORY = "webservice-files-relative-directory";
	
	/** Absolute path to directory where previous folder is created - to clean up created folders in job scheduler */
	String WEBSERVICE_FILES_DISK_PATH = "webservice-files-disk-path";

}
