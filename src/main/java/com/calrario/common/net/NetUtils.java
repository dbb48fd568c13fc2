/*
 * Network helpers. Only the logger of this class is read (XTMLoggerTest).
 */
package com.calrario.common.net;

import com.calrario.common.XTMLogger;

public class NetUtils {

	private static XTMLogger logger = new XTMLogger(NetUtils.class);
}
