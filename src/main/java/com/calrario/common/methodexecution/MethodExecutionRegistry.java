/*
 * Process-wide singleton that records which classes are currently executing on which threads,
 * keyed by thread name plus class. Callers register with addShortLifeItem or addLongLifeItem and
 * must call remove from the same thread, because keys are built from the current thread's name.
 * Every access synchronizes on the map, and the checker thread works only on copies.
 */
package com.calrario.common.methodexecution;

import com.calrario.common.XTMLogger;
import com.calrario.common.exception.ExceptionUtil;
import com.calrario.common.process.ProcessorException;
import com.calrario.xtmcommon.registry.BaseXTMRegistryHelpers;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class MethodExecutionRegistry {
	private static final XTMLogger logger = new XTMLogger(MethodExecutionRegistry.class);
	private static final MethodExecutionRegistry REGISTRY = new MethodExecutionRegistry();
	private final Map<MethodKey, MethodParameters> parametersMap = new HashMap<MethodKey, MethodParameters>();

	public static MethodExecutionRegistry getInstance() {
		return REGISTRY;
	}

	/**
	 * The checker thread starts only if the configured short limit is positive when the singleton
	 * is created. If configuration fails, no checker runs.
	 */
	private MethodExecutionRegistry() {
		try {
			long time = BaseXTMRegistryHelpers.getCommonContextHelper().getShortLifeMethodsTime();

			if (time > 0) {
				MethodExecutionChecker methodExecutionTimer = new MethodExecutionChecker(this);

				methodExecutionTimer.start();
			}
		} catch (ProcessorException e) {
			logger.error(ExceptionUtil.getStackTrace(e));
		}
	}

	public void addLongLifeItem(Class<?> invokedClass, Map<String, String> parameters) {
		addItem(invokedClass, parameters, MethodParameters.LifeTime.LONG);
	}

	public void addShortLifeItem(Class<?> invokedClass, Map<String, String> parameters) {
		addItem(invokedClass, parameters, MethodParameters.LifeTime.SHORT);
	}

	private void addItem(Class<?> invokedClass, Map<String, String> parameters, MethodParameters.LifeTime lifeTime) {
		synchronized (parametersMap) {
			String threadName = Thread.currentThread().getName();
			MethodKey key = new MethodKey(threadName, invokedClass);
			MethodParameters methodParameters = new MethodParameters(new Date(), invokedClass, lifeTime, parameters, threadName);
			// Registering again for the same thread and class replaces the earlier entry, which
			// resets its start time.
			this.parametersMap.put(key, methodParameters);
		}
	}

	public boolean remove(Class<?> invokedClass) {
		synchronized (parametersMap) {
			String threadName = Thread.currentThread().getName();
			MethodKey key = new MethodKey(threadName, invokedClass);
			// Returns true only if this thread had an entry for the class.
			return parametersMap.remove(key) != null;
		}
	}

	public Map<MethodKey, MethodParameters> getParametersMapCopy() {
		synchronized (parametersMap) {
			// The shallow copy lets the checker iterate without holding the lock and without
			// racing against put or remove.
			return new HashMap<MethodKey, MethodParameters>(parametersMap);
		}
	}
}
