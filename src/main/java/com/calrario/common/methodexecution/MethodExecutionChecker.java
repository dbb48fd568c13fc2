/*
 * Background thread that repeatedly copies the method-execution registry and logs an error for
 * each entry registered longer than its allowed lifetime, followed by a count of such entries.
 * Every pass rereads the short and long limits from configuration, so the limits and the polling
 * interval can change while it runs. A negative short limit pauses checking without ending the
 * thread.
 */
package com.calrario.common.methodexecution;

import com.calrario.common.XTMLogger;
import com.calrario.common.exception.ExceptionUtil;
import com.calrario.common.process.ProcessorException;
import com.calrario.xtmcommon.registry.BaseXTMRegistryHelpers;

import java.util.Date;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class MethodExecutionChecker extends Thread {
	private static final XTMLogger logger = new XTMLogger(MethodExecutionChecker.class);
	/**
	 * 50 * 1024 * 1024 * 14 = 734,003,200 bytes (700 MiB), which still fits in an int.
	 */
	public static final int MEMORY_PIK = 50 * 1024 * 1024 * 14;

	private MethodExecutionRegistry methodExecutionRegistry;
	/**
	 * Defaults are 30 minutes for long-lived and 1 minute for short-lived entries. readConf
	 * overwrites them on every pass.
	 */
	private long longLifeTime = 30 * 60 * 1000;
	private long shortLifeTime = 1 * 60 * 1000;

	/**
	 * The poll interval is a quarter of the short limit, so 15 seconds by default.
	 */
	private long sleepTime = shortLifeTime / 4;
	private boolean workWork = true;

	/**
	 * Zero means no baseline has been recorded yet.
	 */
	private long lastMemoryUsage;

	public MethodExecutionChecker(MethodExecutionRegistry methodExecutionRegistry) {
		this.methodExecutionRegistry = methodExecutionRegistry;
	}

	@Override
	public void run() {
		// The loop ends when the thread is interrupted while sleeping between passes.
		while (true) {
			// Rereads the limits before each pass, so configuration changes take effect without
			// restarting the thread.
			readConf();

			if (workWork) {
				Date now = new Date();

				Map<MethodKey, MethodParameters> registeredMethods = methodExecutionRegistry.getParametersMapCopy();

				int overAgedItems = 0;

				for (MethodKey methodKey : registeredMethods.keySet()) {
					MethodParameters methodParams = registeredMethods.get(methodKey);
					MethodParameters.LifeTime lifeTime = methodParams.getLifeTime();
					// lastCheckedDate is always the creation date, so age is simply the time since
					// registration.
					long lastCheck = methodParams.getLastCheckedDate().getTime();
					long maxLifeTime = 0;

					switch (lifeTime) {
					case LONG:
						maxLifeTime = longLifeTime;
						break;

					case SHORT:
						maxLifeTime = shortLifeTime;
						break;
					}

					// Example: with a short limit of 60,000 ms, an entry registered 90 s ago has
					// an age of 90,000, which exceeds the limit and gets logged. The entry is
					// logged again on every pass until it is removed.
					long age = now.getTime() - lastCheck;
					if (age > maxLifeTime) {
						logger.error("Method in class " + methodKey.getInvokedClass().getSimpleName() + " lives for too long. Here are it's details: "
								+ methodParams.toString());
						overAgedItems++;
					}
				}

				if (overAgedItems > 0) {
					logger.error(overAgedItems + " methods that are taking to much time to finish have beed detected!");
				}
			}

			try {
				TimeUnit.MILLISECONDS.sleep(sleepTime);
			} catch (InterruptedException e) {
				logger.debug("Opened DB sessions checker has been interrupted!", e);
				Thread.currentThread().interrupt();
				return;
			}
		}
	}

	/**
	 * The first call only records a baseline. Each later call compares used heap against the
	 * previous call's reading. If growth exceeds MEMORY_PIK, it logs every registered entry with
	 * its thread, class, client, projectId and seconds running. Example: 1,000 MiB before and
	 * 1,800 MiB now is 800 MiB of growth, above 700 MiB, so the list is logged.
	 */
	private void checkMemory(Map<MethodKey, MethodParameters> registeredMethods, Date now) {
		try {
			long currentMemoryUsage = Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory();
			if (lastMemoryUsage > 0) {
				if ((currentMemoryUsage - lastMemoryUsage) > MEMORY_PIK) {
					StringBuilder builder = new StringBuilder(1024);
					for (Map.Entry<MethodKey, MethodParameters> methodKeyMethodParametersEntry : registeredMethods.entrySet()) {
						MethodParameters methodParameters = methodKeyMethodParametersEntry.getValue();
						Date creationDate = methodParameters.getCreationDate();

						String threadName = methodParameters.getThreadName();
						Class<?> invokedClass = methodParameters.getInvokedClass();

						Object client = methodParameters.getParameters().get("client");
						Object projectId = methodParameters.getParameters().get("projectId");
						long workingTime = (now.getTime() - creationDate.getTime()) / 1000;
						builder.append("AT killers | ").//
								append(threadName).append("[").append(invokedClass.getSimpleName()).append("{cl=").append(client).//
								append(" pId=").append(projectId == null ? "" : String.valueOf(projectId)).append("}").append("]").//
								append(":").append(workingTime);
					}
					logger.info(builder.length() > 0 ? builder.toString() : "No threads");
				}
				// The baseline moves on every call, so growth is measured between consecutive
				// calls and is not cumulative.
				lastMemoryUsage = currentMemoryUsage;
			} else {
				lastMemoryUsage = currentMemoryUsage;
			}
		} catch (Throwable e) {
			// Any Throwable is caught, so a failure here is only logged.
			logger.errorFull("Memory cannot be checked :/", e);
		}
	}

	/**
	 * A negative short limit disables checking; otherwise the sleep interval is recomputed. If
	 * reading the configuration throws ProcessorException, the previous limits, interval and flag
	 * stay in effect.
	 */
	private void readConf() {
		try {
			shortLifeTime = BaseXTMRegistryHelpers.getCommonContextHelper().getShortLifeMethodsTime();
			longLifeTime = BaseXTMRegistryHelpers.getCommonContextHelper().getLongLifeMethodsTime();

			if (shortLifeTime < 0) {
				workWork = false;
			} else {
				sleepTime = shortLifeTime / 4;
				workWork = true;
			}

		} catch (ProcessorException e) {
			logger.error(ExceptionUtil.getStackTrace(e));
		}
	}

	/**
	 * This only clears the flag. The next readConf sets it back to true whenever the configured
	 * short limit is non-negative.
	 */
	public void stopWork() {
		workWork = false;
	}

	@Override
	protected void finalize() throws Throwable {
		this.stopWork();
	}
}
