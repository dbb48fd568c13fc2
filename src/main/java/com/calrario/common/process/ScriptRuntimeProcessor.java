/*
 * Launches a single command string as a separate process and returns without waiting for it or
 * reading its output. Launch failures are logged, not thrown.
 */
package com.calrario.common.process;

import com.calrario.common.XTMLogger;
import com.calrario.common.exception.ExceptionUtil;
import com.calrario.common.text.TextUtils;

public final class ScriptRuntimeProcessor implements IProcessor {

	private static XTMLogger logger = new XTMLogger(ScriptRuntimeProcessor.class);
	
	private String command;
	
	public ScriptRuntimeProcessor(String command) {
		
		this.command = command;
	}
	
	@Override
	public void process() {
		
		// Launches nothing when TextUtils.isEmpty reports the command empty.
		if (!TextUtils.isEmpty(command)) {
			try {
				// Runtime.exec(String) splits the command on whitespace, and the returned Process
				// is discarded.
				Runtime.getRuntime().exec(command);
			} catch (Throwable t) {
				logger.error(ExceptionUtil.getStackTrace(t.getMessage(), t));
			}				
		}
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("ScriptRuntimeProcessor [command=");
		builder.append(command);
		builder.append("]");
		return builder.toString();
	}
}
