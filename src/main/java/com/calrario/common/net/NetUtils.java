/*
 * Network helpers. The first commit's code reads only the logger of this class (XTMLoggerTest).
 */
package com.calrario.common.net;

import com.calrario.common.XTMLogger;

public class NetUtils {

	private static XTMLogger logger = new XTMLogger(NetUtils.class);
}
