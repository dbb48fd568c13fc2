package com.calrario.common.timecollector;

import com.calrario.common.XTMLogger;
import com.calrario.common.exception.ExceptionUtil;
import com.calrario.common.parameterscollector.ThreadParametersCollector;
import com.calrario.common.process.IProcessor;
import com.calrario.common.process.ProcessorException;
import com.calrario.common.text.ComparatorUtils;
import com.calrario.common.text.TextUtils;
import com.calrario.xtmcommon.registry.BaseXTMRegistryHelpers;

import java.util.Date;
import java.util.concurrent.ConcurrentHashMap;

/**
 * XTMTimeCollector jest prostym mechanizmem monitorowania czasow metod
 * 
 * Wykorzystanie:
 * 1. przed wykonaniem metody testowanej(badanej) wywolac na poczatku:
 * 
 * XTMTimeCollector.globalStart(getClass());
 * xxxx jakas metoda z monitorowanymi metodami wewnatrz xxx:
 * XTMTimeCollector.startMethod(getClass(), methodName);
 *  ...
 * XTMTimeCollector.endMethod(getClass(), methodName);
 * xxx
 * XTMTimeCollector.globalEnd();
 * 
 *
 * XTMTimeCollector jest uzywana do monitorowania sumarycznego czasu wykonywania scenariuszy 
 * w ramach jednego watku. Monitorowane czasy trzymane sa w kolekcji ConcurrentHashMap, 
 * ktora w wykorzystywany jest dzieki po unikalnemu identyfikatorowi watku. Dzieki temu mozemy 
 * monitorowac sumaryczny czas wykonywania scenariusza w wielu watkach naraz. 
 * W dalszej kolejnosci do monitorowania metod zostal wykorzystanny obiekt TO (TransferObject o nazwie). 
 * 
 */
public abstract class XTMTimeCollector {

    public static final int DEFAULT_EXECUTION_TIME = 30; // 30 sekund

    /**
     * Keyed by thread id, so every thread has at most one active session; a new globalStart on the
     * same thread replaces the old one.
     */
    private static final ConcurrentHashMap<Long, TimeTO> TIME_MONITORS = new ConcurrentHashMap<Long, TimeTO>(64, 0.75f, 5);
    private static final XTMLogger logger = new XTMLogger(XTMTimeCollector.class);
    
    private static final int DEFAULT_DELAY_BETWEEN_SCRIPT_EXECUTION = 60; 
    private static final String TIME_COLLECTOR_SCRIPT_LAST_USAGE = "timeCollectorScriptLastUsage";

    /**
     * Metoda globalStart ktora informuje aby rozpoczac monitorowanie danego watku
     * @param clazz Nazwa klasy z ktorej wywolana zostala metoda
     * @param maxExecutionTime Maksymalny czas celu wykonywania
     * @param timeExceededProcessor opcjonalna akcja wywolana w momencie przekroczeniu czasu
     */
    public static void globalStart(final Class<?> clazz, final int maxExecutionTime, IProcessor timeExceededProcessor) {
        TimeTO timeTO = new TimeTO(clazz, new Date(), maxExecutionTime, timeExceededProcessor);
        Long threadId = getThreadId();
        TIME_MONITORS.put(threadId, timeTO);
    }

    public static void globalStart(final Class<?> clazz, final int maxExecutionTime) {
        globalStart(clazz, maxExecutionTime, null);
    }
    
    public static void globalStart(final Class<?> clazz, IProcessor timeExceededProcessor) {
        globalStart(clazz, DEFAULT_EXECUTION_TIME, timeExceededProcessor);
    }

    public static void globalStart(final Class<?> clazz) {
        globalStart(clazz, DEFAULT_EXECUTION_TIME);
    }

    public static void globalEnd() {
        Long threadId = getThreadId();
        // Removing the session first means it is cleared even if evaluation fails; calling this
        // without globalStart throws NullPointerException.
        TimeTO timeTO = TIME_MONITORS.remove(threadId);
        // The end time must be set before the check, since isExecutionTimeExceeded reads it.
        timeTO.end();
        try {
            boolean executionTimeExceeded = timeTO.isExecutionTimeExceeded();
            if(executionTimeExceeded){
            	final String allRegisteredParameters = 
            			ThreadParametersCollector.getInstance().getParametersDTOStr();
            	final String timeTOString = timeTO.toString();
            	logger.error("Method execution time exceeded\n" + timeTOString + "\n" + allRegisteredParameters);
                final IProcessor timeExceededProcessor = timeTO.getTimeExceededProcessor();
                if(timeExceededProcessor != null){
                    Integer actionTimeExceededScriptDelay = obtainActionTimeExceededScriptDelay();
                    logger.info("TimeExceededProcessor executing: " + timeExceededProcessor + ", " + actionTimeExceededScriptDelay);
                    long currentTime = System.currentTimeMillis();
                    boolean runTimeExceededProcessor = false;
                    // A JVM-wide system property holds the last run time, so the delay throttles
                    // the processor across all threads and sessions.
                    String lastUsageStr = System.getProperty(TIME_COLLECTOR_SCRIPT_LAST_USAGE);
                    if(TextUtils.isEmpty(lastUsageStr)){
                        runTimeExceededProcessor = true;
                    } else {
                        // A non-numeric value in the property throws NumberFormatException, which
                        // is not caught here.
                        long lastUsageTime = Long.parseLong(lastUsageStr);
                        // Elapsed seconds, e.g. 90500 ms since the last run gives 90, which meets
                        // the default 60.
                        long delay = (currentTime-lastUsageTime)/1000;
                        if(delay>=actionTimeExceededScriptDelay){
                            runTimeExceededProcessor = true;
                        }
                    }
                    
                    if(runTimeExceededProcessor){
                        // skip if another thread updated the last usage time in the meantime
                        String confirmLastUsageStr = System.getProperty(TIME_COLLECTOR_SCRIPT_LAST_USAGE);
                        // This reduces, but does not remove, duplicate runs: another thread can
                        // still change the property between this read and the set.
                        if (ComparatorUtils.equals(lastUsageStr, confirmLastUsageStr)) {
                            System.setProperty(TIME_COLLECTOR_SCRIPT_LAST_USAGE, String.valueOf(System.currentTimeMillis()));
                            logger.info("TimeExceededProcessor executed: " + timeExceededProcessor);
                            timeExceededProcessor.process();
                        } else {
                            logger.info("TimeExceededProcessor not executed because of not matched times: " + timeExceededProcessor);
                        }
                    } else {
                        logger.info("TimeExceededProcessor not executed, too small delay: " + timeExceededProcessor + ", " + actionTimeExceededScriptDelay);
                    }
                }
            }
        } catch (MethodInProgressException e) {
            logger.error(ExceptionUtil.getStackTrace(e));
        } catch (ProcessorException e) {
            logger.error(ExceptionUtil.getStackTrace(e));
        }
    }
    
    private static Integer obtainActionTimeExceededScriptDelay() {
        Integer actionTimeExceededScriptDelay = null;
        try {
            actionTimeExceededScriptDelay = BaseXTMRegistryHelpers.getCommonContextHelper().getActionTimeExceededScriptDelay();
        } catch (ProcessorException e) {
            logger.error(ExceptionUtil.getStackTrace(e.getMessage(), e));
        }
        // Falls back to 60 seconds when the registry lookup fails or returns null.
        actionTimeExceededScriptDelay = (actionTimeExceededScriptDelay!=null) 
                ? actionTimeExceededScriptDelay : DEFAULT_DELAY_BETWEEN_SCRIPT_EXECUTION;
        return actionTimeExceededScriptDelay;
    }

    /**
     * Wywolanie metody rozpoczyna monitorowani emetody o nazwie methodName
     * @param clazz klasa z ktorej wywolywana jest metoda
     * @param methodName nazwa monitorowanej metody
     */
    public static void startMethod(final Class<?> clazz, final String methodName) {
        Long threadId = getThreadId();
        TimeTO timeTO = TIME_MONITORS.get(threadId);
        // A method started without a session opens one implicitly with the default 30-second
        // limit.
        if (timeTO == null) {
            globalStart(clazz);
            timeTO = TIME_MONITORS.get(threadId);
        }
        
        timeTO.startMethod(clazz, methodName);
    }

    /**
     * Wywolanie metody kontaktuje zakonczenie monitorowania czasu przekazanej metody
     * @param clazz klasa z ktorej wywolywana jest metoda
     * @param methodName nazwa monitorowanej metody
     */
    public static void endMethod(final Class<?> clazz, final String methodName) {
        Long threadId = getThreadId();
        TimeTO timeTO = TIME_MONITORS.get(threadId);
        // Throws NullPointerException if this thread has no active session, for example after
        // globalEnd.
        timeTO.endMethod(clazz, methodName);
    }

    private static Long getThreadId() {
        Long threadId = Thread.currentThread().getId();
        return threadId;
    }
}
