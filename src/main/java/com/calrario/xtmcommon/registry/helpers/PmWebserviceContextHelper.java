/*
 * Reads where the PM webservice lives: protocol, host, port, relative files directory and files
 * disk path. Each getter catches NotFoundException, logs its stack trace at error level and
 * returns null, so callers must handle null for every setting. The port stays a string and is not
 * parsed. No state is held beyond the inherited context.
 */
package com.calrario.xtmcommon.registry.helpers;

import com.calrario.common.XTMLogger;
import com.calrario.common.cfg.IRegistryContext;
import com.calrario.common.cfg.NotFoundException;
import com.calrario.common.exception.ExceptionUtil;
import com.calrario.xtmcommon.registry.constants.PmWebserviceContextConstants;

public class PmWebserviceContextHelper extends AContextHelper implements PmWebserviceContextConstants {
	private static final long serialVersionUID = 831471697942933775L;

	private static XTMLogger logger = new XTMLogger(PmWebserviceContextHelper.class);
    
    public PmWebserviceContextHelper(IRegistryContext context) {
        super(context);
    }
    
    public String getWebserviceProtocol() {
        String protocol = null;

        try {
            protocol = context.getString("webservice-protocol");
        } catch (NotFoundException e) {
            logger.error(ExceptionUtil.getStackTrace(e));
        }
        return protocol;
    }

    public String getWebserviceHost() {
        String host = null;

        try {
            host = context.getString("webservice-host");
        } catch (NotFoundException e) {
            logger.error(ExceptionUtil.getStackTrace(e));
        }
        return host;
    }
    
    /**
     * The port is returned exactly as configured, with no numeric conversion, so callers building
     * a URL get the text unchanged.
     */
    public String getWebservicePort() {
        String port = null;

        try {
            port = context.getString("webservice-port");
        } catch (NotFoundException e) {
            logger.error(ExceptionUtil.getStackTrace(e));
        }
        return port;
    }

    public String getWebserviceFilesRelativeDirectory() {
        // The local is named protocol but holds the files relative directory value.
        String protocol = null;

        try {
            protocol = context.getString("webservice-files-relative-directory");
        } catch (NotFoundException e) {
            logger.error(ExceptionUtil.getStackTrace(e));
        }
        return protocol;
    }

    /**
     * Null here means the disk path is not configured, so any caller that builds a file path from
     * it must check first.
     */
    public String getWebserviceFilesDiskPath() {
        String path = null;

        try {
            path = context.getString("webservice-files-disk-path");
        } catch (NotFoundException e) {
            logger.error(ExceptionUtil.getStackTrace(e));
        }
        return path;
    }
}
