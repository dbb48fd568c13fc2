/*
 * Names registry keys for where proxy files are stored on disk, whether they are zipped, and the
 * protocol, host and port used to serve them.
 */
package com.calrario.xtmcommon.registry.constants;

public interface PmProxyContextConstants {
	String PROXY_FILES_RALTIVE_DIRECTORY = "proxy-files-relative-directory";
	String PROXY_FILES_DISK_PATH = "proxy-files-disk-path";
	String PROXY_FILES_ZIP = "proxy-files-zip";
	String PROXY_FILES_PROTOCOL = "proxy-files-protocol";
	String PROXY_FILES_HOST = "proxy-files-host";
	String PROXY_FILES_PORT = "proxy-files-port";
}
